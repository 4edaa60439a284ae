/*
 * UI-thread step posted by ClienteDeactivateRunnable. It hides the fragment's own dialog if one is
 * showing, then dismisses the dialog interface that started the deactivation.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissRunnable2 implements Runnable {

  public final ClientDeleteListener owner;
  public final DialogInterface dialog;

  public DialogDismissRunnable2(ClientDeleteListener owner, DialogInterface dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    ClientDeleteListener client = this.owner;
    DialogInterface dialogInterface = this.dialog;
    Dialog currentDialog = client.fragment.dialog;
    if (currentDialog != null && currentDialog.isShowing()) {
      client.fragment.dialog.hide();
    }

    dialogInterface.dismiss();
  }
}
