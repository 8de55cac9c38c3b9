/*
 * Drives the profile screen under Robolectric, each test with a new user from newUser. openProfile
 * logs in and then opens UserActivity with the extras MainActivity's menu passes, read from
 * MainActivity's static fields. Changes are confirmed by the SAVED toast. Whether the server
 * really stored them is checked by logging in or opening the profile again, and for the picture by
 * downloading it back from the avatar host.
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.activity.UserActivity;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserActivityTest extends AppTest {

    /**
     * Exact toast text after a save. The trailing space is part of the string compared, so it must
     * stay.
     */
    private static final String SAVED = "Lưu thay đổi thành công!!! ";

    /** Logs the user in and opens the profile as MainActivity's menu does, with the user's data. */
    private UserActivity openProfile(String phone, String password) {
        // MainActivity.username, sdt and email are read only after logIn, so swapping these steps
        // would pass values from before this log-in.
        logIn(phone, password);
        Activity profile = open(new Intent(app, UserActivity.class).putExtra("name", MainActivity.username)
                .putExtra("phone", MainActivity.sdt).putExtra("email", MainActivity.email).putExtra("pass", password));
        // One step lets the new activity run its start-up before the test touches its views.
        step();
        return (UserActivity) profile;
    }

    /**
     * Down and up at the same instant, at horizontal position x and half the view's height, make
     * one tap at that spot. The tests aim at the right-hand icon with width - 2 and at the left
     * edge with 2.
     */
    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }

    private static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void changePassword(Activity activity, String old, String newPass, String retyped) {
        text(activity, R.id.ed_oldpass, old);
        text(activity, R.id.ed_newpass, newPass);
        text(activity, R.id.edtReType, retyped);
        click(activity, R.id.btn_thaydoithongtin);
    }

    @Test
    public void aChangedNameAndEmailAreStoredAndShownAfterReopening() {
        String phone = newUser("abcdef");
        UserActivity profile = openProfile(phone, "abcdef");
        for (int id : new int[]{R.id.name, R.id.tv_email}) {
            EditText field = profile.findViewById(id);
            // A tap 2 px from the right edge hits the edit icon, which must enable the field.
            // refusedChangesSendNothing checks that a tap at the left edge does not.
            tap(field, field.getWidth() - 2);
            assertTrue(field.isEnabled());
        }
        // The save button only has to be visible once editing has been turned on.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_thaydoithongtin).getVisibility());
        text(profile, R.id.name, "Trần Thị Mai");
        text(profile, R.id.tv_email, "mai@example.com");
        click(profile, R.id.btn_thaydoithongtin);
        // The save goes to the server, so the test waits for the toast instead of asserting at
        // once.
        waitFor("the profile saved", () -> SAVED.equals(ShadowToast.getTextOfLatestToast()));
        profile.finish();

        // The reopened profile gets its extras from a fresh log-in, so the new name and email show
        // only if the server kept them.
        UserActivity reopened = openProfile(phone, "abcdef");
        assertEquals("Trần Thị Mai", ((EditText) reopened.findViewById(R.id.name)).getText().toString());
        assertEquals("mai@example.com", ((EditText) reopened.findViewById(R.id.tv_email)).getText().toString());
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndANewPasswordWorksAtTheNextLogIn() {
        String phone = newUser("abcdef");
        UserActivity profile = openProfile(phone, "abcdef");
        ((CheckBox) profile.findViewById(R.id.checkbox_changepass)).setChecked(true);
        // The old password differs from the real one by one letter. The toast is asserted straight
        // after the click, so this refusal must come without waiting for the server.
        changePassword(profile, "abcdeg", "135790", "135790");
        assertEquals("Mật khẩu không đúng", ShadowToast.getTextOfLatestToast());

        changePassword(profile, "abcdef", "135790", "135790");
        waitFor("the password saved", () -> SAVED.equals(ShadowToast.getTextOfLatestToast()));
        // Logging in with 135790 only works if the server now holds the new password.
        logIn(phone, "135790");
    }

    @Test
    public void refusedChangesSendNothing() {
        String phone = newUser("abcdef");
        UserActivity profile = openProfile(phone, "abcdef");
        EditText name = profile.findViewById(R.id.name);
        // A tap at x = 2, far from the icon, must leave the field disabled.
        tap(name, 2);
        assertFalse("only the right-hand icon opens the field", name.isEnabled());

        ((CheckBox) profile.findViewById(R.id.checkbox_changepass)).setChecked(true);
        // Three refusals, each with exactly one bad input: an empty old password, a new one of 5
        // digits instead of 6, and a retyped one that differs in its last digit.
        changePassword(profile, "", "135790", "135790");
        assertEquals("Vui lòng nhập password cũ ", ShadowToast.getTextOfLatestToast());
        changePassword(profile, "abcdef", "13579", "13579");
        assertEquals("Mật khẩu mới phải là 6 ký tự số ", ShadowToast.getTextOfLatestToast());
        changePassword(profile, "abcdef", "135790", "135791");
        assertEquals("Nhập lại mật khẩu không đúng", ShadowToast.getTextOfLatestToast());
        // Twenty steps give any request that was wrongly sent time to reach the server before the
        // old password is tried.
        for (int i = 0; i < 20; i++) {
            step();
        }
        logIn(phone, "abcdef"); // the server still holds the old password
    }

    @Test
    public void aPickedPictureIsUploadedServedBackAndShown() throws Exception {
        String phone = newUser("abcdef");
        UserActivity profile = openProfile(phone, "abcdef");
        // A click on the avatar opens a chooser. Item 1 must be the gallery, since the next
        // started activity is asserted to be ACTION_PICK.
        click(profile, R.id.profile);
        waitFor("the picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        // the gallery app hands back a red picture
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, picture);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Any read of the picked Uri through the content resolver now returns the PNG bytes.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture.toByteArray()));
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

        // insideWait going GONE is taken as the end of the upload.
        waitFor("the upload", () -> profile.findViewById(R.id.insideWait).getVisibility() == View.GONE);
        // The served file must equal the PNG byte for byte, so the picture is expected to be
        // uploaded as picked, without re-encoding.
        try (InputStream served = new URL("http://avatar-host.example/AVATAR/" + phone + ".jpg").openStream()) {
            assertArrayEquals(picture.toByteArray(), served.readAllBytes());
        }
        ImageView avatar = profile.findViewById(R.id.profile);
        // The red centre pixel shows the avatar was loaded from the picked picture and not left as
        // the default image.
        waitFor("the avatar shown", () -> {
            Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.RED;
        });
    }
}
