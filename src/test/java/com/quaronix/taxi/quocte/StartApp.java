package com.quaronix.taxi.quocte;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.quaronix.taxi.quocte.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Not a test: README's start command. Starts the app from its launcher under Robolectric with the
 * replacement server, on a device placed in Hồ Chí Minh City, runs it as a device would for a while
 * (-Dstart.seconds, 20 by default), prints the name of each activity shown and writes a PNG of each
 * to target/screens/. With -Dstart.phone and -Dstart.password it logs in as a user would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        File screens = new File("target/screens");
        screens.mkdirs();
        Set<Activity> seen = new HashSet<>();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(10.7769);
        here.setLongitude(106.7009);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        launchApp();
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 20);
        while (System.currentTimeMillis() < end) {
            step();
            Activity top = current(Activity.class);
            if (top != null && seen.add(top)) {
                step();
                System.out.println("Shown: " + top.getClass().getName());
                save(top.getWindow().getDecorView(), new File(screens, seen.size() + "-" + top.getClass().getSimpleName() + ".png"));
                if (top instanceof LoginActivity && System.getProperty("start.phone") != null) {
                    ((EditText) top.findViewById(R.id.sdtlogin)).setText(System.getProperty("start.phone"));
                    ((EditText) top.findViewById(R.id.passwordlogin)).setText(System.getProperty("start.password"));
                    click(top, R.id.btSignIn);
                }
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
