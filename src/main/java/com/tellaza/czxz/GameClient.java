/*
 * The game's launcher activity. It keeps itself in sGameClient, through which mayiSDK reaches the
 * GL thread, and starts the platform SDK; the SDK's config and init fill sKpid and mSdkInitSuccess.
 */
package com.tellaza.czxz;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameClient extends Cocos2dxActivity {
    public static GameClient sGameClient;
    public static String sKpid;
    public static boolean mSdkInitSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sGameClient = this;
        mayiSDK.intmayiSdk(this);
    }
}
