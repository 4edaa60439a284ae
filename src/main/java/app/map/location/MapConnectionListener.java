package app.map.location;

import com.meldarex.emprendamos.ui.activity.mapa.LocationActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Holds the activity so connection callbacks can reach its map and client.
 */
public final class MapConnectionListener implements GoogleMap.OnMarkerDragListener {

  public final LocationActivity activity;

  public MapConnectionListener(LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMarkerDragStart(Marker marker) {
  }

  @Override
  public void onMarkerDrag(Marker marker) {
  }

  /**
   * The point where the user drops the marker is the picked location, so a later device location
   * no longer moves the marker.
   */
  @Override
  public void onMarkerDragEnd(Marker marker) {
    activity.selectedLocation = marker.getPosition();
  }
}
