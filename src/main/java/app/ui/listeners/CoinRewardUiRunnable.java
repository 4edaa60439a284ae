/*
 * Second half of the coin reward, run on the main thread because it touches views: adds five coins
 * to MainActivity.monedas, shows the new count, confirms with a long toast and closes the reward
 * dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.MainActivity;

public final class CoinRewardUiRunnable implements Runnable {
    public final MainDialogTask task;
    public final TextView textView;
    public final Dialog dialog;

    public CoinRewardUiRunnable(MainDialogTask mainDialogTask, TextView textView, Dialog dialog) {
        this.task = mainDialogTask;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        MainDialogTask mainDialogTask = this.task;
        TextView textView = this.textView;
        Dialog dialog = this.dialog;
        MainActivity mainActivity = mainDialogTask.activity;
        // Only the in-memory counter changes here; for example 12 becomes 17 and the label reads
        // "17".
        mainActivity.monedas += 5;
        textView.setText("" + mainDialogTask.activity.monedas);
        Toast.makeText(mainDialogTask.activity.getApplicationContext(), "Has obtenido 5 monedas", 1).show();
        dialog.dismiss();
    }
}
