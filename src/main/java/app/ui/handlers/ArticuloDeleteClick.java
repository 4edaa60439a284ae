/*
 * Asks the user to confirm deleting one article when a view is clicked. Each click builds a
 * confirmation dialog through AdUtils, titled with the app name and using the article-delete
 * message. It passes an ArticuloDeleteDialogListener, built from the same fragment and article, as
 * the dialog's listener, and then tints the dialog's two buttons.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;
import com.karumi.dexter.R;

import ads.util.AdUtils;

public final class ArticuloDeleteClick implements View.OnClickListener {

    public final ArticuloFragment articuloFragment;
    public final Articulo articulo;

    public ArticuloDeleteClick(ArticuloFragment articuloFragment, Articulo articulo) {
        this.articuloFragment = articuloFragment;
        this.articulo = articulo;
    }

    @Override
    public final void onClick(View it) {
        final ArticuloFragment fragment = articuloFragment;
        AlertDialog alertDialog = AdUtils.createConfirmDialog(fragment.mainActivity,fragment.getString(R.string.app_name),fragment.getString(com.meldarex.emprendamos.R.string.confirm_eliminar_articulo),new ArticuloDeleteDialogListener(fragment, articulo));
        alertDialog.show();
        // The buttons are fetched only after show(), because an AlertDialog creates its buttons
        // when it is shown; the negative one is coloured red and the positive one green.
        Button btn1 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn1.setTextColor(fragment.getResources().getColor(com.meldarex.emprendamos.R.color.red));
        Button btn2= alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btn2.setTextColor(fragment.getResources().getColor(com.meldarex.emprendamos.R.color.green));
    }
}
