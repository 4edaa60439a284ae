// Stand-in for the Google Maps SDK (stubs/, named in the README): a marker on the map, kept in memory.
package com.google.android.gms.maps.model;

/**
 * A marker's position, icon and whether the user may drag it.
 */
public final class Marker {

    private LatLng position;
    private final BitmapDescriptor icon;
    private boolean draggable;

    /**
     * Stand-in constructor, used by GoogleMap.addMarker.
     */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latlng) {
        if (latlng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latlng;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
