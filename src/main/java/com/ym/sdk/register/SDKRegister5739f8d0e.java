/*
 * Router registration for RgSDK at level 100. It names the SDK class to load and gives a JSON map
 * from the IUser and IApp interfaces to their implementation classes.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegister5739f8d0e implements IRegisterRouter {

    @Override
    public String getName() {
        return "RgSDK";
    }

    @Override
    public Integer getLevel() {
        return 100 ;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.rgsdk.RgSDK";
    }

    @Override
    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IUser\":\"com.ym.sdk.rgsdk.RgSDKUser\",\"com.ym.sdk.base.IApp\":\"com.ym.sdk.rgsdk.RgSDKApp\"}";
    }
}
