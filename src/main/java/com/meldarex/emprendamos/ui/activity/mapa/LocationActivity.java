/*
 * Shows a Google map with one draggable marker at a position read from the intent extras, or at
 * fixed fallback coordinates, and returns the marker's final position to the caller. onCreate
 * picks the starting position, places a shared map fragment in the layout and asks it for the map.
 * The map-ready callback then checks the location permission, draws a custom marker icon from a
 * layout, adds the marker and centers the camera on it. Drag events and location results go to
 * helper listeners that are given this activity and work through its public fields. A result can
 * be returned only after onMapReady has created the marker.
 */
package com.meldarex.emprendamos.ui.activity.mapa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldarex.emprendamos.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.Dexter;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.map.location.LocationPermissionListener;
import app.map.location.LocationUpdateListener;
import app.map.location.MapConnectionListener;
import app.ui.handlers.MapFragment;
import app.export.FileUtils2;

/**
 * Map screen that shows one marker at a position passed in the intent and returns its position as
 * the result. It is the map-ready callback target and, through the two implemented interfaces,
 * receives connection callbacks that only log.
 */
public class LocationActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Starting marker position, set on both branches of onCreate and read by onMapReady for the
     * marker and the camera.
     */
    public LatLng latLng;
    /**
     * Map received in onMapReady; null before that callback.
     */
    public GoogleMap map;
    /**
     * The draggable marker, null until onMapReady runs, which is why retornarResultado checks it
     * before reading a position.
     */
    public Marker marker;
    /**
     * Intent extras as read in onCreate; null when the activity was started without extras.
     */
    public Bundle extras;
    /**
     * Optional client: onStart and onStop connect and disconnect it only when it is non-null, and
     * a successful connection leads to onConnected.
     */
    public GoogleApiClient googleApiClient;
    /**
     * The location already picked: the one passed in the intent, or where the user dropped the
     * marker. While it is null, the device location moves the marker.
     */
    public LatLng selectedLocation;
    /**
     * The device location, once known.
     */
    public LatLng currentLatLng;
    public static String TAG = LocationActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        this.extras = this.getIntent().getExtras();

        if (this.extras != null) {
            // Bundle.getDouble returns 0.0 for a missing key, so extras that lack these keys give
            // a marker at (0, 0) that also counts as already selected.
            double latitud = this.extras.getDouble("LOCATION_LAT_SERIALIZER");
            double longitud = this.extras.getDouble("LOCATION_LNG_SERIALIZER");
            latLng = new LatLng(latitud, longitud);
            selectedLocation = latLng;
        } else {
            // Without extras the marker starts at these fixed coordinates and selectedLocation
            // stays null.
            latLng = new LatLng(12.1269193, -86.2674275);
        }

        // Shared map fragment instance, created on first use
        if (MapFragment.instance == null) {
            MapFragment.instance = new MapFragment();
        }
        // The one static fragment is reused by every instance of this screen, so each onCreate
        // puts it into this layout's container again.
        SupportMapFragment mMapboxMapFragment = MapFragment.instance;
        FragmentManager transaction = getSupportFragmentManager();
        FragmentTransaction ft = transaction.beginTransaction();
        ft.replace(R.id.mapa, mMapboxMapFragment);
        ft.commit();
        // onMapReady is called later on the main thread, so everything that needs the map lives
        // there rather than in onCreate.
        mMapboxMapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // The permission check runs each time the map becomes ready; its listener gets this
        // activity so it can act on the outcome.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new LocationPermissionListener(this))
                .check();

        UiSettings uiSettings;
        uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);

        MarkerOptions options = new MarkerOptions();
        LatLng position = this.latLng;
        if (position == null) {
            // A marker needs a position; onCreate sets one on both branches, so this only fires if
            // the public field was cleared in between.
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        options.position(position);

        String imagePath = FileUtils2.imagePath;

        // Render the marker layout into a bitmap to use as the marker icon
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout has no params until they are set by hand below.
        View marker = inflater.inflate(R.layout.custom_marker_layout, null);
        CircleImageView markerImage = marker.findViewById(R.id.user_dp);
        markerImage.setImageResource(R.drawable.ic_client);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Fixed width of 52 pixels; the height follows the content.
        marker.setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // The view has to be measured and laid out before it has a size to draw at; the bitmap
        // takes the measured width and height.
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.buildDrawingCache();
        // ARGB_8888 keeps the alpha channel, so the area around the round image stays transparent
        // on the map.
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);

        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

        Marker mMarker = map.addMarker(options);
        this.marker = mMarker;
        // Dragging is what lets the user pick a new point; the drag listener below receives those
        // events.
        mMarker.setDraggable(true);

        MapConnectionListener listener = new MapConnectionListener(this);
        map.setOnMarkerDragListener(listener);

        // Jumps straight to the starting position at zoom level 16, with no animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.latLng, 16.0F));
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Reads the last known device location; addOnSuccessListener with this activity scopes the
        // listener to the activity's lifecycle, and the result goes to LocationUpdateListener.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, new LocationUpdateListener(this));
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d(TAG, "onConnectionFailed");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (googleApiClient != null) {
            this.googleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (googleApiClient != null) {
            this.googleApiClient.disconnect();
        }
    }

    /********************************************************************************************/
    /*                                      Listeners                                           */
    /********************************************************************************************/

    public void closeActivity(View view) {
        // Back finishes the screen without setResult, so the caller gets RESULT_CANCELED and no
        // location.
        this.onBackPressed();
    }

    public void retornarResultado(View view) {
        // Before onMapReady there is no marker, so the tap is ignored and the screen stays open.
        if (this.marker == null) {
            return;
        }
        Intent returnIntent = new Intent();
        // Returns the marker's current position, which includes any drag, as a parcelable LatLng
        // under a key that differs from the two input keys.
        returnIntent.putExtra("LOCALIZACION_SERIALIZER", this.marker.getPosition());
        this.setResult(RESULT_OK, returnIntent);
        this.finish();
    }

}
