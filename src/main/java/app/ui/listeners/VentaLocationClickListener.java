/*
 * Opens LocationActivity for a result under request code 5000, seeding it with a starting point.
 * The sale's ubicacion is used first, then the client's stored coordinates, otherwise nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.activity.mapa.LocationActivity;

import java.util.Objects;

public final class VentaLocationClickListener implements View.OnClickListener {
    public final VentaFormActivity activity;
    public final Cliente cliente;

    public VentaLocationClickListener(final VentaFormActivity activity, final Cliente cliente) {
        this.activity = activity;
        this.cliente = cliente;
    }

    @Override
    public final void onClick(final View view) {
        final VentaFormActivity activity = this.activity;
        final Cliente cliente = this.cliente;
        Objects.requireNonNull(activity);
        final Intent intent = new Intent(activity, LocationActivity.class);
        // A location already set on the sale wins, so reopening the map starts from that point.
        if (activity.ubicacion != null) {
            final Bundle extras = new Bundle();
            extras.putDouble("LOCATION_LAT_SERIALIZER", activity.ubicacion.latitude);
            extras.putDouble("LOCATION_LNG_SERIALIZER", activity.ubicacion.longitude);
            intent.putExtras(extras);
        }
        else if (cliente != null && cliente.getLat() > 0.0) {
            final Bundle extras2 = new Bundle();
            extras2.putDouble("LOCATION_LAT_SERIALIZER", cliente.getLat());
            extras2.putDouble("LOCATION_LNG_SERIALIZER", cliente.getLng());
            intent.putExtras(extras2);
        }
        // The picked result returns to the activity's onActivityResult under code 5000.
        activity.startActivityForResult(intent, 5000);
    }
}
