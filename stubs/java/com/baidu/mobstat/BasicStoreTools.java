package com.baidu.mobstat;

import android.content.Context;

/**
 * Plain stand-in for the store of Baidu's statistics SDK (com.baidu.mobstat), which no registry
 * serves: reads a string from the app's default SharedPreferences, or the default when none is there.
 */
public class BasicStoreTools {
    private static final BasicStoreTools INSTANCE = new BasicStoreTools();

    public static BasicStoreTools getInstance() {
        return INSTANCE;
    }

    public String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(key, defValue);
    }
}
