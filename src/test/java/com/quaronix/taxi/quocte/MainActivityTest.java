/*
 * Robolectric tests of the main booking screen, driven through AppTest's helpers against the app's
 * stub server. Most tests start from openMain, which logs in, simulates a GPS fix, opens the
 * screen and waits until the fix has been turned into the PICKUP text. MainActivity keeps its
 * session, coordinates, flags and lists in static fields, so tests assign them before opening the
 * screen and read them afterwards, and the order of those assignments matters. Menu entries are
 * checked by reading the intent Robolectric records as started rather than by running the target
 * screens.
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.quaronix.taxi.quocte.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.BangGiaCuocActivity;
import vn.garraren.taxi.thinhhung.activity.BangGiaTuyenActivity;
import vn.garraren.taxi.thinhhung.activity.CuocDatHenActivity;
import vn.garraren.taxi.thinhhung.activity.EnterAddressActivity;
import vn.garraren.taxi.thinhhung.activity.HelpActivity;
import vn.garraren.taxi.thinhhung.activity.HistoryActivity;
import vn.garraren.taxi.thinhhung.activity.KhuyenMaiActivity;
import vn.garraren.taxi.thinhhung.activity.LienHeActivity;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.activity.PromotionActivity;
import vn.garraren.taxi.thinhhung.activity.ThongBaoActivity;
import vn.garraren.taxi.thinhhung.activity.ViTaiKhoanActivity;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.AddressSavedRequest;
import vn.garraren.taxi.thinhhung.config.Config;
import vn.garraren.taxi.thinhhung.models.CuocDatHenModel;
import vn.garraren.taxi.thinhhung.models.LoginStage;
import vn.garraren.taxi.thinhhung.utils.SharedPrefs;

public class MainActivityTest extends AppTest {

    // beside Nhà thờ Đức Bà in stubs/data/places.json
    private static final String PICKUP = "01 Công xã Paris, Phường Bến Nghé, Quận 1";

    /**
     * Feeds a fix to Robolectric's shadow LocationManager, which hands it to the app's registered
     * location listeners as the device's position; the fix carries the current time.
     */
    private void deviceAt(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * Reads a view's current text by id; the cast fails if the id names a view that is not a
     * TextView.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Logged in as the app does, the device beside Nhà thờ Đức Bà, the main screen open and its pickup shown. */
    private MainActivity openMain(Intent intent) {
        logIn("0912345678", "123456");
        deviceAt(10.7799, 106.6991);
        // Config.MAP_SERVICE is static and one test sets it to 0, so each open resets it to 1
        // first.
        Config.MAP_SERVICE = 1;
        MainActivity main = (MainActivity) open(intent);
        // The pickup field can only read PICKUP once the simulated fix has been received and
        // turned into an address.
        waitFor("the pickup address", () -> PICKUP.equals(text(main, R.id.tv_diem_don)));
        return main;
    }

    @Test
    public void fromTheStartTheMainScreenShowsThePickupAndTheUserAndFillsTheData() {
        // Writes one booking with id "77" to storage and then empties the in-memory list, so the
        // final assertion can only pass if the launch reads the list back.
        MainActivity.listScheduleBook = new ArrayList<>();
        MainActivity.listScheduleBook.add(new CuocDatHenModel("77"));
        MainActivity.writeUpdateListScheduleBook();
        MainActivity.listScheduleBook = new ArrayList<>();
        // Emptied so that the size of 4 awaited below comes from this launch's own load.
        MainActivity.arrayOfNormalCar.clear();
        // A fresh user starts with no saved places, so the one added next makes the awaited count
        // exactly 1.
        String phone = newUser("123456");
        logIn(phone, "123456");
        try {
            // Synchronous call with the token from logIn; an IOException becomes an
            // AssertionError, failing the test.
            API.getAPIService().themDiaChiLuu(MainActivity.mToken, new AddressSavedRequest(10.78, 106.70, "12 Lý Tự Trọng", "Nhà riêng ", MainActivity.ADDR_TYPE_NHA)).execute();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // With no token left, only the phone and password stored under "login_stage" remain for
        // the launch to sign in with.
        MainActivity.mToken = null;
        LoginStage saved = new LoginStage();
        saved.setmPhone(phone);
        saved.setmPass("123456");
        SharedPrefs.getInstance().put("login_stage", saved);
        deviceAt(10.7799, 106.6991);

        // Unlike open(intent), this starts the app from its entry screen, so MainActivity is
        // reached through the normal start path.
        launchApp();
        MainActivity main = waitForActivity(MainActivity.class);
        waitFor("the pickup address", () -> PICKUP.equals(text(main, R.id.tv_diem_don)));
        // latdxfix holds the simulated fix's latitude once the pickup is shown.
        assertEquals(10.7799, MainActivity.latdxfix, 1e-9);
        TextView name = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.tv_ten_user);
        // The new user has no name, so the drawer header shows "Khách " followed by the phone.
        assertEquals("Khách " + phone, name.getText().toString());
        // Car types and saved places load asynchronously, so both sizes are awaited together
        // before their contents are checked.
        waitFor("car types and saved places", () -> MainActivity.arrayOfNormalCar.size() == 4 && MainActivity.listThemDiaChi.size() == 1);
        assertTrue(MainActivity.arrayOfNormalCar.get(0).isBatKy());
        assertEquals(1, MainActivity.listThemDiaChi.get(0).getLoaiDiaChi());
        assertEquals("77", MainActivity.listScheduleBook.get(0).getIdCuoc());
    }

    @Test
    public void openedByLoginWithCredentialsButNoTokenItLogsInAndTellsAFailure() {
        // A stale token is set first; the assertFalse below shows the screen replaced it by
        // logging in with the intent's credentials.
        MainActivity.mToken = "old";
        Intent fromLogin = new Intent(app, MainActivity.class).putExtra("userphone", "0912345678").putExtra("password", "123456")
                .putExtra("useremail", "an@example.com").putExtra("username", "Nguyễn Văn An");
        openMain(fromLogin);
        assertFalse("old".equals(MainActivity.mToken));
        assertEquals(MainActivity.mToken, SharedPrefs.getInstance().get("login_stage", LoginStage.class).getmToken());

        // putExtra changes the same intent, so only the password differs and the screen should log
        // in again and report the failure as a toast.
        open(fromLogin.putExtra("password", "000000"));
        waitFor("the wrong-password toast", () -> "Sai mật khẩu".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Triggers a drawer menu item as a tap would and returns the next intent recorded as started,
     * or null if none; each call consumes one recorded intent.
     */
    private Intent fromMenu(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachMenuEntryStartsItsScreenAndLogoutReturnsToLogin() throws Exception {
        MainActivity main = openMain(new Intent(app, MainActivity.class));
        // Pairs of expected screen class and menu id; each is checked by comparing the started
        // component's class name.
        Object[][] screens = {{HistoryActivity.class, R.id.nav_lich_su}, {ThongBaoActivity.class, R.id.nav_thong_bao},
                {CuocDatHenActivity.class, R.id.nav_cuoc_dat_hen}, {KhuyenMaiActivity.class, R.id.nav_khuyen_mai},
                {ViTaiKhoanActivity.class, R.id.nav_vi_tai_khoan}, {BangGiaCuocActivity.class, R.id.nav_bang_gia_cuoc},
                {BangGiaTuyenActivity.class, R.id.nav_bang_gia_tuyen}, {HelpActivity.class, R.id.nav_huong_dan},
                {LienHeActivity.class, R.id.nav_lien_he}};
        for (Object[] screen : screens) {
            assertEquals(((Class<?>) screen[0]).getName(), fromMenu(main, (Integer) screen[1]).getComponent().getClassName());
        }
        // Reset first so that the assertTrue after the tap proves the promo-code entry sets the
        // flag.
        MainActivity.isEnterMaKM = false;
        assertEquals(PromotionActivity.class.getName(), fromMenu(main, R.id.nav_ma_khuyen_mai).getComponent().getClassName());
        assertTrue(MainActivity.isEnterMaKM);
        Intent user = fromMenu(main, R.id.nav_tai_khoan);
        // The four extras are joined into one string, so a single assertion shows all of them when
        // one is wrong.
        assertEquals("Nguyễn Văn An 0912345678 an@example.com 123456", user.getStringExtra("name") + " " + user.getStringExtra("phone")
                + " " + user.getStringExtra("email") + " " + user.getStringExtra("pass"));
        assertEquals("0912345678", fromMenu(main, R.id.nav_gioi_thieu).getStringExtra("userphone"));

        // createNewFile returns false if the file already exists, so this also checks that nothing
        // left it behind; logout must then delete it.
        assertTrue(new File(app.getFilesDir(), "ConfigData.txt").createNewFile());
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_dang_xuat, 0);
        // Logout must open LoginActivity with the phone, clear the saved phone, delete the file
        // and finish the main screen.
        LoginActivity login = waitForActivity(LoginActivity.class);
        assertEquals("0912345678", login.getIntent().getStringExtra("userphone"));
        assertEquals(null, SharedPrefs.getInstance().get("login_stage", LoginStage.class).getmPhone());
        assertFalse(new File(app.getFilesDir(), "ConfigData.txt").exists());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSavedPlaceChosenElsewhereIsAppliedWhenTheScreenIsRestarted() {
        openMain(new Intent(app, MainActivity.class));
        // The flags say the pending saved place is the destination, not the pickup.
        MainActivity.isGettingPickUpAddress = false;
        MainActivity.isGettingDestAddress = true;
        MainActivity.latdesfix = 10.818463;
        MainActivity.lngdesfix = 106.658825;
        MainActivity.tenDiaChiDuocLuu = "Sân bay, Trường Sơn, Phường 2, Quận Tân Bình";
        // Marks a saved place as chosen; reopening must apply the name to the destination and
        // clear the flag while keeping the coordinates.
        MainActivity.isChonDiaChiDuocLuu = true;
        // as ThemDiaChiActivity and LuuDiaDiemActivity do
        MainActivity main = openMain(new Intent(app, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertEquals(MainActivity.tenDiaChiDuocLuu, text(main, R.id.tv_diem_den));
        assertFalse(MainActivity.isChonDiaChiDuocLuu);
        assertEquals(10.818463, MainActivity.latdesfix, 1e-9);
    }

    @Test
    public void anAddressPickedOnTheAddressScreenBecomesThePickupOrTheDestination() {
        MainActivity main = openMain(new Intent(app, MainActivity.class));
        // Tapping the destination field must start the address screen and set the flags so that
        // its result goes to the destination.
        click(main, R.id.tv_diem_den);
        Intent enter = shadowOf(app).getNextStartedActivity();
        assertTrue(enter.getComponent().getClassName().endsWith(".EnterAddressActivity"));
        assertTrue(MainActivity.isGettingDestAddress && !MainActivity.isGettingPickUpAddress);
        // The result carries only a name, so the destination coordinates are preset as another
        // screen would have left them.
        MainActivity.latdesfix = 10.7877;
        // Result code 4 with a "Location Address" extra sets the destination text and the first
        // entry of arrReAddrList.
        shadowOf(main).receiveResult(enter, 4, new Intent().putExtra("Location Address", "Thảo Cầm Viên"));
        assertEquals("Thảo Cầm Viên", text(main, R.id.tv_diem_den));
        assertEquals("Thảo Cầm Viên", MainActivity.arrReAddrList.get(0).getmName());
        // Result code 0 with no data must leave the destination unchanged.
        shadowOf(main).receiveResult(enter, 0, null);
        assertEquals("Thảo Cầm Viên", text(main, R.id.tv_diem_den));

        click(main, R.id.tv_diem_don);
        enter = shadowOf(app).getNextStartedActivity();
        assertTrue(MainActivity.isGettingPickUpAddress && !MainActivity.isGettingDestAddress);
        // For the pickup only the name comes back; its coordinates arrive later by geocoding,
        // hence the wait for latdxfix to reach 10.772431.
        shadowOf(main).receiveResult(enter, 2, new Intent().putExtra("Location Address", "Chợ Bến Thành, Lê Lợi, Quận 1"));
        waitFor("the geocoded pickup", () -> Math.abs(MainActivity.latdxfix - 10.772431) < 1e-9);
        assertEquals("Chợ Bến Thành, Lê Lợi, Quận 1", text(main, R.id.tv_diem_don));
    }

    @Test
    public void withGoogleMapsAPlacesSuggestionIsGeocodedIntoTheDestination() {
        MainActivity main = openMain(new Intent(app, MainActivity.class));
        // Changed only after openMain, so the main screen starts as in the other tests and only
        // the address search runs with the value 0.
        Config.MAP_SERVICE = 0;
        click(main, R.id.tv_diem_den);
        EnterAddressActivity enter = waitForActivity(EnterAddressActivity.class);
        EditText search = enter.findViewById(R.id.enter_address);
        // The search box is first filled with the device's own address, which must arrive before
        // the query is typed over it.
        waitFor("the device's address", () -> search.getText().toString().startsWith("Nhà thờ Đức Bà"));
        search.setText("cong xa PARIS");
        ListView suggestions = enter.findViewById(R.id.list_autocomplete_addr);
        waitFor("the suggestions", () -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 2);
        // Picks the second of the two suggestions, position 1.
        suggestions.performItemClick(null, 1, 1);
        // the device's Geocoder finds nothing here; Google's geocode service does
        waitFor("the destination", () -> text(main, R.id.tv_diem_den).equals("Bưu điện Thành phố, 02 Công xã Paris, Phường Bến Nghé, Quận 1"));
        assertEquals(106.699996, MainActivity.lngdesfix, 1e-9);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHelpersOthersCallFormatMoneyScaleDpAndCropRound() {
        // Thousands are separated with dots: 1234567 gives "1.234.567".
        assertEquals("1.234.567", MainActivity.convertMoney(1234567));
        // The dp value is multiplied by the screen density and truncated by the int cast.
        assertEquals((int) (35 * app.getResources().getDisplayMetrics().density), MainActivity.getPixelsFromDp(app, 35));
        // A 40 by 30 bitmap filled with opaque green, so the crop must be taken from a non-square
        // source.
        Bitmap square = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        square.eraseColor(0xff00ff00);
        Bitmap round = MainActivity.getCircularBitmap(square);
        // The round result is as wide as the shorter side, 30; its corner pixel is fully
        // transparent and its centre (15, 15) keeps the green.
        assertEquals(30, round.getWidth());
        assertEquals(0, round.getPixel(0, 0));
        assertEquals(0xff00ff00, round.getPixel(15, 15));
    }
}
