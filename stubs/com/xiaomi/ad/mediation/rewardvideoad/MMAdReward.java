/*
 * Stand-in for the Xiaomi ad service (not available here): the reward of a watched video.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
