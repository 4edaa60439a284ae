/*
 * Writes a route's distance and travel time into the two labels of the delivery-detail screen,
 * reaching the activity through EntregaRouteHolder.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;

public class DistanceDurationUpdater implements Runnable {
    public final EntregaRouteHolder routeHolder;
    public final double distance;
    public final double duration;

    public DistanceDurationUpdater(EntregaRouteHolder entregaRouteHolder, double distance, double duration) {
        this.routeHolder = entregaRouteHolder;
        this.distance = distance;
        this.duration = duration;
    }

    /**
     * Both strings use the default locale, so the decimal mark may be a comma; a distance of 12340
     * shows as "12.34km".
     */
    @Override
    @SuppressLint({"DefaultLocale"})
    public void run() {
        // distance arrives in meters and duration in seconds
        this.routeHolder.activity.binding.txvDistancia.setText(String.format("%skm", new Object[]{String.format("%.2f", new Object[]{Double.valueOf(this.distance / 1000.0d)})}));
        // The cast and the integer division both truncate: 179.9 becomes 179 and then "2min".
        this.routeHolder.activity.binding.txvTiempo.setText(String.format("%smin", new Object[]{Integer.valueOf(((int) this.duration) / 60)}));
    }
}
