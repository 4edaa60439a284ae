package app.viewmodel;

import android.app.Application;

import app.data.repository.SaleRepository;

/**
 * View model that only holds the sales repository.
 */
public class VentaViewModel extends g.s.a {

    public SaleRepository ventaRepository;

    public VentaViewModel(Application application) {
        super(application);
        ventaRepository = new SaleRepository(application);
    }
}
