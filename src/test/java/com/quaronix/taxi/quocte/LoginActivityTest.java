package com.quaronix.taxi.quocte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import vn.garraren.taxi.thinhhung.activity.MainActivity;

public class LoginActivityTest extends AppTest {

    @Test
    public void aNewUserLogsIn() {
        String phone = newUser("abcdef");
        logIn(phone, "abcdef");
        assertEquals(phone, MainActivity.sdt);
        assertNotNull(MainActivity.mToken);
    }
}
