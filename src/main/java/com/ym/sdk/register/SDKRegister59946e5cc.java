/*
 * Registers SmallProgramSDK at level 50. Its implementing classes sit in com.xm.smallprogram,
 * while the JSON keys stay com.ym.sdk.base interfaces.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegister59946e5cc implements IRegisterRouter {
    @Override
    public String getName() {
        return "SmallProgramSDK";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        return "com.xm.smallprogram.SmallProgramSDK";
    }

    @Override
    public String getPluginClass() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // The stats and user pairs are comma-joined by hand, and class names go in unescaped, so
        // no name may contain a quote.
        sb.append("\"com.ym.sdk.base.IStats\":\"com.xm.smallprogram.SmallProgramSDKStats\"");
        sb.append(",");
        sb.append("\"com.ym.sdk.base.IUser\":\"com.xm.smallprogram.SmallProgramSDKUser\"");
        sb.append("}");
        return sb.toString();
    }
}
