package com.baidu.mobstat;

import android.content.Context;

/**
 * Plain stand-in for Baidu's statistics SDK (com.baidu.mobstat), which no registry serves: it reports
 * nothing anywhere.
 */
public class StatService {
    public static void start(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
