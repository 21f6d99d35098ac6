/*
 * Stores strings on disk in the cache dir's data folder, one value per key, evicting
 * least-recently-used entries past 10 MiB. put writes and flushes; getAsString reads a value back
 * or returns null.
 */
package com.android.chongdinggo.cache;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * String cache on disk (the app's cache dir), over DiskLruCache.
 */
public class DiskLruCacheHelper {
    private static final int MAX_SIZE = 10 * 1024 * 1024;
    private final DiskLruCache mDiskLruCache;

    public DiskLruCacheHelper(Context context) throws IOException {
        // App version 1 and value count 1: each entry holds one value, at index 0.
        mDiskLruCache = DiskLruCache.open(new File(context.getCacheDir(), "data"), 1, 1, MAX_SIZE);
    }

    public void put(String key, String value) {
        try {
            DiskLruCache.Editor editor = mDiskLruCache.edit(key);
            editor.set(0, value);
            editor.commit();
            // Flushing after each commit writes the journal to disk at once.
            mDiskLruCache.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        try {
            DiskLruCache.Snapshot snapshot = mDiskLruCache.get(key);
            // Null means the key is absent; read errors are printed and also give null.
            return snapshot == null ? null : snapshot.getString(0);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
