/*
 * Stand-in for the Xiaomi ad service (not available here): the result of its init.
 */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errorCode);
}
