// Stand-in for Google Mobile Ads (stubs/, named in the README): the reward of a rewarded ad.
package com.google.android.gms.ads.rewarded;

/**
 * Type and amount of a reward.
 */
public interface RewardItem {

    String getType();

    int getAmount();
}
