package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.quaronix.taxi.quocte.networking.host_interface.API;

import stubserver.StubServer;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.models.LoginStage;
import vn.garraren.taxi.thinhhung.networking.model.UserLoginRequest;
import vn.garraren.taxi.thinhhung.networking.model.UserLoginResponse;
import vn.garraren.taxi.thinhhung.utils.SharedPrefs;

/**
 * Runs the app as a device would: the replacement server answers its calls, the main looper runs,
 * each activity the app starts is opened and each result goes back to the activity that asked.
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {

    /** Loads the replacement server (and the Gson it shares with the tests) outside Robolectric's sandboxes, so every test class talks to one server. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("stubserver").doNotAcquirePackage("com.google.gson").build();
        }
    }

    static {
        // what a device's VM says: Retrofit then hands its callbacks to the main looper, as on a device
        System.setProperty("java.vm.name", "Dalvik");
    }

    private static final long TIMEOUT_MS = 30000;
    protected Application app;
    /** Every activity opened, oldest first. */
    protected final List<Activity> shown = new ArrayList<>();
    /** Activities started for a result, and who asked. */
    private final Map<Activity, Activity> callers = new HashMap<>();

    @Before
    public void startServerAndGrantPermissions() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The app's prefs outlive a test (SharedPrefs keeps them in a static field): each test starts with none. */
    @After
    public void clearPrefs() {
        SharedPrefs.getInstance().clear();
    }

    /** Starts the app from its launcher entry, as the home screen does. */
    protected Activity launchApp() {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    protected Activity open(Intent intent) {
        Activity caller = current(Activity.class);
        ShadowActivity.IntentForResult request = caller == null ? null : shadowOf(caller).peekNextStartedActivityForResult();
        if (request != null && request.intent.filterEquals(intent)) {
            shadowOf(caller).getNextStartedActivityForResult();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && current(type) != null) {
                // the old instance and all above it close, as on a device
                for (Activity above : shown.subList(shown.lastIndexOf(current(type)), shown.size())) {
                    above.finish();
                }
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shown.add(activity);
            if (request != null && request.intent.filterEquals(intent) && request.requestCode >= 0) {
                callers.put(activity, caller);
            }
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the app until the condition holds. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            step();
        }
    }

    /** Runs the app until an activity of that type is shown, and returns it. */
    protected <T extends Activity> T waitForActivity(Class<T> type) {
        waitFor(type.getSimpleName(), () -> current(type) != null);
        return current(type);
    }

    /** The newest open activity of that type, or null. */
    protected <T extends Activity> T current(Class<T> type) {
        for (int i = shown.size() - 1; i >= 0; i--) {
            Activity activity = shown.get(i);
            if (type.isInstance(activity) && !activity.isFinishing() && !activity.isDestroyed()) {
                return type.cast(activity);
            }
        }
        return null;
    }

    /** One slice of a device's life: the looper runs 50 ms, started activities open, results return. */
    protected void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (Activity finished : new ArrayList<>(callers.keySet())) {
            if (finished.isFinishing()) {
                shadowOf(callers.remove(finished)).receiveResult(finished.getIntent(),
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            open(next);
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in through the app's own API as LoginFragment does, and keeps the user as the app does
     * after a log in (MainActivity's fields and the saved login_stage).
     */
    protected void logIn(String phone, String password) {
        try {
            UserLoginResponse reply = API.getAPIService().login(new UserLoginRequest(phone, password, null, "Android")).execute().body();
            assertEquals(reply.getMessage(), 1, reply.getStatus());
            MainActivity.mToken = reply.getToken();
            MainActivity.sdt = phone;
            MainActivity.username = reply.getData().getName();
            MainActivity.email = reply.getData().getEmail();
            LoginStage stage = new LoginStage();
            stage.setmPhone(phone);
            stage.setmPass(password);
            stage.setmToken(reply.getToken());
            stage.setmName(reply.getData().getName());
            stage.setmEmail(reply.getData().getEmail());
            stage.setLogin(true);
            SharedPrefs.getInstance().put("login_stage", stage);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers and activates a new account with a fresh phone number, as a new user does; returns the phone. */
    protected static String newUser(String password) {
        String phone = String.format("09%08d", (int) (Math.random() * 1e8));
        post("/auth/signup", "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\",\"name\":\"Khách " + phone + "\",\"email\":\"" + phone + "@example.com\"}");
        String sms = stub("/stub/sms?phone=" + phone);
        post("/auth/active?phone=" + phone + "&code=" + sms.replaceAll("(?s).*(\\d{6}).*", "$1"), "");
        return phone;
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** Sends a POST with a JSON body to the replacement server, over HTTPS as it takes credentials; returns the reply. */
    protected static String post(String pathAndQuery, String json) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new URL("https://localhost" + pathAndQuery).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Calls one of the replacement server's control paths (/stub/...), as a person or device outside the app would. */
    protected static String stub(String pathAndQuery) {
        try (InputStream in = new URL("http://127.0.0.1" + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
