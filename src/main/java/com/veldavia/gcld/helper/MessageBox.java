/*
 * The static setters each replace the value stored before; nativeExitApp is a JNI method, so its
 * library must be loaded before it is called.
 */
package com.veldavia.gcld.helper;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the game's context and activity for message boxes, and tells native code the app exits.
 */
public class MessageBox {
    private static Context context;
    private static Activity activity;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static void setActivity(Activity act) {
        activity = act;
    }

    public static native void nativeExitApp();
}
