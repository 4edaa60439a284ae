/*
 * Takes the device position from a location request and stores it on the delivery screen. It then
 * starts a background route-distance lookup from there to the delivery's coordinates, with
 * EntregaRouteHolder receiving the result.
 */
package app.ui.listeners;

import android.location.Location;
import android.os.AsyncTask;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.EntregaDetalleActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

import app.export.RouteDistanceTask;

import java.util.Objects;

public final class EntregaLocationListener implements OnSuccessListener {
    public final EntregaDetalleActivity activity;

    public EntregaLocationListener(EntregaDetalleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        EntregaDetalleActivity activity = this.activity;
        Location location = (Location) result;
        Objects.requireNonNull(activity);
        // A successful request can still yield a null location when no fix is known; then nothing
        // is stored or started.
        if (location != null) {
            activity.ubicacion = new LatLng(location.getLatitude(), location.getLongitude());
            // AsyncTask.execute runs the task on the shared background pool; the Maps key is read
            // from string resources.
            AsyncTask.execute(new RouteDistanceTask(activity.ubicacion.latitude, activity.ubicacion.longitude, activity.entrega.getLat(), activity.entrega.getLng(), activity.getApplicationContext().getResources().getString(R.string.GOOGLE_MAPS_API_KEY), new EntregaRouteHolder(activity)));
        }
    }
}
