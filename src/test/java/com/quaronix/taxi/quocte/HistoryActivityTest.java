/*
 * Checks the trip history screen, its date ranges, the trip receipt and the driver rating against
 * trips recorded straight into the stub server. Each test records trips for a new user, then opens
 * HistoryActivity and waits for its list. The list holds a header row for each day and then that
 * day's trips. Helpers keep the open screen and its list in fields, so the history must be opened
 * before row, openTrip, range or vote are used. The private static vote(int) posts a rating
 * through the API directly, to check the server's limits without the screen.
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaronix.taxi.quocte.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.HistoryPaths;
import stubserver.StubServer;
import velvifen.com.tagslayout.TagsLayout;
import vn.garraren.taxi.thinhhung.activity.HistoryActivity;
import vn.garraren.taxi.thinhhung.activity.HistoryDetailActivity;
import vn.garraren.taxi.thinhhung.activity.MainActivity;
import vn.garraren.taxi.thinhhung.models.VoteRequest;
import vn.garraren.taxi.thinhhung.networking.host_interface.API;

public class HistoryActivityTest extends AppTest {

    /**
     * Static, so trip Ids keep rising across every test in the run and never collide.
     */
    private static int lastId = 7000;
    private final LocalDate today = LocalDate.now();
    private HistoryActivity history;
    private RecyclerView list;

    /** A finished trip of the user, recorded as the booking flow does. */
    private static JsonObject trip(String phone, LocalDateTime begin) {
        // Gson's JsonParser parses leniently, which is why the single-quoted JSON is accepted.
        JsonObject trip = JsonParser.parseString("{'begin_location':{'addr':'12 Lê Lợi','lat':21,'lng':105.8},'end_location':{'addr':'5 Hàng Bài',"
                + "'lat':21,'lng':105.9},'money':120000,'distance':8400,'driverName':'An','driverPhone':'0901000001','taxiId':'T-15','Bs':'29A-123',"
                + "'TiketCode':'KM10','TicketMoney':10,'TiketIsPercent':true,'HinhThucThanhToan':1,'PhuPhi':5000}").getAsJsonObject();
        trip.addProperty("Id", ++lastId);
        trip.addProperty("begin_time", begin.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        // Trips end 25 minutes after they begin, so a trip at 08:00 shows 08:25:00 as its drop-off
        // time on the receipt.
        trip.addProperty("end_time", begin.plusMinutes(25).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        // Recorded for this phone on the stub server, where the history and vote requests will
        // find it.
        HistoryPaths.recordTrip(phone, trip);
        return trip;
    }

    private String user() {
        String phone = newUser("123456");
        logIn(phone, "123456");
        return phone;
    }

    /** Opens the history as MainActivity's menu does and waits for the list. */
    private void openHistory(int rows) {
        history = (HistoryActivity) open(new Intent(app, HistoryActivity.class));
        list = history.findViewById(R.id.recycler_view_history);
        // The row count includes the day headers, so one trip today means 2 rows; 0 means waiting
        // for the empty view instead.
        waitFor(rows + " rows", () -> rows == 0 ? history.findViewById(R.id.llo_nohistory).getVisibility() == View.VISIBLE
                : list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    private View row(int position) {
        // Scrolls first so the holder at that position is bound; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private HistoryDetailActivity openTrip(int position) {
        row(position).performClick();
        step();
        return waitForActivity(HistoryDetailActivity.class);
    }

    /**
     * Joins the texts of the given views with "|", in the order of the ids.
     */
    private static String text(Activity activity, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(texts.length() > 0 ? "|" : "").append(((TextView) activity.findViewById(id)).getText());
        }
        return texts.toString();
    }

    private static String day(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    private void range(LocalDate from, LocalDate to) {
        // "Khác" selects a custom range; its two date fields are set directly rather than through
        // a picker.
        click(history, R.id.btKhac);
        ((TextView) history.findViewById(R.id.tv_truoc)).setText(day(from));
        ((TextView) history.findViewById(R.id.tv_sau)).setText(day(to));
        click(history, R.id.bt_xem_ls_giaodich);
        step();
    }

    @Test
    public void tripsShowUnderTheirDayAndARangeWithNoneShowsTheEmptyView() throws Exception {
        String phone = user();
        trip(phone, today.atTime(8, 0));
        trip(phone, today.minusDays(1).atTime(9, 30));
        // Only today is shown at first, so yesterday's trip is left out: one header plus one trip.
        openHistory(2);
        assertEquals(day(today), ((TextView) row(0)).getText().toString());
        assertEquals("08:00:00", ((TextView) row(1).findViewById(R.id.item_history_thoigiandon)).getText().toString());

        // a pull on the list: the layout calls its refresh listener (its end-of-pull animation does not run here)
        trip(phone, today.atTime(0, 5));
        // SwipeRefreshLayout keeps its listener in a private field, so reflection is the way to
        // fire a pull on it here.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(history.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        waitFor("the refreshed day", () -> list.getAdapter().getItemCount() == 3);

        // With yesterday included there are 5 rows: today's header, its 2 trips, yesterday's
        // header and its 1 trip, so yesterday's header is row 3.
        range(today.minusDays(1), today);
        waitFor("two days", () -> list.getAdapter().getItemCount() == 5);
        assertEquals(day(today.minusDays(1)), ((TextView) row(3)).getText().toString());

        range(today.minusDays(60), today.minusDays(40));
        waitFor("the empty view", () -> history.findViewById(R.id.llo_nohistory).getVisibility() == View.VISIBLE);
        // With no trips in the range, the list itself is hidden as well as the empty view shown.
        assertEquals(View.GONE, list.getVisibility());

        // "Tháng": the first of this month to today, without the last day of the month before
        trip(phone, today.withDayOfMonth(1).minusDays(1).atTime(22, 0));
        click(history, R.id.btThang);
        assertEquals(day(today.withDayOfMonth(1)) + "|" + day(today), text(history, R.id.tv_truoc, R.id.tv_sau));
        // From the 2nd of the month on, yesterday is still this month, giving 2 headers and 3
        // trips; on the 1st only today's header and 2 trips remain. The 22:00 trip on the last day
        // of the month before counts in neither case.
        waitFor("this month", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == (today.getDayOfMonth() > 1 ? 5 : 3));
    }

    @Test
    public void aTripOpensItsReceipt() throws Exception {
        trip(user(), today.atTime(8, 0));
        openHistory(2);
        HistoryDetailActivity detail = openTrip(1);
        // Worked receipt: 8400 m shows as 8 km; a 10 percent ticket on 120.000 VND takes off
        // 12.000 VND; the surcharge adds 5.000 VND; the total is 120.000 - 12.000 + 5.000 =
        // 113.000 VND. Payment type 1 is expected to read "Trả sau".
        assertEquals("12 Lê Lợi|5 Hàng Bài|8 km|" + day(today) + " 08:25:00|120.000 VND|- 12.000 VND|5.000 VND|113.000 VND|Trả sau|An|T-15 - 29A-123",
                text(detail, R.id.diachidon_detail_history, R.id.diachitra_detail_history, R.id.quangduong_detail_history, R.id.thoigiantra_detail_history,
                        R.id.tiendongho_detail_history, R.id.tienkm_detail_history, R.id.tienphuphi_detail_history, R.id.tientong_detail_history,
                        R.id.hinh_thuc_thanh_toan, R.id.tentaixe_detail_history, R.id.sotai_bienso_detail_history));
        ImageView avatar = detail.findViewById(R.id.img_avatar_detail_history);
        // the served picture is 48 px wide, the default one 64 px
        int served = BitmapFactory.decodeStream(Files.newInputStream(StubServer.dataFile("avatars/0901000001.png"))).getWidth();
        waitFor("the driver's picture", () -> ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == served);
    }

    private void vote(HistoryDetailActivity detail, int stars) {
        ((RatingBar) detail.findViewById(R.id.rating)).setRating(stars);
        click(detail, R.id.btnSendVote);
        // A sent vote turns the rating bar read-only, which is used as the sign that the server
        // accepted it.
        waitFor("the vote sent", () -> ((RatingBar) detail.findViewById(R.id.rating)).isIndicator());
        RecyclerView.Adapter<?> before = list.getAdapter();
        shadowOf(detail).clickMenuItem(android.R.id.home);
        // Returning through Up reloads the history; a new adapter instance is the signal, so the
        // old one is kept for comparison.
        waitFor("the list reloaded", () -> list.getAdapter() != before);
    }

    @Test
    public void aRatingIsSentStoredShownAgainAndEditedWhileTheVoteConfigAllows() {
        launchApp();
        waitForActivity(LoginActivity.class);
        trip(user(), today.atTime(8, 0));
        openHistory(2);
        HistoryDetailActivity detail = openTrip(1);
        TagsLayout tags = detail.findViewById(R.id.tagsLayout);
        assertEquals("Tài xế thân thiện", ((TextView) tags.getChildAt(0)).getText().toString());
        // Tapping a tag puts its text into the comment and leaves no tag selected, which the
        // comment read back later confirms.
        tags.getChildAt(0).performClick();
        waitFor("the tags reset", () -> tags.getSelectedTags().isEmpty());
        ((EditText) detail.findViewById(R.id.comment)).append(";Lái xe an toàn");
        vote(detail, 5);

        detail = openTrip(1);
        // The stored rating and comment come back when the same trip is opened again.
        assertEquals("5.0|Tài xế thân thiện;Lái xe an toàn", ((RatingBar) detail.findViewById(R.id.rating)).getRating() + "|" + text(detail, R.id.comment));
        click(detail, R.id.btnEditVote);
        vote(detail, 2);

        detail = openTrip(1);
        assertEquals(2, (int) ((RatingBar) detail.findViewById(R.id.rating)).getRating());
        // After one edit the edit button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.btnEditVote).getVisibility());
    }

    @Test
    public void aBackwardsOrTooLongRangeIsRefusedAndTheServerKeepsTheVoteLimits() throws Exception {
        String phone = user();
        openHistory(0);
        range(today, today.minusDays(1));
        // An end date before the start date is refused with a toast.
        assertEquals("Vui lòng chọn thời gian kết thúc lớn hơn thời gian bắt đầu", ShadowToast.getTextOfLatestToast());
        range(today.minusDays(32), today);
        // A 32-day range is refused with a toast.
        assertEquals("Vui lòng chọn khoản thời gian không quá 7 ngày", ShadowToast.getTextOfLatestToast());

        int old = trip(phone, LocalDateTime.now().minusDays(5)).get("Id").getAsInt();
        int trip = trip(phone, LocalDateTime.now()).get("Id").getAsInt();
        // The five-day-old trip is refused (0); the new trip accepts two votes (1, 1) and refuses
        // the third (0).
        assertEquals("0110", "" + vote(old) + vote(trip) + vote(trip) + vote(trip));
    }

    private static int vote(int trip) throws Exception {
        // Returns the server's status for a 4-star vote on the given trip under the logged-in
        // user's token.
        return API.getAPIService().vote2(MainActivity.mToken, new VoteRequest("T-15", trip, 4, "")).execute().body().getStatus();
    }
}
