/*
 * Tests of the app's start path: launchApp fetches the configuration, compares the store's version
 * for the package with the app's, and goes on to LoginActivity when no login is saved. The store
 * version comes from a stub endpoint that persists between tests, so each test that changes it
 * sets it back to 2.7 in a finally block. A newer version shows an update dialog whose negative
 * button continues to login, while a version with two dots goes straight on.
 */
package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quaronix.taxi.quocte.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.garraren.taxi.thinhhung.config.Config;

public class SplashScreenTest extends AppTest {

    @Test
    public void withNoSavedLoginTheStartFetchesTheConfigAndOpensLogin() {
        launchApp();
        waitForActivity(LoginActivity.class);
        // The fetched configuration sets Config.MAP_SERVICE to 1 and the key checked next, and
        // with the store at 2.7 no dialog is shown.
        assertEquals(1, Config.MAP_SERVICE);
        assertEquals("vietbando-key-5A41", Config.API_KEY_VIETBANDO);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNewerVersionOnTheStoreAsksForTheUpdateAndCloseGoesOn() {
        // A store version of 2.8 makes the launch show the update dialog.
        stub("/stub/store?id=vn.garraren.taxi.thinhhung&version=2.8");
        try {
            launchApp();
            waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(String.valueOf(shadowOf(update).getTitle()).contains("cập nhật"));
            // The negative button closes the dialog and the start continues to the login screen.
            update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            waitForActivity(LoginActivity.class);
        } finally {
            stub("/stub/store?id=vn.garraren.taxi.thinhhung&version=2.7");
        }
    }

    @Test
    public void aStoreVersionWithTwoDotsGoesOnToLogin() {
        // A version string with two dots must not stop the start: no dialog is expected before the
        // login screen.
        stub("/stub/store?id=vn.garraren.taxi.thinhhung&version=2.7.1");
        try {
            launchApp();
            waitForActivity(LoginActivity.class);
        } finally {
            stub("/stub/store?id=vn.garraren.taxi.thinhhung&version=2.7");
        }
    }
}
