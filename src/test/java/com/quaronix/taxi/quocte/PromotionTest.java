/*
 * Tests of the two promotion screens, KhuyenMaiActivity and PromotionActivity, run against the
 * app's stub server. A fresh user logs in before each test, with MainActivity's pickup coordinates
 * placed in Hanoi. A code is chosen either from a listed row or through the manual code dialog
 * that check drives. KhuyenMaiActivity hands its choice back as TicketInfo JSON in "TICKET_PROMO",
 * which ticketOf reads. PromotionActivity takes its list from MainActivity.checkTicket_result and
 * returns its choice in "Promo Code".
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.PromotionPaths;
import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.KhuyenMaiActivity;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.activity.PromotionActivity;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;
import vn.garraren.taxi.thinhhung.networking.model.TicketInfo;

/** On a tall screen, so that every promotion row is shown without scrolling. */
@Config(qualifiers = "h1200dp")
public class PromotionTest extends AppTest {

    /**
     * Phone of the user created before each test; PromotionPaths.use records code usage against
     * it.
     */
    private String phone;

    @Before
    public void logInInHanoi() {
        // A fresh user per test, so no code has been used yet unless a test marks it.
        phone = newUser("abcdef");
        logIn(phone, "abcdef");
        // the device's position, which MainActivity keeps as the pickup
        MainActivity.latdxfix = 21.0285;
        MainActivity.lngdxfix = 105.8542;
    }

