/*
 * Follows the launch path under Robolectric. The launcher's activity shows a white splash, hands
 * on to MainActivity after the splash time, and MainActivity's first SDK call is onCreate.
 */
package com.weldavik.jianghuyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The start: the launcher shows the splash on white, then hands on to MainActivity. */
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent, so the test follows whichever activity the
        // manifest marks as the launcher.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // A ColorDrawable colour of -1 is 0xFFFFFFFF, which is opaque white.
        assertEquals(-1, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        // The paused main looper runs the splash's delayed callback only once time has advanced by
        // the full splash time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SFOnlineSplashActivity.SPLASH_TIME));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The static record list may still hold calls from earlier tests, so it is emptied before
        // MainActivity is built.
        SFOnlineHelper.calls.clear();
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertEquals(Arrays.asList("onCreate"), SFOnlineHelper.calls.get(0));
    }
}
