/*
 * Exposes one shared channel facade that forwards login, logout, payment and role data to a uc
 * channel SDK object, and reports player data to MiniSDKManager and a crash reporter.
 * initChannelManager must run before the other calls, because it stores the activity and creates
 * channelSdk, which every forwarding method uses. The static native methods let Java code build a
 * keyed message for native code between nativeMessageBegin and nativeMessageEnd.
 */
package com.veldavia.gcld.channel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.flgame.minisdk.MiniSDKManager;
import com.veldavia.common.IChannelManager;
import com.veldavia.common.platform.CrashReportBugly;
import com.veldavia.gcld.channel.sdk.Constants;
import com.veldavia.gcld.channel.sdk.uc;

public class ChannelManager implements IChannelManager {

    private final String TAG = ChannelManager.class.getSimpleName();

    private Activity activity;
    private Context context;
    public int channelId = 0;
    private static final ChannelManager instance = new ChannelManager();
    private uc channelSdk;

    /**
     * Reads the versionName of this app's package. Any failure, including a call before
     * initChannelManager has stored the activity, is printed and yields an empty string.
     */
    public String getVersion() {
        String appVersionName = "";
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
            appVersionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

    public ChannelManager() {

    }

    public static ChannelManager getInstance() {
        return instance;
    }

    /**
     * Order matters: the mini SDK is set up first, then the channel SDK, then the crash reporter.
     * The crash reporter gets the channel id and the version, which getVersion can read only
     * because the activity was stored above.
     */
    public void initChannelManager(Activity activity, Context mctx) {
        this.activity = activity;
        this.context = mctx;
        MiniSDKManager.getInstance().initMiniSDK(context);
        channelSdk = new uc();
        channelSdk.initSDK(activity, context);
        CrashReportBugly.initSDK(activity, mctx,
                getChannelId(),
                getVersion());

    }

    public String getChannelId() {
        return Constants.channel;
    }

    public void initSDK() {

    }

    public void destorySDK() {
        channelSdk.destorySdk();
    }

    public void login() {
        Log.e(TAG, "@@@ user login ");
        channelSdk.userLogin();
    }

    public void logout() {
        Log.e(TAG, "@@@ user logout ");
        channelSdk.userLogout();
    }

    public void pay(String uid, String playerId, String playerName,
                    String serverId, String args) {
        channelSdk.pay(uid, playerId, playerName, serverId, args);
    }

    /**
     * Only logs, records login statistics and sets the crash reporter user id. The channel SDK
     * gets role data through transform and enterGame instead.
     */
    public void updatePlayerInfo(String uid, String playerId,
                                 String level, String nickName, String serverId) {
        Log.e(TAG, uid + " " + playerId + " " + level + " " + nickName + " "
                + serverId);
        MiniSDKManager.getInstance().statUserLogin(uid, playerId, level,
                nickName, serverId);
        CrashReportBugly.setUserId(uid);
    }

    /**
     * A native message is built by calling nativeMessageBegin, then any number of typed key-value
     * adds, then nativeMessageEnd, as the uc login and logout handlers do.
     */
    public static native void nativeAddInt(String key, int value);

    public static native void nativeAddString(String key, String value);

    public static native void nativeAddFloat(String key, float value);

    public static native void nativeAddBoolean(String key, boolean value);

    public static native void nativeMessageBegin();

    public static native void nativeMessageEnd();

    /**
     * serverID is not passed on. The channel SDK submits the role data it has already gathered
     * through transform.
     */
    public void enterGame(String serverID) {
        channelSdk.enterGame();
    }

    public void transform(String key, String value) {
        channelSdk.transform(key, value);
    }
}