    @Test
    public void khuyenMaiListsThePromotionsAndReturnsTheAppliedOneOrACheckedCode() {
        Activity km = open(new Intent(app, KhuyenMaiActivity.class));
        // The ticket itself is tapped before its apply button; after the apply tap the screen must
        // have finished with GIAM10.
        row(km, "GIAM10").findViewById(R.id.ticketView).performClick();
        row(km, "GIAM10").findViewById(R.id.bt_ap_dung).performClick();
        assertEquals("GIAM10", ticketOf(km).getCode());

        km = open(new Intent(app, KhuyenMaiActivity.class));
        // An unknown code gets its message and the confirm button stays disabled.
        AlertDialog dialog = check(km, "KHONGCO");
        assertEquals("Mã khuyến mãi không tồn tại", comment(dialog));
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        // A lowercase code is accepted, and the returned ticket carries it in upper case.
        dialog = check(km, "chaoban");
        assertEquals("Giảm 20.000 đ cho mỗi chuyến", comment(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("CHAOBAN", ticketOf(km).getCode());
    }

    @Test
    public void promotionPicksAListedCodeOrReturnsACheckedOne() throws Exception {
        // PromotionActivity reads its list from this static, so it is filled with the user's
        // tickets from the API, serialized with Gson as MainActivity keeps it.
        MainActivity.checkTicket_result = new Gson().toJson(API.getAPIService().getMyTicket(MainActivity.mToken).execute().body());
        // Set as the drawer's promo-code entry sets it before starting this screen.
        MainActivity.isEnterMaKM = true;
        Activity promo = open(new Intent(app, PromotionActivity.class));
        ListView list = promo.findViewById(R.id.lvCTKM);
        View row = row(promo, "NOIBAI");
        list.performItemClick(row, list.getPositionForView(row), 0);
        // Choosing a listed row finishes with result code 16 and the code in "Promo Code".
        assertEquals(16, shadowOf(promo).getResultCode());
        assertEquals("NOIBAI", shadowOf(promo).getResultIntent().getStringExtra("Promo Code"));

        promo = open(new Intent(app, PromotionActivity.class));
        AlertDialog dialog = check(promo, "GIAM10");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A code checked in the dialog is returned both as "Promo Code" and as TicketInfo JSON
        // under TICKET_INFO_KEY.
        Intent result = shadowOf(promo).getResultIntent();
        assertEquals("GIAM10", result.getStringExtra("Promo Code"));
        assertEquals("GIAM10", new Gson().fromJson(result.getStringExtra(PromotionActivity.TICKET_INFO_KEY), TicketInfo.class).getCode());

        promo = open(new Intent(app, PromotionActivity.class));
        // The clear button returns an empty code.
        click(promo, R.id.xoaMaKM);
        assertEquals("", shadowOf(promo).getResultIntent().getStringExtra("Promo Code"));
    }

    @Test
    public void promotionShowsTheMoneyOfOneWithoutDescriptionAndListsTheOnesBeforeOneWithoutLimit() {
        // as MainActivity keeps the server's list: a field the server left out is not there
        MainActivity.checkTicket_result = "[{\"NameEvent\":\"Tết\",\"IsSubPercent\":false,\"Money\":20000,\"LimitCount\":3,\"UseCount\":0,\"Code\":\"TET\"},"
                + "{\"NameEvent\":\"Khách quen\",\"IsSubPercent\":true,\"Money\":5,\"UseCount\":0,\"Code\":\"QUEN\"},"
                + "{\"NameEvent\":\"Mới\",\"IsSubPercent\":false,\"Money\":10000,\"LimitCount\":1,\"UseCount\":0,\"Code\":\"MOI\"}]";
        // Of the three entries only TET is listed: QUEN, the second, has no LimitCount, and the
        // list stops before it, so MOI is not shown either.
        Activity promo = open(new Intent(app, PromotionActivity.class));
        assertEquals(1, ((ListView) promo.findViewById(R.id.lvCTKM)).getCount());
        // Money 20000 with IsSubPercent false is shown as an amount beginning "20.000".
        assertTrue(((TextView) row(promo, "TET").findViewById(R.id.tvSotienKM)).getText().toString().startsWith("20.000"));
    }

    @Test
    public void codesUsedUpOrOutsideTheirAreaAreRefusedAndAChosenOneCanBeDropped() {
        // Records MOTLAN as used by this user, so its row shows it as used up.
        PromotionPaths.use(phone, "MOTLAN");
        Activity km = open(new Intent(app, KhuyenMaiActivity.class));
        assertEquals("Hết lượt", ((TextView) row(km, "MOTLAN").findViewById(R.id.tvSolanKM)).getText().toString());
        // A used-up code's apply button is disabled, and checking it by hand gives the used-up
        // message.
        assertFalse(row(km, "MOTLAN").findViewById(R.id.bt_ap_dung).isEnabled());
        assertEquals("Mã khuyến mãi đã hết lượt sử dụng", comment(check(km, "MOTLAN")));
        // At the Hanoi pickup set before the test NOIBAI is refused; after the pickup moves to
        // 21.2140, 105.8030 the same check enables the confirm button.
        assertEquals("Mã khuyến mãi không áp dụng tại điểm đón này", comment(check(km, "NOIBAI")));
        MainActivity.latdxfix = 21.2140;
        MainActivity.lngdxfix = 105.8030;
        AlertDialog dialog = check(km, "NOIBAI");
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // opened again with the chosen promotion, which is then dropped
        Activity again = open(new Intent(app, KhuyenMaiActivity.class).putExtra("TICKET_PROMO", new Gson().toJson(ticketOf(km))));
        // Dropping the chosen promotion keeps the screen open; leaving with back then returns
        // RESULT_OK without "TICKET_PROMO".
        row(again, "NOIBAI").findViewById(R.id.btBoChon).performClick();
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertFalse(shadowOf(again).getResultIntent().hasExtra("TICKET_PROMO"));
    }

    @Test
    public void afterAFailedLoadRetryListsThePromotionsAndACodeCanStillBeTyped() {
        // With an expired token the list fails to load, so the error view and message are shown.
        MainActivity.mToken = "expired";
        Activity km = open(new Intent(app, KhuyenMaiActivity.class));
        View error = km.findViewById(R.id.view_khongco_km);
        waitFor("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Đã có lỗi xảy ra vui lòng thử lại sau", ((TextView) km.findViewById(R.id.txtError)).getText().toString());
        // A hand-checked code gets the session-expired message instead of a result.
        assertEquals("Phiên đăng nhập đã hết hạn, vui lòng đăng nhập lại", comment(check(km, "CHAOBAN")));
        // Logging in again gives a valid session, so the retry button must load the list and hide
        // the error view.
        logIn(phone, "abcdef");
        click(km, R.id.btnRetry);
        row(km, "CHAOBAN");
        assertEquals(View.GONE, error.getVisibility());
    }

    /** The shown row of that promotion code, once the list has it. */
    private View row(Activity activity, String code) {
        ListView list = activity.findViewById(R.id.lvCTKM);
        // A one-element array, because the lambda cannot assign a local variable; it carries the
        // found row out of the wait.
        View[] found = new View[1];
        waitFor("row " + code, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView codeView = list.getChildAt(i).findViewById(R.id.tvCodeKM);
                if (code.equals(codeView.getText().toString())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Types the code in the screen's code dialog and checks it; returns the dialog once the server answered. */
    private AlertDialog check(Activity activity, String code) {
        click(activity, R.id.nhap_makm_bangtay);
        // One step lets the code dialog show before it is taken as the latest AlertDialog.
        step();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.ed_ghichu)).setText(code);
        dialog.findViewById(R.id.btnCheck).performClick();
        // The comment view becomes visible only once the server's answer has been shown, so the
        // dialog is returned after the check has finished.
        waitFor("the check", () -> dialog.findViewById(R.id.txtCommnet).getVisibility() == View.VISIBLE);
        return dialog;
    }

    private static String comment(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtCommnet)).getText().toString();
    }

    private TicketInfo ticketOf(Activity km) {
        // The screen must have finished with RESULT_OK; its "TICKET_PROMO" extra is then parsed as
        // TicketInfo with Gson.
        assertTrue(km.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(km).getResultCode());
        return new Gson().fromJson(shadowOf(km).getResultIntent().getStringExtra("TICKET_PROMO"), TicketInfo.class);
    }
}
