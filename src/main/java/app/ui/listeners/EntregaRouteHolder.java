/*
 * Route callback bound to the delivery-detail activity; DistanceDurationUpdater reaches that
 * activity's distance and time labels through this activity field.
 */
package app.ui.listeners;

import com.meldarex.emprendamos.ui.activity.EntregaDetalleActivity;

import app.export.RouteCallback;

public class EntregaRouteHolder implements RouteCallback {
    public final EntregaDetalleActivity activity;

    public EntregaRouteHolder(EntregaDetalleActivity entregaDetalleActivity) {
        this.activity = entregaDetalleActivity;
    }
}
