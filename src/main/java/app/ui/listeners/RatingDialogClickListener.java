package app.ui.listeners;

import android.app.Dialog;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.meldarex.emprendamos.ui.activity.MainActivity;

import i.h.b.b.c.a;
import i.h.b.b.g.a.oi;
import i.h.b.b.g.a.qi;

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
        oi rewardedAdImpl = this.activity.adSettings.a_4;
        Objects.requireNonNull(rewardedAdImpl);
        boolean isLoaded;
        try {
            isLoaded = rewardedAdImpl.a.V();
        } catch (RemoteException e) {
            a.j3("#007 Could not call remote method.", e);
            // A failed remote call counts as not loaded, so the tap does nothing instead of
            // crashing.
            isLoaded = false;
        }
        // The reward callback is only registered once the ad has finished loading
        if (isLoaded) {
            RewardAdCallback rewardAdCallback = new RewardAdCallback(this.activity, this.textView, this.dialog);
            oi rewardedAdImpl2 = this.activity.adSettings.a_4;
            Objects.requireNonNull(rewardedAdImpl2);
            try {
                // The callback is registered before the ad is shown, so the reward event can reach
                // this dialog and text view.
                rewardedAdImpl2.a.a3(new qi(rewardAdCallback));
                rewardedAdImpl2.a.v4(new i.h.b.b.e.d<>(this.activity));
            } catch (RemoteException e) {
                a.j3("#007 Could not call remote method.", e);
            }
        }
    }
}
