/*
 * Drives MainActivity under Robolectric and checks what reaches the channel SDK and the native
 * game through the call lists that the SFOnlineHelper and ShadowPartner stubs record. Those lists
 * and the stub answers are static, so setUp resets them before each test.
 */
package com.weldavik.jianghuyi;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineUser;
import com.weldavik.libjianghu.ShadowPartner;
import com.weldavik.partner.Partner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Static stub answers outlive a test, so they go back to their defaults: no signed-in
        // account and no exit dialog.
        SFOnlineHelper.user = null;
        SFOnlineHelper.exitAnswer = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Cleared after setup so that records made while building the activity, such as onCreate,
        // stay out of the assertions.
        SFOnlineHelper.calls.clear();
        ShadowPartner.calls.clear();
    }

    @Test
    public void signInHandsTheAccountToTheGame() {
        SFOnlineHelper.user = new SFOnlineUser("12", "u345", "t1");
        Partner.partnerStartGame(activity);
        // The native game receives the channel id and channel user id joined by a bar, "12|u345",
        // then the token.
        assertEquals(asList(asList("weldavikStartGame", "12|u345", "t1", "", "BTA")), ShadowPartner.calls);

        SFOnlineHelper.user = null;
        ShadowPartner.calls.clear();
        Partner.partnerStartGame(activity);
        // With no account, each sign-in fails. Two login records are expected, and nothing reaches
        // the native game.
        assertEquals(asList(asList("login"), asList("login")), SFOnlineHelper.calls);
        assertTrue(ShadowPartner.calls.isEmpty());
    }

    @Test
    public void logoutAsksForLoginAgainThenTellsTheGame() {
        SFOnlineHelper.user = new SFOnlineUser("12", "u345", "t1");
        Partner.partnerStartGame(activity);
        SFOnlineHelper.calls.clear();
        ShadowPartner.calls.clear();
        Partner.partnerLogout();
        assertEquals(asList(asList("logout"), asList("login")), SFOnlineHelper.calls);
        assertEquals(asList(asList("weldavikLogout")), ShadowPartner.calls);
    }

    @Test
    public void backKeyExitsThroughTheSdk() {
        // The clock is fixed here and never advanced, so every later key press falls at the same
        // instant as this first one.
        SystemClock.setCurrentTimeMillis(10000);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A refused exit dialog and a non-back key both leave the activity running. Only a back
        // press with an accepted answer finishes it.
        SFOnlineHelper.exitAnswer = false;
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(activity.isFinishing());
        SFOnlineHelper.exitAnswer = true;
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        // Each lifecycle step should forward exactly one matching call to the SDK, in the same
        // order.
        controller.pause().stop().restart().resume().destroy();
        assertEquals(asList(asList("onPause"), asList("onStop"), asList("onRestart"), asList("onResume"),
                asList("onDestroy")), SFOnlineHelper.calls);
    }
}
