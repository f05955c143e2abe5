// Stand-in for UC's game SDK (not the real SDK, a sign-in and billing service that is not rebuilt
// here). Events go at once to the @Subscribe methods of each registered receiver. Sign-in gives a
// new session id; pay creates an order and leaves it unpaid, as there is no payment screen.
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk sdk = new UCGameSdk();
    private static final String[] ROLE_FIELDS = {"roleId", "roleName", "zoneId", "zoneName", "roleCTime", "roleLevel"};
    private static final String[] PAY_FIELDS = {"callbackInfo", "amount", "cpOrderId", "accountId", "signType", "sign"};

    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private boolean inited;
    private String sid;

    public static UCGameSdk defaultSdk() {
        return sdk;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        Log.d(TAG, "initSdk " + params);
        if (activity == null) {
            throw new AliLackActivityException();
        }
        if (params.get("gameParams") == null) {
            fire(2, "no gameParams");
        } else {
            inited = true;
            fire(1);
        }
    }

    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        Log.d(TAG, "login " + params);
        check(activity);
        sid = UUID.randomUUID().toString();
        fire(4, sid);
    }

    public void logout(Activity activity, SDKParams params) {
        Log.d(TAG, "logout " + params);
        if (sid == null) {
            fire(14);
        } else {
            sid = null;
            fire(13);
        }
    }

    public void submitRoleData(Activity activity, SDKParams params) {
        Log.d(TAG, "submitRoleData " + params);
        require(params, ROLE_FIELDS);
        if (!(params.get("roleCTime") instanceof Long && params.get("roleLevel") instanceof Long)) {
            throw new IllegalArgumentException("roleCTime and roleLevel must be numbers");
        }
    }

    public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        Log.d(TAG, "pay " + params);
        check(activity);
        require(params, PAY_FIELDS);
        OrderInfo order = new OrderInfo(UUID.randomUUID().toString(), (String) params.get("amount"), 0, "");
        fire(7, order);
        fire(8, order);
    }

    private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        if (!inited) {
            throw new AliNotInitException();
        }
    }

    private static void require(SDKParams params, String[] fields) {
        for (String field : fields) {
            if (params.get(field) == null) {
                throw new IllegalArgumentException("missing " + field);
            }
        }
    }

    private void fire(int event, Object... args) {
        for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe != null && subscribe.event() == event) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
