/*
 * Mirrors the manager's calls one level down, except that initSDK takes the activity and context
 * itself, enterGame takes no server id, and login is split into user and guest login.
 */
package com.veldavia.common;

import android.app.Activity;
import android.content.Context;

/**
 * One channel's SDK wrapper, to which ChannelManager hands every call.
 */
public interface IChannelSdk {
    void initSDK(Activity activity, Context ctx);

    void enterGame();

    void transform(String key, String value);

    void userLogin();

    void userLogout();

    void guestLogin();

    void destorySdk();

    void pay(String uid, String playerId, String playerName, String myServerId, String args);
}
