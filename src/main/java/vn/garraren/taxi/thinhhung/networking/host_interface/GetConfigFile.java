/*
 * Fetches a fixed file name relative to the Retrofit base URL and parses the reply into
 * GarrarenAppConfig.
 */
package vn.garraren.taxi.thinhhung.networking.host_interface;

import retrofit2.Call;
import retrofit2.http.GET;

import vn.garraren.taxi.thinhhung.models.GarrarenAppConfig;

public interface GetConfigFile {
     @GET("android_config_app.json.jpg")
     Call<GarrarenAppConfig> downloadFileWithFixedUrl();
}
