/*
 * Native entry points that mayiSDK calls on the GL thread to report logout, login and payment
 * results.
 */
package com.tellaza.czxz;

public class mayiSDKJniCallback {
    public static native void nativeLoginOutGameScene();
    public static native void nativeEnterGameScene();
    public static native void nativeLoginResultCallback(int iResult, String uuid, String token);
    public static native void nativePayResultCallback(int iResult, String sMsg);
}
