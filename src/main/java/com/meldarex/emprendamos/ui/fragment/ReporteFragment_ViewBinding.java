/*
 * Binds ReporteFragment's nine report cards. The constructor looks each card up by id in the
 * inflated view, fails if it is missing or not a CardView, and stores it in the matching field. No
 * listeners are attached here, since the fragment sets them in onCreateView. unbind therefore only
 * clears the nine fields and its own target reference, and it refuses to run a second time.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

public class ReporteFragment_ViewBinding implements Unbinder {

    /**
     * This is non-null from construction until the first unbind, and that null state is the only
     * guard against unbinding twice.
     */
    private ReporteFragment target;

    public ReporteFragment_ViewBinding(ReporteFragment fragment, View view) {
        this.target = fragment;
        // The description string is used only in the exception message when the lookup or cast
        // fails, so the error names the field whose id or type did not match.
        fragment.crvVentaDiaria = Utils.castView(Utils.findRequiredView(view, R.id.crvVentaDiaria, "field 'crvVentaDiaria'"), R.id.crvVentaDiaria, "field 'crvVentaDiaria'", CardView.class);
        fragment.crvVentaSaldo = Utils.castView(Utils.findRequiredView(view, R.id.crvVentaSaldo, "field 'crvVentaSaldo'"), R.id.crvVentaSaldo, "field 'crvVentaSaldo'", CardView.class);
        fragment.crvIngresos = Utils.castView(Utils.findRequiredView(view, R.id.crvIngresos, "field 'crvIngresos'"), R.id.crvIngresos, "field 'crvIngresos'", CardView.class);
        fragment.crvClientes = Utils.castView(Utils.findRequiredView(view, R.id.crvClientes, "field 'crvClientes'"), R.id.crvClientes, "field 'crvClientes'", CardView.class);
        fragment.crvProveedor = Utils.castView(Utils.findRequiredView(view, R.id.crvProveedor, "field 'crvProveedor'"), R.id.crvProveedor, "field 'crvProveedor'", CardView.class);
        fragment.crvEntregas = Utils.castView(Utils.findRequiredView(view, R.id.crvEntregas, "field 'crvEntregas'"), R.id.crvEntregas, "field 'crvEntregas'", CardView.class);
        fragment.crvArticulos = Utils.castView(Utils.findRequiredView(view, R.id.crvArticulos, "field 'crvArticulos'"), R.id.crvArticulos, "field 'crvArticulos'", CardView.class);
        fragment.crvPagosDiario = Utils.castView(Utils.findRequiredView(view, R.id.crvPagosDiario, "field 'crvPagosDiario'"), R.id.crvPagosDiario, "field 'crvPagosDiario'", CardView.class);
        fragment.crvCatalArticulos = Utils.castView(Utils.findRequiredView(view, R.id.crvCatalArticulos, "field 'crvCatalArticulos'"), R.id.crvCatalArticulos, "field 'crvCatalArticulos'", CardView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local before clearing the field lets the following lines null the
        // fragment's views after the binding has already marked itself released.
        ReporteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.crvVentaDiaria = null;
        target.crvVentaSaldo = null;
        target.crvIngresos = null;
        target.crvClientes = null;
        target.crvProveedor = null;
        target.crvEntregas = null;
        target.crvArticulos = null;
        target.crvPagosDiario = null;
        target.crvCatalArticulos = null;
    }
}
