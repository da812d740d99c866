/*
 * Stand-in for the game's native (C++) library: a Robolectric shadow of mayiSDKJniCallback's native
 * methods. Each call is logged and kept, in order, as [thread, method, arguments...].
 */
package com.tellaza.czxz;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Implements(mayiSDKJniCallback.class)
public class ShadowMayiSDKJniCallback {
    public static final List<List<Object>> calls = Collections.synchronizedList(new ArrayList<List<Object>>());

    private static void record(Object... call) {
        List<Object> entry = new ArrayList<Object>();
        entry.add(Thread.currentThread().getName());
        entry.addAll(Arrays.asList(call));
        Log.i("native", entry.toString());
        calls.add(entry);
    }

    @Implementation
    protected static void nativeLoginOutGameScene() {
        record("nativeLoginOutGameScene");
    }

    @Implementation
    protected static void nativeEnterGameScene() {
        record("nativeEnterGameScene");
    }

    @Implementation
    protected static void nativeLoginResultCallback(int iResult, String uuid, String token) {
        record("nativeLoginResultCallback", iResult, uuid, token);
    }

    @Implementation
    protected static void nativePayResultCallback(int iResult, String sMsg) {
        record("nativePayResultCallback", iResult, sMsg);
    }
}
