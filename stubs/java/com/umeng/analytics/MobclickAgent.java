/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which no public
 * registry serves. It sends nothing: it writes each call to Android's log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String id, String tag) {
        Log.i("MobclickAgent", "onEvent " + id + " " + tag);
    }

    /**
     * No session timing here; the real onResume and onPause pair up to measure session length.
     */
    public static void onResume(Context context) {
        Log.i("MobclickAgent", "onResume " + context);
    }

    public static void onPause(Context context) {
        Log.i("MobclickAgent", "onPause " + context);
    }
}
