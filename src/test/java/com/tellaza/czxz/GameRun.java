/*
 * Starts GameClient as Android does, after clearing what earlier tests left in static fields, and
 * reads what the platform SDK stand-in logged and what the game's native side received.
 */
package com.tellaza.czxz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlalia.sdk.inner.ui.Float.FloatBallMgr;
import com.mayisdk.msdk.ZSwanCore;
import com.mayisdk.msdk.api.listener.TgPlatFormListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class GameRun {
    public static GameClient start() throws Exception {
        // The floating centre is one instance for the process: stop the timer of an earlier test's ball.
        FloatBallMgr old = (FloatBallMgr) field(FloatBallMgr.class, "sInstance").get(null);
        if (old != null) {
            Timer timer = (Timer) field(FloatBallMgr.class, "mTimer").get(old);
            if (timer != null) {
                timer.cancel();
            }
            field(FloatBallMgr.class, "sInstance").set(null, null);
        }
        mayiSDK.sActivity = null;
        mayiSDK.isexit = false;
        GameClient.sGameClient = null;
        GameClient.sKpid = null;
        GameClient.mSdkInitSuccess = false;
        ShadowMayiSDKJniCallback.calls.clear();
        ShadowLog.clear();
        return Robolectric.buildActivity(GameClient.class).setup().get();
    }

    /**
     * Runs what is posted on the main thread, then waits for the call with this index to reach the
     * game's native side.
     */
    public static List<Object> nativeCall(int index) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && ShadowMayiSDKJniCallback.calls.size() <= index; i++) {
            Thread.sleep(10);
        }
        return ShadowMayiSDKJniCallback.calls.get(index);
    }

    /**
     * What the platform SDK was asked, in order, after its init.
     */
    public static List<String> sdkLog() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> asked = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ZSwanCore")) {
            asked.add(item.msg);
        }
        return asked.subList(1, asked.size());
    }

    /**
     * The listener mayiSDK gave the SDK, to answer as the SDK would.
     */
    public static TgPlatFormListener sdkListener() throws Exception {
        return (TgPlatFormListener) field(ZSwanCore.class, "listener").get(ZSwanCore.getInstance());
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
