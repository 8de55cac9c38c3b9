/*
 * Retrofit interface that fetches one fixed relative path against the client's base URL and
 * decodes the reply into GarrarenAppConfig.
 */
package com.quaronix.taxi.quocte.networking.host_interface;

import com.quaronix.taxi.quocte.models.GarrarenAppConfig;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GetConfigFile {
    @GET("android_config_app.json.jpg")
    Call<GarrarenAppConfig> downloadFileWithFixedUrl();
}
