/*
 * Adapts UCGameSdk to the game's channel interface. initSDK registers an event receiver and starts
 * the SDK with fixed game parameters kept in sp, and login and logout reuse sp. Role data arrives
 * key by key through transform and is submitted by enterGame; pay turns a JSON argument string
 * into payment parameters. SDK events come back through eventReceiver, which forwards login and
 * logout results to native code, replays a login requested before init succeeded, and ends the
 * process when the SDK reports exit.
 */
package com.veldavia.gcld.channel.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.UCLogLevel;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.veldavia.common.IChannelSdk;
import com.veldavia.gcld.channel.ChannelManager;
import com.veldavia.gcld.helper.MessageBox;

import org.json.JSONException;
import org.json.JSONObject;

public class uc implements IChannelSdk {
    private Context context;
    private Activity activity;
    /**
     * Built once in initSDK with the log level, debug flag and game parameters. userLogin and
     * userLogout pass this same object, so they depend on initSDK having run.
     */
    private SDKParams sp;
    private final String TAG = uc.class.getSimpleName();
    private UCLogLevel ucloglevel = UCLogLevel.DEBUG;
    private boolean debugMode = false ;
    private final int cpId = 0;
    private final int gameId = 537147;
    private final int serverId = 0;
    private final boolean enablePayHistory = true ;
    private final boolean enableLogout = false;

    public uc()
    {
    }

