/*
 * Posted to the main thread by RewardDbWriteAltRunnable once its statement has run. It adds five
 * to the activity's pageIndex, shows the sum in coinsText, toasts the reward and dismisses the
 * dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

public final class CoinsRewardUiRunnable implements Runnable
{
    public final MainCoinsTask mainTask;
    public final TextView coinsText;
    public final Dialog dialog;

    public CoinsRewardUiRunnable( final MainCoinsTask mainTask, final TextView coinsText, final Dialog dialog ) {
        this.mainTask = mainTask;
        this.coinsText = coinsText;
        this.dialog = dialog;
    }

    @Override
    public final void run()
    {
        final MainCoinsTask mainTask = this.mainTask;
        final TextView coinsText = this.coinsText;
        final Dialog dialog = this.dialog;
        mainTask.activity.pageIndex += 5;
        // The empty-string prefix turns the int into text; setText given a bare int would treat it
        // as a resource id.
        coinsText.setText("" + mainTask.activity.pageIndex);
        Toast.makeText( mainTask.activity.getApplicationContext(), "Has obtenido 5 monedas", Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
