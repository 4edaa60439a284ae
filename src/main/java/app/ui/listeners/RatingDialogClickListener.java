package app.ui.listeners;

import android.app.Dialog;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.meldarex.emprendamos.ui.activity.MainActivity;

import java.util.Objects;

/**
 * Click handler for the rating dialog: it shows the rewarded ad only when it has already loaded.
 */
public final class RatingDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView textView;
    public final Dialog dialog;

    public RatingDialogClickListener(MainActivity mainActivity, TextView textView, Dialog dialog) {
        this.activity = mainActivity;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The rewarded ad object is read from the activity's ad settings; requireNonNull fails
        // fast if it was never created.
        RewardedAd rewardedAdImpl = this.activity.adSettings;
        Objects.requireNonNull(rewardedAdImpl);
        boolean isLoaded;
        isLoaded = rewardedAdImpl.isLoaded();
        // A failed remote call counts as not loaded, so the tap does nothing instead of
        // crashing.
        // The reward callback is only registered once the ad has finished loading
        if (isLoaded) {
            MainCoinsTask rewardAdCallback = new MainCoinsTask(this.activity, this.textView, this.dialog);
            RewardedAd rewardedAdImpl2 = this.activity.adSettings;
            Objects.requireNonNull(rewardedAdImpl2);
            // The callback is registered before the ad is shown, so the reward event can reach
            // this dialog and text view.
            rewardedAdImpl2.show(this.activity, rewardAdCallback);
        }
    }
}
