/*
 * Runs on the main thread after RewardDbWriteRunnable's database write. It raises the activity's
 * pageIndex by five, shows the new value in coinsText, toasts the reward and dismisses the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

public final class CoinsRewardUiAltRunnable implements Runnable
{
    public final MainCoinsTask mainTask;
    public final TextView coinsText;
    public final Dialog dialog;

    public CoinsRewardUiAltRunnable( final MainCoinsTask mainTask, final TextView coinsText, final Dialog dialog ) {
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
        // For example, a pageIndex of 10 becomes 15, and coinsText then reads 15.
        mainTask.activity.pageIndex += 5;
        coinsText.setText("" + mainTask.activity.pageIndex);
        Toast.makeText( mainTask.activity.getApplicationContext(), "Has obtenido 5 monedas", Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
