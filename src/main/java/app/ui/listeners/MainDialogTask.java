/*
 * Carries the activity, a button, a text view and a dialog for a rewarded-ad load callback. No
 * load or failure method is overridden, so loads run only the base class's default handlers.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.meldarex.emprendamos.ui.activity.MainActivity;

public class MainDialogTask extends RewardedAdLoadCallback
{
    public final MainActivity activity;
    public final Button button;
    public final TextView textView;
    public final Dialog dialog;

    public MainDialogTask( final MainActivity activity, final Button button, final TextView textView, final Dialog dialog)
    {
        this.activity = activity;
        this.button = button;
        this.textView = textView;
        this.dialog = dialog;
    }
}
