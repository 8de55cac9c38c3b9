/*
 * Tests the referral-sharing screen ChiaSeActivity and the referral history screen it opens.
 * openShare creates and logs in a new user, then opens the screen with the phone MainActivity
 * holds. Each test then checks the QR code, the share intent, or the history count and date range.
 * Referrals are created through stub() calls that use the user's phone as the code.
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import vn.garraren.taxi.thinhhung.activity.ChiaSeActivity;
import vn.garraren.taxi.thinhhung.activity.LichSuGioiThieuActivity;
import vn.garraren.taxi.thinhhung.activity.MainActivity;

public class ChiaSeActivityTest extends AppTest {

    /**
     * The phone of the user openShare created; it also serves as the referral code.
     */
    private String phone;

    /** Opens the screen as MainActivity's menu does, for a fresh user. */
    private ChiaSeActivity openShare() {
        phone = newUser("123456");
        logIn(phone, "123456");
        Intent intent = new Intent(app, ChiaSeActivity.class);
        // The screen reads the phone from the "userphone" extra, here MainActivity.sdt as logIn
        // left it.
        intent.putExtra("userphone", MainActivity.sdt);
        return (ChiaSeActivity) open(intent);
    }

    @Test
    public void theQrCodeCarriesTheUsersReferralCode() throws Exception {
        ChiaSeActivity share = openShare();
        assertTrue(((TextView) share.findViewById(R.id.tv_title_code_gioi_thieu)).getText().toString().contains(phone));
        // The QR bitmap is read back into ARGB pixels, turned into luminance and binarized for
        // ZXing's QRCodeReader, which must decode it to the user's phone.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.img_qr_code_gioi_thieu)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        assertEquals(phone, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void shareSendsTheAppLink() {
        ChiaSeActivity share = openShare();
        shadowOf(share).clickMenuItem(R.id.action_share);
        // The share action starts an ACTION_SEND whose text must contain the app's store page
        // address.
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=vn.garraren.taxi.sontay"));
    }

    @Test
    public void referralsMadeWithTheCodeShowInTheHistoryWithTheirCount() {
        ChiaSeActivity share = openShare();
        // Two stubbed sign-ups with this code give the count of 2 below.
        stub("/stub/referral?code=" + phone + "&phone=0901111111");
        stub("/stub/referral?code=" + phone + "&phone=0902222222");
        click(share, R.id.btnLSGioiThieu);
        LichSuGioiThieuActivity history = waitForActivity(LichSuGioiThieuActivity.class);
        TextView total = history.findViewById(R.id.txtTotal);
        waitFor("the count", () -> "Bạn đã giới thiệu 2 lần".equals(total.getText().toString()));
        // one date header and the two referred customers
        assertEquals(3, ((RecyclerView) history.findViewById(R.id.recycler_giaodich)).getAdapter().getItemCount());
    }

    @Test
    public void aRangeShowsOnlyItsReferralsAndAnEmptyRangeSaysSo() {
        ChiaSeActivity share = openShare();
        stub("/stub/referral?code=" + phone + "&phone=0903333333");
        click(share, R.id.btnLSGioiThieu);
        LichSuGioiThieuActivity history = waitForActivity(LichSuGioiThieuActivity.class);
        TextView total = history.findViewById(R.id.txtTotal);
        waitFor("the count", () -> "Bạn đã giới thiệu 1 lần".equals(total.getText().toString()));

        // The custom range opens with today's date in tv_sau; it is kept so the end can be
        // restored later. Dates are typed in d/M/yyyy form.
        click(history, R.id.btKhac);
        TextView from = history.findViewById(R.id.tv_truoc);
        TextView to = history.findViewById(R.id.tv_sau);
        String today = to.getText().toString();
        // January 2020 comes before the new user's referral, so the range is empty: txtNothing
        // shows and the total is hidden.
        from.setText("1/1/2020");
        to.setText("31/1/2020");
        click(history, R.id.bt_xem_ls_giaodich);
        View nothing = history.findViewById(R.id.txtNothing);
        waitFor("the empty state", () -> nothing.getVisibility() == View.VISIBLE && total.getVisibility() == View.GONE);

        to.setText(today);
        click(history, R.id.bt_xem_ls_giaodich);
        waitFor("today's referral", () -> nothing.getVisibility() == View.GONE && total.getVisibility() == View.VISIBLE);

        // A start later than the end brings up the range error toast.
        from.setText(today);
        to.setText("1/1/2020");
        click(history, R.id.bt_xem_ls_giaodich);
        assertEquals("Vui lòng chọn thời gian kết thúc lớn hơn thời gian bắt đầu", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheUsersPhoneTheScreenCloses() {
        // Without the "userphone" extra, the screen finishes as soon as it opens.
        logIn("0912345678", "123456");
        assertTrue(open(new Intent(app, ChiaSeActivity.class)).isFinishing());
    }
}