    public void initSDK(Activity activity,Context ctx) {
        this.context = ctx;
        this.activity = activity;
        Log.d(TAG, "initSDK calling...");
        try {

            
            // The receiver is registered before initSdk, so it is in place when the init result
            // event is posted.
            UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);

            GameParamInfo gpi = new GameParamInfo();
            gpi.setCpId(cpId);
            gpi.setGameId(gameId);
            gpi.setServerId(serverId);
            gpi.setEnablePayHistory(enablePayHistory);
            gpi.setEnableUserChange(enableLogout);
            gpi.setOrientation(UCOrientation.LANDSCAPE);

            sp = new SDKParams();
            sp.put("logLevel", ucloglevel);
            sp.put("debugMode", debugMode);
            sp.put("gameParams", gpi);

            // Exceptions here are only printed. If init never succeeds, isAppInited stays false,
            // and userLogin only records the request.
            UCGameSdk.defaultSdk().initSdk(this.activity, sp);

        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Posts to the UI thread and submits the role fields stored by transform. roleCTime and
     * roleLevel are parsed as longs, so while createTime or playerLevel is empty or not numeric,
     * parseLong throws and the catch drops the submission without logging.
     */
    public void enterGame() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Log.e("uc", "开始提交数据");
				try {
					SDKParams params = new SDKParams();
                    params.put("roleId", m_playerId);
                    params.put("roleName", m_playerName);
                    params.put("zoneId", m_serverId);
                    params.put("zoneName", m_serverName);
                    params.put("roleCTime", Long.parseLong(m_createTime));
                    params.put("roleLevel", Long.parseLong(m_playerLv));
                    UCGameSdk.defaultSdk().submitRoleData(activity, params);
					Log.e("uc", "提交游戏扩展数据功能调用成功");
				} catch (Exception e) {
				}
			};
		});

    }
    /**
     * Role fields start empty. transform fills them, and pay also overwrites m_playerLv; enterGame
     * and pay read them.
     */
    String m_serverId = "";
    String m_serverName = "";
    String m_playerId = "";
    String m_playerName = "";
    String m_playerLv = "";
	String m_createTime = "";
    /**
     * Keys must match exactly. Each of the six data keys overwrites its field. Key method with
     * value levelUp triggers enterGame, and any other method value does nothing. Any other key is
     * only logged.
     */
    public void transform(String key,String value)
    {
        Log.e(TAG,"transform -> " + key + value);
        if (key.equals("serverId")) {
            m_serverId = value;
        }else if (key.equals("serverName")) {
            m_serverName = value;
        }else if (key.equals("playerId")) {
            m_playerId = value;
        }else if (key.equals("playerName")) {
        	m_playerName = value;
        }else if (key.equals("playerLevel")) {
            m_playerLv = value;
        }else if (key.equals("createTime")) {
			m_createTime = value;
		}else if (key.equals("method"))
        {
            if(value.equals("levelUp"))
            {
            	enterGame();
            }
        }else
        {
            Log.e(TAG,"key is " + key + ", value is " + value);
        }
    }

    /**
     * Written by userLogin and by onInitSucc, both under this object's lock. A login requested
     * before init is remembered and replayed once init succeeds.
     */
    boolean isAppInited = false;
    boolean isAppLoginCalled = false;
    /**
     * Synchronized with onInitSucc's block on the same object, so a call racing init either sees
     * isAppInited true or sets isAppLoginCalled before onInitSucc reads it. The SDK login itself
     * runs on the UI thread, and its outcome arrives as a login event, not a return value.
     */
    public synchronized void userLogin() {
        Log.d(TAG, "login calling...");
        if (!isAppInited) {
            isAppLoginCalled = true;
        } else {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        UCGameSdk.defaultSdk().login(activity, sp);
                    } catch (AliNotInitException e) {
                        e.printStackTrace();
                        Log.e(TAG, e.getMessage(), e);
                    } catch (AliLackActivityException e) {
                        e.printStackTrace();
                        Log.e(TAG, e.getMessage(), e);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, e.getMessage(), e);
                    }
                };
            });

        }
    }

    /**
     * Unlike login, this runs on the caller's thread. Its outcome comes back as a logout success
     * or failure event.
     */
    public void userLogout() {
        Log.d(TAG, "logout calling...");
        try {
            UCGameSdk.defaultSdk().logout(activity, sp);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * There is no separate guest flow; this is the same as userLogin, including the deferral
     * before init.
     */
    public void guestLogin() {
        Log.d(TAG, "guest login calling...");
        userLogin();
    }

    /**
     * Only unregisters the receiver. After this, no SDK event reaches the handlers below, so login
     * and logout results no longer reach native code.
     */
    public void destorySdk() {
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
    }

    /**
     * args must be a JSON object with orderId, serverId, itemId, money, accountId, signType and
     * sign; playerLv is optional. The serverId in args is sent, not myServerId.
     */
    public void pay(String uid, String playerId, String playerName,
                    String myServerId, String args) {
        Log.e(TAG,"aaaaa " + uid);
        Log.e(TAG,"bbbbb " + playerId);
        Log.e(TAG,"ccccc " + playerName);
        Log.e(TAG,"ddddd " + myServerId);
        Log.e(TAG,"eeeee " + args);

        try {
            JSONObject jso = new JSONObject(args);

            // Joins the ids with '#'. For example, orderId A1, serverId 3, player 9 and itemId 5
            // give orderid=A1#serverid=3#playerid=9#itemid=5.
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("orderid=%s#", jso.getString("orderId")));
            sb.append(String.format("serverid=%s#", jso.getString("serverId")));
            sb.append(String.format("playerid=%s#", playerId));
            sb.append(String.format("itemid=%s", jso.getString("itemId")));
            String CALLBACK_INFO = sb.toString();
            // money is divided by 100 in integer arithmetic and later sent as a string with .00
            // appended. For example, 600 becomes amount 6.00, and any remainder below 100 is
            // dropped.
            int money = (jso.getInt("money")/ 100);

            Log.e(TAG,"CALLBACK_INFO " + CALLBACK_INFO);
            Log.e(TAG,"SERVER_ID " + jso.getString("serverId"));
            Log.e(TAG,"ROLE_ID " + playerId);
            Log.e(TAG,"ROLE_NAME " + playerName);
            Log.e(TAG,"GRADE " + m_playerLv);
            Log.e(TAG,"NOTIFY_URL ");
            Log.e(TAG,"AMOUNT " + money + ".00");
            Log.e(TAG,"CP_ORDER_ID " + jso.getString("orderId"));
            Log.e(TAG,"ACCOUNT_ID " + jso.getString("accountId"));
            // When playerLv is absent, the JSONException is caught here, and the grade sent is the
            // level last stored by transform or an earlier pay.
            try {
                Log.e(TAG,"GRADE " + jso.getString("playerLv"));
                m_playerLv = jso.getString("playerLv");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SDKParams params = new SDKParams();
            params.put("callbackInfo", CALLBACK_INFO);
            params.put("serverId",jso.getString("serverId"));
            params.put("roleId",playerId);
            params.put("roleName",playerName);
            params.put("grade",m_playerLv);
            params.put("notifyUrl","");
            params.put("amount", money + ".00");
            params.put("cpOrderId", jso.getString("orderId"));
            params.put("accountId", jso.getString("accountId"));

            // signType and sign are copied from args unchanged; this code computes no signature.
            params.put("signType", jso.getString("signType"));
            params.put("sign", jso.getString("sign"));

            UCGameSdk.defaultSdk().pay(activity, params);

        }catch(IllegalArgumentException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Each handler is bound to an SDK event by the number in its Subscribe annotation. The
     * handlers are private and never called from this class except through the SDK, hence the
     * suppressed unused warnings.
     */
    private SDKEventReceiver eventReceiver = new SDKEventReceiver() {
        @SuppressWarnings("unused")
        @Subscribe(event = 1)
        private void onInitSucc() {
            Log.d(TAG, "初始化成功");
            synchronized (uc.this) {
                isAppInited = true;
                if (isAppLoginCalled) {
                    userLogin();
                }
            }
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
            Log.d(TAG, "初始化失败:" + msg);
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            Log.d(TAG, "登录成功");
            ChannelManager.nativeMessageBegin();
            ChannelManager.nativeAddInt("state", 1);
            ChannelManager.nativeAddString("channelId", ChannelManager.getInstance().getChannelId());
            ChannelManager.nativeAddString("action", "login");
            ChannelManager.nativeAddString("sid", sid);
            ChannelManager.nativeMessageEnd();
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 5)
        private void onLoginFailed(String msg) {
            Log.d(TAG, "登录失败:" + msg);
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo orderInfo) {
            if(orderInfo!=null){
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("'orderId':'%s'", orderInfo.getOrderId()));
                sb.append(String.format("'orderAmount':'%s'", orderInfo.getOrderAmount()));
                sb.append(String.format("'payWay':'%s'", orderInfo.getPayWay()));
                sb.append(String.format("'payWayName':'%s'", orderInfo.getPayWayName()));
                Log.i(TAG, "此处为订单生成回调，客户端无支付成功回调，订单是否成功以服务端回调为准: callback orderInfo = " + sb);
            }
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo orderInfo) {
            if(orderInfo!=null){
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("'orderId':'%s'", orderInfo.getOrderId()));
                sb.append(String.format("'orderAmount':'%s'", orderInfo.getOrderAmount()));
                sb.append(String.format("'payWay':'%s'", orderInfo.getPayWay()));
                sb.append(String.format("'payWayName':'%s'", orderInfo.getPayWayName()));
                Log.i(TAG, "支付界面关闭: callback orderInfo = " + sb);
            }
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 13)
        private void onLogoutSucc() {
        	Log.i(TAG, "退出账号成功");
        	ChannelManager.nativeMessageBegin();
            ChannelManager.nativeAddInt("state", 1);
            ChannelManager.nativeAddString("channelId", ChannelManager.getInstance().getChannelId());
            ChannelManager.nativeAddString("action", "logout");
            ChannelManager.nativeMessageEnd();
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 14)
        private void onLogoutFailed() {
        	Log.i(TAG, "退出账号失败");
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 15)
        private void onExitSucc() {
            Log.i(TAG, "SDK退出");
            MessageBox.nativeExitApp();
            System.exit(0);
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 16)
        private void onExitCanceled() {
            Log.i(TAG, "放弃退出，继续游戏");
        }
    };
}
