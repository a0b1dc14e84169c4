/*
 * Static wrappers that pass each tag and message straight to android.util.Log, plus its
 * stack-trace formatting.
 */
package com.xiaomi.gamecenter.sdk.log;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
