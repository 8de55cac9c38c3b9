/*
 * Shows and edits the signed-in user's profile. Fields are filled from the launching intent's
 * extras and the stored login state, and saving sends the name, email and a password to the
 * profile service. After a successful save it logs in again with the same phone number and the
 * saved password, then stores the new token, name and email in shared preferences and in static
 * MainActivity fields, and reloads the avatar. Tapping the avatar asks for camera permission
 * through Dexter, then opens a PickImageDialog that starts activities for results and hands back
 * the picked file for a multipart upload.
 */
package com.quaronix.taxi.quocte.activity;

import vn.garraren.taxi.thinhhung.activity.MainActivity;
import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.quaronix.taxi.quocte.R;
import com.quaronix.taxi.quocte.activity.login.LoginFragment;
import vn.garraren.taxi.thinhhung.models.LoginStage;
import com.quaronix.taxi.quocte.networking.host_interface.API;
import com.quaronix.taxi.quocte.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.GeneralResponse;
import vn.garraren.taxi.thinhhung.networking.model.UserLoginRequest;
import vn.garraren.taxi.thinhhung.networking.model.UserLoginResponse;
import vn.garraren.taxi.thinhhung.pickerimage.PickImageDialog;
import vn.garraren.taxi.thinhhung.pickerimage.PickImageDialogInterface;
import vn.garraren.taxi.thinhhung.utils.SharedPrefs;
import vn.garraren.taxi.thinhhung.vn.components.CustomEditText;
import vn.garraren.taxi.thinhhung.vn.components.DrawableClickListener;

import java.io.File;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the dialog callbacks so PickImageDialog can hand back the file it prepared, have this
 * activity launch its intents for results, and deliver the final picked file for upload.
 */
public class UserActivity extends AppCompatActivity implements PickImageDialogInterface {
    CustomEditText cetTenUser, cetSdtUser, cetEmailUser, cetOldPass, cetNewPass, edtReType;
    ImageView imgAvatarUser, imgEdit;
    CheckBox cbChangePass;
    /**
     * Mirrors the change-password checkbox and decides whether a save sends the typed new password
     * or the current one held in pass.
     */
    boolean hasChangePass = false;
    View layoutChangePass;
    Button btnLuuThayDoi;
    private ProgressBar mInsideProgressBar;
    private Uri mImageFileUri;
    private ImageView mImageView;
    /**
     * pass holds the current password from the "pass" extra. The old-password field is checked
     * against it, and it is replaced after a successful save.
     */
    private String tenUser, sdtUser, emailUser, passUser, pass;
    /**
     * Stored login state read in onCreate; its email fills the email field.
     */
    private LoginStage mUser;
    /**
     * mImageFile and mImageFileUri are kept here so a rebuilt PickImageDialog can be reset with
     * them in onActivityResult.
     */
    private File mImageFile = null;
    private PickImageDialog mPickImageDialog;
    /**
     * Starts false with each new activity instance, so the first avatar tap always goes through
     * the Dexter permission check.
     */
    private boolean allowChupHinhPermission=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        cetTenUser = findViewById(R.id.name);
        cetSdtUser = findViewById(R.id.tv_sdt);
        cetEmailUser = findViewById(R.id.tv_email);
        imgAvatarUser = findViewById(R.id.profile);
        imgEdit = findViewById(R.id.edit);
        cbChangePass = findViewById(R.id.checkbox_changepass);
        layoutChangePass = findViewById(R.id.changepass_layout);
        cetOldPass = findViewById(R.id.ed_oldpass);
        cetNewPass = findViewById(R.id.ed_newpass);
        edtReType = findViewById(R.id.edtReType);
        btnLuuThayDoi = findViewById(R.id.btn_thaydoithongtin);
        // Read before the extras branch, because the email field is filled from this object rather
        // than from the "email" extra.
        mUser = SharedPrefs.getInstance().get("login_stage", LoginStage.class);
        Intent intentEtras = getIntent();
        Bundle extrasBundle = intentEtras.getExtras();
        // Fields are filled and the edit listeners attached only when the bundle has entries;
        // otherwise the fields keep their layout defaults and stay editable as declared there.
        if (extrasBundle.isEmpty()) {
            Log.d("UserActivity", "Không Nhận được Dữ liệu");
        } else {
            // Each getString falls back to its default when the key is absent from the bundle.
            tenUser = extrasBundle.getString("name", "Chưa khai báo");
            sdtUser = extrasBundle.getString("phone", "Chưa khai báo");
            emailUser = extrasBundle.getString("email", "Chưa khai báo");
            pass = extrasBundle.getString("pass", "null");
            Log.e("UserActivity","Dữ liệu: "+emailUser);
            cetTenUser.setText(tenUser);
            cetTenUser.setEnabled(false);
            // Tapping the right-hand drawable unlocks the name field and reveals the save button;
            // the email field below works the same way, while the phone field is never unlocked
            // here.
            cetTenUser.setDrawableClickListener(new DrawableClickListener() {
                @Override
                public void onClick(DrawablePosition target) {
                    switch (target) {
                        case RIGHT:
                            btnLuuThayDoi.setVisibility(View.VISIBLE);
                            cetTenUser.setEnabled(true);
                            cetTenUser.requestFocus();
                            break;
                        default:
                            break;
                    }
                }
            });
            cetEmailUser.setText(mUser.getmEmail());
            cetEmailUser.setEnabled(false);
            cetEmailUser.setDrawableClickListener(new DrawableClickListener() {
                @Override
                public void onClick(DrawablePosition target) {
                    switch (target) {
                        case RIGHT:
                            btnLuuThayDoi.setVisibility(View.VISIBLE);
                            cetEmailUser.setEnabled(true);
                            cetEmailUser.requestFocus();
                            break;
                        default:
                            break;
                    }
                }
            });
            cetSdtUser.setText(sdtUser);
            cetSdtUser.setEnabled(false);
        }
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The first load uses whatever URL MainActivity.avatar already holds; onResume then
        // rebuilds the URL from MainActivity.sdt and loads it again.
        getImageFromServer(MainActivity.avatar);
        //show image picker dialog to upload Avatar
        initViewForUpLoadAvatar();

