/*
 * Shows the coins dialog: it displays the activity's pageIndex, starts loading a rewarded ad into
 * activity.adSettings, and wires the ad button and the close icon. MainDialogTask serves as the ad
 * load callback and RatingDialogClickListener handles the button; both receive the dialog and the
 * coin text view.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;

import common.util.TextBuilder;

import java.util.Objects;

public final class MonedasDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MonedasDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_monedas);
        // The back key and outside taps do not close it; the close icon calls dismiss.
        dialog.setCancelable(false);
        TextView ptsTxv = (TextView) TextBuilder.findDialogView(0, dialog.getWindow(), dialog, R.id.txvMoneda);
        Button btnAnuncio = (Button) dialog.findViewById(R.id.btnMostrarAnuncio);
        ImageView imvClose = (ImageView) dialog.findViewById(R.id.imvClose);
        // Appending "" turns the int into its decimal text, e.g. 12 becomes "12".
        ptsTxv.setText(activity.pageIndex + "");
        dialog.setOnDismissListener(DismissLogListener.INSTANCE);
        // Each tap creates a new ad object and replaces the one held in adSettings.
        activity.adSettings = new RewardedAd(activity, activity.getString(R.string.admob_anuncio_moneda));
        MainDialogTask adShownListener = new MainDialogTask(activity, btnAnuncio, ptsTxv, dialog);
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd rewardedAdImpl = activity.adSettings;
        Objects.requireNonNull(rewardedAdImpl);
        // The load runs asynchronously; the dialog is shown below without waiting for it.
        rewardedAdImpl.loadAd(adRequest, adShownListener);
        btnAnuncio.setOnClickListener(new RatingDialogClickListener(activity, ptsTxv, dialog));
        imvClose.setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.show();
    }
}
