/*
 * Writes debug-level messages under one fixed log tag for the report code.
 */
package com.velretia.sdk.util.tools;

import android.util.Log;

public class LogUtil {
    public static void log(String msg) {
        Log.d("VelretiaReport", msg);
    }
}
