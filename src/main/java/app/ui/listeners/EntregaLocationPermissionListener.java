/*
 * Dexter listener for the location permission of the delivery-detail screen. When the permission
 * is granted, it turns on the map's my-location layer. It then builds and connects a
 * GoogleApiClient for LocationServices, with the activity receiving both connection callbacks and
 * failures. A denial leaves the map as it is.
 */
package app.ui.listeners;

import com.meldarex.emprendamos.ui.activity.EntregaDetalleActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;

import java.util.Objects;

public class EntregaLocationPermissionListener implements PermissionListener {
    public final EntregaDetalleActivity activity;

    public EntregaLocationPermissionListener(EntregaDetalleActivity entregaDetalleActivity) {
        this.activity = entregaDetalleActivity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        GoogleMap googleMap = this.activity.googleMap;
        // The map must already be ready and stored on the activity; if the grant arrives first,
        // requireNonNull throws.
        Objects.requireNonNull(googleMap);
        // This call must come after the grant, since the Maps SDK throws a SecurityException
        // without location permission.
        googleMap.setMyLocationEnabled(true);
        EntregaDetalleActivity entregaDetalleActivity = this.activity;
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(entregaDetalleActivity.getApplicationContext());
        builder.addConnectionCallbacks(this.activity);
        builder.addOnConnectionFailedListener(this.activity);
        builder.addApi(LocationServices.API);
        // The client is stored on the activity before connect, so the activity's connection
        // callbacks can reach it.
        entregaDetalleActivity.apiClient = builder.build();
        this.activity.apiClient.connect();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
