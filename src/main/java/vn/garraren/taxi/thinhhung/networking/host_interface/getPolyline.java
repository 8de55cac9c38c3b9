/*
 * Issues a GET to the relative path json with origin, destination, key and mode as query values,
 * and returns the raw JsonObject for the caller to parse.
 */
package vn.garraren.taxi.thinhhung.networking.host_interface;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface getPolyline {
    @GET("json")
    Call<JsonObject> getPolylineData(@Query("origin") String origin,
                                     @Query("destination")String destination,
                                     @Query("key")String key,
                                     @Query("mode")String mode);
}
