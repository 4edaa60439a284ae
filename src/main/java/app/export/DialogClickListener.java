/*
 * Each method receives the dialog and the which value of the clicked button, so the implementor
 * can dismiss the dialog or tell the buttons apart.
 */
package app.export;

import android.content.DialogInterface;

/**
 * Receives the two answers of a confirm dialog built by AdUtils.createConfirmDialog: the positive
 * button calls onPositiveClick, the negative button onNegativeClick.
 */
public interface DialogClickListener {

    void onPositiveClick(DialogInterface dialog, int which);

    void onNegativeClick(DialogInterface dialog, int which);
}
