/*
 * Tests of the notification list and detail screens and of the promotion pop-up, run against the
 * app's stub server. Before each test a fresh user logs in and a type 2 notification with an HTML
 * body is posted for that user, so today's group heads the list and the review mode shows that
 * notification. The helpers read what RecyclerView has laid out: rows flattens day headers and
 * notification texts into one list, row finds a notification's view by its text, and html reads
 * what was last loaded into a WebView.
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import vn.garraren.taxi.sontay.R;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.activity.ThongBaoActivity;
import vn.garraren.taxi.thinhhung.activity.ThongBaoChiTietActivity;

/** On a tall screen, so that every notification row is shown without scrolling. */
@Config(qualifiers = "h1200dp")
public class NotificationTest extends AppTest {

    /**
     * Phone of the user created before each test; the posted notification is addressed to it.
     */
    private String phone;

    @Before
    public void logInWithANotificationOfToday() throws Exception {
        phone = newUser("abcdef");
        logIn(phone, "abcdef");
        // The note is URL-encoded because it contains spaces and Vietnamese letters; the HTML body
        // is what the review detail must later show.
        post("/stub/notify?phone=" + phone + "&type=2&note=" + URLEncoder.encode("Chuyến đi của bạn", "UTF-8"), "<p>Cảm ơn bạn đã đi xe.</p>");
    }

    @Test
    public void listShowsTheNotificationsByDayNewestFirstAndATapOpensTheDetail() {
        RecyclerView list = openList();
        // The notification posted before the test is dated now, so its header is today's date in
        // the same dd/MM/yyyy pattern as the other headers.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // Each date header is followed by that day's notifications, with the newest day first.
        assertEquals(Arrays.asList(today, "Chuyến đi của bạn",
                "04/03/2024", "Khuyến mãi NOIBAI", "Chúc mừng năm mới", "Bảng giá mới",
                "02/03/2024", "Khuyến mãi GIAM10", "Lịch bảo trì",
                "01/03/2024", "Xe 7 chỗ mới đã có mặt", "Chào mừng bạn đến với ứng dụng đặt xe."), rows(list));
        // The time column shows hour and minute only.
        assertEquals("12:00", ((TextView) row(list, "Chúc mừng năm mới").findViewById(R.id.item_time)).getText().toString());

        row(list, "Chúc mừng năm mới").performClick();
        // The tap must start the detail screen with the notification's type, text and picture link
        // as extras.
        Intent shown = waitForActivity(ThongBaoChiTietActivity.class).getIntent();
        assertEquals(1, shown.getIntExtra("type", -1));
        assertEquals("Chúc mừng năm mới", shown.getStringExtra("msg"));
        assertEquals("notify/tet.png", shown.getStringExtra("link"));
    }

    @Test
    public void detailShowsTextPictureOrPageAndTheNewestOnReview() {
        RecyclerView list = openList();
        // A text-only notification shows its text with the loader already hidden.
        row(list, "Chào mừng bạn đến với ứng dụng đặt xe.").performClick();
        Activity detail = waitForActivity(ThongBaoChiTietActivity.class);
        assertEquals("Chào mừng bạn đến với ứng dụng đặt xe.", ((TextView) detail.findViewById(R.id.tv_msg_notify)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.screenloader).getVisibility());
        // Each detail is finished before the next row of the same list is tapped.
        detail.finish();

        row(list, "Xe 7 chỗ mới đã có mặt").performClick();
        Activity picture = waitForActivity(ThongBaoChiTietActivity.class);
        // A picture notification shows its text as the title and hides the loader once the picture
        // is downloaded.
        assertEquals("Xe 7 chỗ mới đã có mặt", ((AppCompatActivity) picture).getSupportActionBar().getTitle());
        ImageView image = picture.findViewById(R.id.img_chitiet_notify);
        waitFor("the picture", () -> picture.findViewById(R.id.screenloader).getVisibility() == View.GONE);
        assertNotNull("the downloaded picture is shown", ((BitmapDrawable) image.getDrawable()).getBitmap());
        picture.finish();

        row(list, "Lịch bảo trì").performClick();
        Activity page = waitForActivity(ThongBaoChiTietActivity.class);
        // A page notification loads its HTML into the WebView.
        assertTrue(html(page.findViewById(R.id.wv_pic_view_notify)).contains("Bảo trì hệ thống"));
        page.finish();

        // Review mode opens with no chosen notification and must load the newest one, the one
        // posted before the test.
        Activity review = open(new Intent(app, ThongBaoChiTietActivity.class).putExtra("EXTRA_REVIEW_THONGBAO", true));
        waitFor("the newest notification", () -> review.findViewById(R.id.screenloader).getVisibility() == View.GONE);
        assertEquals("Chuyến đi của bạn", ((AppCompatActivity) review).getSupportActionBar().getTitle());
        assertTrue(html(review.findViewById(R.id.wv_pic_view_notify)).contains("Cảm ơn bạn đã đi xe."));
    }

    /** From the start: the version check sets isShowPromo, and the main screen shows the promotions once. */
    @Test
    public void promotionPopUpPagesThroughTheServedPromotions() {
        launchApp();
        waitForActivity(MainActivity.class);
        // The pop-up is shown once the main screen is up, and showing it clears isShowPromo.
        waitFor("the promotion pop-up", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(MainActivity.isShowPromo);
        // The pager is the first child of the dialog's content view.
        ViewPager pager = (ViewPager) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // One step lets the pager lay out its pages before they are looked up by tag.
        step();

        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(html(pager.findViewWithTag(0).findViewById(R.id.wv_thongbao)).contains("NOIBAI"));
        // Without smooth scrolling the page switch completes within a single step.
        pager.setCurrentItem(1, false);
        step();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(html(pager.findViewWithTag(1).findViewById(R.id.wv_thongbao)).contains("GIAM10"));
    }

    @Test
    public void aNotificationReachesOnlyItsUserAndNoSessionListsNothing() {
        // A second fresh user logs in and must not see the notification posted for the first one.
        logIn(newUser("abcdef"), "abcdef");
        assertFalse(rows(openList()).contains("Chuyến đi của bạn"));

        MainActivity.mToken = "expired";
        Activity list = open(new Intent(app, ThongBaoActivity.class));
        // No rows are expected, so there is no condition to wait for; twenty steps give the load
        // time to finish before the empty list is checked.
        for (int i = 0; i < 20; i++) {
            step();
        }
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view_thongbao)).getChildCount());
    }

    private RecyclerView openList() {
        // as MainActivity's menu opens it
        Activity activity = open(new Intent(app, ThongBaoActivity.class));
        RecyclerView list = activity.findViewById(R.id.recycler_view_thongbao);
        // Returns as soon as any row is laid out.
        waitFor("the notifications", () -> list.getChildCount() > 0);
        return list;
    }

    /** Each row's text: a day's header, or a notification's text. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.header_id);
            // A row with a header is a day header; any other row is expected to have item_content,
            // and one with neither makes this throw.
            rows.add((header != null ? header : (TextView) row.findViewById(R.id.item_content)).getText().toString());
        }
        return rows;
    }

    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row off screen is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.item_content);
            if (content != null && content.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String html(View webView) {
        // Returns the data of the last loadDataWithBaseURL call on that WebView.
        return shadowOf((WebView) webView).getLastLoadDataWithBaseURL().data;
    }
}
