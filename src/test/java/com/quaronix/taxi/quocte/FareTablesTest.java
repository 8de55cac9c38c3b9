/*
 * Drives the fare table, route fare, scheduled booking and nearby garage screens against the API
 * the app itself calls, after a login. Most tests first fill MainActivity's static lists (cars,
 * route headers and their rows, scheduled bookings) themselves, then open the screen that reads
 * them. Each test then checks what the screen shows and what a tap writes back into MainActivity's
 * statics. Because those statics outlive a test, every setup clears or replaces them before use.
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.BangGiaCuocActivity;
import vn.garraren.taxi.thinhhung.activity.BangGiaTuyenActivity;
import vn.garraren.taxi.thinhhung.activity.CuocDatHenActivity;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.models.CuocDatHenModel;
import vn.garraren.taxi.thinhhung.models.DetailTuyenModel;
import vn.garraren.taxi.thinhhung.models.DiaDiemModel;
import vn.garraren.taxi.thinhhung.models.TuyenModel;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.host_interface.ApiDataService;
import vn.garraren.taxi.thinhhung.networking.model.BookCarRequest;
import vn.garraren.taxi.thinhhung.networking.model.CarItem;

/** Fare table, route fares, scheduled bookings and special points, opened as MainActivity's menu opens them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FareTablesTest extends AppTest {

    /**
     * A fixed position sent with every route fare request and used as the simulated device
     * location for the garage pager.
     */
    private static final double LAT = 21.0285, LNG = 105.8542;
    private final ApiDataService api = API.getAPIService();

    /** Fills arrayTuyen and hashMapBangGiaTuyen from getBangGiaTuyen as MainActivity does: one header per route, by Sothutu. */
    private List<DetailTuyenModel> loadRouteFares() throws Exception {
        // "ALLBGT" with seat count 0 is the broad request; the same call with a car type and seat
        // count narrows the rows, as the filter test checks.
        List<DetailTuyenModel> rows = api.getBangGiaTuyen(MainActivity.mToken, LAT, LNG, "ALLBGT", 0).execute().body().getDatas();
        // Both statics are cleared first so rows from an earlier test cannot become extra headers
        // or children.
        MainActivity.arrayTuyen.clear();
        MainActivity.hashMapBangGiaTuyen.clear();
        for (DetailTuyenModel row : rows) {
            // Looks for a header already holding this route id; if none exists, orElse returns the
            // row itself, so the identity check below tells a new route from a known one. Rows
            // with route ids 5, 5, 7 give two headers, and the first row of route 5 heads both of
            // its rows.
            TuyenModel header = MainActivity.arrayTuyen.stream().filter(t -> t.getIdTuyen() == row.getIdTuyen()).findFirst().orElse(row);
            if (header == row) {
                MainActivity.arrayTuyen.add(row);
                MainActivity.hashMapBangGiaTuyen.put(row, new ArrayList<>());
            }
            // Every row, the header row included, is added as a child of its route's header.
            MainActivity.hashMapBangGiaTuyen.get(header).add(row);
        }
        Collections.sort(MainActivity.arrayTuyen);
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void fareTableShowsTheFarePictureOfEachCarType() throws Exception {
        logIn("0912345678", "123456");
        // The static car list is rebuilt from scratch, with an entry named "Bất kỳ" at index 0.
        MainActivity.arrayOfNormalCar.clear();
        CarItem anyCar = new CarItem();
        anyCar.setName("Bất kỳ");
        MainActivity.arrayOfNormalCar.add(anyCar);
        // car types not yet served: one per type and seat count of the route fares
        for (DetailTuyenModel row : loadRouteFares()) {
            String name = row.getLoaiXe() + " " + row.getSoGhe() + " chỗ";
            // Deduplicates by display name, so two route rows for a 7-seat TAXI yield one car.
            if (MainActivity.arrayOfNormalCar.stream().noneMatch(c -> name.equals(c.getName()))) {
                CarItem car = new CarItem();
                car.setName(name);
                car.setCarType(row.getLoaiXe());
                car.setCountSeat(row.getSoGhe());
                car.setLinkFare("http://resource.example/pictures/fare_" + row.getLoaiXe() + "_" + row.getSoGhe() + ".png");
                MainActivity.arrayOfNormalCar.add(car);
            }
        }
        BangGiaCuocActivity screen = (BangGiaCuocActivity) open(new Intent(app, BangGiaCuocActivity.class));
        RecyclerView list = screen.findViewById(R.id.list);
        // Three rows are listed, and the first row shown is "TAXI 4 chỗ" rather than the "Bất kỳ"
        // entry at index 0 of the static list.
        assertEquals(3, list.getAdapter().getItemCount());
        ImageView fare = list.getChildAt(0).findViewById(R.id.fare_image);
        // The picture is set some time after the screen opens, so the test polls for it before
        // reading pixels.
        waitFor("the fare picture", () -> fare.getDrawable() != null);
        assertEquals("TAXI 4 chỗ", text(list.getChildAt(0), R.id.car_name));
        // A non-null drawable is not enough: the pixel at (1, 1) of the decoded bitmap must equal
        // this value.
        assertEquals(0xFFFFE082, ((BitmapDrawable) fare.getDrawable()).getBitmap().getPixel(1, 1));

        // The info panel starts hidden, touch_show reveals it, and tapping any car row hides it
        // again.
        View info = screen.findViewById(R.id.view_info);
        assertEquals(View.GONE, info.getVisibility());
        click(screen, R.id.touch_show);
        assertEquals(View.VISIBLE, info.getVisibility());
        list.getChildAt(0).performClick();
        assertEquals(View.GONE, info.getVisibility());
    }

    @Test
    public void aRouteFareIsFoundAndPickedForBooking() throws Exception {
        logIn("0912345678", "123456");
        loadRouteFares();
        BangGiaTuyenActivity screen = (BangGiaTuyenActivity) open(new Intent(app, BangGiaTuyenActivity.class));
        ExpandableListView list = screen.findViewById(R.id.lv_banggiatuyen);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());

        SearchView search = screen.findViewById(R.id.searchView);
        // Setting the query without submitting still filters the groups. The lower-case "hạ long"
        // matching the route "Hà Nội - Hạ Long" shows the match ignores case.
        search.setQuery("hạ long", false);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(0);
        // Lets the expanded children be laid out before they are searched.
        step();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The list's children mix group headers and child rows, and only child rows have
            // tv_bgt_expand_row, hence the null check.
            if (row.findViewById(R.id.tv_bgt_expand_row) != null && text(row, R.id.tv_bgt_expand_row).equals("7 chỗ: 1.400.000 VND")) {
                row.findViewById(R.id.bt_bgt_expand_row).performClick();
            }
        }
        // Picking a row writes the route id, car type, seat count, price, route name and the
        // isLatchBGT flag into MainActivity's statics.
        assertEquals(22, MainActivity.IdBangGiaTuyen);
        assertEquals("TAXI", MainActivity.model);
        assertEquals(7, MainActivity.seat);
        assertEquals(1400000, MainActivity.giaTien_BGT, 0);
        assertEquals("Hà Nội - Hạ Long", MainActivity.tenTuyenCoDinh_BGT);
        assertEquals(true, MainActivity.isLatchBGT);

        search.setQuery("đà lạt", false);
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
        // When no route matches, the list has zero groups and the empty-result layout is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llo_no_BangGiaTuyen).getVisibility());
    }

    @Test
    public void routeFaresAreFilteredByCarTypeAndSeatsForAKnownUserOnly() throws Exception {
        logIn("0912345678", "123456");
        List<DetailTuyenModel> rows = api.getBangGiaTuyen(MainActivity.mToken, LAT, LNG, "taxi", 7).execute().body().getDatas();
        // Filtering by "taxi" and 7 seats leaves only the rows with ids 12 and 22.
        assertEquals("[12, 22]", rows.stream().map(DetailTuyenModel::getId).collect(java.util.stream.Collectors.toList()).toString());
        // A token that no user holds gets status 0.
        assertEquals(0, (int) api.getBangGiaTuyen("no-such-token", LAT, LNG, "ALLBGT", 0).execute().body().getStatus());
    }

    @Test
    public void aWaitingScheduledBookingIsCancelled() throws Exception {
        // A fresh account keeps this booking apart from other tests' bookings.
        String phone = newUser("abcdef");
        logIn(phone, "abcdef");
        DiaDiemModel from = new DiaDiemModel(LAT, LNG, "Hồ Gươm, Hoàn Kiếm, Hà Nội");
        // A pickup time far in the future makes this a scheduled booking; the returned idbook
        // links the local model to the server's record.
        int idbook = api.bookCar(MainActivity.mToken, new BookCarRequest(0, 5000, 60000, "", from, null,
                "2030-01-01T08:00:00", "", new ArrayList<>())).execute().body().getIdbook();
        CuocDatHenModel booking = new CuocDatHenModel(String.valueOf(idbook));
        booking.setDiemDon(from);
        booking.setTenLoaiXe("TAXI 4 chỗ");
        booking.setThoiGianDatHen("2029-12-31 20:00");
        booking.setThoiGianDon("2030-01-01 08:00");
        MainActivity.listScheduleBook.clear();
        MainActivity.listScheduleBook.add(booking);
        // Saves the list; reopening MainActivity at the end of the test reads this saved copy
        // back.
        MainActivity.writeUpdateListScheduleBook();

        CuocDatHenActivity screen = (CuocDatHenActivity) open(new Intent(app, CuocDatHenActivity.class));
        RecyclerView list = screen.findViewById(R.id.list_item);
        step();
        assertEquals("Đang chờ ... ", text(list.getChildAt(0), R.id.sche_trangthai));
        // Only the text before the first comma of the pickup address is shown: "Hồ Gươm, Hoàn
        // Kiếm, Hà Nội" becomes "Hồ Gươm".
        assertEquals("Hồ Gươm", text(list.getChildAt(0), R.id.sche_diemdon));
        list.getChildAt(0).findViewById(R.id.sche_btn_huycuoc).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel answers asynchronously; status 9 is what the row then renders as cancelled,
        // with its cancel button hidden.
        waitFor("the cancel", () -> booking.getStatusScheduleBook() == 9);
        step();
        assertEquals("Huỷ thành công!", ShadowToast.getTextOfLatestToast());
        assertEquals("Bạn đã huỷ cuốc ", text(list.getChildAt(0), R.id.sche_trangthai));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.sche_btn_huycuoc).getVisibility());

        // A new empty list replaces the static one, so the status read after MainActivity opens
        // can only come from what it loads.
        MainActivity.listScheduleBook = new ArrayList<>();
        open(new Intent(app, MainActivity.class));
        assertEquals(9, MainActivity.listScheduleBook.get(0).getStatusScheduleBook());
        // cancelled on the server: it cannot be cancelled again
        assertEquals(0, api.cancelBookCar(MainActivity.mToken, String.valueOf(idbook)).execute().body().getStatus());
    }

    @Test
    public void garagesNearThePickupPageThroughOnTheMainScreen() throws Exception {
        logIn("0912345678", "123456");
        Location device = new Location(LocationManager.GPS_PROVIDER);
        device.setLatitude(LAT);
        device.setLongitude(LNG);
        device.setTime(System.currentTimeMillis());
        // Supplies a GPS fix at LAT/LNG before MainActivity opens, so the garages are looked up
        // around that point.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(device);
        MainActivity main = (MainActivity) open(new Intent(app, MainActivity.class));
        ViewPager pager = main.findViewById(R.id.pager_special_point);
        // The garage pager stays hidden until the garages near the pickup have arrived.
        waitFor("the garages near the pickup", () -> pager.getVisibility() == View.VISIBLE);
        step();
        assertEquals(2, pager.getAdapter().getCount());
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // which is how the page views are reached here.
        View first = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":0").getView();
        assertEquals("Gara Thành Công", text(first, R.id.tv_ten_diem));
        // Each garage page has its own inner pager of pictures; the first garage has two.
        assertEquals(2, ((ViewPager) first.findViewById(R.id.pager_hinh_gara)).getAdapter().getCount());
        waitFor("the garage picture", () -> ((ImageView) first.findViewById(R.id.img_hinh_gara)).getDrawable() != null);

        pager.setCurrentItem(1);
        step();
        View second = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":1").getView();
        assertEquals("210 Giải Phóng, Hoàng Mai, Hà Nội", text(second, R.id.tv_diachi_diem));
        // "Chỉ đường" writes "name, address" into the main screen's destination field and sets
        // latdesfix to the garage's latitude.
        second.findViewById(R.id.bt_chi_duong).performClick();
        assertEquals("Gara Hoàng Mai, 210 Giải Phóng, Hoàng Mai, Hà Nội", ((TextView) main.findViewById(R.id.tv_diem_den)).getText().toString());
        assertEquals(20.985, MainActivity.latdesfix, 1e-9);
        // "Chi tiết" opens a dialog whose message is the garage's address.
        second.findViewById(R.id.bt_chi_tiet).performClick();
        assertEquals("210 Giải Phóng, Hoàng Mai, Hà Nội", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
