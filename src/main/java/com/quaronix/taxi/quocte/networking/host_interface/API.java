/*
 * Builds Retrofit service proxies. getAPIService binds ApiDataService to HOST_SERVER through
 * RetrofitClient.getClient, and getServiceVietBanDo binds ApiVietBanDoService to a separate host
 * through getClientVBD. Each call creates a new proxy.
 */
package com.quaronix.taxi.quocte.networking.host_interface;

import vn.garraren.taxi.thinhhung.networking.host_interface.ApiVietBanDoService;
import vn.garraren.taxi.thinhhung.networking.RetrofitClient;

public class API {
    public static final String HOST_SERVER = "https://api.booking-server.example";

    /**
     * Get API Service
     *
     * @return API Service
     */
    public static ApiDataService getAPIService() {
        return RetrofitClient.getClient(HOST_SERVER).create(ApiDataService.class);
    }

    public static ApiVietBanDoService getServiceVietBanDo() {
        return RetrofitClient.getClientVBD("https://developers.vietbando.com").create(ApiVietBanDoService.class);
    }
}
