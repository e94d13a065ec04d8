package com.ym.sdk.base;

import android.app.Activity;

/**
 * A module's game-level plugin: the hub hands it the game activity and the game's requests.
 */
public interface IUser {

    void init(Activity activity);

    void ADEvent(String ADType, String ADSpot);

    void exit();

    boolean isSupportMethod(String methodName);
}
