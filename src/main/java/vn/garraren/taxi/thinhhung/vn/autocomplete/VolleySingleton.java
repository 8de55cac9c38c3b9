/*
 * Holds one Volley RequestQueue for the process, created lazily by getInstance. Callers add
 * requests through it and cancel them by tag.
 */
package vn.garraren.taxi.thinhhung.vn.autocomplete;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * One Volley queue for the whole app, created on first use with the application context.
 */
public class VolleySingleton {

    private static VolleySingleton mInstance;
    private final RequestQueue mRequestQueue;

    private VolleySingleton(Context context) {
        // Uses the application context, so the queue holds no reference to the activity passed in.
        // HurlStack sends requests over HttpURLConnection.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack());
    }

    /**
     * synchronized, so two threads calling at once still get one instance. The context matters
     * only on the first call.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleySingleton(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }

    public void cancelRequestInQueue(String tag) {
        // Cancels the queued requests whose tag matches the given one.
        mRequestQueue.cancelAll(tag);
    }
}
