/*
 * Registers the Allot entry, whose plugin JSON maps IUser and IPay to their implementing classes.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegister4c15671f6 implements IRegisterRouter {
    @Override
    public String getName() {
        return "Allot";
    }

    @Override
    public Integer getLevel() {
        // Integer.MAX_VALUE is the highest level among these registrations, against 50 for most
        // and 1 for XiaoMiSDK.
        return Integer.MAX_VALUE;
    }

    @Override
    public String getSdkClass() {
        // The class is named only as a string, so the compiler cannot catch a rename.
        return "com.ym.sdk.allot.AllotSDK";
    }

    @Override
    public String getPluginClass() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"com.ym.sdk.base.IUser\":\"com.ym.sdk.allot.AllotUser\"");
        sb.append(",");
        sb.append("\"com.ym.sdk.base.IPay\":\"com.ym.sdk.allot.AllotPay\"");
        sb.append("}");
        return sb.toString();
    }
}
