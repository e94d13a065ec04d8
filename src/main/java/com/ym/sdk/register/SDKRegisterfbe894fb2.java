/*
 * Registers the UMSDK entry at level 50. Its plugin JSON maps three base interfaces, IApp, IUser
 * and IStats, to their implementing classes, making it the largest mapping among these
 * registrations.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegisterfbe894fb2 implements IRegisterRouter {
    @Override
    public String getName() {
        return "UMSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.umsdk.UMSDK";
    }

    @Override
    public String getPluginClass() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"com.ym.sdk.base.IApp\":\"com.ym.sdk.umsdk.UMSDKApp\"");
        // Three pairs need two commas, one before each pair after the first.
        sb.append(",");
        sb.append("\"com.ym.sdk.base.IUser\":\"com.ym.sdk.umsdk.UMSDKUser\"");
        sb.append(",");
        sb.append("\"com.ym.sdk.base.IStats\":\"com.ym.sdk.umsdk.UMSDKStats\"");
        sb.append("}");
        return sb.toString();
    }
}
