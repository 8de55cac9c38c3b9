/*
 * Walks the login screen through sign-in, its refusal branches, registration with an SMS code,
 * activation, password recovery and saved logins. Most tests start the app through launchApp, then
 * wait for LoginActivity and keep it in the login field. typeAndSignIn must therefore run before
 * showing, which reads the fragment in that activity's login_fragment container. SMS texts are
 * read back from the stub server's /stub/sms path, and waits poll until an answer lands.
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.quaronix.taxi.quocte.activity.login.ActiveFragment;
import com.quaronix.taxi.quocte.activity.login.LoginActivity;
import com.quaronix.taxi.quocte.activity.login.RegisterFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.models.LoginStage;
import vn.garraren.taxi.thinhhung.utils.SharedPrefs;

public class LoginActivityTest extends AppTest {

    private LoginActivity login;

    private void typeAndSignIn(String phone, String password) {
        // Re-fetches the current LoginActivity each time, since a branch may have replaced it.
        login = waitForActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.sdtlogin)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordlogin)).setText(password);
        click(login, R.id.btSignIn);
    }

    private AlertDialog waitForDialog() {
        waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private boolean showing(Class<?> fragment) {
        return fragment.isInstance(login.getSupportFragmentManager().findFragmentById(R.id.login_fragment));
    }

    @Test
    public void aRegisteredUserLogsInFromTheStartAndReachesTheMainScreen() {
        launchApp();
        typeAndSignIn("0912345678", "123456");
        waitForActivity(MainActivity.class);
        assertTrue(MainActivity.isLogged);
        // The password is saved in SharedPrefs under "login_stage" after a successful login.
        assertEquals("123456", SharedPrefs.getInstance().get("login_stage", LoginStage.class).getmPass());
    }

    @Test
    public void theLoginAnswersEachTakeTheirBranch() {
        launchApp();
        typeAndSignIn("012345", "123456");
        // Read without waiting: an invalid phone is refused as soon as the button is clicked.
        assertEquals("Số điện thoại không hợp lệ", ShadowToast.getTextOfLatestToast());

        typeAndSignIn("0912345678", "000000");
        waitFor("the wrong-password toast", () -> "Sai mật khẩu".equals(ShadowToast.getTextOfLatestToast()));

        typeAndSignIn("0987654321", "654321");
        assertTrue(shadowOfDialog(waitForDialog()).contains("bị khóa"));
        // Clears the saved dialog so the next waitForDialog cannot return this locked-account
        // dialog again.
        ShadowAlertDialog.reset();

        typeAndSignIn("0911111111", "123456");
        // An unknown number's dialog offers registration, and its positive button opens the
        // register form.
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the register form", () -> showing(RegisterFragment.class));
    }

    @Test
    public void aLoginAnsweredAfterTheScreenIsGoneDoesNotCrash() {
        launchApp();
        typeAndSignIn("0912345678", "123456");
        // Recreating destroys this instance while the login request is still pending; the steps
        // below let the answer arrive at the destroyed screen.
        login.recreate();
        for (int i = 0; i < 40; i++) {
            step();
        }
        assertTrue(login.isDestroyed());
    }

    private static String shadowOfDialog(AlertDialog dialog) {
        return String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage());
    }

    @Test
    public void aNewUserRegistersActivatesWithTheSmsCodeAndLogsIn() {
        launchApp();
        // A random "03" number with 8 digits, so each run registers an account that does not exist
        // yet.
        String phone = String.format("03%08d", (int) (Math.random() * 1e8));
        typeAndSignIn(phone, "abc123");
        click(login, R.id.togRegister);
        waitFor("the register form", () -> showing(RegisterFragment.class));
        ((EditText) login.findViewById(R.id.nameregister)).setText("Lê Văn Cường");
        click(login, R.id.btSignUp);
        waitFor("the activation form", () -> showing(ActiveFragment.class));

        click(login, R.id.btResend);
        // The split gives 3 pieces only once the phrase occurs twice, that is after the resent
        // code has arrived too.
        waitFor("a second code", () -> stub("/stub/sms?phone=" + phone).split("Ma kich hoat").length == 3);
        // The greedy leading ".*" makes the regex capture the last six-digit run, which is the
        // most recently sent code.
        String code = stub("/stub/sms?phone=" + phone).replaceAll("(?s).*(\\d{6}).*", "$1");
        ((EditText) login.findViewById(R.id.ed_ma_kich_hoat)).setText(code);
        click(login, R.id.btActive);
        waitFor("the log in form", () -> showing(com.quaronix.taxi.quocte.activity.login.LoginFragment.class));

        typeAndSignIn(phone, "abc123");
        waitForActivity(MainActivity.class);
    }

    @Test
    public void anAccountNotYetActivatedIsOfferedActivation() {
        String phone = String.format("07%08d", (int) (Math.random() * 1e8));
        // The account is created straight through the server and never activated, so the login
        // gets the activation dialog.
        post("/auth/signup", "{\"phone\":\"" + phone + "\",\"password\":\"abc123\",\"name\":\"Mai\",\"email\":\"\"}");
        launchApp();
        typeAndSignIn(phone, "abc123");
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the activation form", () -> showing(ActiveFragment.class));
    }

    @Test
    public void aForgottenPasswordIsSentBySms() {
        launchApp();
        login = waitForActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.sdtlogin)).setText("0912345678");
        click(login, R.id.btForget);
        waitFor("the sent dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The SMS sent for the forgotten password contains the account's password.
        assertTrue(stub("/stub/sms?phone=0912345678").contains("123456"));
    }

    @Test
    public void aSavedLoginLogsInAtTheStartAndAFailedOneGoesToLogin() {
        LoginStage saved = new LoginStage();
        saved.setmPhone("0912345678");
        saved.setmPass("123456");
        SharedPrefs.getInstance().put("login_stage", saved);
        launchApp();
        waitForActivity(MainActivity.class);
        // An automatic login from saved data stores a token back into "login_stage".
        assertNotNull(SharedPrefs.getInstance().get("login_stage", LoginStage.class).getmToken());

        // The same saved phone with a wrong password must end on the login screen instead.
        saved.setmPass("999999");
        SharedPrefs.getInstance().put("login_stage", saved);
        launchApp();
        waitForActivity(LoginActivity.class);
    }

    @Test
    public void aRememberedPasswordIsFilledInWhenLoginOpensWithIt() {
        launchApp();
        login = waitForActivity(LoginActivity.class);
        // Ticks the remember-password box before LoginActivity is opened again with a phone and
        // password as extras.
        click(login, R.id.checkbox_savepass);
        login = (LoginActivity) open(new Intent(app, LoginActivity.class)
                .putExtra("userphone", "0912345678").putExtra("password", "123456"));
        assertEquals("0912345678", ((EditText) login.findViewById(R.id.sdtlogin)).getText().toString());
    }
}
