package app.ui.listeners;

import android.app.Dialog;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;

import common.util.TextBuilder;
import i.h.b.b.g.a.ck2;
import i.h.b.b.g.a.hn2;
import i.h.b.b.g.a.oi;
import i.h.b.b.g.a.ui;

import java.util.Objects;

/**
 * Shows the coins dialog and loads a rewarded ad that the user can watch to earn more.
 */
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
        // The dialog cannot be cancelled with back or an outside tap, so imvClose is the way to
        // close it.
        dialog.setCancelable(false);
        TextView ptsTxv = (TextView) TextBuilder.findDialogView(0, dialog.getWindow(), dialog, R.id.txvMoneda);
        Button btnAnuncio = (Button) dialog.findViewById(R.id.btnMostrarAnuncio);
        ImageView imvClose = (ImageView) dialog.findViewById(R.id.imvClose);
        // pageIndex is shown as the current coin count. Appending "" turns the int into text.
        ptsTxv.setText(activity.pageIndex + "");
        dialog.setOnDismissListener(DismissLogListener.instance);
        // A fresh ad object is made on every click and replaces the previous adSettings.
        activity.adSettings = new i.h.b.b.a.b0.a(activity, activity.getString(R.string.admob_anuncio_moneda));
        MainDialogTask adShownListener = new MainDialogTask(activity, btnAnuncio, ptsTxv, dialog);
        i.h.b.b.a.e_2 adRequest = new i.h.b.b.a.e_2.a().a();
        oi rewardedAdImpl = activity.adSettings.a_4;
        hn2 requestParcel = adRequest.a;
        Objects.requireNonNull(rewardedAdImpl);
        try {
            // The ad request crosses a process boundary. A RemoteException is only logged, so the
            // dialog still opens with no ad loaded.
            rewardedAdImpl.a.Y6(ck2.a(rewardedAdImpl.b, requestParcel), new ui(adShownListener));
        } catch (RemoteException e1) {
            i.h.b.b.c.a.j3("#007 Could not call remote method.", e1);
        }
        // The button handler gets the count view and the dialog, so it can update the count and
        // close the dialog.
        btnAnuncio.setOnClickListener(new RatingDialogClickListener(activity, ptsTxv, dialog));
        imvClose.setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.show();
    }
}
