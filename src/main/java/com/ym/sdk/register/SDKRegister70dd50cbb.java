/*
 * Registers the XiaoMiPushSdk entry at level 50, with a plugin JSON that maps IApp and IUser to
 * their implementing classes.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegister70dd50cbb implements IRegisterRouter {
    @Override
    public String getName() {
        return "XiaoMiPushSdk";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.ym.sdk.xmpush.XiaoMiPushSdk";
    }

    @Override
    public String getPluginClass() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // The IApp pair is written first here, unlike XiaoMiSDK, which lists IUser first.
        sb.append("\"com.ym.sdk.base.IApp\":\"com.ym.sdk.xmpush.XiaoMiPushSdkApp\"");
        sb.append(",");
        sb.append("\"com.ym.sdk.base.IUser\":\"com.ym.sdk.xmpush.XiaoMiPushSdkUser\"");
        sb.append("}");
        return sb.toString();
    }
}
