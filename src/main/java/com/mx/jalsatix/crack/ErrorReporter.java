/*
 * Logs any throwable at error level, with its stack trace, under the tag ErrorReporter.
 */
package com.mx.jalsatix.crack;

import android.util.Log;

public class ErrorReporter {

    /**
     * 记录异常及其堆栈
     */
    public static void report(Throwable e) {
        Log.e("ErrorReporter", String.valueOf(e), e);
    }
}
