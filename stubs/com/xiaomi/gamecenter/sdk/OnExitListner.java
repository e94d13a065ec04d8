/*
 * Stand-in for the Xiaomi account service (not available here): the answer to an exit request.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
