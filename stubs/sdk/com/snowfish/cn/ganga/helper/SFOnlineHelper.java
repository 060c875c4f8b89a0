/*
 * Stand-in for the channel SDK's SFOnlineHelper, a sign-in and billing service that is not here.
 * It keeps a record of the calls that reach it; the channel account, the payment answer and the
 * channel exit answer are set only by a test's own call.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SFOnlineHelper {

    /** Each call that reached the SDK: its name, then what it got. */
    public static final List<List<Object>> calls = new ArrayList<>();
    /** The channel account signed in; none by default, so a login fails. */
    public static SFOnlineUser user;
    /** Whether a payment succeeds; unpaid by default. */
    public static boolean paid;
    /** The channel exit dialog's answer; null when the channel has no exit dialog. */
    public static Boolean exitAnswer;

    private static SFOnlineLoginListener loginListener;

    private static void record(Object... call) {
        calls.add(Arrays.asList(call));
    }

    public static void onCreate(Activity activity) { record("onCreate"); }
    public static void onPause(Activity activity) { record("onPause"); }
    public static void onRestart(Activity activity) { record("onRestart"); }
    public static void onResume(Activity activity) { record("onResume"); }
    public static void onStop(Activity activity) { record("onStop"); }
    public static void onDestroy(Activity activity) { record("onDestroy"); }

    public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
        loginListener = listener;
    }

    public static void login(Activity activity, Object params) {
        record("login");
        if (user == null) {
            loginListener.onLoginFailed("not signed in", params);
        } else {
            loginListener.onLoginSuccess(user, params);
        }
    }

    public static void logout(Activity activity, Object params) {
        record("logout");
        user = null;
        loginListener.onLogout(params);
    }

    public static void pay(Activity activity, int price, String name, int count, String callBackInfo,
            String callBackUrl, SFOnlinePayResultListener listener) {
        record("pay", price, name, count, callBackInfo, callBackUrl);
        if (paid) {
            listener.onSuccess(callBackInfo);
        } else {
            listener.onFailed("unpaid");
        }
    }

    public static void exit(Activity activity, SFOnlineExitListener listener) {
        if (exitAnswer == null) {
            listener.onNoExiterProvide();
        } else {
            listener.onSDKExit(exitAnswer);
        }
    }

    public static void setData(Activity activity, String key, String value) {
        record("setData", key, value);
    }

    public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel,
            String zoneId, String zoneName) {
        record("setRoleData", roleId, roleName, roleLevel, zoneId, zoneName);
    }
}
