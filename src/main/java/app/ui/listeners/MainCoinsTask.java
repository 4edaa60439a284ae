package app.ui.listeners;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.meldarex.emprendamos.ui.activity.MainActivity;

/**
 * Holds the activity, the coin text and the dialog that the reward runnables read through
 * mainTask.
 */
public class MainCoinsTask extends RewardedAdCallback
{
    public final MainActivity activity;
    public final TextView coinsText;
    public final Dialog dialog;

    public MainCoinsTask( final MainActivity activity, final TextView coinsText, final Dialog dialog)
    {
        this.activity = activity;
        this.coinsText = coinsText;
        this.dialog = dialog;
    }

    /**
     * The rewarded ad granted its reward: RewardDbWriteRunnable adds the five credits off the main
     * thread, then shows them in coinsText and closes the dialog.
     */
    @Override
    public void onUserEarnedReward( final RewardItem rewardItem)
    {
        AsyncTask.execute( new RewardDbWriteRunnable( this, coinsText, dialog));
    }
}
