/*
 * Stand-in for the platform SDK's listener of the game (a sign-in and billing service, not rebuilt
 * here). In every callback a code of 1 means success.
 */
package com.mayisdk.msdk.api.listener;

import android.os.Bundle;

public interface TgPlatFormListener {
    void LoginOutCallback(int code, Bundle bundle);

    void LoginCallback(int code, Bundle bundle);

    void InitCallback(int code, Bundle bundle);

    void ChangeAccountCallback(int code, Bundle bundle);

    void payCallback(int code, Bundle bundle);

    void ExitCallback(int code, Bundle bundle);
}
