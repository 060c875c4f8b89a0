/*
 * Stand-in for the game's native library libjianghu: a Robolectric shadow of Partner's native
 * methods that keeps a record of the calls that reach the native game.
 */
package com.weldavik.libjianghu;

import com.weldavik.partner.Partner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Partner.class)
public class ShadowPartner {

    /** Each call that reached the native game: its name, then its arguments. */
    public static final List<List<Object>> calls = new ArrayList<>();

    @Implementation
    protected static void weldavikStartGame(String str, String str2, String str3, String str4) {
        calls.add(Arrays.asList("weldavikStartGame", str, str2, str3, str4));
    }

    @Implementation
    protected static void weldavikLogout() {
        calls.add(Arrays.asList("weldavikLogout"));
    }

    @Implementation
    protected static boolean weldavikQueryRecharge(String str, String str2, boolean z) {
        calls.add(Arrays.asList("weldavikQueryRecharge", str, str2, z));
        return true;
    }
}