        // Unchecking hides the password section and clears hasChangePass but leaves the save
        // button visible, so a later save keeps the current password.
        cbChangePass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    btnLuuThayDoi.setVisibility(View.VISIBLE);
                    layoutChangePass.setVisibility(View.VISIBLE);
                    hasChangePass = true;
                } else {
                    layoutChangePass.setVisibility(View.GONE);
                    hasChangePass = false;
                }
            }
        });
        btnLuuThayDoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure: old password empty, old
                // password not equal to pass, new password length not exactly 6 (only the length
                // is tested), retype differs. For example, a matching old password with new
                // "12345" stops at the length check. Only when all checks pass does the final
                // contentEquals test, which repeats the second check, call requestLuuThayDoi.
                if (hasChangePass == true) {
                    Log.d("UserActivity", "password cũ: " + cetOldPass.getText().toString().length());

                    if (cetOldPass.getText().toString().equals("")) {
                        Log.d("UserActivity", "Vui lòng nhập password cũ");
                        Toast.makeText(getBaseContext(), "Vui lòng nhập password cũ ", Toast.LENGTH_LONG).show();
                    } else if (cetOldPass.getText().toString().equals(pass) == false) {
                        Toast.makeText(getBaseContext(), "Mật khẩu không đúng", Toast.LENGTH_LONG).show();
                    } else if (cetNewPass.getText().toString().length() != 6) {
                        Log.d("UserActivity", "Nhập Password không hơp lệ ");
                        Toast.makeText(getBaseContext(), "Mật khẩu mới phải là 6 ký tự số ", Toast.LENGTH_LONG).show();
                    } else if (!edtReType.getText().toString().equals(cetNewPass.getText().toString())) {
                        Log.d("UserActivity", "Nhập Password không hơp lệ ");
                        Toast.makeText(getBaseContext(), "Nhập lại mật khẩu không đúng", Toast.LENGTH_LONG).show();
                    } else if (pass.contentEquals(cetOldPass.getText())) {
                        requestLuuThayDoi();
                    }
                } else {
                    // Without a password change the save goes straight out, and requestLuuThayDoi
                    // sends the unchanged pass.
                    Log.d("UserActivity", "password cũ (P): " + cetOldPass.getText().toString().length());
                    requestLuuThayDoi();
                }

            }
        });
    }

    private void requestLuuThayDoi() {
        // Chooses the password to send: the typed new one when the section is active, otherwise
        // the current one.
        if (hasChangePass)
            passUser = cetNewPass.getText().toString();
        else passUser = pass;
        Log.d("UserActivity", "password to request");
        ApiDataService mApiService = API.getAPIService();
        // Sends the token MainActivity holds at call time together with the current text of the
        // name and email fields.
        Call<GeneralResponse> call = mApiService.changeProfile(MainActivity.mToken, cetTenUser.getText().toString(), cetEmailUser.getText().toString(), passUser);
        call.enqueue(new Callback<GeneralResponse>() {

            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // Only a non-null body with status 1 counts as success. pass is updated so a later
                // change is checked against the new value. Unchecking the box fires its listener,
                // which hides the section and clears hasChangePass.
                if (response.body() != null && response.body().getStatus() == 1) {
                    pass = passUser;
                    cetTenUser.setEnabled(false);
                    cetEmailUser.setEnabled(false);
                    cbChangePass.setChecked(false);
                    Log.d("UserActivity", "SUccessful !!!");
                    // Logs in again so the stored token and profile match the saved data; the
                    // phone number comes from the extras.
                    requestLogin(sdtUser, passUser, MainActivity.notifyKey);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });


    }

    private void requestLogin(String sdt, String pwd, String notifykey) {

        // The notification key sent with the login is fetched here through LoginFragment.
        String notify = LoginFragment.getNotificationKey(UserActivity.this);
        final UserLoginRequest Request = new UserLoginRequest(sdt, pwd, notify, "Android");

        ApiDataService mApiService = API.getAPIService();
        Call<UserLoginResponse> call = mApiService.login(Request);
        call.enqueue(new Callback<UserLoginResponse>() {

            @Override
            public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                if (response.isSuccessful()) {
                    // The body is read only after isSuccessful, and nothing is stored unless the
                    // status is 1.
                    String accessToken = response.body().getToken();
                    int message = response.body().getStatus();
                    response.body().getMessage();

                    if (message == 1) {
                        MainActivity.mToken = accessToken;
                        MainActivity.username = response.body().getData().getName();
                        MainActivity.email = response.body().getData().getEmail();
                        // Re-reads the stored state, or creates a fresh one if none is stored, so
                        // that only the password, token, name and email are overwritten before it
                        // is written back.
                        LoginStage mUser = SharedPrefs.getInstance().get("login_stage", LoginStage.class);
                        if (mUser == null) {
                            mUser = new LoginStage();
                        }
                        mUser.setmPass(pwd);
                        mUser.setmToken(accessToken);
                        mUser.setmName(response.body().getData().getName());
                        mUser.setmEmail(response.body().getData().getEmail());
                        SharedPrefs.getInstance().put("login_stage", mUser);
                        // The avatar path is built from the phone number with port 443, formatted
                        // under Locale.ENGLISH so the digits stay ASCII. For example, phone "0901"
                        // gives the path /AVATAR/0901.jpg.
                        MainActivity.avatar = String.format(Locale.ENGLISH, "https://" + "dispatch.example" + ":%d/AVATAR/%s.jpg", 443, sdt);
                        getImageFromServer(MainActivity.avatar);
                        Toast.makeText(getBaseContext(), "Lưu thay đổi thành công!!! ", Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<UserLoginResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Must run before any upload, because uploadPhotoToServer shows and hides the progress bar
     * found here.
     */
    private void initViewForUpLoadAvatar() {
        mInsideProgressBar = findViewById(R.id.insideWait);
        mImageView = findViewById(R.id.uploaded_image);

        imgAvatarUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once permission has been granted in this instance, taps go straight to the
                // picker; otherwise the permission flow opens the picker itself when it is
                // granted.
                if(allowChupHinhPermission) {
                    showImagePickDialog();
                }
                else {
                    requestChupHinhPermission();
                }
            }
        });
    }

    private void showImagePickDialog() {
        // The dialog is created on first use and reused afterwards; the delegate is set on every
        // show.
        if (mPickImageDialog == null) {
            mPickImageDialog = new PickImageDialog(this);
            mPickImageDialog.delegate = this;
            mPickImageDialog.showDialog();
        } else {
            mPickImageDialog.delegate = this;
            mPickImageDialog.showDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If no dialog exists yet when a result arrives, one is built and given the uri and file
        // this instance last held so it can complete the result.
        if (mPickImageDialog == null) {
            mPickImageDialog = new PickImageDialog(this);
            mPickImageDialog.delegate = this;
            mPickImageDialog.resetFiles(mImageFileUri, mImageFile);
        }
        // Any result code other than RESULT_OK goes to onResultCancelled, including the return
        // from the settings screen started with request code 101.
        if (resultCode == RESULT_OK) {
            mPickImageDialog.onActivityResult(requestCode, data);
        } else {
            mPickImageDialog.onResultCancelled();
        }
    }

    @Override
    public void holdRecordingFile(Uri fileUri, File file) {
        mImageFileUri = fileUri;
        mImageFile = file;
    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void uploadPickedImage(File file) {
        mImageFile = file;
        uploadPhotoToServer(mImageFile, "images");
    }

    private void uploadPhotoToServer(File file, String type) {
        //show progress
        mInsideProgressBar.setVisibility(View.VISIBLE);

        //Upload to Server
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The multipart field name is the type argument and the file name is taken from the file
        // itself.
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData(type, file.getName(), requestFile);
        ApiDataService mApiService = API.getAPIService();
        Call<String> uploadImage = mApiService.uploadAvatar(MainActivity.mToken, fileBody);

        uploadImage.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String message = response.body();
                mInsideProgressBar.setVisibility(View.GONE);
                // The server replies with a plain string. Only "0" is success; any other value,
                // including a null body, shows the error toast. Reloading the same URL shows the
                // new image because the avatar load bypasses both caches.
                if ("0".equals(message)) {
                    getImageFromServer(MainActivity.avatar);
                    Toast.makeText(getBaseContext(), "Upload ảnh thành công!!! ", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getBaseContext(), "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mInsideProgressBar.setVisibility(View.GONE);
                Toast.makeText(getBaseContext(), "Đã có lỗi xảy ra vui lòng thử lại sau", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the avatar URL from the phone number stored in MainActivity every time the
        // activity comes to the front, replacing any earlier value.
        MainActivity.avatar = String.format(Locale.ENGLISH, "https://" + "dispatch.example" + ":%d/AVATAR/%s.jpg", 443, MainActivity.sdt);
        getImageFromServer(MainActivity.avatar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads with a circle crop at 100 by 100 and with disk and memory caching off, so a replaced
     * image at an unchanged URL is fetched again; the placeholder shows while it loads.
     */
    public void getImageFromServer(String mURL) {
        Glide.with(this).load(mURL)
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.user_placeholder)
                .apply(new RequestOptions().override(100, 100))
                .into(imgAvatarUser);
    }
    /**
     * Requests only CAMERA. A grant sets the flag and opens the picker, a denial offers the
     * settings dialog, and a rationale case continues the request without showing an explanation.
     */
    private void requestChupHinhPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        allowChupHinhPermission=true;
                        showImagePickDialog();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        showSettingsDialog();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Offers two choices: go to the app's settings page or dismiss. Both close the dialog first.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    private void openSettings() {
        // Opens the system details page for this package, where the user can grant the permission
        // by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }
}
