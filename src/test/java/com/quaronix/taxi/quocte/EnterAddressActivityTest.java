/*
 * Tests the address screen EnterAddressActivity and the saved-place screens it opens. enterAddress
 * sets the device location, the map provider and whether a pickup or a destination is asked for,
 * all as statics that MainActivity would set, then waits for the device's own address. Tests then
 * search, move the map, or pick recent and saved rows, and assertResult checks the result code and
 * the "Location Address" the screen returns. Saved places go through the API with
 * MainActivity.mToken and are copied into MainActivity.listThemDiaChi by reload(), which the
 * screens read. The static recent-address list is reset by the tests that fill it.
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import com.quaronix.taxi.quocte.activity.LuuDiaDiemActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import vn.garraren.taxi.thinhhung.activity.ChonDiaChiLuuActivity;
import vn.garraren.taxi.thinhhung.activity.EnterAddressActivity;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.activity.ThemDiaChiActivity;
import vn.garraren.taxi.thinhhung.config.Config;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.AddressSavedRequest;
import vn.garraren.taxi.thinhhung.networking.model.AddressSavedResponse;

public class EnterAddressActivityTest extends AppTest {

    /** The device stands at Landmark 81; Nhà thờ Đức Bà is elsewhere on the map. */
    static final LatLng DEVICE = new LatLng(10.794996, 106.721813), CHURCH = new LatLng(10.779785, 106.699018);
    /**
     * The screen enterAddress or open() last assigned; search(), found() and assertResult() read
     * it, so one of these must run first.
     */
    private EnterAddressActivity screen;

    /** Opens the address screen as MainActivity does, once the device's own address shows in the search field. */
    EnterAddressActivity enterAddress(boolean pickUp, int mapService) {
        // Config.MAP_SERVICE is static, so it is set before open(); the tests pass 1 or 0.
        Config.MAP_SERVICE = mapService;
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(DEVICE.latitude);
        here.setLongitude(DEVICE.longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // MainActivity's statics hold the pickup point and which field is being filled; exactly
        // one of the two flags is true.
        MainActivity.latdxfix = DEVICE.latitude;
        MainActivity.lngdxfix = DEVICE.longitude;
        MainActivity.isGettingPickUpAddress = pickUp;
        MainActivity.isGettingDestAddress = !pickUp;
        screen = (EnterAddressActivity) open(new Intent(app, EnterAddressActivity.class));
        // Tests start only after the device's reverse-geocoded address fills the field, so any
        // later text comes from their own actions.
        waitFor("the device's address", () -> search().getText().toString().contains("Điện Biên Phủ"));
        return screen;
    }

    EditText search() {
        return screen.findViewById(R.id.enter_address);
    }

    static GoogleMap map(Activity activity, int id) {
        // A one-element array lets the lambda hand the map out; idling the main looper runs the
        // getMapAsync callback, and map[0] stays null if that callback has not run.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return map[0];
    }

    /** A reply sets the adapter or refills it, maybe with as many as before. */
    private int found(String text) {
        // The observer is registered before setText, so a refill of the same adapter is caught
        // even when the count is unchanged; a new adapter is caught by the identity check.
        ListView list = screen.findViewById(R.id.list_autocomplete_addr);
        ListAdapter before = list.getAdapter();
        boolean[] refilled = {false};
        if (before != null) {
            before.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    refilled[0] = true;
                }
            });
        }
        search().setText(text);
        waitFor("the search for " + text, () -> refilled[0] || list.getAdapter() != before);
        // Returns the row count; in searchAndPick, "Hà Nội" gives 0 and "cong xa PARIS" gives 2.
        return list.getAdapter().getCount();
    }

    private void assertResult(int code, String address) {
        // The result code tells how the address was chosen: 2 for a search row, 3 for a recent
        // address, 4 for the map, 5 for a saved place.
        waitFor("the screen to close", () -> screen.isFinishing());
        assertEquals(code, shadowOf(screen).getResultCode());
        assertEquals(address, shadowOf(screen).getResultIntent().getStringExtra("Location Address"));
    }

    private void searchAndPick(boolean pickUp, int mapService) {
        enterAddress(pickUp, mapService);
        assertEquals(0, found("Hà Nội"));
        assertEquals(2, found("cong xa PARIS"));
        ((ListView) screen.findViewById(R.id.list_autocomplete_addr)).performItemClick(null, 1, 1);
        // Picking row 1, the second match, returns the post office with code 2.
        assertResult(2, "Bưu điện Thành phố, 02 Công xã Paris, Phường Bến Nghé, Quận 1");
    }

    @Test
    public void aSearchWithVietBanDoPicksThePickup() {
        searchAndPick(true, 1);
    }

    @Test
    public void aSearchWithGooglePlacesPicksTheDestination() {
        searchAndPick(false, 0);
    }

    @Test
    public void theMapPicksThePickupWithVietBanDo() {
        enterAddress(true, 1);
        GoogleMap map = map(screen, R.id.address_map);
        // moved before the button's move is heard: one address is asked for, not two replies in any order
        click(screen, R.id.img_getaddr_type);
        map.moveCamera(CameraUpdateFactory.newLatLng(CHURCH));
        // The reverse-geocoded church address replaces the device address once the camera move is
        // heard.
        waitFor("the church's address", () -> search().getText().toString().equals("01 Công xã Paris, Phường Bến Nghé, Quận 1"));
        click(screen, R.id.btn_xacnhandiem);
        assertResult(4, "01 Công xã Paris, Phường Bến Nghé, Quận 1");
        // A pickup chosen on the map is written to latdxfix.
        assertEquals(CHURCH.latitude, MainActivity.latdxfix, 1e-9);
    }

    @Test
    public void theMapPicksTheDestinationAtMyLocationWithGoogle() {
        enterAddress(false, 0);
        click(screen, R.id.img_getaddr_type);
        map(screen, R.id.address_map).moveCamera(CameraUpdateFactory.newLatLng(CHURCH));
        waitFor("the church's address", () -> search().getText().toString().startsWith("Nhà thờ Đức Bà"));
        // The my-location button moves the map back to the device, so the field returns to
        // Landmark 81.
        click(screen, R.id.myLocationButton);
        waitFor("my address", () -> search().getText().toString().startsWith("Landmark 81"));
        click(screen, R.id.btn_xacnhandiem);
        assertResult(4, "Landmark 81, 720A Điện Biên Phủ, Phường 22, Quận Bình Thạnh");
        // A destination is written to the destination fields, here lngdesfix, not to the pickup's.
        assertEquals(DEVICE.longitude, MainActivity.lngdesfix, 1e-9);
    }

    @Test
    public void aRecentAddressIsPickedForThePickup() {
        // The recent list is static, so the test sets its own entry and empties the list at the
        // end for the tests that follow.
        MainActivity.arrReAddrList = new ArrayList<>();
        MainActivity.arrReAddrList.add(new MainActivity.HisAddress("Chợ Bến Thành, Lê Lợi", 10.772431, 106.698084));
        enterAddress(true, 1);
        // Clearing the search field shows the recent-address list in place of search results.
        search().setText("");
        ListView recent = screen.findViewById(R.id.list_his_addr);
        assertTrue(recent.isShown());
        recent.performItemClick(null, 0, 0);
        // A recent pick returns code 3 and sets the pickup from the entry's coordinates.
        assertResult(3, "Chợ Bến Thành, Lê Lợi");
        assertEquals(10.772431, MainActivity.latdxfix, 1e-9);
        MainActivity.arrReAddrList = new ArrayList<>();
    }

    @Test
    public void aRefusedLocationIsNotAskedForAgain() {
        // With the permission denied, the screen asks once on open; after the denied result is
        // delivered, assertSame checks that no new request replaced the first.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen = (EnterAddressActivity) open(new Intent(app, EnterAddressActivity.class));
        step();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(asked);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(screen).getLastRequestedPermission());
    }

    /** Saves a place through the app's API, then reload() takes the user's places as MainActivity does. */
    static void save(String name, String address, LatLng point, int type) throws Exception {
        // Type 1 fills the home row, 2 the office row and 3 the other places, matching the address
        // screen's three rows.
        API.getAPIService().themDiaChiLuu(MainActivity.mToken, new AddressSavedRequest(point.latitude, point.longitude, address, name, type)).execute();
        reload();
    }

    static void reload() throws Exception {
        // listThemDiaChi gets a new list object each time, which assertMainRestartedAt uses to
        // tell that a reload happened.
        MainActivity.listThemDiaChi = API.getAPIService().getDiaChiLuu(MainActivity.mToken).execute().body();
    }

    @Test
    public void theSavedHomeIsPickedAndALongPressDeletesTheOffice() throws Exception {
        logIn(newUser("123456"), "123456");
        save("Nhà riêng ", "Lê Lợi, Phường Bến Thành, Quận 1", new LatLng(10.772431, 106.698084), 1);
        save("Cơ quan", "01 Công xã Paris, Phường Bến Nghé, Quận 1", CHURCH, 2);
        enterAddress(false, 1);
        ListView saved = screen.findViewById(R.id.list_nha_coquan_addr);
        // A long press on row 1, the office, followed by the confirm button deletes it; the list
        // keeps three rows and row 1 turns empty with lat 0.
        saved.getOnItemLongClickListener().onItemLongClick(saved, null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the office row to be empty", () -> saved.getAdapter().getCount() == 3 && ((AddressSavedResponse) saved.getAdapter().getItem(1)).getLat() == 0);
        // On the server only the home is left.
        List<AddressSavedResponse> left = API.getAPIService().getDiaChiLuu(MainActivity.mToken).execute().body();
        assertEquals(1, left.size());

        // Tapping the emptied office row opens ChonDiaChiLuuActivity with loai_diachi 2 to add an
        // office.
        saved.performItemClick(null, 1, 1);
        step();
        assertEquals(2, current(ChonDiaChiLuuActivity.class).getIntent().getIntExtra("loai_diachi", 0));
        saved.performItemClick(null, 0, 0);
        // The home row returns code 5 with name and address joined by ", ": the name's trailing
        // space gives "Nhà riêng , Lê Lợi…". It also sets the destination longitude.
        assertResult(5, "Nhà riêng , Lê Lợi, Phường Bến Thành, Quận 1");
        assertEquals(106.698084, MainActivity.lngdesfix, 1e-9);
    }

    @Test
    public void deletingTheLastSavedPlaceLeavesTheRowsThatAddPlaces() throws Exception {
        logIn(newUser("123456"), "123456");
        save("Nhà riêng ", "Lê Lợi, Phường Bến Thành, Quận 1", new LatLng(10.772431, 106.698084), 1);
        enterAddress(true, 1);
        ListView saved = screen.findViewById(R.id.list_nha_coquan_addr);
        // the rows go until the places are read again, and the list view hears of it: it offers no row that is gone
        ListAdapter rows = saved.getAdapter();
        // -1 means no change was heard; the expected 0 means the adapter notified while empty,
        // before the add rows came back.
        int[] heard = {-1};
        rows.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                heard[0] = rows.getCount();
            }
        });
        saved.getOnItemLongClickListener().onItemLongClick(saved, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Three add-place rows return, with row 0 offering to add a home.
        waitFor("the rows that add places", () -> saved.getAdapter().getCount() == 3
                && ((AddressSavedResponse) saved.getAdapter().getItem(0)).getName().equals("Thêm địa chỉ nhà"));
        assertEquals(0, heard[0]);
    }

    /** Opened from the address screen's third row. */
    private ListView savedPlaces() {
        // Row 2 of the saved list opens ThemDiaChiActivity; step() lets it start before its list
        // is read.
        enterAddress(true, 1);
        ((ListView) screen.findViewById(R.id.list_nha_coquan_addr)).performItemClick(null, 2, 2);
        step();
        return waitForActivity(ThemDiaChiActivity.class).findViewById(R.id.list_nha_coquan_addr);
    }

    /** MainActivity shows the place as the pickup, resets the flag and reloads the places. */
    private void assertMainRestartedAt(LatLng point, String name) {
        // The places list is held by reference before waiting, so a new reference shows that
        // MainActivity read the places again; the restart must carry FLAG_ACTIVITY_CLEAR_TOP.
        List<AddressSavedResponse> places = MainActivity.listThemDiaChi;
        MainActivity main = waitForActivity(MainActivity.class);
        assertTrue((main.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        TextView pickup = main.findViewById(R.id.tv_diem_don);
        waitFor("the saved place and the places", () -> pickup.getText().toString().equals(name) && MainActivity.listThemDiaChi != places);
        assertFalse(MainActivity.isChonDiaChiDuocLuu);
        assertEquals(point.latitude, MainActivity.latdxfix, 1e-9);
    }

    @Test
    public void anOtherPlaceIsSavedFromTheMapThenPickedAndDeleted() throws Exception {
        logIn(newUser("123456"), "123456");
        // reload() fills listThemDiaChi for the new user before the screens read it.
        reload();
        savedPlaces();
        // An ACTION_DOWN on the add view is enough to open the map chooser.
        current(ThemDiaChiActivity.class).findViewById(R.id.view_them_diachi).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ChonDiaChiLuuActivity chon = waitForActivity(ChonDiaChiLuuActivity.class);
        TextView address = chon.findViewById(R.id.tv_chon_address);
        waitFor("my address", () -> address.getText().toString().contains("Điện Biên Phủ"));
        map(chon, R.id.chon_map).moveCamera(CameraUpdateFactory.newLatLng(CHURCH));
        waitFor("the church's address", () -> address.getText().toString().equals("01 Công xã Paris, Phường Bến Nghé, Quận 1"));
        click(chon, R.id.btn_chon_diachi);
        // The chosen point and address reach LuuDiaDiemActivity, which saves them under the typed
        // name.
        LuuDiaDiemActivity luu = waitForActivity(LuuDiaDiemActivity.class);
        ((EditText) luu.findViewById(R.id.edit_l_tendiadiem)).setText("Nhà thờ");
        click(luu, R.id.btn_luudiadiem);
        assertMainRestartedAt(CHURCH, "Nhà thờ, 01 Công xã Paris, Phường Bến Nghé, Quận 1");

        // shown once, however often the address screen opens
        enterAddress(true, 1).finish();
        ListView places = savedPlaces();
        assertEquals(1, places.getAdapter().getCount());
        places.performItemClick(null, 0, 0);
        assertMainRestartedAt(CHURCH, "Nhà thờ, 01 Công xã Paris, Phường Bến Nghé, Quận 1");

        ListView list = savedPlaces();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row goes first; step() then lets the delete call finish before the server's list is
        // checked for emptiness.
        waitFor("the place to go", () -> list.getAdapter().getCount() == 0);
        assertEquals(0, list.getCount());
        step();
        assertEquals(0, API.getAPIService().getDiaChiLuu(MainActivity.mToken).execute().body().size());
    }

    /** A row scrolled off is handed back for another entry, which it must then show. */
    private static String reused(ListView list, int first, int then) {
        // getView runs first for one position with no row, then for another position reusing that
        // row, so text left from the first shows when the second is not rebound.
        View row = list.getAdapter().getView(first, null, list);
        return ((TextView) list.getAdapter().getView(then, row, list).findViewById(R.id.place_name)).getText().toString();
    }

    @Test
    public void reusedRowsShowTheirOwnRecentAndSavedPlaces() throws Exception {
        logIn(newUser("123456"), "123456");
        // Both are type 3, so they are listed in ThemDiaChiActivity, with Landmark 81 second.
        save("Nhà thờ", "01 Công xã Paris, Phường Bến Nghé, Quận 1", CHURCH, 3);
        save("Landmark 81", "720A Điện Biên Phủ, Phường 22, Quận Bình Thạnh", DEVICE, 3);
        MainActivity.arrReAddrList = new ArrayList<>();
        MainActivity.arrReAddrList.add(new MainActivity.HisAddress("Chợ Bến Thành, Lê Lợi", 10.772431, 106.698084));
        MainActivity.arrReAddrList.add(new MainActivity.HisAddress("Nhà thờ Đức Bà,", CHURCH.latitude, CHURCH.longitude));
        ListView places = savedPlaces();
        assertEquals("Landmark 81", reused(places, 0, 1));
        ListView recent = current(EnterAddressActivity.class).findViewById(R.id.list_his_addr);
        // Recent entries 1 then 0 must show "Chợ Bến Thành", the part of the entry before its
        // first comma.
        assertEquals("Chợ Bến Thành", reused(recent, 1, 0));
        MainActivity.arrReAddrList = new ArrayList<>();
    }

    @Test
    public void aPlaceTheServerDoesNotSaveIsToldAndNotShownAsSaved() {
        // A token the server does not accept makes it refuse the save.
        MainActivity.mToken = "expired";
        // The extras carry what the map chooser passes: the place type, the point and the address.
        LuuDiaDiemActivity luu = (LuuDiaDiemActivity) open(new Intent(app, LuuDiaDiemActivity.class).putExtra("loai_diachi", 3)
                .putExtra("lat_from_chon", CHURCH.latitude).putExtra("lng_from_chon", CHURCH.longitude).putExtra("address", "01 Công xã Paris"));
        ((EditText) luu.findViewById(R.id.edit_l_tendiadiem)).setText("Nhà thờ");
        click(luu, R.id.btn_luudiadiem);
        waitFor("the error", () -> "Đã có lỗi xảy ra vui lòng thử lại sau".equals(ShadowToast.getTextOfLatestToast()));
        // A failed save leaves isChonDiaChiDuocLuu false and keeps the screen open for another
        // try.
        assertFalse(MainActivity.isChonDiaChiDuocLuu);
        assertFalse(luu.isFinishing());
    }

    @Test
    public void eachUserKeepsOwnPlacesAndOneHome() throws Exception {
        logIn(newUser("123456"), "123456");
        String owner = MainActivity.mToken;
        // A second home for the same user replaces the first: one place remains, holding the later
        // address.
        save("Nhà riêng ", "Lê Lợi", CHURCH, 1);
        save("Nhà riêng ", "Công xã Paris", CHURCH, 1);
        assertEquals(1, MainActivity.listThemDiaChi.size());
        assertEquals("Công xã Paris", MainActivity.listThemDiaChi.get(0).getDiaChi());
        int id = MainActivity.listThemDiaChi.get(0).getId();
        // A second user can neither delete the place (status 0) nor see it; the owner's token
        // deletes it with status 1.
        logIn(newUser("123456"), "123456");
        assertEquals(0, API.getAPIService().xoaDiaChi(MainActivity.mToken, id).execute().body().getStatus());
        assertEquals(0, API.getAPIService().getDiaChiLuu(MainActivity.mToken).execute().body().size());
        assertEquals(1, API.getAPIService().xoaDiaChi(owner, id).execute().body().getStatus());
        // With a null token the list comes back empty.
        assertEquals(0, API.getAPIService().getDiaChiLuu(null).execute().body().size());
    }
}
