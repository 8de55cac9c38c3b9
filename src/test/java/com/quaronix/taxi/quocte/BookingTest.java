/*
 * Drives MainActivity's booking screen end to end against the app's API and the driver stubs.
 * Setup stores a login for a new user, fixes the GPS position, launches the app and picks the
 * airport as destination, so every test starts with priced car-type rows. Helpers read row and
 * status texts, book and return the booking id, and read bookings back through API.getAPIService()
 * with MainActivity.mToken. stub() calls then act as a driver, in the order the tests need:
 * accept, then start, then finish. Because the tests depend on MainActivity's static lists, setup
 * resets them before each launch.
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.stream.Collectors;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.BangGiaTuyenActivity;
import vn.garraren.taxi.thinhhung.activity.CuocDatHenActivity;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.activity.PromotionActivity;
import vn.garraren.taxi.thinhhung.models.HistoryDataModel;
import vn.garraren.taxi.thinhhung.models.LoginStage;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.BookCarRequest;
import vn.garraren.taxi.thinhhung.networking.model.CarModelResponse;
import vn.garraren.taxi.thinhhung.utils.SharedPrefs;

public class BookingTest extends AppTest {

    /**
     * The running main screen that every helper looks views up on; it is reassigned after a
     * recreate so lookups reach the new instance.
     */
    private MainActivity main;

    /** A registered user starts the app beside Nhà thờ Đức Bà and types the airport as the destination (8 km by road). */
    @Before
    public void startAndGoToTheAirport() {
        // The login is written to SharedPrefs before launch, so the app finds a stored login for
        // the freshly made user when it starts.
        LoginStage saved = new LoginStage();
        saved.setmPhone(newUser("123456"));
        saved.setmPass("123456");
        SharedPrefs.getInstance().put("login_stage", saved);
        // These MainActivity lists are static and outlive a test, so they are emptied here;
        // otherwise the size checks would count cars or bookings left by an earlier test.
        MainActivity.arrayOfNormalCar.clear();
        MainActivity.listScheduleBook = new ArrayList<>();
        // The GPS fix is simulated before launchApp, so the pickup already sits at the church
        // coordinates when the screen first reads the location.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(10.7799);
        here.setLongitude(106.6991);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        launchApp();
        main = waitForActivity(MainActivity.class);
        // Waits for the four car types the server serves before a destination is chosen.
        waitFor("the car types", () -> MainActivity.arrayOfNormalCar.size() == 4);
        // Tapping the destination starts the address screen; instead of driving it, the test
        // returns to MainActivity with result code 2 and the "Location Address" extra, the same
        // reply the address screen gives for a search pick.
        click(main, R.id.tv_diem_den);
        shadowOf(main).receiveResult(shadowOf(app).getNextStartedActivity(), 2,
                new Intent().putExtra("Location Address", "Sân bay Tân Sơn Nhất, Trường Sơn, Phường 2, Quận Tân Bình"));
        // Prices count as loaded once row 1 shows its fare; row 0 is the any-car row, whose range
        // the first test checks.
        waitFor("the prices", () -> row(1, R.id.txtPrice).equals("120.000 VND"));
    }

    /** The text of a shown view of a car type's row ("" if hidden). */
    private String row(int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row not yet laid out, and a missing or
        // hidden view also yields "", so callers can poll row() in waitFor until the text appears.
        RecyclerView.ViewHolder holder = ((RecyclerView) main.findViewById(R.id.rv_loai_xe)).findViewHolderForAdapterPosition(position);
        TextView view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null || view.getVisibility() != View.VISIBLE ? "" : view.getText().toString();
    }

    private String text(int id) {
        return text(main.findViewById(android.R.id.content), id);
    }

    private static String text(View root, int id) {
        // Casts to TextView, so an id of another view type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs the drawer item's action directly, without opening the drawer.
     */
    private void menu(int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /** Books the chosen car type now; returns the booking's id once the screen follows it. */
    private String book() {
        click(main, R.id.bt_dat_xe);
        return following();
    }

    /**
     * Waits for the searching status, then drops the first four characters of the id label to
     * leave only the booking id.
     */
    private String following() {
        waitFor("the booking", () -> text(R.id.tv_trang_thai).equals("Đang tìm tài xế..."));
        return text(R.id.tv_id_cuoc).substring(4);
    }

    /**
     * Reads the booking back from the server synchronously with execute(), so the fields the app
     * sent can be compared with what was stored.
     */
    private BookCarRequest booked(String id) throws Exception {
        return API.getAPIService().bookDetail(MainActivity.mToken, id).execute().body();
    }

    @Test
    public void aDestinationPricesEachCarTypeAndAnyCarAsARange() {
        // Row 0 shows a range rather than one price; its low end, 120K, equals row 1's 120.000
        // VND.
        assertEquals("120K - 136K", row(0, R.id.txtPrice));
        // With no promotion code chosen, the crossed-out old price stays hidden, so row() returns
        // "".
        assertEquals("", row(1, R.id.txtOldPrice));
    }

    @Test
    public void aBookedCarIsFollowedUntilItsFareAndTheTripIsInTheHistory() throws Exception {
        // The stored money equals the 120.000 VND the screen quoted before booking.
        String id = book();
        assertEquals(120000, booked(id).getMoney());
        // Each stub call plays one driver step, and the screen is polled after each one, so the
        // next step is sent only after the previous one shows.
        stub("/stub/driver/accept?idbook=" + id + "&driver=0903100001");
        waitFor("the driver", () -> text(R.id.tv_tai_xe).equals("Tài xế: Trần Văn Bình - 0903100001"));
        assertEquals("Tài xế đang đến đón", text(R.id.tv_trang_thai));
        assertEquals("Xe: TH-101 - 51A-101.01 - TAXI_Toyota Vios", text(R.id.tv_xe));
        click(main, R.id.bt_goi_tai_xe);
        assertEquals("tel:0903100001", shadowOf(app).getNextStartedActivity().getDataString());
        stub("/stub/driver/start?idbook=" + id);
        waitFor("the trip", () -> text(R.id.tv_trang_thai).equals("Đang trong chuyến đi"));
        // The driver finishes at 125000 rather than the quoted 120000, so the shown fare and the
        // history record must carry the finished amount.
        stub("/stub/driver/finish?idbook=" + id + "&money=125000");
        waitFor("the fare", () -> text(R.id.tv_cuoc_phi).equals("Cước phí: 125.000 VND"));
        // The history query spans 00:00:00 to 23:59:59 of today; get(0) expects this trip to be
        // the new user's first entry.
        String day = LocalDate.now().toString();
        HistoryDataModel trip = API.getAPIService().getHistorywithstar("B8FF", MainActivity.mToken, day + "T00:00:00", day + "T23:59:59", "B8FF")
                .execute().body().getData().get(0);
        // Math.round gives a whole number, so the money prints as 125000.
        assertEquals(id + " 125000 0903100001", trip.getId() + " " + Math.round(trip.getMoney()) + " " + trip.getDriverPhone());
        // Closing the finished trip brings the booking panel back.
        click(main, R.id.bt_dong);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_dat_xe).getVisibility());
    }

    @Test
    public void aWaitingBookingIsCancelledAndNoDriverCanTakeIt() {
        String id = book();
        // After the cancel shows, the test expects status 0 in the stub's reply to a driver
        // accepting the same id, the same reply a wrong driver gets in the map test.
        click(main, R.id.bt_huy_cuoc);
        waitFor("the cancel", () -> text(R.id.tv_trang_thai).equals("Bạn đã huỷ cuốc"));
        assertTrue(stub("/stub/driver/accept?idbook=" + id + "&driver=0903100001").contains("\"status\":0"));
    }

    @Test
    public void aBookingForLaterIsAmongTheScheduledBookings() throws Exception {
        // DatePickerDialog counts months from 0, hence getMonthValue() - 1; a tomorrow in March is
        // passed as 2.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        click(main, R.id.bt_hen_gio);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // step() lets the date dialog's callback open the time dialog before getLatestDialog reads
        // it.
        step();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        time.getButton(Dialog.BUTTON_POSITIVE).performClick();
        step();
        click(main, R.id.bt_dat_xe);
        // listScheduleBook was emptied in setup, so size 1 means this booking; its pick time is
        // stored as the ISO date plus T08:30:00.
        waitFor("the scheduled booking", () -> MainActivity.listScheduleBook.size() == 1);
        assertEquals(tomorrow + "T08:30:00", booked(MainActivity.listScheduleBook.get(0).getIdCuoc()).getPick_time());
        menu(R.id.nav_cuoc_dat_hen);
        RecyclerView list = waitForActivity(CuocDatHenActivity.class).findViewById(R.id.list_item);
        waitFor("the row", () -> list.getChildCount() == 1);
        // The row shows the car name and the pick time as the date and HH:mm, for example
        // tomorrow's date followed by 08:30.
        assertEquals("Bất kỳ " + tomorrow + " 08:30", text(list.getChildAt(0), R.id.sche_car_name) + " " + text(list.getChildAt(0), R.id.sche_time_pickup));
    }

    @Test
    public void aPromotionCodeLowersThePricesAndGoesWithTheBooking() throws Exception {
        // picked from the list of the user's codes, which comes without the code's conditions
        menu(R.id.nav_ma_khuyen_mai);
        ListView codes = waitForActivity(PromotionActivity.class).findViewById(R.id.lvCTKM);
        waitFor("the codes", () -> codes.getChildCount() > 0 && text(codes.getChildAt(0), R.id.tvCodeKM).equals("CHAOBAN"));
        codes.performItemClick(codes.getChildAt(0), 0, 0);
        // CHAOBAN takes 20.000 off: row 1 goes from 120.000 to 100.000 VND with the old price now
        // shown, and the any-car range drops from 120K - 136K to 100K - 116K.
        waitFor("the lower price", () -> row(1, R.id.txtPrice).equals("100.000 VND"));
        assertEquals("120.000 VND", row(1, R.id.txtOldPrice));
        assertEquals("100K - 116K", row(0, R.id.txtPrice));
        BookCarRequest booking = booked(book());
        // The booking stores the code as its ticket and the lowered 100000 as its money.
        assertEquals("CHAOBAN 100000", booking.getTicket() + " " + booking.getMoney());
    }

    /** Opens "Mã khuyến mãi của tôi" from the menu; returns the code and uses left that it lists for MOTLAN, the fourth promotion served. */
    private String motlan() {
        menu(R.id.nav_ma_khuyen_mai);
        ListView codes = waitForActivity(PromotionActivity.class).findViewById(R.id.lvCTKM);
        // getView(3, null, ...) builds the fourth row straight from the adapter, so the row need
        // not be on screen.
        View row = codes.getAdapter().getView(3, null, codes);
        return text(row, R.id.tvCodeKM) + " " + text(row, R.id.tvSolanKM);
    }

    @Test
    public void aCodeThatAFinishedTripUsedUpIsListedWithNoUseLeft() {
        assertEquals("MOTLAN x1", motlan());
        ((ListView) current(PromotionActivity.class).findViewById(R.id.lvCTKM)).performItemClick(null, 3, 3);
        waitFor("the lower price", () -> row(1, R.id.txtPrice).equals("70.000 VND"));
        String id = book();
        stub("/stub/driver/accept?idbook=" + id + "&driver=0903100001");
        stub("/stub/driver/start?idbook=" + id);
        stub("/stub/driver/finish?idbook=" + id + "&money=120000");
        // checkTicket_result holds the codes text the app last read; it is kept before the wait,
        // which ends only when a new reading differs, so the following check sees the codes after
        // the finished trip.
        String codes = MainActivity.checkTicket_result;
        waitFor("the trip's end and the codes read again", () -> !MainActivity.checkTicket_result.equals(codes));
        assertEquals("MOTLAN x0", motlan());
    }

    @Test
    public void aFreeCarTappedOnTheMapIsBookedFromItsInfoWindowForItsDriverOnly() throws Exception {
        // within the radius, of the type and seats asked, not of an excluded type, nearest first
        assertEquals("[TH-101, TH-102, TH-701, TH-702]", freeCars("", "VIP", 0, 10));
        // Type "taxi" with 7 seats and a count of 1 leaves only the nearest match, TH-701.
        assertEquals("[TH-701]", freeCars("taxi", "", 7, 1));
        tapFreeCar();
        // The window belongs to TH-102, the car at the camera centre that tapFreeCar set.
        assertEquals("TH-102 Lê Thị Cúc Hyundai Grand i10", text(R.id.InfoWinTaxiNo) + " " + text(R.id.DriverName) + " " + text(R.id.carModel));
        click(main, R.id.InfoWinCallDriver);
        assertEquals("tel:0903100002", shadowOf(app).getNextStartedActivity().getDataString());
        // Booking from the info window leads to the same following screen, so following() can read
        // its id.
        click(main, R.id.InfoWinBookThisCar);
        String id = following();
        assertEquals(120000, booked(id).getMoney());
        // Only the tapped car's driver, 0903100002, may accept; the test expects status 0 for
        // 0903100001.
        assertTrue(stub("/stub/driver/accept?idbook=" + id + "&driver=0903100001").contains("\"status\":0"));
        stub("/stub/driver/accept?idbook=" + id + "&driver=0903100002");
        waitFor("the driver", () -> text(R.id.tv_tai_xe).startsWith("Tài xế: Lê Thị Cúc"));
        // a driver on his way may still be cancelled
        click(main, R.id.bt_huy_cuoc);
        waitFor("the cancel", () -> text(R.id.tv_trang_thai).equals("Bạn đã huỷ cuốc"));
    }

    /** Taps the free car TH-102 on the map until its info window shows. */
    private void tapFreeCar() {
        SupportMapFragment map = (SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.map);
        // The camera is centred on TH-102 at zoom 16, so a tap in the middle of the map view lands
        // on its marker.
        map.getMapAsync(googleMap -> googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(10.7770, 106.7012), 16)));
        View surface = map.getView();
        // The down/up pair is sent again on every poll, since the map may not have moved or drawn
        // its markers yet; the wait ends once the info window's views exist in the activity.
        waitFor("the info window", () -> {
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, surface.getWidth() / 2f, surface.getHeight() / 2f, 0));
            }
            return main.findViewById(R.id.InfoWinTaxiNo) != null;
        });
    }

    @Test
    public void aFreeCarsInfoWindowIsMadeAgainWhenThePhoneTurns() {
        tapFreeCar();
        // Robolectric's shadow keeps its ActivityController in the private field "controller";
        // recreate() rebuilds the activity as on a configuration change, and main must point to
        // the new instance.
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(main), "controller");
        main = (MainActivity) screen.recreate().get();
        assertEquals("TH-102 Lê Thị Cúc", text(R.id.InfoWinTaxiNo) + " " + text(R.id.DriverName));
        click(main, R.id.InfoWinCallDriver);
        assertEquals("tel:0903100002", shadowOf(app).getNextStartedActivity().getDataString());
    }

    private static String freeCars(String type, String excluded, int seat, int count) throws Exception {
        // Searches around the setup's GPS fix; count caps how many cars come back, which print as
        // their TaxiNo list, for example "[TH-701]".
        return API.getAPIService().getFreeDriver(MainActivity.mToken, 10.7799, 106.6991, type, excluded, seat, 3000, count).execute().body()
                .stream().map(CarModelResponse::getTaxiNo).collect(Collectors.toList()).toString();
    }

    @Test
    public void aRouteFarePickedInTheRouteTableIsBookedAtItsPrice() throws Exception {
        menu(R.id.nav_bang_gia_tuyen);
        BangGiaTuyenActivity routes = waitForActivity(BangGiaTuyenActivity.class);
        // MainActivity is paused by hand while the route table is on top and resumed after it
        // closes, so main goes through its resume step and can show the picked route.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        ((SearchView) routes.findViewById(R.id.searchView)).setQuery("hạ long", false);
        ExpandableListView list = routes.findViewById(R.id.lv_banggiatuyen);
        // step() lets the expanded group lay out its child rows before getChildAt reads them.
        list.expandGroup(0);
        step();
        // the route's header, then its 4 and 7 seat rows
        assertEquals("7 chỗ: 1.400.000 VND", text(list.getChildAt(2), R.id.tv_bgt_expand_row));
        // Pressing the button on the 7-seat row picks that route fare.
        list.getChildAt(2).findViewById(R.id.bt_bgt_expand_row).performClick();
        routes.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals("Hà Nội - Hạ Long: 1.400.000 VND", text(R.id.tv_tuyen_co_dinh));
        BookCarRequest booking = booked(book());
        // The booking carries the route table's id, the route price 1400000 as its money and 7
        // seats as its first condition.
        assertEquals("22 1400000 7", booking.getIdBangGiaTuyen() + " " + booking.getMoney() + " " + booking.getCondition().get(0).getSocho());
    }
}
