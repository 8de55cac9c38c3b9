/*
 * Sets up process-wide services when the app starts: crash reporting, a default font injected into
 * inflated views, a shared Gson, and a static app context and instance. It also sets up two HTTP
 * request paths. The static getters return null until onCreate has run. Requests sent through
 * addToRequestQueue share one lazily created Volley queue with a 20-second, no-retry policy.
 */
package vn.garraren.taxi.thinhhung.app;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.concurrent.TimeUnit;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.vn.autocomplete.VolleySingleton;

public class MyApplication extends MultiDexApplication {
    public static final String TAG = MyApplication.class.getSimpleName();
    private RequestQueue mRequestQueue;
    private Gson mGSon;

    private static MyApplication mInstance;
    /**
     * Holds the application context, not an Activity context, so keeping it static does not hold
     * on to any screen.
     */
    private static Context mContext;

    /**
     * Filled in onCreate and separate from the queue behind getRequestQueue.
     */
    public static VolleySingleton volleyQueueInstance;

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //Khởi tạo Fabric
        Fabric.with(this, new Crashlytics());

        ViewPump.Builder viewPumpBuilder = ViewPump.builder();
        // Every view inflated through ViewPump gets Roboto Light unless it sets the fontPath
        // attribute.
        CalligraphyConfig calligraphyConfig = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Light.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();
        ViewPump viewPump = viewPumpBuilder
                .addInterceptor(new CalligraphyInterceptor(calligraphyConfig))
                .build();
        ViewPump.init(viewPump);

        // khoi tao
        mInstance = this;
        mGSon = new Gson();
        // Khởi tạo biến application context
        mContext = getApplicationContext();

        instantiateVolleyQueue();

        // Glide's memory cache is cleared on the main thread and its disk cache off it, hence the
        // separate thread. Both caches are emptied on every app start.
        Glide.get(getApplicationContext()).clearMemory();
        Runnable clearDiskCacheTask = new Runnable() {
            @Override
            public void run() {
                Glide.get(getApplicationContext()).clearDiskCache();
            }
        };
        new Thread(clearDiskCacheTask).start();
    }

    public Gson getGSon() {
        return mGSon;
    }

    public void instantiateVolleyQueue() {
        volleyQueueInstance = VolleySingleton.getInstance(getApplicationContext());
    }

    /**
     * Created with a HurlStack on first use and reused afterwards.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue != null)
            return mRequestQueue;
        else
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack());
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to the class name, so all such requests share the TAG
        // tag.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        // A 20000 ms timeout, zero retries and backoff multiplier 1.0 mean a request either
        // answers within 20 seconds or fails after one attempt.
        req.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(20),
                0,
                1.0f));
        getRequestQueue().add(req);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before onCreate, so classes outside the main dex can load.
        MultiDex.install(this);
    }
}
