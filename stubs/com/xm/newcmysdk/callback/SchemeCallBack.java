/*
 * Stand-in for the ad-strategy data service (not available here): the answer to a request.
 */
package com.xm.newcmysdk.callback;

import com.xm.newcmysdk.bean.FusionData;

import java.util.HashMap;

public interface SchemeCallBack {
    void getData(HashMap<String, FusionData> hashMap, String ydk);

    void getFailed(String reason, String ydk);
}
