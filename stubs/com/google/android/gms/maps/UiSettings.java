// Stand-in for the Google Maps SDK (stubs/, named in the README): the map's controls, kept in memory.
package com.google.android.gms.maps;

/**
 * Which map controls are on.
 */
public final class UiSettings {

    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
