/*
 * UI-thread step posted by NegocioSaveRunnable after the save. It shows a confirmation toast
 * through AdUtils on the fragment's activity.
 */
package app.ui.handlers;

import ads.util.AdUtils;

public final class ShowSavedMessageRunnable implements Runnable {

  public final NegocioFragment fragment;

  public ShowSavedMessageRunnable(NegocioFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    AdUtils.showToast(fragment.activity, "Cambios efectuados con exito");
  }
}
