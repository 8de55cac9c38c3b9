// Stands in for Fast Android Networking (not served): a GET request run on OkHttp's threads, its
// JSON answer parsed with Gson and handed to the listeners on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private final Request request;
    private final OkHttpClient okHttpClient;
    private AnalyticsListener analyticsListener;

    private ANRequest(Request request, OkHttpClient okHttpClient) {
        this.request = request;
        this.okHttpClient = okHttpClient;
    }

    public ANRequest setAnalyticsListener(AnalyticsListener analyticsListener) {
        this.analyticsListener = analyticsListener;
        return this;
    }

    public <T> void getAsObject(Class<T> objectClass, ParsedRequestListener<T> listener) {
        execute(objectClass, listener);
    }

    public <T> void getAsObjectList(Class<T> objectClass, ParsedRequestListener<List<T>> listener) {
        execute(TypeToken.getParameterized(List.class, objectClass).getType(), listener);
    }

    private <T> void execute(final Type type, final ParsedRequestListener<T> listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        final long start = System.currentTimeMillis();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(new ANError(e));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final boolean isFromCache = response.cacheResponse() != null;
                T parsed = null;
                ANError error = null;
                long received = 0;
                try {
                    String body = response.body().string();
                    received = body.getBytes("UTF-8").length;
                    if (!response.isSuccessful()) {
                        // A non-2xx answer becomes an ANError whose cause holds the status and
                        // body, whereas the library puts them in the error's code and body.
                        throw new IOException("HTTP " + response.code() + ": " + body);
                    }
                    parsed = new Gson().fromJson(body, type);
                } catch (Exception e) {
                    error = new ANError(e);
                } finally {
                    response.close();
                }
                final long timeTaken = System.currentTimeMillis() - start;
                final long bytesReceived = received;
                final T result = parsed;
                final ANError anError = error;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (analyticsListener != null) {
                            analyticsListener.onReceived(timeTaken, 0, bytesReceived, isFromCache);
                        }
                        if (anError != null) {
                            listener.onError(anError);
                        } else {
                            listener.onResponse(result);
                        }
                    }
                });
            }
        });
    }

    public static class GetRequestBuilder {
        private final HttpUrl.Builder url;
        private final Request.Builder request = new Request.Builder();
        /**
         * Each builder makes its own OkHttpClient, where the library uses one shared client unless
         * setOkHttpClient is called.
         */
        private OkHttpClient okHttpClient = new OkHttpClient();

        public GetRequestBuilder(String url) {
            this.url = HttpUrl.parse(url).newBuilder();
        }

        public GetRequestBuilder addHeaders(String key, String value) {
            request.addHeader(key, value);
            return this;
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            url.addQueryParameter(key, value);
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            request.tag(tag);
            return this;
        }

        // Every request goes straight to OkHttp's dispatcher, so the priority is not used.
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(request.url(url.build()).build(), okHttpClient);
        }
    }
}
