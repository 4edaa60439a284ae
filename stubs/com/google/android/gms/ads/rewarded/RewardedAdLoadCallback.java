// Stand-in for Google Mobile Ads (stubs/, named in the README): the result of loading a rewarded ad.
package com.google.android.gms.ads.rewarded;

/**
 * Told on the main thread whether a rewarded ad loaded.
 */
public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
