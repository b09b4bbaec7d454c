/*
 * Writes a debug line under the tag AppLog, and a null message prints as null.
 */
package com.mx.jalsatix.crack;

import android.util.Log;

public class AppLog {

    public static void log(String msg) {
        Log.d("AppLog", String.valueOf(msg));
    }
}
