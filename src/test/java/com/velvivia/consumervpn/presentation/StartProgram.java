package com.velvivia.consumervpn.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program with Robolectric as the host (README, "Start"): Robolectric creates
 * ConsumerApplication from the manifest (the stand-in API server is already up, see
 * app.StandInApiServer), this starts the launcher activity and then every activity the app asks
 * for, until the app rests; it prints the activity showing and writes its screenshot to
 * target/start-screen.png. On a fresh install the app rests on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StartProgram {
    private static final long QUIET_MILLIS = 3000;
    private static final long MAX_MILLIS = 30000;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity showing = Screens.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long start = System.currentTimeMillis();
        long lastChange = start;
        while (System.currentTimeMillis() - lastChange < QUIET_MILLIS && System.currentTimeMillis() - start < MAX_MILLIS) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(showing).getNextStartedActivity();
            if (next != null) {
                showing = Screens.launch(next);
                lastChange = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        System.out.println("Showing: " + showing.getClass().getName());
        System.out.println("Screenshot: " + screenshot(showing, "target/start-screen.png"));
        assertEquals("com.velvivia.consumervpn.presentation.features.login.LoginActivity", showing.getClass().getName());
    }

    private static String screenshot(Activity activity, String path) throws IOException {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }
}
