/*
 * Shares one instance that keeps the activity passed to init; the field stays null until init
 * runs, and each later call replaces it.
 */
package com.veldavia.common.platform;

import android.app.Activity;

/**
 * Keeps the game's activity for the platform code.
 */
public class PlatformManager {
    private static final PlatformManager instance = new PlatformManager();
    private Activity activity;

    public static PlatformManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }
}
