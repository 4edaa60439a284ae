/*
 * Saves the business settings in the background. It reconciles the logo and signature image paths
 * on the fragment's Negocio with any newly picked files, deleting images that were replaced. It
 * then updates or inserts the record, stores it as the active business in BusinessHolder, and
 * posts a success toast to the UI thread. fragment.negocio is read and changed directly, so it
 * must be non-null before this runs.
 */
package app.ui.handlers;

import app.db.dao.NegocioDao;
import app.export.BusinessHolder;
import app.export.FileUtils;
import com.meldarex.emprendamos.db.EmprendamosDataBase;

public final class NegocioSaveRunnable implements Runnable {

  public final NegocioFragment fragment;

  public NegocioSaveRunnable(NegocioFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    NegocioFragment frag = this.fragment;
    NegocioDao dao = EmprendamosDataBase.getInstance(frag.activity.getApplication()).negocioDao();
    //Eliminar la imagen anterior del logo
    if (frag.negocio.getFotoLogo() != null && !frag.negocio.getFotoLogo().isEmpty() && frag.logoFile != null
        && !frag.logoFile.getAbsolutePath().equals(frag.negocio.getFotoLogo())) {
      FileUtils.deleteFile(frag.negocio.getFotoLogo());
      frag.negocio.setFotoLogo("");
    }
    //Guarda el logo nuevo seleccionado
    if (frag.logoFile != null) {
      //Borra la imagen anterior
      if (frag.negocio.getFotoLogo() != null && !frag.negocio.getFotoLogo().isEmpty()
          && !frag.logoFile.getAbsolutePath().equals(frag.negocio.getFotoLogo())) {
        FileUtils.deleteFile(frag.negocio.getFotoLogo());
      }
      // The picked file's absolute path becomes the stored logo path whenever a new logo was
      // chosen.
      frag.negocio.setFotoLogo(frag.logoFile.getAbsolutePath());
    }
    //Eliminar la imagen anterior de la firma
    if (frag.negocio.getFotoFirma() != null && !frag.negocio.getFotoFirma().isEmpty() && frag.fotoFile != null
        && !frag.fotoFile.getAbsolutePath().equals(frag.negocio.getFotoFirma())) {
      FileUtils.deleteFile(frag.negocio.getFotoFirma());
      frag.negocio.setFotoFirma("");
    }
    //Guarda la firma nueva seleccionada
    if (frag.fotoFile != null) {
      //Borra la imagen anterior
      if (frag.negocio.getFotoFirma() != null && !frag.negocio.getFotoFirma().isEmpty()
          && !frag.fotoFile.getAbsolutePath().equals(frag.negocio.getFotoFirma())) {
        FileUtils.deleteFile(frag.negocio.getFotoFirma());
      }
      frag.negocio.setFotoFirma(frag.fotoFile.getAbsolutePath());
    }
    
    // An id above zero means the record already exists and is updated. An id of zero or below is
    // inserted as a new record.
    if (frag.negocio.getId() > 0) {
      dao.update(frag.negocio);
    } else {
      dao.insert(frag.negocio);
    }
    
    //Guardar el negocio activo en la session
    BusinessHolder holder = BusinessHolder.getInstance();
    holder.business = frag.negocio;
    
    frag.requireActivity().runOnUiThread(new ShowSavedMessageRunnable(frag));
  }
}
