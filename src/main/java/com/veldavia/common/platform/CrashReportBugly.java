/*
 * Starts Bugly crash reporting once, with a user strategy that carries the channel and version,
 * and lets later calls attach the player's uid to reports.
 */
package com.veldavia.common.platform;

import android.app.Activity;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Crash reports through Bugly, tagged with the channel, the app's version and the player's uid.
 */
public class CrashReportBugly {
    /** The app id that Bugly gave this game; a placeholder until the real one is set here. */
    public static final String APP_ID = "00000000";

    public static void initSDK(Activity activity, Context context, String channel, String version) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channel);
        strategy.setAppVersion(version);
        // The strategy has to be filled in before this call, because init reads it; the false
        // argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(context, APP_ID, false, strategy);
    }

    public static void setUserId(String uid) {
        CrashReport.setUserId(uid);
    }
}
