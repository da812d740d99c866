/*
 * Stand-in for the platform SDK's config (a sign-in and billing service, not rebuilt here): answers
 * the platform id that the app's manifest gives as the meta-data named "platform".
 */
package com.mayisdk.msdk.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.mayisdk.msdk.api.listener.ZSResultListener;

public class ZsConfig {
    public ZsConfig(Activity activity, ZSResultListener listener) {
        Bundle meta;
        try {
            meta = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            meta = null;
        }
        if (meta == null || !meta.containsKey("platform")) {
            listener.onFailture("no platform meta-data in the manifest");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("platform", String.valueOf(meta.get("platform")));
        Log.i("ZsConfig", "platform " + bundle.getString("platform"));
        listener.onSuccess(bundle);
    }
}
