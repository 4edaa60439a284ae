/*
 * View model that only creates and holds a SaleRepository for the application.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.SaleRepository;

public class VentaViewModel extends AndroidViewModel {

    public SaleRepository repository;

    public VentaViewModel(Application application) {
        super(application);
        repository = new SaleRepository(application);
    }
}
