/*
 * Shows the signed-in user's profile, lets the user edit name, email and password, and lets them
 * change their avatar. onCreate fills locked fields from the launching intent's extras and from
 * the LoginStage stored in SharedPrefs. Saving validates an optional password change, sends
 * changeProfile, then logs in again, so the new token, name and email go into MainActivity's
 * static fields and the stored LoginStage. Tapping the avatar asks for camera permission through
 * Dexter and opens a PickImageDialog, for which this activity acts as delegate: it starts
 * activities for the dialog, holds its temporary file and uploads the picked file as multipart.
 */
package vn.garraren.taxi.thinhhung.activity;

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

import java.io.File;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.login.LoginFragment;
import vn.garraren.taxi.thinhhung.models.LoginStage;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.GeneralResponse;
import vn.garraren.taxi.thinhhung.networking.model.UserLoginRequest;
import vn.garraren.taxi.thinhhung.networking.model.UserLoginResponse;
import vn.garraren.taxi.thinhhung.pickerimage.PickImageDialog;
import vn.garraren.taxi.thinhhung.pickerimage.PickImageDialogInterface;
import vn.garraren.taxi.thinhhung.utils.SharedPrefs;
import vn.garraren.taxi.thinhhung.vn.components.CustomEditText;

public class UserActivity extends AppCompatActivity implements PickImageDialogInterface {

    /**
     * Mirrors the change-password checkbox; it picks both the validation path on save and which
     * password requestLuuThayDoi sends.
     */
    boolean hasChangePass = false;
    ImageView imgAvatarUser;
    ImageView imgEdit;
    CustomEditText cetTenUser;
    CustomEditText cetSdtUser;
    CustomEditText cetEmailUser;
    CheckBox cbChangePass;
    CustomEditText cetOldPass;
    CustomEditText cetNewPass;
    CustomEditText edtReType;
    Button btnLuuThayDoi;
    private String tenUser;
    private String sdtUser;
    private String emailUser;
    /**
     * The password actually sent to changeProfile and then reused for the follow-up login.
     */
    private String passUser;
    /**
     * Current password taken from the intent extra "pass"; when the extra is absent it is the
     * four-letter string "null", not a null reference.
     */
    private String pass;
    View layoutChangePass;
    private LoginStage mUser;
    private ProgressBar mInsideProgressBar;
    private PickImageDialog mPickImageDialog;
    /**
     * These two fields keep the picker's capture Uri and file between holdRecordingFile and
     * onActivityResult, so a picker rebuilt after activity recreation can be handed the same
     * files.
     */
    private Uri mImageFileUri = null;
    private File mImageFile = null;

    private ImageView mImageView;
    /**
     * Set to true only in onPermissionGranted and not saved, so each new instance of the activity
     * goes through Dexter again on the first avatar tap.
     */
    private boolean allowChupHinhPermission = false;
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

        // The stored login state; its email, not the "email" extra, is what the email field shows.
        mUser = SharedPrefs.getInstance().get("login_stage", LoginStage.class);

