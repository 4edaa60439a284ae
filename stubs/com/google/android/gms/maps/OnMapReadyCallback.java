// Stand-in for the Google Maps SDK (stubs/, named in the README): told when the map can be used.
package com.google.android.gms.maps;

/**
 * Called on the main thread with the map of a SupportMapFragment.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
