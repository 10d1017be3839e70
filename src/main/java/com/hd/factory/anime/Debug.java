package com.hd.factory.anime;

import android.util.Log;

/**
 * Writes the app's trace lines to the log under one tag.
 */
public class Debug {
    public static final String TAG = "anime";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
