/*
 * Robolectric tests of mayiSDK, the bridge between the game and ZSwanCore, the platform SDK. Each
 * test starts a fresh GameClient through GameRun. It then calls mayiSDK's static entry points or
 * answers through the listener that mayiSDK gave ZSwanCore. It checks two things: the native
 * calls, recorded as [thread, method, arguments...], and ZSwanCore's log. Native calls arrive on
 * the GLThread, so GameRun.nativeCall waits for them by index; sdkLog leaves out the init made at
 * startup.
 */
package com.tellaza.czxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.mayisdk.msdk.api.listener.TgPlatFormListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MayiSDKTest {
    private GameClient game;

    @Before
    public void start() throws Exception {
        game = GameRun.start();
    }

    @Test
    public void startInitialisesTheSdk() {
        assertSame(game, GameClient.sGameClient);
        assertEquals("czxz_android", GameClient.sKpid);
        assertTrue(GameClient.mSdkInitSuccess);
        // ZSwanCore's init answers with isexit true in its bundle, and mayiSDK.isexit mirrors it.
        assertTrue(mayiSDK.isexit);
    }

    @Test
    public void loginGivesTheGameUidAndTokenOnTheGlThread() throws Exception {
        mayiSDK.mayiSdkLogin(0);
        List<Object> call = GameRun.nativeCall(0);
        // The entry is [thread, method, result, uid, token]; a result of 1 is success.
        assertEquals(Arrays.asList("GLThread", "nativeLoginResultCallback", 1), call.subList(0, 3));
        assertNotNull(call.get(3));
        assertNotNull(call.get(4));
    }

    @Test
    public void failedInitOrLoginIsTriedAgain() throws Exception {
        GameClient.mSdkInitSuccess = false;
        // A failed init (code 0) makes mayiSDK call init again, and ZSwanCore answers that with
        // success. A failed login then makes it call login again, which yields the login result;
        // the log therefore reads init, login.
        GameRun.sdkListener().InitCallback(0, new Bundle());
        assertTrue(GameClient.mSdkInitSuccess);
        GameRun.sdkListener().LoginCallback(0, new Bundle());
        assertEquals("nativeLoginResultCallback", GameRun.nativeCall(0).get(1));
        assertEquals(Arrays.asList("init", "login"), GameRun.sdkLog());
    }

    @Test
    public void accountSwitchGivesTheGameTheNewAccount() throws Exception {
        mayiSDK.mayiSdkLogin(0);
        List<Object> login = GameRun.nativeCall(0);
        // This asks ZSwanCore to change account. It hands out the next uid (2 after the login's 1)
        // and a fresh token, so both values differ from the login's.
        mayiSDK.mayiSdkonLogout(0);
        List<Object> change = GameRun.nativeCall(1);
        assertEquals(Arrays.asList("GLThread", "nativeLoginResultCallback", 1), change.subList(0, 3));
        assertNotEquals(login.get(3), change.get(3));
        assertNotEquals(login.get(4), change.get(4));
    }

    @Test
    public void switchWithoutUidLeadsToLogoutSceneAndFailedSwitchSwitchesAgain() throws Exception {
        TgPlatFormListener sdk = GameRun.sdkListener();
        // Code 1 with no uid in the bundle leads to the logout scene. Code 0 makes mayiSDK ask for
        // changeAccount again, and that answer gives a login result.
        sdk.ChangeAccountCallback(1, new Bundle());
        assertEquals(Arrays.asList("GLThread", "nativeLoginOutGameScene"), GameRun.nativeCall(0));
        sdk.ChangeAccountCallback(0, new Bundle());
        assertEquals("nativeLoginResultCallback", GameRun.nativeCall(1).get(1));
        assertEquals(Arrays.asList("changeAccount"), GameRun.sdkLog());
    }

    @Test
    public void sdkLogoutReachesTheGame() throws Exception {
        GameRun.sdkListener().LoginOutCallback(1, new Bundle());
        assertEquals(Arrays.asList("GLThread", "nativeLoginOutGameScene"), GameRun.nativeCall(0));
    }

    @Test
    public void rechargeHandsTheOrderToTheSdkAndItsRefusalToTheGame() throws Exception {
        // ZSwanCore refuses every payment with code 0 and a message naming the game order, so the
        // game gets a result other than 1 and a text that contains order7.
        mayiSDK.Recharge("order7", "s1", "6", "g1", "Gems", "60 gems", "1", "30", "Hero", "r9", "Server 1", "ext", "2");
        List<Object> call = GameRun.nativeCall(0);
        assertEquals(Arrays.asList("GLThread", "nativePayResultCallback"), call.subList(0, 2));
        assertNotEquals(1, call.get(2));
        assertTrue(((String) call.get(3)).contains("order7"));
        // The pay log line is the order map's text, which shows how mayiSDK names each field it
        // passes.
        String order = GameRun.sdkLog().get(0);
        assertTrue(order, order.contains("gooddescribe=60 gems") && order.contains("rolename=Hero")
                && order.contains("roleid=r9") && order.contains("goodsNum=1"));
    }

    @Test
    public void payResultWithoutMessageGetsTheDefaultText() throws Exception {
        TgPlatFormListener sdk = GameRun.sdkListener();
        // With no message in the bundle the game gets a default text chosen by the code, while the
        // code itself reaches it unchanged.
        sdk.payCallback(1, new Bundle());
        assertEquals(Arrays.asList("GLThread", "nativePayResultCallback", 1, "支付成功"), GameRun.nativeCall(0));
        sdk.payCallback(-2, new Bundle());
        assertEquals(Arrays.asList("GLThread", "nativePayResultCallback", -2, "支付失败"), GameRun.nativeCall(1));
    }

    @Test
    public void roleReportSendsAnEventForTypes1To5Only() {
        // Types 0 to 6 make seven calls, but only 1 to 5 send an event, in the order of the events
        // array below. Each log line reads "event {map}" because a Map's text begins with a brace.
        for (int type = 0; type <= 6; type++) {
            mayiSDK.mayiSdkRecordUserRole(type, "s1", "Server 1", "r9", "Hero", "30", "1700000000", "1700000100", "2");
        }
        List<String> sent = GameRun.sdkLog();
        assertEquals(5, sent.size());
        String[] events = {"loginServerBefore", "loginServer", "createRoleInfo", "postRoleLevel", "enterGameView"};
        for (int i = 0; i < events.length; i++) {
            assertTrue(sent.get(i), sent.get(i).startsWith(events[i] + " {") && sent.get(i).contains("rolename=Hero"));
        }
    }

    @Test
    public void exitGameRunsTheSdkExitOrReleasesWhenIsexitIsFalse() {
        // With isexit false, exit only releases the SDK's resources and leaves the activity
        // running.
        mayiSDK.isexit = false;
        mayiSDK.mayiSdkExitGame();
        assertEquals(Arrays.asList("tgreleaseResource"), GameRun.sdkLog());
        assertFalse(game.isFinishing());
    }

    @Test
    public void exitGameFinishesTheGame() {
        // isexit is true after init, so ZSwanCore's exitGame runs and finishes the activity.
        mayiSDK.mayiSdkExitGame();
        assertEquals(Arrays.asList("exitGame"), GameRun.sdkLog());
        assertTrue(game.isFinishing());
    }
}
