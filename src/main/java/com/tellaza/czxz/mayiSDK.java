/*
 * Connects the game's native code to the ZSwanCore platform SDK. Static entry points for init,
 * login, account switch, role reporting, payment and exit post their SDK calls onto sHandler. SDK
 * callbacks hand results back to native code through mayiSDKJniCallback, on the GL thread via
 * GameClient.sGameClient.runOnGLThread. intmayiSdk must run first, because it stores the Activity
 * that every later SDK call is given. It also fills GameClient.sKpid, GameClient.mSdkInitSuccess
 * and isexit, and isexit decides how mayiSdkExitGame shuts the SDK down.
 */
package com.tellaza.czxz;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.mayisdk.msdk.ZSwanCore;
import com.mayisdk.msdk.api.ZsConfig;
import com.mayisdk.msdk.api.listener.TgPlatFormListener;
import com.mayisdk.msdk.api.listener.ZSResultListener;

import java.util.HashMap;

public class mayiSDK {
    /**
     * Created with no arguments, so it binds to the Looper of the thread that first initializes
     * this class. Every SDK call is posted here, so it runs on that thread whatever thread called
     * the static method.
     */
    private static Handler sHandler = new Handler();
    /**
     * Set by the first intmayiSdk call and cleared only when init fails, so that the retry runs; a
     * call posted before that passes null to the SDK.
     */
    static Activity sActivity = null;
    /**
     * Stays false until InitCallback succeeds and copies the bundle's "isexit" flag;
     * mayiSdkExitGame reads it to choose between exitGame and tgreleaseResource.
     */
    static boolean isexit = false;

    /**
     * Puts every order field, as a string, into a map under the keys the SDK reads, and posts pay.
     * Some keys differ from the parameter names ("gooddescribe", "rolename", "roleid") and must
     * stay spelled as written. Nothing is returned: the outcome arrives later in payCallback.
     */
    public static void Recharge(String gameOrder, String server, String money, String goodsId, String goodName,
                                String goodsDescribe, String goodsNum, String roleLevel, String roleName, String roleId, String serverName,
                                String pext, String vipLevel) {

        Log.d("CZXZ", "domayiSdkPay!!!!!!!!!");
        // Final so the posted Runnable can capture it; arguments are not checked, so a null
        // argument is stored as a null value.
        final HashMap infos = new HashMap();
        infos.put("gameOrder", gameOrder);
        infos.put("server", server);
        infos.put("money", money);
        infos.put("goodsId", goodsId);
        infos.put("goodName", goodName);
        infos.put("gooddescribe", goodsDescribe);
        infos.put("goodsNum", goodsNum);
        infos.put("roleLevel", roleLevel);
        infos.put("rolename", roleName);
        infos.put("roleid", roleId);
        infos.put("serverName", serverName);
        infos.put("pext", pext);
        infos.put("vipLevel", vipLevel);
        sHandler.post(new Runnable() {
            public void run() {
                ZSwanCore.getInstance().pay(sActivity, infos);
            }
        });
    }

