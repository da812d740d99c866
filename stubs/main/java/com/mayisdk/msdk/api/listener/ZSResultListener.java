/*
 * Stand-in for the platform SDK's result listener (a sign-in and billing service, not rebuilt here).
 */
package com.mayisdk.msdk.api.listener;

import android.os.Bundle;

public interface ZSResultListener {
    void onSuccess(Bundle bundle);

    void onFailture(String message);
}
