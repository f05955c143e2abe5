/*
 * Runs the real gcld activity under Robolectric and checks the channel layer by what it logs. The
 * UCGameSdk tag holds the SDK calls, uc holds the wrapper's results, MiniSDK holds statistics, and
 * cocos2dlua holds the messages for native code. Each test builds and sets up a fresh activity
 * first, so init has always run before the body. Each test destroys the activity afterwards.
 * Robolectric clears ShadowLog between tests, so each count covers one test only.
 */
package com.veldavia.gcld.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.bugly.crashreport.CrashReport;
import com.veldavia.gcld.channel.ChannelManager;
import com.veldavia.gcld.channel.sdk.uc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the app does, through gcld as Android starts it and ChannelManager as gcld sets it up. The
 * native side's messages are read from what the cocos2dlua stand-in logs.
 */
@RunWith(RobolectricTestRunner.class)
public class GcldTest {
    /**
     * The %s puts extra fields before the closing brace, e.g. ",playerLv:'12'" for the grade; the
     * pay test expects money 1999 to show as amount=19.00.
     */
    private static final String PAY_ARGS = "{orderId:'A1',serverId:'3',itemId:'5',money:1999,"
            + "accountId:'acc9',signType:'MD5',sign:'s1'%s}";

    private ActivityController<gcld> controller;
    /**
     * The process-wide singleton, so the tests exercise the instance that gcld sets up, not a
     * fresh one.
     */
    private final ChannelManager channel = ChannelManager.getInstance();

    @Before
    public void start() {
        // setup() runs create, start, resume and makes the window visible, so the channel init has
        // run before every test.
        controller = Robolectric.buildActivity(gcld.class).setup();
    }

    @After
    public void stop() {
        // Null when a test has already destroyed the activity itself, which keeps it from being
        // destroyed twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> sdkCalls(String call) {
        List<String> calls = new ArrayList<>();
        for (String message : logs("UCGameSdk")) {
            // The stub logs the call name, a space, then the params, so the space keeps one name
            // from matching a longer name that starts with it.
            if (message.startsWith(call + " ")) {
                calls.add(message);
            }
        }
        return calls;
    }

    @Test
    public void startKeepsScreenOnShowsGameViewAndInitsSdks() {
        gcld activity = controller.get();
        // Robolectric keeps the window flags the activity sets, so the keep-screen-on bit can be
        // read from them.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof LuaGLSurfaceView);
        // The initSdk line includes GameParamInfo's toString, which is where the game id appears.
        assertTrue(sdkCalls("initSdk").get(0).contains("gameId=537147"));
        assertTrue(logs("uc").contains("初始化成功"));
        assertEquals("and_uc", CrashReport.getAppChannel());
        assertEquals("1.0", CrashReport.getAppVer());
    }

    @Test
    public void channelIdAndVersion() {
        assertEquals("and_uc", channel.getChannelId());
        assertEquals("1.0", channel.getVersion());
        // A ChannelManager that was never set up reports an empty version, so the singleton's 1.0
        // is state it picked up, not a constant.
        assertEquals("", new ChannelManager().getVersion());
    }

    @Test
    public void loginSendsSessionIdToNative() {
        channel.login();
        // The stub makes a new UUID at each login, so the two native messages must carry different
        // sids.
        channel.login();
        List<String> messages = logs("cocos2dlua");
        assertEquals(2, messages.size());
        String prefix = "state=1 channelId=and_uc action=login sid=";
        assertTrue(messages.get(0).startsWith(prefix) && messages.get(0).length() > prefix.length());
        assertNotEquals(messages.get(0), messages.get(1));
    }

    @Test
    public void loginAskedBeforeInitIsMadeOnInitSuccess() {
        // Detaches the activity's own wrapper first, so only the early wrapper below receives the
        // SDK's events.
        channel.destorySDK();
        uc early = new uc();
        // Asked before this wrapper's own init, so nothing reaches native code yet; the request is
        // held.
        early.guestLogin();
        assertTrue(logs("cocos2dlua").isEmpty());
        // The init success event runs the held login, which gives the single login message checked
        // below.
        early.initSDK(controller.get(), controller.get());
        // Unregisters early, because the stub's receiver list is static and would otherwise keep
        // it for later tests.
        early.destorySdk();
        assertEquals(1, logs("cocos2dlua").size());
        assertTrue(logs("cocos2dlua").get(0).startsWith("state=1 channelId=and_uc action=login sid="));
    }

