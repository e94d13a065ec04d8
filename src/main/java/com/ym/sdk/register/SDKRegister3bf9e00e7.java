/*
 * Router registration for XmSDK at level 50. It names the SDK class to load and gives a JSON map
 * from the IUser and IApp interfaces to their implementation classes.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegister3bf9e00e7 implements IRegisterRouter {

    @Override
    public String getName() {
        return "XmSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.xmad.XmSDK";
    }

    @Override
    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IUser\":\"com.ym.sdk.xmad.XmSDKUser\",\"com.ym.sdk.base.IApp\":\"com.ym.sdk.xmad.XmSDKApp\"}";
    }
}
