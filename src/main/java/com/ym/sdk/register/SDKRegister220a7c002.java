/*
 * Registers the XiaoMiSDK entry at level 1, lower than the 50 used by most registrations shown. It
 * maps two base interfaces, IUser and IApp, to their implementing classes.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegister220a7c002 implements IRegisterRouter {
    @Override
    public String getName() {
        return "XiaoMiSDK";
    }

    @Override
    public Integer getLevel() {
        return 1;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.xiaomi.XiaoMiSDK";
    }

    @Override
    public String getPluginClass() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"com.ym.sdk.base.IUser\":\"com.ym.sdk.xiaomi.XiaoMiSDKUser\"");
        // The comma between the two pairs keeps the hand-built string valid JSON.
        sb.append(",");
        sb.append("\"com.ym.sdk.base.IApp\":\"com.ym.sdk.xiaomi.XiaoMiSDKApp\"");
        sb.append("}");
        return sb.toString();
    }
}
