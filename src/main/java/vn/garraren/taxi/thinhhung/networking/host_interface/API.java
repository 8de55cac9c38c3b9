/*
 * Hands out Retrofit service proxies: the dispatch interface is bound to HOST_SERVER through
 * getClient, and the map-service interface is bound to a separate host through getClientVBD.
 */
package vn.garraren.taxi.thinhhung.networking.host_interface;

import vn.garraren.taxi.thinhhung.networking.RetrofitClient;

public class API {

    public static final String HOST_SERVER = "https://api.dispatch-server.example";

       public static ApiDataService getAPIService() {
       return RetrofitClient.getClient(HOST_SERVER).create(ApiDataService.class);
    }


    public static ApiVietBanDoService getServiceVietBanDo(){
        return RetrofitClient.getClientVBD("https://developers.vietbando.com").create(ApiVietBanDoService.class);
    }
}
