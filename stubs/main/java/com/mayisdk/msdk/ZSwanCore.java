/*
 * Stand-in for the platform SDK (a sign-in and billing service, not rebuilt here). Every answer goes
 * at once to the listener that init was given. Sign-in hands out local account ids and fresh tokens;
 * billing is not available, so every payment is answered unpaid. The floating centre is the SDK's
 * own FloatBallMgr.
 */
package com.mayisdk.msdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.lorlalia.sdk.inner.ui.Float.ActivityHolder;
import com.lorlalia.sdk.inner.ui.Float.FloatBallMgr;
import com.mayisdk.msdk.api.listener.TgPlatFormListener;

import java.util.Map;
import java.util.UUID;

public class ZSwanCore {
    private static final String TAG = "ZSwanCore";
    private static final ZSwanCore sInstance = new ZSwanCore();

    private TgPlatFormListener listener;
    private int accounts;
    private boolean floatShown;

    public static ZSwanCore getInstance() {
        return sInstance;
    }

    public void init(Activity activity, String key, TgPlatFormListener listener) {
        ActivityHolder.setActivity(activity);
        this.listener = listener;
        floatShown = false;
        Log.i(TAG, "init");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isexit", true);
        listener.InitCallback(1, bundle);
    }

    public void login(Activity activity) {
        Log.i(TAG, "login");
        listener.LoginCallback(1, account());
    }

    public void changeAccount(Activity activity) {
        Log.i(TAG, "changeAccount");
        listener.ChangeAccountCallback(1, account());
    }

    /**
     * A new account id and a fresh token.
     */
    private Bundle account() {
        Bundle bundle = new Bundle();
        bundle.putString("uid", String.valueOf(++accounts));
        bundle.putString("token", UUID.randomUUID().toString());
        return bundle;
    }

    /**
     * Asked for by the floating centre's logout dialog, which has already removed the ball.
     */
    public void logout() {
        Log.i(TAG, "logout");
        floatShown = false;
        listener.LoginOutCallback(1, new Bundle());
    }

    public void pay(Activity activity, Map<String, String> order) {
        Log.i(TAG, "pay " + order);
        Bundle bundle = new Bundle();
        bundle.putString("errorMessage", "order " + order.get("gameOrder") + " refused: billing is not available");
        listener.payCallback(0, bundle);
    }

    public void sendInfoAboutGame(String event, Map<String, String> info) {
        Log.i(TAG, event + " " + info);
    }

    public void exitGame(Activity activity) {
        Log.i(TAG, "exitGame");
        listener.ExitCallback(1, new Bundle());
        activity.finish();
    }

    public void tgreleaseResource(Activity activity) {
        Log.i(TAG, "tgreleaseResource");
        ActivityHolder.setActivity(null);
        listener = null;
    }

    public void showFolatcent() {
        if (!floatShown) {
            FloatBallMgr.getInstance().initFloatBall(ActivityHolder.getActivity());
            floatShown = true;
        }
    }

    public void hideFolatcent() {
        if (floatShown) {
            FloatBallMgr.getInstance().removeFloatball(ActivityHolder.getActivity());
            floatShown = false;
        }
    }
}
