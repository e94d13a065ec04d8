/*
 * Stand-in for the Unity game's activity (the Unity engine is not part of this build): it tells
 * the SDK hub of its creation and destruction, as the game does.
 */
package com.qiyimao;

import android.app.Activity;
import android.os.Bundle;

import com.ym.sdk.YMSDK;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YMSDK.getInstance().onCreate(this);
    }

    @Override
    protected void onDestroy() {
        YMSDK.getInstance().onDestroy();
        super.onDestroy();
    }
}
