// Stand-in for Google Mobile Ads (stubs/, named in the README): events of a shown rewarded ad.
package com.google.android.gms.ads.rewarded;

/**
 * Told on the main thread when a rewarded ad opens, rewards the user, closes or cannot be shown.
 */
public abstract class RewardedAdCallback {

    /** The ad is not loaded yet. */
    public static final int ERROR_CODE_NOT_READY = 2;

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
