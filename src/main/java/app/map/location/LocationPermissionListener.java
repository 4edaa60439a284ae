package app.map.location;

import android.os.RemoteException;

import com.meldarex.emprendamos.ui.activity.mapa.LocationActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import i.h.b.b.i.h.d;

/**
 * Requests location access; only the granted path does work, while a denial or rationale request
 * leaves the map without location features.
 */
public class LocationPermissionListener implements PermissionListener {

  public final LocationActivity activity;

  @Override
  public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
    i.h.b.b.i.b map = activity.map;
    try {
      // Remote calls into the map can fail across the process boundary, so the checked exception
      // is rethrown unchecked.
      map.a.I5(true);
    } catch (RemoteException e) {
      throw new d(e);
    }
    // Builds the location API client with the activity as its listener and connects it
    i.h.b.b.d.l.d.a builder = new i.h.b.b.d.l.d.a(activity.getApplicationContext());
    i.h.b.b.c.a.p(activity, "Listener must not be null");
    // The activity is registered twice, into two separate listener sets, each after its own null
    // check.
    builder.l.add(activity);
    i.h.b.b.c.a.p(activity, "Listener must not be null");
    builder.m.add(activity);
    builder.a(i.h.b.b.h.b.c);
    // The client is kept on the activity so its callbacks and later teardown can reach it;
    // connecting happens only after it is stored.
    activity.googleApiClient = builder.b();
    activity.googleApiClient.d();
  }

  @Override
  public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

  }

  @Override
  public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {

  }

  public LocationPermissionListener(LocationActivity activity) {
    this.activity = activity;
  }
}
