/*
 * Registers the XMSDK entry at level 50 with one plugin mapping, IUser to its implementing class.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegisterd3a35a302 implements IRegisterRouter {
    @Override
    public String getName() {
        return "XMSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.xmpay.XMSDK";
    }

    @Override
    public String getPluginClass() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // A single entry, so no comma is needed; adding a second pair needs one.
        sb.append("\"com.ym.sdk.base.IUser\":\"com.ym.sdk.xmpay.XMSDKUser\"");
        sb.append("}");
        return sb.toString();
    }
}
