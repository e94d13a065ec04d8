/*
 * Describes the ad SDK entry to the router through four fixed answers: a name, level 50, the SDK
 * class name, and a JSON object that maps one base interface to its implementing class.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegister030789247 implements IRegisterRouter {
    @Override
    public String getName() {
        return "AdSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.ymad.AdSDK";
    }

    @Override
    public String getPluginClass() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"com.ym.sdk.base.IUser\":\"com.ym.sdk.ymad.AdSDKUser\"");
        sb.append("}");
        return sb.toString();
    }
}
