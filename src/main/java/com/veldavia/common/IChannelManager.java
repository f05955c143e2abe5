/*
 * Declares what a channel must carry: its version and channel id, setup with the activity and
 * context, SDK start and teardown, sign-in and sign-out, payment, player and role reports, and a
 * free key/value call.
 */
package com.veldavia.common;

import android.app.Activity;
import android.content.Context;

/**
 * What the game asks of a channel: the calls that each channel's ChannelManager carries.
 */
public interface IChannelManager {
    String getVersion();

    void initChannelManager(Activity activity, Context mctx);

    String getChannelId();

    void initSDK();

    void destorySDK();

    void login();

    void logout();

    void pay(String uid, String playerId, String playerName, String serverId, String args);

    void updatePlayerInfo(String uid, String playerId, String level, String nickName, String serverId);

    void enterGame(String serverID);

    void transform(String key, String value);
}
