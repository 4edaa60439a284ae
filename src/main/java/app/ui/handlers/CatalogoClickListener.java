/*
 * Click handler that prints catalogo.pdf from the app's external Documents directory. If the file
 * already exists, a confirm dialog backed by ReporteDialogAction offers either printing it as is
 * or regenerating it first. If it does not exist, the fragment exports a new one.
 */
package app.ui.handlers;

import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.util.AdUtils;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;
import com.karumi.dexter.R;

import java.io.File;

public final class CatalogoClickListener implements View.OnClickListener {

  public final ReporteFragment fragment;

  public CatalogoClickListener(ReporteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    ReporteFragment fragment = this.fragment;
    File file = fragment.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    // getExternalFilesDir returns null when shared storage is unavailable, and then the click does
    // nothing.
    if (file != null) {
      File catalog = new File(file, "catalogo.pdf");
      if (catalog.exists()) {
        AlertDialog createConfirmDialog = AdUtils.createConfirmDialog(fragment.context,
            fragment.getString(R.string.app_name), fragment.getString(com.meldarex.emprendamos.R.string.msgCatalogoExiste), new ReporteDialogAction(fragment, catalog));
        createConfirmDialog.show();
        // Button labels and colors are set only after show(), because AlertDialog buttons exist
        // only once the dialog is shown. -2 is the negative button and -1 the positive one.
        createConfirmDialog.getButton(-2).setText("Solo imprimir");
        createConfirmDialog.getButton(-1).setText("Generar e imprimir");
        createConfirmDialog.getButton(-2).setTextColor(
        		fragment.getResources().getColor(com.meldarex.emprendamos.R.color.red));
        createConfirmDialog.getButton(-1).setTextColor(
        		fragment.getResources().getColor(com.meldarex.emprendamos.R.color.green));
      } else {
        fragment.exportReport(catalog);
      }
    }
  }
}
