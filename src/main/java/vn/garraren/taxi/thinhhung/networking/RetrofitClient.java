/*
 * Builds Retrofit instances lazily and caches them in two static fields, one for each client kind.
 * Both kinds use a Gson converter, so JSON replies map straight to objects, and a five-second
 * connect timeout. getClient logs at BASIC level and getClientVBD logs at BODY level. The fields
 * are checked without locking, so whichever call runs first on each path fixes that instance and
 * its base URL.
 */
package vn.garraren.taxi.thinhhung.networking;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Shared by every getClient call once it is set; null means it has not been built yet.
     */
    private static Retrofit retrofit = null;

    private static Retrofit retrofitVBD = null;

    public static Retrofit getClient(String base_url) {


        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor).build();


        // The Retrofit instance is created once; later base URLs are ignored
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base_url)
//                    Here we are using GsonConverterFactory to directly convert json data to object
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }


    public static Retrofit getClientVBD(String base_url) {


        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full payloads, while the BASIC level in getClient logs only
        // request and response lines.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor).build();


        // As in getClient, only the base URL from the first call takes effect.
        if (retrofitVBD == null) {
            retrofitVBD = new Retrofit.Builder()
                    .baseUrl(base_url)
//                    Here we are using GsonConverterFactory to directly convert json data to object
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofitVBD;
    }
}
