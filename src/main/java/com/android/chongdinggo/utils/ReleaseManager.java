/*
 * Writes debug-level log lines through Android's Log; a null msg prints as the text null.
 */
package com.android.chongdinggo.utils;

import android.util.Log;

public class ReleaseManager {
    public static void printLog(String tag, String msg) {
        Log.d(tag, "" + msg);
    }
}
