/*
 * Runs the app's startup screen: it checks the store for a newer version, asks for runtime
 * permissions, downloads a per-company config, plays a logo zoom animation, and then opens the
 * login or main screen. Each step starts the next from its callback: the version result leads to
 * showUpgradeOrGoOn, then requestMutiplePermission, then downLoadConfigFile, then
 * zoomInAndOutAnimation, and finally routeActivity. Login state lives in mLoginStage, loaded from
 * SharedPrefs under "login_stage" and, failing that, filled from ConfigData.txt. ConfigData.txt is
 * written by writeToFile after each successful login. The push token in mKeyPush is re-read from
 * the "ah_firebase" prefs just before routing.
 */
package com.quaronix.taxi.quocte;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import com.quaronix.taxi.quocte.activity.login.LoginActivity;
import com.quaronix.taxi.quocte.activity.login.LoginFragment;
import vn.garraren.taxi.thinhhung.app.GetLatestVersion;
import vn.garraren.taxi.thinhhung.config.Config;
import com.quaronix.taxi.quocte.models.GarrarenAppConfig;
import vn.garraren.taxi.thinhhung.models.LoginStage;
import com.quaronix.taxi.quocte.models.MapService;
import vn.garraren.taxi.thinhhung.models.ReadJSONdata;
import com.quaronix.taxi.quocte.networking.host_interface.API;
import com.quaronix.taxi.quocte.networking.host_interface.ApiDataService;
import com.quaronix.taxi.quocte.networking.host_interface.GetConfigFile;
import vn.garraren.taxi.thinhhung.networking.model.User;
import vn.garraren.taxi.thinhhung.networking.model.UserLoginRequest;
import vn.garraren.taxi.thinhhung.networking.model.UserLoginResponse;
import vn.garraren.taxi.thinhhung.pushnotification.NotificationUtils;
import vn.garraren.taxi.thinhhung.utils.SharedPrefs;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashScreen extends Activity {


    /**
     * Saved login state; null when nothing is stored under "login_stage", in which case
     * routeActivity and readConfigData create it.
     */
    private LoginStage mLoginStage;
    /**
     * Push registration id; never null, since displayFirebaseRegId turns a missing or empty
     * "regId" into "".
     */
    private String mKeyPush = "";
    private ImageView animLogoSun;
    /**
     * Registered only between onResume and onPause, so it hears "registrationComplete" only while
     * this screen is in front.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Stays true until showSettingsDialog first runs; the permission listeners test it first so
     * that mDialog is never read before it has been created.
     */
    boolean isFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the logo lookup returns null.
        setContentView(R.layout.splash);

        // Only starts the store lookup; the permission, config and routing steps run later from
        // its onPostExecute callback.
        checkToUpgradeLastestVersion();
        animLogoSun = (ImageView) findViewById(R.id.img_anim_logo_sun);

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                    // Refreshes mKeyPush now that the token has been stored, so a later login
                    // request can use it.
                    displayFirebaseRegId();
                }
            }
        };

        //Load login status from shared prefs
        mLoginStage = SharedPrefs.getInstance().get("login_stage", LoginStage.class);
    }

    /**
     * Reads the Firebase reg id from shared preferences
     * and keeps it in mKeyPush
     */
    private void displayFirebaseRegId() {
        // Private prefs file "ah_firebase"; the key "regId" is read here and not written by this
        // class.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        // TextUtils.isEmpty covers both null and "", so either one leaves mKeyPush as "".
        if (!TextUtils.isEmpty(regId)){
            mKeyPush = regId;
        }
        else
            mKeyPush = "";
    }

    @Override
    protected void onResume() {
        super.onResume();

        // register the registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // Clears any shown notifications each time the screen comes to the front.
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the register call in onResume; without it the receiver would keep getting
        // broadcasts after the screen has left the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);

    }
    public void downLoadConfigFile() {
        // The company id becomes the last path segment of the base URL, and Retrofit requires a
        // base URL that ends in "/", which the format string supplies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(String.format("http://resource.example/images/%s/", BuildConfig.COMPANY_ID))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        GetConfigFile getConfigure = retrofit.create(GetConfigFile.class);
        // The relative path of the config file is fixed inside the GetConfigFile interface.
        Call<GarrarenAppConfig> call = getConfigure.downloadFileWithFixedUrl();
        // Runs the request asynchronously; both callbacks go on to the animation, so startup
        // continues whether or not the config arrives.
        call.enqueue(new Callback<GarrarenAppConfig>() {
            @Override
            public void onResponse(Call<GarrarenAppConfig> call, Response<GarrarenAppConfig> response) {

                Log.d("testtt", " " + response.body());
                // Check the status code: 2xx => successful request
                if (response.isSuccessful() ){
                    GarrarenAppConfig appConfig = response.body();
                    if (appConfig != null){
                        //save into the prefs
                        SharedPrefs
                                .getInstance()
                                .put("garraren_app_config_key", new Gson()
                                .toJson(appConfig)
                        );
                        MapService mapService = appConfig.getMapService();
                        // Map settings are copied into the static Config fields only when the
                        // config includes them; otherwise earlier values stay in place.
                        if (mapService != null) {
                            Config.MAP_SERVICE = mapService.getServiceType();
                            Config.API_KEY_PLACES = mapService.getKeyGoogle();
                            Config.API_KEY_VIETBANDO = mapService.getKeyVietbando();
                        }
                    }
                }
                Log.d("testtt", " " + Config.MAP_SERVICE);
                SplashScreen.this.zoomInAndOutAnimation(SplashScreen.this, animLogoSun);
            }
            @Override
            public void onFailure(Call<GarrarenAppConfig> call, Throwable t) {
                // On a network failure, startup goes on with whatever Config already held.
                SplashScreen.this.zoomInAndOutAnimation(SplashScreen.this, animLogoSun);
            }
        });
    }

    /**
     * Starts the target screen and finishes this one, so Back from the next screen does not return
     * to the splash.
     */
    public void changActivity(Class mClass){
        Intent nIntent = new Intent(SplashScreen.this, mClass);
        startActivity(nIntent);
        finish();
    }

    /**
     * Plays zoom-in, then zoom-out on the image, and calls routeActivity 500 ms after zoom-out
     * begins.
     */
    public void zoomInAndOutAnimation(Context mContext, ImageView image) {


        // load the animation
        Animation animationZoomIn = AnimationUtils.loadAnimation(mContext,
                R.anim.zoom_in);
        Animation animationZoomOut = AnimationUtils.loadAnimation(mContext,
                R.anim.zoom_out);

        // set animation listener
        animationZoomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Zoom-out starts only when zoom-in has ended, which chains the two animations.
                image.startAnimation(animationZoomOut);

                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                    }
                }, 500);

                // tm2 runs routeActivity on the Timer's own thread 500 ms later and then cancels
                // itself, which ends that thread.
                final Timer tm2= new Timer();
                tm2.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        routeActivity();
                        tm2.cancel();
                    }
                }, 500);
            }
        });

        // Starting zoom-in triggers the whole chain; its listener must be set before this call.
        image.startAnimation(animationZoomIn);
    }

    private void routeActivity(){
        // Re-reads the token here because the registration broadcast may have arrived at any point
        // after onCreate.
        displayFirebaseRegId();

        // Because && short-circuits, readConfigData runs only when no stage was saved. For
        // example, with no prefs and no file, readConfigData fails, the stage is reset with the
        // push key, saved, and the login screen opens. With no prefs but a readable file, the
        // stage is filled from the file and the else branch tries to log in.
        if (mLoginStage == null && !readConfigData()) {
            // Replaces any stage that readConfigData partly filled before it failed, so partial
            // file data is thrown away.
            mLoginStage = new LoginStage();
            mLoginStage.setmNotifyKey(mKeyPush);    //Lưu Key đăng nhập token của Firebase vào

            // Saving here means the next launch finds a stage and skips the file read.
            SharedPrefs.getInstance().put("login_stage", mLoginStage);

            Log.d("pushnotification", "[SplashScreen] Lưu Key: " + mKeyPush);
            changActivity(LoginActivity.class);
        }else {
            Log.d("pushnotification", "[SplashScreen] Firebase Reg Id: +++ " + mLoginStage.getmNotifyKey());


            // A login is attempted only when both phone and password are non-null and non-empty;
            // any other case goes to the login screen.
            if (mLoginStage.getmPhone() != null && mLoginStage.getmPass() != null && mLoginStage.getmPhone().length() > 0
                    && mLoginStage.getmPass().length() > 0) {
                requestLogin(mLoginStage.getmPhone(), mLoginStage.getmPass(), mKeyPush);
            }
            else {
                //Chuyển sang màn hình Đăng nhập
                changActivity(LoginActivity.class);
            }
        }
    }

    /**
     * Returns true only if all four keys are present, because getString throws JSONException on a
     * missing key. Example: a file with "username" and "userphone" but no "password" sets name and
     * phone, then throws and returns false. Only JSONException is caught here.
     */
    private boolean readConfigData(){
        //Load saved credentials from the config file
        try{
            if (mLoginStage == null) mLoginStage = new LoginStage();

            JSONObject myConfig = ReadJSONdata.Read(getBaseContext(), "ConfigData.txt");
            mLoginStage.setmName(myConfig.getString("username"));
            mLoginStage.setmPhone(myConfig.getString("userphone"));
            mLoginStage.setmPass(myConfig.getString("password"));
            mLoginStage.setmEmail(myConfig.getString("useremail"));

            Log.d("pushnotification", "[SplashScreen] Phone (read from File): " + mLoginStage.getmPhone());

            return true;
        }catch (JSONException e){
            Log.d("readStatus", " Failed!");
            return false;
        }
    }

    /**
     * Chooses the permission set by API level: levels 23 to 32 ask for storage and location, level
     * 33 and later ask only for location, and earlier levels have no runtime permissions.
     */
    private void requestMutiplePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    ).withListener(new MultiplePermissionsListener() {
                // When not every permission is granted, denials are handled only on the first pass
                // or when the settings dialog is not already showing, so repeated checks do not
                // stack dialogs.
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        SplashScreen.this.downLoadConfigFile();
                    } else if (isFirst || !mDialog.isShowing()) {
                        // handle denied permissions unless the settings dialog is already showing
                        if (report.getDeniedPermissionResponses().size() == 1 && report.getDeniedPermissionResponses()
                                .get(0).getPermissionName().equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            // If fine location is the only denial, startup still goes on, since
                            // coarse location was granted. Example: denied {FINE} continues, while
                            // denied {FINE, COARSE} shows the settings dialog.
                            SplashScreen.this.downLoadConfigFile();
                        } else {
                            // show alert dialog navigating to Settings
                            SplashScreen.this.showSettingsDialog();
                        }
                        // show the denied permissions
                        List<String> permissionsList = new ArrayList<>();

                        // Collects the denied permission names and joins them with ";" into one
                        // toast, for example the two storage permissions shown as
                        // "…READ_EXTERNAL_STORAGE;…WRITE_EXTERNAL_STORAGE".
                        for (PermissionDeniedResponse response : report.getDeniedPermissionResponses()) {
                            permissionsList.add(response.getPermissionName());
                        }
                        Toast.makeText(SplashScreen.this, TextUtils.join(";", permissionsList), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // Goes straight on to the system permission prompt without showing a custom
                    // rationale first.
                    token.continuePermissionRequest();
                }
            }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError error) {
                    // A Dexter request error only shows a short toast here.
                    Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                }
            })
                    .onSameThread()
                    .check();

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Same handling as the branch above, but with only the location pair and no toast
            // listing the denials.
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        SplashScreen.this.downLoadConfigFile();
                    } else if (isFirst || !mDialog.isShowing()) {
                        // handle denied permissions unless the settings dialog is already showing
                        if (report.getDeniedPermissionResponses().size() == 1 && report.getDeniedPermissionResponses()
                                .get(0).getPermissionName().equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            SplashScreen.this.downLoadConfigFile();
                        } else {
                            // show alert dialog navigating to Settings
                            SplashScreen.this.showSettingsDialog();
                        }
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    token.continuePermissionRequest();
                }
            }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError error) {
                    Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                }
            })
                    .onSameThread()
                    .check();
        } else {
            // Below API 23, permissions are granted at install time, so the config download starts
            // at once.
            SplashScreen.this.downLoadConfigFile();
        }
    }

    /**
     * Null until showSettingsDialog runs; the listeners read it only once isFirst is false.
     */
    AlertDialog mDialog;
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // Opens this app's system settings page; coming back calls onActivityResult with code 101,
        // which checks the permissions again.
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            SplashScreen.this.openSettings();
        });
        // Cancel finishes the splash screen, which ends startup without routing anywhere.
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
            SplashScreen.this.finish();
        });
        mDialog = builder.create();
        // Cleared before show() so that any later permission result checks whether this dialog is
        // still on screen.
        SplashScreen.this.isFirst = false;
        mDialog.show();
    }

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Request code 101 is the value onActivityResult matches.
        startActivityForResult(intent, 101);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, because only the permission state matters; the check starts
        // over and may show the dialog again.
        if (requestCode == 101) {
            SplashScreen.this.requestMutiplePermission();
        }
    }

    // return the installed version of this app
    public String getCurrentVersion(){
        // Reads versionName of the installed package, for example "2.7" as in
        // BuildConfig.VERSION_NAME.
        PackageManager pm = getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(this.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        String result = pInfo.versionName;
        Log.d("getCurrentVersion", " result = " + result);
        return result;
    }
    // check version
    private void checkToUpgradeLastestVersion(){
        // Stored in a static field of MainActivity, which showUpgradeOrGoOn later compares with
        // the store's version.
        MainActivity.currentVersion = getCurrentVersion();
        final String appId = BuildConfig.APPLICATION_ID;

        // A raw HTTP/1.1 GET request: each header ends in CRLF and a blank line ends the headers,
        // and "Connection: close" asks the server to close the connection after replying.
        final String HEADER = "GET /store/apps/details?id=%s HTTP/1.1\r\nHost: %s\r\nConnection: close\r\nCache-Control: no-cache\r\n\r\n";
        // Fills the store path with the application id and the Host header with the store's host
        // name.
        final String urlStore = String.format(HEADER, appId, "play.google.com");
        Log.d("checkVersion", " Current version = " + MainActivity.currentVersion);
        // the store is read off the main thread; its answer comes back in onPostExecute
        new GetLatestVersion() {
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                showUpgradeOrGoOn(result);
            }
        }.execute(urlStore);
    }

    /**
     * Compares the versions as doubles. Example: installed "2.7" and store "2.8" gives 2.7 < 2.8,
     * so the upgrade dialog appears. Store "2.7" or a null result goes straight on to permissions.
     */
    private void showUpgradeOrGoOn(String result) {
        final String appId = BuildConfig.APPLICATION_ID;
        try {
            Log.d("checkVersion", " Latest version = " + result);
            if (result != null && Double.valueOf(MainActivity.currentVersion) < Double.valueOf(result)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(String.format("Ứng dụng %s đã có bản cập nhật!", "Xe Nhanh"));
                builder.setMessage("Quý khách vui lòng cập nhật để sử dụng các tính năng mới nhất và cải thiện độ ổn định của ứng dụng.")
                        .setPositiveButton("Cập nhật", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The market: URI opens this app's store page; finish and
                                // System.exit then end the process so the older version stops
                                // running.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appId)));
                                dialog.dismiss();
                                finish();
                                System.exit(0);
                            }
                        }).setNegativeButton("Đóng", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Closing the dialog continues startup as if no newer version existed.
                        requestMutiplePermission();
                    }
                });
                // Not cancelable, so the user must pick one of the two buttons; Back cannot
                // dismiss it.
                builder.setCancelable(false).show();
            } else {
                requestMutiplePermission();
            }
        } catch (NumberFormatException e) {
            // a version such as "2.7.1" is no number: go on as with no newer version
            e.printStackTrace();
            requestMutiplePermission();
        }
    }

    /**
     * Sends a login request with the phone, the password, the key from
     * LoginFragment.getNotificationKey and the platform "Android". Only a response with status 1
     * opens the main screen; any other outcome opens the login screen.
     */
    private void requestLogin(String soDT, String pwd, String mKeyPush){

        final String notify = LoginFragment.getNotificationKey(SplashScreen.this);
        final UserLoginRequest userRequest = new UserLoginRequest(soDT, pwd, notify, "Android");
        ApiDataService mApiService;
        mApiService = API.getAPIService();
        Call<UserLoginResponse> call = mApiService.login(userRequest);
        call.enqueue(new Callback<UserLoginResponse>() {

            @Override
            public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                // Check the status code: 2xx => successful request
                if (response.isSuccessful() && response.body() != null) {
                    String token = response.body().getToken();
                    int status = response.body().getStatus();
                    String mess = response.body().getMessage();
                    User user = response.body().getData();
                    if (status == 1) { // Login OK
                        //Save credentials
                        LoginStage loginStage = SharedPrefs
                                .getInstance()
                                .get("login_stage", LoginStage.class);

                        if (loginStage == null) loginStage = new LoginStage();
                        loginStage.setmPhone(soDT);
                        loginStage.setmPass(pwd);
                        loginStage.setmToken(token);
                        loginStage.setmName(user.getName());
                        loginStage.setmEmail(user.getEmail());
                        // Marks the stage as logged in before it is saved, so the saved copy
                        // includes the flag.
                        loginStage.setLogin(true);

                        SharedPrefs.getInstance().put("login_stage", loginStage);

                        // Static flag that other screens can read without going back to prefs.
                        MainActivity.isLogged = true;

                        //Write the config data file if possible
                        String data = String.format("{\"userphone\": %s,\"password\": %s,\"useremail\": %s,\"username\": %s,\"regstatus\": \"Reged\"}",
                                JSONObject.quote(user.getPhone()), JSONObject.quote(pwd), JSONObject.quote(user.getEmail()), JSONObject.quote(user.getName()));
                        // The file must be written before changActivity finishes this screen, so
                        // the next launch can read the credentials.
                        writeToFile(data);
                        changActivity(MainActivity.class);
                    } else {
                        changActivity(LoginActivity.class);
                    }

                } else {
                    changActivity(LoginActivity.class);
                }
            }

            @Override
            public void onFailure(Call<UserLoginResponse> call, Throwable t) {
                changActivity(LoginActivity.class);
            }
        });

    }
    public void writeToFile(String data) {
        try {
            // openFileOutput with MODE_PRIVATE writes to app-private internal storage and replaces
            // any earlier file, so each successful login overwrites it.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(getBaseContext().openFileOutput("ConfigData.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            // A write failure is only logged; the login still goes through, and the next launch
            // falls back to prefs.
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
}
