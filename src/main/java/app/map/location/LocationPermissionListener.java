/*
 * Handles the result of a Dexter location permission request for the map screen. When the
 * permission is granted, it turns on the map's my-location layer. It also builds and connects a
 * Google API client for location services, with the activity receiving connection callbacks and
 * failures. A denial does nothing, and a rationale request simply continues.
 */
package app.map.location;

import com.meldarex.emprendamos.ui.activity.mapa.LocationActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;

public class LocationPermissionListener implements PermissionListener {

  public final LocationActivity activity;

  @Override
  public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
    GoogleMap map = activity.map;
    // activity.map must already be set; setMyLocationEnabled needs the location permission to be
    // held, which is why it runs only here.
    map.setMyLocationEnabled(true);
    // Builds the location API client with the activity as its listener and connects it
    GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity.getApplicationContext());
    builder.addConnectionCallbacks(activity);
    builder.addOnConnectionFailedListener(activity);
    builder.addApi(LocationServices.API);
    activity.googleApiClient = builder.build();
    // connect is asynchronous; the activity's callbacks report success or failure.
    activity.googleApiClient.connect();
  }

  @Override
  public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

  }

  @Override
  public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
    // Continuing lets the system permission dialog appear again without any rationale shown first.
    permissionToken.continuePermissionRequest();
  }

  public LocationPermissionListener(LocationActivity activity) {
    this.activity = activity;
  }
}
