// Stand-in for Google Mobile Ads (stubs/, named in the README): a rewarded ad. An ad service is not
// here: the ad never loads and never rewards, unless a test's own call to setTestReward says so.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * A rewarded ad of one ad unit. Loading fails with ERROR_CODE_NO_FILL while no test reward is set;
 * with one set, the ad loads and showing it opens, rewards that item once, and closes. All callbacks
 * run on the main thread.
 */
public class RewardedAd {

    private static RewardItem testReward;

    private RewardItem loadedReward;

    /**
     * The ad unit is not used: no ad server is asked.
     */
    public RewardedAd(Context context, String adUnitId) {
    }

    /**
     * Test hook (not part of the real SDK; for tests only, never called by the app): ads loaded after
     * this call load and grant this reward. Null (the default) makes every load fail again.
     */
    public static void setTestReward(RewardItem reward) {
        testReward = reward;
    }

    public void loadAd(AdRequest adRequest, final RewardedAdLoadCallback callback) {
        final RewardItem reward = testReward;
        loadedReward = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (reward == null) {
                    callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                } else {
                    loadedReward = reward;
                    callback.onRewardedAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loadedReward != null;
    }

    /**
     * Shows the loaded ad once: opened, reward earned, closed. Not loaded: failed to show.
     */
    public void show(Activity activity, final RewardedAdCallback callback) {
        final RewardItem reward = loadedReward;
        loadedReward = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (reward == null) {
                    callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY);
                    return;
                }
                callback.onRewardedAdOpened();
                callback.onUserEarnedReward(reward);
                callback.onRewardedAdClosed();
            }
        });
    }
}
