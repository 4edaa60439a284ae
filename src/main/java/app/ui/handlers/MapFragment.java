/*
 * SupportMapFragment subclass that adds nothing to view creation; it also has a static instance
 * slot and a factory.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class MapFragment extends SupportMapFragment {

    public static MapFragment instance;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // View creation is left wholly to SupportMapFragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A new map fragment for a screen to host, as SupportMapFragment.newInstance gives.
     */
    public static MapFragment mapInstance() {
        return new MapFragment();
    }

}