    /**
     * Only a call made while sActivity is null, the first or the retry after a failed init, does
     * anything; every other call returns without touching the SDK.
     */
    public static void intmayiSdk(final Activity activity) {
        if (sActivity == null) {
            sActivity = activity;
            // Built before init; on success the bundle's "platform" string becomes
            // GameClient.sKpid, and a failure is ignored.
            new ZsConfig(sActivity,new ZSResultListener() {
                public void onSuccess(Bundle bundle) {
                    GameClient.sKpid = bundle.getString("platform");
                }

                public void onFailture(String message) {
                }
            });

            // In every callback of this listener, a code of 1 means success.
            ZSwanCore.getInstance().init(sActivity, "", new TgPlatFormListener() {
                public void LoginOutCallback(int code, Bundle bundle) {
                    if (code == 1) {
                        System.out.println("注销成功");
                        // Native code is always invoked on the GL thread, never directly on the
                        // thread that delivered the SDK callback.
                        GameClient.sGameClient.runOnGLThread(new Runnable() {
                            public void run() {
                                Log.e("--->", "LoginOutCallback_  " + Thread.currentThread().getName());
                                mayiSDKJniCallback.nativeLoginOutGameScene();
                            }
                        });

                    } else {
                        System.out.println("注销失败");
                    }
                }

                // On success, shows the SDK's floating element and passes icode (always 1 on this
                // path), uid and token to native code. On failure, it calls mayiSdkLogin(0) at
                // once, so a login that keeps failing is re-posted again and again until one
                // succeeds.
                public void LoginCallback(int icode, Bundle bundle) {
                    if (icode == 1) {
                        System.out.println("登陆成功" + bundle.getString("uid"));
                        System.out.println("bundle" + bundle.toString());
                        System.out.println("返回数据：" + bundle.getString("uid"));
                        ZSwanCore.getInstance().showFolatcent();
                        // Read into finals before posting, because the Runnable runs later on
                        // another thread.
                        final String suuid = bundle.getString("uid");
                        final String stoken = bundle.getString("token");
                        GameClient.sGameClient.runOnGLThread(new Runnable() {
                            public void run() {
                                Log.e("--->", "LoginCallback_  " + Thread.currentThread().getName());
                                mayiSDKJniCallback.nativeLoginResultCallback(icode, suuid, stoken);
                            }
                        });
                    } else {
                        System.out.println("登陆失败");
                        mayiSdkLogin(0);
                    }
                }

                public void InitCallback(int code, Bundle bundle) {
                    System.out.println("----------初始化完成");
                    //初始化SDK成功回调
                    if (code == 1) {
                        // Runs before isexit is assigned, so this line logs the earlier value,
                        // false on the first init.
                        System.out.println("初始化成功  111" + isexit);
                        GameClient.mSdkInitSuccess = true;
                        isexit = bundle.getBoolean("isexit");
                    } else {
                        System.out.println("初始化失败");
                        sActivity = null;
                        intmayiSdk(GameClient.sGameClient);
                    }
                }

                // A successful switch that carries a uid is reported to native code as a fresh
                // login. A successful switch without a uid sends native code back to its
                // logged-out scene. A failed switch re-posts changeAccount through
                // mayiSdkonLogout.
                public void ChangeAccountCallback(int icode, Bundle bundle) {
                    if (icode == 1) {
                        ZSwanCore.getInstance().showFolatcent();
                        System.out.println("切换账号成功" + bundle.getString("uid"));
                        if (bundle.getString("uid") != null) {
                            final String suuid = bundle.getString("uid");
                            final String stoken = bundle.getString("token");
                            GameClient.sGameClient.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("--->", "ChangeAccountCallback_  " + Thread.currentThread().getName());
                                    mayiSDKJniCallback.nativeLoginResultCallback(icode, suuid, stoken);
                                }
                            });

                        } else {
                            GameClient.sGameClient.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("--->", "ChangeAccountCallback_nativeLoginOutGameScene_  " + Thread.currentThread().getName());
                                    mayiSDKJniCallback.nativeLoginOutGameScene();
                                }
                            });

                        }

                    } else {
                        System.out.println("切换账号失败");
                        mayiSdkonLogout(0);
                    }
                }

                // The whole branch runs on the GL thread. icode is passed through unchanged, so
                // native code sees the SDK's own failure codes. The message is the bundle's
                // "errorMessage", or the fixed success or failure text when that key is absent.
                public void payCallback(int icode, final Bundle bundle) {
                    GameClient.sGameClient.runOnGLThread(new Runnable() {
                        public void run() {
                            Log.e("--->", "payCallback_  " + Thread.currentThread().getName());

                            if (icode == 1) {
                                System.out.println("支付成功");
                                mayiSDKJniCallback.nativePayResultCallback(icode, bundle.getString("errorMessage", "支付成功"));
                            } else {
                                System.out.println("支付失败");
                                mayiSDKJniCallback.nativePayResultCallback(icode, bundle.getString("errorMessage", "支付失败"));
                            }
                        }
                    });
                }

                // Only hides the floating element on success; native code is never told the exit
                // result.
                public void ExitCallback(int code, Bundle bundle) {
                    if (code == 1) {
                        System.out.println("退出成功");
                        ZSwanCore.getInstance().hideFolatcent();
                    } else {
                        System.out.println("退出失败");
                    }
                }
            });


        }
    }

    /**
     * Posted, so the choice reads isexit only when the Runnable runs. With isexit false (init not
     * yet succeeded, or the SDK reported false) resources are released; otherwise the SDK's exit
     * flow runs.
     */
    public static void mayiSdkExitGame() {
        sHandler.post(new Runnable() {
            public void run() {
                if (!isexit)
                    ZSwanCore.getInstance().tgreleaseResource(sActivity);
                else
                    ZSwanCore.getInstance().exitGame(sActivity);
            }
        });
    }

    /**
     * delay is in milliseconds, widened to long; 0 runs the login on the handler's next pass. The
     * failed-login path in LoginCallback always passes 0.
     */
    public static void mayiSdkLogin(int delay) {
        Log.v("CZXZ", "mayiSdkLogin---");
        sHandler.postDelayed(new Runnable() {
            public void run() {
                ZSwanCore.getInstance().login(sActivity);
            }
        }, delay);
    }

    /**
     * typeId picks the event name sent to the SDK: 1 before server login, 2 server login, 3 role
     * creation, 4 level update, 5 entering the game view. Any other value posts a Runnable that
     * sends nothing.
     */
    public static void mayiSdkRecordUserRole(final int typeId,
                                             String serverId, String serverName, String roleId, String roleName, final String roleLevel,
                                             String roleCTime, String roleLevelMTime, String vip) {
        Log.e("mayiSdkRecordUserRoleroleName++++++++++++++", roleName);
        final HashMap infos = new HashMap();
        infos.put("serverId", serverId);
        infos.put("serverName", serverName);
        infos.put("roleid", roleId);
        infos.put("rolename", roleName);
        infos.put("roleLevel", roleLevel);
        infos.put("roleCTime", roleCTime);
        infos.put("roleLevelMTime", roleLevelMTime);
        infos.put("vip", vip);
        sHandler.post(new Runnable() {
            public void run() {
                switch (typeId) {
                    case 1:
                        ZSwanCore.getInstance().sendInfoAboutGame("loginServerBefore", infos);
                        break;
                    case 2:
                        ZSwanCore.getInstance().sendInfoAboutGame("loginServer", infos);
                        break;
                    case 3:
                        ZSwanCore.getInstance().sendInfoAboutGame("createRoleInfo", infos);
                        break;
                    case 4:
                        ZSwanCore.getInstance().sendInfoAboutGame("postRoleLevel", infos);
                        break;
                    case 5:
                        ZSwanCore.getInstance().sendInfoAboutGame("enterGameView", infos);
                        break;
                }
            }
        });
    }


    /**
     * Always posted with no delay; the SDK reports the outcome through ChangeAccountCallback.
     */
    public static void mayiSdkonLogout(int delay) {
        sHandler.post(new Runnable() {
            public void run() {
                ZSwanCore.getInstance().changeAccount(sActivity);
            }
        });
    }
}
