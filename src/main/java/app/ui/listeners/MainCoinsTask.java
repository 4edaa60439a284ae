package app.ui.listeners;

import android.app.Dialog;
import android.widget.TextView;

import com.meldarex.emprendamos.ui.activity.MainActivity;

import i.h.b.b.a.b0.b;

/**
 * Holds the activity, the coin text and the dialog that the reward runnables read through
 * mainTask.
 */
public class MainCoinsTask extends b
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
}