    @Test
    public void logoutSendsNativeMessageAndFailedLogoutIsOnlyLogged() {
        channel.login();
        channel.logout();
        // The first logout cleared the stub's sid, so this one gets the failure event, which the
        // wrapper only logs.
        channel.logout();
        List<String> messages = logs("cocos2dlua");
        assertEquals(2, messages.size());
        // The second message is from the first logout; the failed logout added no native message.
        assertEquals("state=1 channelId=and_uc action=logout", messages.get(1));
        assertTrue(logs("uc").contains("退出账号失败"));
    }

    @Test
    public void destroyUnregistersTheSdkReceiver() {
        // controller is set to null next so that stop() does not destroy the activity a second
        // time.
        controller.pause().stop().destroy();
        controller = null;
        channel.login();
        // The login still reaches the stub, but no receiver is left to turn the session event into
        // a native message.
        assertEquals(1, sdkCalls("login").size());
        assertTrue(logs("cocos2dlua").isEmpty());
    }

    @Test
    public void payCreatesOrderWithComputedParams() {
        // The serverId argument 9 is not used; serverid=3 in callbackInfo and serverId come from
        // the args, roleId comes from playerId 77, and grade comes from playerLv 12.
        channel.pay("u1", "77", "Hero", "9", String.format(PAY_ARGS, ",playerLv:'12'"));
        String pay = sdkCalls("pay").get(0);
        for (String param : new String[] {"callbackInfo=orderid=A1#serverid=3#playerid=77#itemid=5",
                "amount=19.00", "cpOrderId=A1", "serverId=3", "roleId=77", "roleName=Hero", "grade=12",
                "accountId=acc9", "signType=MD5", "sign=s1", "notifyUrl=,"}) {
            assertTrue(param, pay.contains(param));
        }
        // The order-created callback logs the amount that came back on the stub's OrderInfo.
        assertTrue(logs("uc").stream().anyMatch(m -> m.contains("'orderAmount':'19.00'")));
    }

    @Test
    public void payWithMissingFieldStartsNoPayment() {
        // Removing sign leaves one required field missing.
        channel.pay("u1", "77", "Hero", "9", String.format(PAY_ARGS, "").replace(",sign:'s1'", ""));
        // The wrapper refuses before calling the SDK at all (no pay line is logged), and the
        // refusal is not thrown to the caller.
        assertTrue(sdkCalls("pay").isEmpty());
    }

    /**
     * Stores the role fields through transform keys; level and createTime are strings that must
     * parse as numbers when they are submitted.
     */
    private void setRole(String level, String createTime) {
        channel.transform("serverId", "3");
        channel.transform("serverName", "S3");
        channel.transform("playerId", "77");
        channel.transform("playerName", "Hero");
        channel.transform("playerLevel", level);
        channel.transform("createTime", createTime);
    }

    @Test
    public void enterGameSubmitsRoleDataAndLevelUpResubmits() {
        setRole("12", "1700000000");
        channel.enterGame("3");
        // Only the stored level changes; the levelUp call below resubmits with this value.
        channel.transform("playerLevel", "13");
        // The method key with levelUp triggers the second submitRoleData.
        channel.transform("method", "levelUp");
        List<String> submits = sdkCalls("submitRoleData");
        assertEquals(2, submits.size());
        for (String param : new String[] {"roleId=77", "roleName=Hero", "zoneId=3", "zoneName=S3",
                "roleCTime=1700000000", "roleLevel=12"}) {
            assertTrue(param, submits.get(0).contains(param));
        }
        // The first submit carried roleLevel=12 and the resubmit carries the updated 13.
        assertTrue(submits.get(1).contains("roleLevel=13"));
        assertEquals(2, Collections.frequency(logs("uc"), "提交游戏扩展数据功能调用成功"));
    }

    @Test
    public void nonNumericRoleDataIsNotSubmittedAndOtherKeysAreOnlyLogged() {
        // "yesterday" cannot be parsed as a number, so enterGame submits nothing to the stub.
        setRole("12", "yesterday");
        channel.enterGame("3");
        // A key the wrapper has no handling for is only logged, in the form "key is vip, value is
        // 2".
        channel.transform("vip", "2");
        assertTrue(sdkCalls("submitRoleData").isEmpty());
        assertTrue(logs("uc").contains("key is vip, value is 2"));
    }

    @Test
    public void playerInfoGoesToStatisticsAndBugly() {
        // One call feeds both the MiniSDK login stat and Bugly's user id.
        channel.updatePlayerInfo("u1", "77", "12", "Hero", "3");
        assertTrue(logs("MiniSDK").contains("userLogin uid=u1 playerId=77 level=12 nickName=Hero serverId=3"));
        assertEquals("u1", CrashReport.getUserId());
    }
}
