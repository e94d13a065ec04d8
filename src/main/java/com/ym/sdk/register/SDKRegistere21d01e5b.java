/*
 * Registers the AdAppSdk entry at level 50. Its plugin JSON has one pair that maps only IApp to
 * AdAppSdkApp.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegistere21d01e5b implements IRegisterRouter {
    @Override
    public String getName() {
        return "AdAppSdk";
    }

    @Override
    public Integer getLevel() {
        return 50;
    }

    @Override
    public String getSdkClass() {
        // This class name is passed as a string, so the compiler does not check it.
        return "com.ym.sdk.ymad.AdApplication";
    }

    @Override
    public String getPluginClass() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"com.ym.sdk.base.IApp\":\"com.ym.sdk.ymad.AdAppSdkApp\"");
        sb.append("}");
        return sb.toString();
    }
}
