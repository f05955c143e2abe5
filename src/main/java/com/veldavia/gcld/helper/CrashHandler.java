/*
 * Keeps one context in a static field, which each setContext call replaces.
 */
package com.veldavia.gcld.helper;

import android.content.Context;

/**
 * Keeps the context for the crash screen.
 */
public class CrashHandler {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
