/*
 * Checks the help screen's picture guide, its contact tab's links and the separate contact page.
 * Each help test logs in and opens HelpActivity directly. It then turns the Gallery, switches tabs
 * or clicks a contact view. The test reads the texts that follow, or the intent the click started,
 * from Robolectric's shadow of the activity.
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;

import vn.garraren.taxi.thinhhung.activity.HelpActivity;
import vn.garraren.taxi.thinhhung.activity.LienHeActivity;

public class HelpActivityTest extends AppTest {

    private HelpActivity openHelp() {
        logIn("0912345678", "123456");
        return (HelpActivity) open(new Intent(app, HelpActivity.class));
    }

    @Test
    public void theGuidePagesTurnEachWithItsTitleAndText() {
        HelpActivity help = openHelp();
        TextView title = help.findViewById(R.id.userguide_title);
        TextView text = help.findViewById(R.id.userguide_content);
        // The guide's first title appears after the screen opens, so it is polled rather than read
        // at once.
        waitFor("the first page", () -> "ĐĂNG KÝ TÀI KHOẢN".equals(title.getText().toString()));
        Gallery gallery = help.findViewById(R.id.gallery1);
        // The guide has 12 pages, so index 11 is the last one.
        assertEquals(12, gallery.getCount());

        // (a drag ends in this selection; Gallery's fling never settles on the test's frozen clock)
        gallery.setSelection(1);
        waitFor("the second page", () -> "KÍCH HOẠT TÀI KHOẢN".equals(title.getText().toString()));
        assertTrue(text.getText().toString().contains("MÃ KÍCH HOẠT"));
        TextView hint = help.findViewById(R.id.tvSlideImage);
        assertEquals("KÉO HÌNH ĐỂ XEM TIẾP", hint.getText().toString());

        // The hint is blanked by hand; it still being blank on the last page shows that turning to
        // that page does not set it again.
        hint.setText("");
        gallery.setSelection(11);
        waitFor("the last page", () -> "HOÀN TẤT HƯỚNG DẪN".equals(title.getText().toString()));
        assertEquals("", hint.getText().toString());
    }

    @Test
    public void theContactTabShowsTheIntroductionAndDialsMailsOrOpensThePageAndZalo() {
        HelpActivity help = openHelp();
        ((TabHost) help.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // The contact tab's text is loaded into the WebView as data, and Robolectric keeps the
        // last HTML passed to it.
        assertTrue(shadowOf((WebView) help.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data.contains("1. Giới thiệu"));

        click(help, R.id.view_call);
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01234567890", dial.getDataString());

        click(help, R.id.view_email);
        // The mail click starts a chooser, and the mail intent itself rides inside it as
        // EXTRA_INTENT.
        Intent mail = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"hotro@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(help, R.id.view_facebook);
        assertEquals(HelpActivity.FACEBOOK_URL, shadowOf(help).getNextStartedActivity().getDataString());

        click(help, R.id.view_zalo);
        assertEquals("https://zalo.me/01234567890", shadowOf(help).getNextStartedActivity().getDataString());
    }

    @Test
    public void theContactPageShowsAndUpClosesIt() {
        logIn("0912345678", "123456");
        LienHeActivity page = (LienHeActivity) open(new Intent(app, LienHeActivity.class));
        assertTrue(page.getSupportActionBar().isShowing());
        // Clicking Up finishes the contact page.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }
}
