/*
 * Stand-in for the ad-strategy data service (not available here): one ad source's data.
 */
package com.xm.newcmysdk.bean;

public class FusionData {
}
