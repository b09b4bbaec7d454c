/*
 * Reads and writes single values in the private preferences file "PrefsCrackFile". It takes its
 * Context from BoxApplication.getApp(), so callers need no Context of their own.
 */
package com.mx.jalsatix.crack;

import android.content.Context;
import android.content.SharedPreferences;

import com.box.business.BoxApplication;

public class PrefsHelper {

    public static String getString(String key) {
        // A missing key returns "", as getInt returns 0 and getBoolean returns false.
        return BoxApplication.getApp().getSharedPreferences("PrefsCrackFile", Context.MODE_PRIVATE).getString(key, "");
    }

    public static boolean putInt(String key, int value) {
        SharedPreferences.Editor share = BoxApplication.getApp().getSharedPreferences("PrefsCrackFile", Context.MODE_PRIVATE).edit();
        share.putInt(key, value);
        // commit writes synchronously on the calling thread; its success result is discarded, so
        // every put method returns true.
        share.commit();
        return true;
    }

    public static boolean putString(String key, String value) {
        SharedPreferences.Editor share = BoxApplication.getApp().getSharedPreferences("PrefsCrackFile", Context.MODE_PRIVATE).edit();
        share.putString(key, value);
        share.commit();
        return true;
    }

    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences.Editor share = BoxApplication.getApp().getSharedPreferences("PrefsCrackFile", Context.MODE_PRIVATE).edit();
        share.putBoolean(key, value);
        share.commit();
        return true;
    }

    public static int getInt(String key) {
        return BoxApplication.getApp().getSharedPreferences("PrefsCrackFile", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return BoxApplication.getApp().getSharedPreferences("PrefsCrackFile", Context.MODE_PRIVATE).getBoolean(key, false);
    }

}
