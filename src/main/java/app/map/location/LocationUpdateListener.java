/*
 * Receives a location result for the map screen and, if no location was picked yet, moves the
 * marker and the camera there.
 */
package app.map.location;

import android.location.Location;

import com.meldarex.emprendamos.ui.activity.mapa.LocationActivity;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationUpdateListener implements OnSuccessListener {

  public final LocationActivity activity;

  @Override
  public final void onSuccess(Object result) {
    // The result arrives untyped and is cast to Location; a null result, which a location query
    // can return, is ignored.
    Location location = (Location) result;
    // Centers the map on the current location only when no location was set before
    if (location != null && activity.selectedLocation == null) {
      LatLng latLng = activity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
      activity.marker.setPosition(latLng);
      // The camera zooms to the fixed level 16 around the stored currentLatLng.
      activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.currentLatLng, 16.0F));
    }
  }

  public LocationUpdateListener(LocationActivity activity) {
    this.activity = activity;
  }
}
