/*
 * Loads the business record into the fragment through NegocioRepository, then posts
 * FirmaSetupRunnable to the UI thread so that the view setup sees the loaded value.
 */
package app.ui.handlers;

import app.data.repository.NegocioRepository;

public final class ConfigLoadRunnable implements Runnable {

  public final NegocioFragment fragment;

  public ConfigLoadRunnable(NegocioFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.negocio = new NegocioRepository(fragment.requireActivity()).loadNegocio();
    fragment.requireActivity().runOnUiThread(new FirmaSetupRunnable(fragment));
  }
}
