// Stand-in for the statistics SDK (not the real SDK): it keeps the context and logs each stat it
// would send.
package com.flgame.minisdk;

import android.content.Context;
import android.util.Log;

public class MiniSDKManager {
    private static final MiniSDKManager instance = new MiniSDKManager();
    private Context context;

    public static MiniSDKManager getInstance() {
        return instance;
    }

    public void initMiniSDK(Context context) {
        this.context = context;
        Log.d("MiniSDK", "init " + context.getPackageName());
    }

    public void statUserLogin(String uid, String playerId, String level, String nickName, String serverId) {
        Log.d("MiniSDK", "userLogin uid=" + uid + " playerId=" + playerId + " level=" + level
                + " nickName=" + nickName + " serverId=" + serverId);
    }
}