        Intent intentEtras = getIntent();
        Bundle extrasBundle = intentEtras.getExtras();
        // With empty extras no field is filled and no drawable listener is attached, so name and
        // email can never be unlocked for editing.
        if(extrasBundle.isEmpty()) {
            Log.d("UserActivity","Không Nhận được Dữ liệu");
        } else{
             tenUser = extrasBundle.getString("name", "Chưa khai báo");
             sdtUser = extrasBundle.getString("phone", "Chưa khai báo");
             emailUser = extrasBundle.getString("email", "Chưa khai báo");
             pass = extrasBundle.getString("pass", "null");
            Log.e("UserActivity", "Dữ liệu: " + emailUser);

            cetTenUser.setText(tenUser);
            cetTenUser.setEnabled(false);
            // Only a tap on the right-hand drawable unlocks the name field and reveals the save
            // button; every other target is ignored.
            cetTenUser.setDrawableClickListener(target -> {
                switch (target) {
                    case RIGHT:
                        btnLuuThayDoi.setVisibility(View.VISIBLE);
                        cetTenUser.setEnabled(true);
                        cetTenUser.requestFocus();
                        break;

                    default:
                        break;
                }
            });

            cetEmailUser.setText(mUser.getmEmail());
            cetEmailUser.setEnabled(false);
            cetEmailUser.setDrawableClickListener(target -> {
                switch (target) {
                    case RIGHT:
                        btnLuuThayDoi.setVisibility(View.VISIBLE);
                        cetEmailUser.setEnabled(true);
                        cetEmailUser.requestFocus();
                        break;

                    default:
                        break;
                }
            });
            // The phone field stays disabled with no listener, and sdtUser is later used as the
            // login identifier in requestLogin.
            cetSdtUser.setText(sdtUser);
            cetSdtUser.setEnabled(false);
        }


        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the edit icon has no action of its own
            }
        });


        // First avatar load, using whatever URL MainActivity currently holds; onResume rebuilds
        // the URL from the phone number and loads it again right after.
        getImageFromServer(MainActivity.avatar);

        initViewForUpLoadAvatar();

        // Unchecking hides the password fields and clears hasChangePass but leaves the save button
        // visible once it has been shown.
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

                // Checks run in order and the first failure shows a toast and stops: empty old
                // password, old password not equal to pass, new password length not exactly 6,
                // retyped value not matching. For example, old "123456" equal to pass with new
                // "12345" stops at the length check.
                if (hasChangePass) {
                    Log.d("UserActivity", "password cũ: " + cetOldPass.getText().toString().length());
                    if (cetOldPass.getText().toString().equals("")) {
                        Log.d("UserActivity", "Vui lòng nhập password cũ");
                        Toast.makeText(getBaseContext(), "Vui lòng nhập password cũ "
                                , Toast.LENGTH_LONG).show();
                    } else if (!cetOldPass.getText().toString().equals(pass)) {
                        Toast.makeText(getBaseContext(), "Mật khẩu không đúng"
                                , Toast.LENGTH_LONG).show();
                    } else if (cetNewPass.getText().toString().length() != 6) {
                        Log.d("UserActivity", "Nhập Password không hơp lệ ");
                        Toast.makeText(getBaseContext(), "Mật khẩu mới phải là 6 ký tự số "
                                , Toast.LENGTH_LONG).show();
                    } else if (!edtReType.getText().toString().equals(cetNewPass.getText().toString())) {
                        Log.d("UserActivity", "Nhập Password không hơp lệ ");
                        Toast.makeText(getBaseContext(), "Nhập lại mật khẩu không đúng"
                                , Toast.LENGTH_LONG).show();
                    } else if (pass.contentEquals(cetOldPass.getText())) {
                        requestLuuThayDoi();
                    }

                } else {
                    // Without a password change the save goes straight to the request, resending
                    // the current password.
                    Log.d("UserActivity", "password cũ (P)");
                    requestLuuThayDoi();
                }
            }
        });
    }

    /**
     * Picks the new password when the checkbox is on, otherwise the current one, then sends the
     * token plus the current name and email field text.
     */
    private void requestLuuThayDoi() {
        if (hasChangePass){
            passUser = cetNewPass.getText().toString();
        } else {
            passUser = pass;
        }

        Log.d("UserActivity", "password to request");

        ApiDataService mApiService = API.getAPIService();
        Call<GeneralResponse> call = mApiService.changeProfile(MainActivity.mToken,
                cetTenUser.getText().toString(),
                cetEmailUser.getText().toString(), passUser);

        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {


                // The short-circuit means the body is read only on an HTTP success; any status
                // other than 1 counts as failure.
                if (!response.isSuccessful() || response.body().getStatus() != 1) {
                    Toast.makeText(getBaseContext(), "Lưu thay đổi không thành công", Toast.LENGTH_LONG).show();
                } else {
                    // Relocks the fields; unchecking the box also runs its listener, which hides
                    // the password layout and resets hasChangePass.
                    cetTenUser.setEnabled(false);
                    cetEmailUser.setEnabled(false);
                    cbChangePass.setChecked(false);
                    Log.d("UserActivity", "SUccessful !!!");
                    // Logs in again with the phone number and the password just saved, which
                    // fetches a fresh token and refreshes the stored profile.
                    requestLogin(sdtUser, passUser, MainActivity.notifyKey);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
            }
        });
    }

    /**
     * The notification key sent in the request comes from LoginFragment.getNotificationKey, and
     * the platform is sent as "Android".
     */
    private void requestLogin(String sdt, String pwd, String notifykey) {
        String notify = LoginFragment.getNotificationKey(this);
        final UserLoginRequest userRequest = new UserLoginRequest(sdt, pwd, notify, "Android");

        ApiDataService mApiService = API.getAPIService();

        Call<UserLoginResponse> call = mApiService.login(userRequest);

        call.enqueue(new Callback<UserLoginResponse>() {
            @Override
            public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                if (!response.isSuccessful()) {

                } else {
                    String token = response.body().getToken();
                    int status = response.body().getStatus();
                    response.body().getMessage();

                    // Status 1 is success: the token, name and email update MainActivity's statics
                    // and the persisted LoginStage. A new LoginStage is created when none is
                    // stored.
                    if (status == 1) {
                        MainActivity.mToken = token;
                        MainActivity.username = response.body().getData().getName();
                        MainActivity.email = response.body().getData().getEmail();
                        LoginStage loginStage = SharedPrefs.getInstance().get("login_stage", LoginStage.class);
                        if (loginStage != null) {

                        } else {
                            loginStage = new LoginStage();
                        }
                        loginStage.setmPass(pwd);
                        loginStage.setmToken(token);
                        loginStage.setmName(response.body().getData().getName());
                        loginStage.setmEmail(response.body().getData().getEmail());
                        SharedPrefs.getInstance().put("login_stage", loginStage);
                        // Builds the avatar URL from the phone number on port 443; for sdt "0901"
                        // the path ends in "/AVATAR/0901.jpg". Locale.ENGLISH keeps the %d digits
                        // in ASCII.
                        MainActivity.avatar = String.format(Locale.ENGLISH, "https://%s:%d/AVATAR/%s.jpg", "avatar-host.example", 443, sdt);

                        getImageFromServer(MainActivity.avatar);

                        Toast.makeText(getBaseContext(), "Lưu thay đổi thành công!!! ", Toast.LENGTH_LONG).show();

                    } else {

                    }

                }
            }

            @Override
            public void onFailure(Call<UserLoginResponse> call, Throwable t) {
                //here's the case if response is failure because of network

            }
        });
    }

    private void initViewForUpLoadAvatar() {
        // Looks up the upload progress bar, then routes avatar taps either to the picker or to the
        // permission request, depending on allowChupHinhPermission.
        mInsideProgressBar = findViewById(R.id.insideWait);
        mImageView = findViewById(R.id.uploaded_image);

        imgAvatarUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allowChupHinhPermission) {
                    showImagePickDialog();
                } else {
                    requestChupHinhPermission();
                }
            }
        });

    }

    private void showImagePickDialog() {
        // The dialog is built once and reused; the delegate is set again on every show.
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
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // recreate the picker with the held files if the activity was recreated
        if (mPickImageDialog == null) {
            mPickImageDialog = new PickImageDialog(this);
            mPickImageDialog.delegate = this;
            mPickImageDialog.resetFiles(mImageFileUri, mImageFile);
        }
        // A RESULT_OK result passes the returned data to the picker; any other result code is
        // reported to it as cancelled.
        if (resultCode == RESULT_OK) {
            mPickImageDialog.onActivityResult(requestCode, data);
        } else {
            mPickImageDialog.onResultCancelled();
        }
    }

    @Override
    public void holdRecordingFile(Uri imageFileUri, File imageFile) {
        // Called by the picker to leave its capture Uri and file with the activity so they can be
        // restored in onActivityResult.
        mImageFileUri = imageFileUri;
        mImageFile = imageFile;
    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        // Starting for result sends the outcome back through onActivityResult, which forwards it
        // to the picker.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void uploadPickedImage(File imageFile) {
        // The picked file is uploaded under the multipart field name "images".
        this.mImageFile = imageFile;
        uploadPhotoToServer(mImageFile, "images");
    }

    private void uploadPhotoToServer(File image, String typeMedia) {
        // The progress bar is shown here and hidden in both onResponse branches.
        mInsideProgressBar.setVisibility(View.VISIBLE);

        // create RequestBody instance from file
        String fileName = image.getName();
        RequestBody file = RequestBody.create(MediaType.parse("image/*"), image);
        MultipartBody.Part requestImage = MultipartBody.Part.createFormData(typeMedia, fileName, file);

        ApiDataService mApiService = API.getAPIService();
        Call<String> call = mApiService.uploadAvatar(MainActivity.mToken, requestImage);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The server signals success with a body of exactly "0". On success the avatar is
                // reloaded from the same URL, which gets fresh bytes because getImageFromServer
                // turns off Glide's caches.
                if (!response.isSuccessful() || !response.body().equals("0")) {
                    mInsideProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getBaseContext(), "Upload ảnh không thành công", Toast.LENGTH_LONG).show();
                } else {
                    mInsideProgressBar.setVisibility(View.GONE);
                    getImageFromServer(MainActivity.avatar);
                    Toast.makeText(getBaseContext(), "Upload ảnh thành công!!! ", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the avatar URL from MainActivity.sdt on every resume, so returning from the
        // camera, the gallery or settings reloads the avatar.
        MainActivity.avatar = String.format(Locale.ENGLISH, "https://%s:%d/AVATAR/%s.jpg", "avatar-host.example", 443, MainActivity.sdt);
        getImageFromServer(MainActivity.avatar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow, enabled in onCreate, simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Disk and memory caches are both off, so loading an unchanged URL still fetches the current
     * image. The result is circle-cropped and sized to 100 by 100, with a placeholder shown while
     * it loads.
     */
    public void getImageFromServer(String imgUrl) {
        Glide.with(this).load(imgUrl)
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.user_placeholder)
                .apply(new RequestOptions().override(100, 100))
                .into(imgAvatarUser);
    }

    /**
     * Asks for CAMERA only. Granting opens the picker at once, denial offers the settings dialog,
     * and a rationale request simply continues without showing an explanation.
     */
    private void requestChupHinhPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        allowChupHinhPermission = true;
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
                }).check();
    }

    private void showSettingsDialog() {
        // Positive button leads to the app's settings page; negative only dismisses the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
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

    // navigating user to app settings
    private void openSettings() {
        // Opens the system details screen for this package. Its result, under request code 101,
        // also arrives in onActivityResult, which hands it to the picker like any other result.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }
}
