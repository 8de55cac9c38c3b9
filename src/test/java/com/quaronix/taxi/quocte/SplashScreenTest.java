package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaronix.taxi.quocte.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.garraren.taxi.thinhhung.config.Config;

public class SplashScreenTest extends AppTest {

    @Test
    public void withNoSavedLoginTheStartFetchesTheConfigAndOpensLogin() {
        launchApp();
        waitForActivity(LoginActivity.class);
        assertEquals(1, Config.MAP_SERVICE);
        assertEquals("vietbando-key-5A41", Config.API_KEY_VIETBANDO);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
