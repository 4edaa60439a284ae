package app.map.location;

import com.meldarex.emprendamos.ui.activity.mapa.LocationActivity;

/**
 * Holds the activity so connection callbacks can reach its map and client.
 */
public final class MapConnectionListener implements i.h.b.b.i.b.a {

  public final LocationActivity activity;

  public MapConnectionListener(LocationActivity activity) {
    this.activity = activity;
  }
}
