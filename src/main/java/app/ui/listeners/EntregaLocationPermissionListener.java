package app.ui.listeners;

import android.os.RemoteException;

import com.meldarex.emprendamos.ui.activity.EntregaDetalleActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import i.h.b.b.c.a;

import java.util.Objects;

/**
 * When location permission is granted, this turns on the map's location layer and builds and
 * connects a location API client.
 */
public class EntregaLocationPermissionListener implements PermissionListener {
    public final EntregaDetalleActivity activity;

    public EntregaLocationPermissionListener(EntregaDetalleActivity entregaDetalleActivity) {
        this.activity = entregaDetalleActivity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        i.h.b.b.i.b googleMap = this.activity.googleMap;
        Objects.requireNonNull(googleMap);
        try {
            googleMap.a.I5(true);
        } catch (RemoteException e) {
            // A remote failure is rethrown unchecked, so the client below is never built.
            throw new i.h.b.b.i.h.d(e);
        }
        EntregaDetalleActivity entregaDetalleActivity = this.activity;
        i.h.b.b.d.l.d.a builder = new i.h.b.b.d.l.d.a(entregaDetalleActivity.getApplicationContext());
        // The activity is registered as both the connection and the failure listener, so it must
        // implement both.
        a.p(this.activity, "Listener must not be null");
        builder.l.add(this.activity);
        a.p(this.activity, "Listener must not be null");
        builder.m.add(this.activity);
        builder.a(i.h.b.b.h.b.c);
        entregaDetalleActivity.apiClient = builder.b();
        // Connecting is asynchronous; results reach the activity through the listeners registered
        // above.
        this.activity.apiClient.d();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
    }
}
