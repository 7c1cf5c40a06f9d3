package com.valdenor.tapleavesfree.util;

import android.util.Log;

public class DebugLog {
    // If false, logs are not printed out
    public static boolean enabled;

    static {
        enabled = false;
    }

    public static void log(String s) {
        if(!enabled) return;

        Log.v("Kision", s);
    }
}
