/*
 * Tests the account wallet under Robolectric: the served account, its transaction history by date
 * range, and the scanned card list. Before opening screens the tests call stub paths on the server
 * to add top-ups dated some days back or to charge a card, then wait until the views show the
 * result. History counts are adapter items, one date header per day plus one item per transaction.
 * A card is scanned by answering the zxing scanner activity with a JSON text, confirmed in a
 * dialog, and kept in the USER shared preferences.
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.LichSuGiaoDichActivity;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.activity.SmallQRCaptureActivity;
import vn.garraren.taxi.thinhhung.activity.ViTaiKhoanActivity;

public class WalletTest extends AppTest {

    private Activity openWallet(String phone, String password) {
        logIn(phone, password);
        return open(new Intent(app, ViTaiKhoanActivity.class));
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsTheServedAccount() {
        // A fixed number instead of newUser, so the expected name, code and balance are whatever
        // the server holds for 0912345678.
        View wallet = openWallet("0912345678", "123456").getWindow().getDecorView();
        waitFor("the wallet", () -> text(wallet, R.id.id_vitaikhoan_kh).equals("KH-0912345678"));
        assertEquals("Nguyễn Văn An", text(wallet, R.id.tv_tentaikhoan_kh));
        assertEquals("250.000 VND", text(wallet, R.id.tv_sotien_kh));
        // The postpaid section stays hidden for this account.
        assertEquals(View.GONE, wallet.findViewById(R.id.vitaikhoan_layouttrasau).getVisibility());
    }

    private Activity openHistory(String phone, String... topUps) {
        for (String topUp : topUps) {
            // Each top-up string is appended after money=, so it can carry more query parameters:
            // "30000&daysAgo=20" adds 30000 dated 20 days back, and a bare "100000" adds it today.
            stub("/stub/naptien?phone=" + phone + "&money=" + topUp);
        }
        // The wallet is opened with password 111111, so callers must create the user with that
        // password.
        click(openWallet(phone, "111111"), R.id.bt_lsgiaodich);
        return waitForActivity(LichSuGiaoDichActivity.class);
    }

    private static int rows(Activity history) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) history.findViewById(R.id.recycler_giaodich)).getAdapter();
        // -1 while no adapter is set yet, which keeps "not shown yet" apart from an empty list
        // (0).
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Picks the same day as "from" and "to" of a custom range, as a person does, and shows it. */
    private void showDay(Activity history, Calendar day) {
        // btKhac opens the custom range. The same day is then set as both its start (tv_truoc) and
        // its end (tv_sau).
        click(history, R.id.btKhac);
        for (int field : new int[] {R.id.tv_truoc, R.id.tv_sau}) {
            click(history, field);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
            // A step after each positive click lets the chosen date reach the field before the
            // next picker opens.
            step();
        }
        click(history, R.id.bt_xem_ls_giaodich);
    }

    @Test
    public void transactionsInARangeShowGroupedByDate() {
        Activity history = openHistory(newUser("111111"), "30000&daysAgo=20", "50000&daysAgo=3", "20000&daysAgo=3", "100000");
        waitFor("today: a date and a row", () -> rows(history) == 2);
        click(history, R.id.btTuan);
        waitFor("7 days: 2 dates, 3 rows", () -> rows(history) == 5);
        click(history, R.id.btThang);
        waitFor("30 days: 3 dates, 4 rows", () -> rows(history) == 7);
        step();
        // The balance line must show the sum of all top-ups: 30000 + 50000 + 20000 + 100000 =
        // 200000, formatted by MainActivity.convertMoney.
        assertEquals(MainActivity.convertMoney(200000) + " VND", text(history.getWindow().getDecorView(), R.id.item_giaodich_sodu));
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // No top-up is a year old, so this one-day range must give 0 items.
        showDay(history, yearAgo);
        waitFor("an empty range: none", () -> rows(history) == 0);
    }

    @Test
    public void aRangeEndingOnAMonthsLastDayShowsThatDay() {
        // The date is computed in GMT+7 instead of the machine's zone.
        Calendar monthEnd = Calendar.getInstance(TimeZone.getTimeZone("GMT+7:00"));
        // Going back by today's day of the month lands on the previous month's last day. On the
        // 15th of May, 15 days back is 30 April, and the top-up is dated that same number of days
        // back.
        int daysAgo = monthEnd.get(Calendar.DAY_OF_MONTH);
        monthEnd.add(Calendar.DATE, -daysAgo);
        Activity history = openHistory(newUser("111111"), "10000&daysAgo=" + daysAgo);
        showDay(history, monthEnd);
        waitFor("the month's last day (its end is sent as day 31 or 32)", () -> rows(history) == 2);
    }

    /** Scans a card: the scanner hands the QR text back as zxing does. */
    private void scan(Activity wallet, String code, int id) {
        // Robolectric is given one camera (id 0), so the scanner finds a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        click(wallet, R.id.bt_scan_qr_code);
        Activity scanner = waitForActivity(SmallQRCaptureActivity.class);
        // For "SCC-7001" and 7001 this gives {"Code":"SCC-7001","IdCode":7001}.
        String qr = "{\"Code\":\"" + code + "\",\"IdCode\":" + id + "}";
        // The result is set before finish so the wallet receives it as zxing's Scan.RESULT extra.
        scanner.setResult(Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, qr));
        scanner.finish();
    }

    private ListView saveCard(Activity wallet, String code, int id) {
        ((TabHost) wallet.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        scan(wallet, code, id);
        waitFor("the card's details", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Accepting the card's details dialog is what saves the card.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        ListView cards = wallet.findViewById(R.id.lv_danh_ach_scc_card);
        waitFor("the saved card", () -> cards.getChildCount() == 1);
        return cards;
    }

    /** A finger on the list at height y, moving through x (down at the first, up at the last). */
    private static void touch(View list, float y, float... x) {
        for (int i = 0; i < x.length; i++) {
            // The first x is a DOWN, the last an UP and any between them a MOVE. Two values
            // therefore make a tap.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == x.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x[i], y, 0));
        }
    }

    @Test
    public void aScannedCardIsSavedShownAndDeletedBySwipe() {
        Activity wallet = openWallet(newUser("111111"), "111111");
        ListView cards = saveCard(wallet, "SCC-7001", 7001);
        View row = cards.getChildAt(0);
        // Card 7001 is served with 500.000VND.
        assertEquals("500.000VND", text(row, R.id.tv_scc_money));
        cards.performItemClick(row, 0, 0);
        step();
        // A click on a card must open a dialog fragment tagged "dialog".
        assertNotNull(wallet.getFragmentManager().findFragmentByTag("dialog"));
        float y = row.getTop() + 5, w = row.getWidth();
        // The finger moves left from 80% to 20% of the row's width, which opens the row's menu. A
        // tap 5 px inside the right edge then hits the delete button there.
        touch(cards, y, .8f * w, .6f * w, .2f * w);
        step();
        touch(cards, y, w - 5, w - 5);
        waitFor("no card", () -> cards.getCount() == 0);
        // After the delete the stored list is "[]", not missing: the empty list is written back
        // under the user's phone number.
        assertEquals("[]", app.getSharedPreferences("USER", 0).getString("LIST_SCC_CARD_" + MainActivity.sdt, null));
    }

    @Test
    public void unknownExpiredAndEmptyCardsAreNotSavedAndSavedBalancesRefresh() {
        String phone = newUser("111111");
        Activity wallet = openWallet(phone, "111111");
        scan(wallet, "SCC-9999", 9999);
        // The unknown card is refused with a dialog whose ed_ghichu field holds the message. An
        // expired card and an empty card are refused with toasts.
        waitFor("refused", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ed_ghichu) != null);
        assertEquals("Thẻ không hợp lệ hoặc không tồn tại.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ed_ghichu));
        scan(wallet, "SCC-7003", 7003);
        waitFor("expired", () -> "Thẻ đã hết hạn sử dụng.".equals(ShadowToast.getTextOfLatestToast()));
        scan(wallet, "SCC-7002", 7002);
        waitFor("empty", () -> "Thẻ hết tiền".equals(ShadowToast.getTextOfLatestToast()));
        saveCard(wallet, "SCC-7004", 7004);
        // The charge of 120000 is made on the server after the card was saved. The reopened wallet
        // must ask for the balance again instead of showing the stored one.
        stub("/stub/scc/charge?id=7004&money=120000");
        Activity reopened = open(new Intent(app, ViTaiKhoanActivity.class));
        ((TabHost) reopened.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        View again = reopened.getWindow().getDecorView();
        // The null check covers the time before the list has built its row.
        waitFor("the new balance", () -> again.findViewById(R.id.tv_scc_money) != null && text(again, R.id.tv_scc_money).equals("180.000VND"));
    }
}
