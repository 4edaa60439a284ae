/*
 * Drives the launch flow under Robolectric with native graphics and saves the screens as images.
 * firstRun builds MainActivity, takes the intent it started next, and builds that activity with
 * the same intent, so the next screen's class comes from the app and not from the test.
 * returningUser prepares a returning user's state before it launches the main screen.
 */
package com.meldarex.emprendamos;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import com.meldarex.emprendamos.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;


/**
 * Starts the app on its host (README, "Start"): the launcher activity once as a first run, which
 * goes on to the welcome screen, and once as a returning user, which shows the dashboard. Each
 * screen is written to target/ as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void firstRun() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        Activity welcome = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // The main looper is drained so that work queued on the new screen is done before the
        // picture is taken.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        shot(welcome, "start-first-run.png");
    }

    @Test
    public void returningUser() throws Exception {
        TestApp.returningUser();
        MainActivity main = TestApp.launchMain();
        Thread.sleep(500);
        TestApp.idle();
        shot(main, "start-dashboard.png");
    }

    static void shot(Activity activity, String name) throws Exception {
        System.out.println("screen written: " + TestApp.shot(activity, name).getAbsolutePath());
    }
}
