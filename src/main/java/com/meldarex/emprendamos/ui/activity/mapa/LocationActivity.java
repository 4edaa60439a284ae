package com.meldarex.emprendamos.ui.activity.mapa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldarex.emprendamos.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.karumi.dexter.Dexter;

import de.hdodenhof.circleimageview.CircleImageView;

import g.b.c.l_2;
import g.p.b.r_2;

import app.map.location.LocationPermissionListener;
import app.map.location.LocationUpdateListener;
import app.map.location.MapConnectionListener;
import app.ui.handlers.MapFragment;
import app.export.FileUtils2;
import i.h.b.b.g.e.j_2;
import i.h.b.b.i.d;
import i.h.b.b.i.f_2;
import i.h.b.b.i.k_2;

/**
 * Map screen that shows one marker at a position passed in the intent and returns that position as
 * the result. It is the map-ready callback target and, through the two implemented interfaces,
 * receives connection callbacks that only log.
 */
public class LocationActivity extends l_2 implements d, i.h.b.b.d.l.d.b, i.h.b.b.d.l.d.c {

    public LatLng latLng;
    public i.h.b.b.i.b map;
    public i.h.b.b.i.h.b marker;
    public Bundle extras;
    public i.h.b.b.d.l.d googleApiClient;
    public static String TAG = LocationActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        this.extras = this.getIntent().getExtras();

        if (this.extras != null) {
            // A missing key reads as 0.0, so extras without these keys put the marker at 0,0
            // instead of using the default below.
            double latitud = this.extras.getDouble("LOCATION_LAT_SERIALIZER");
            double longitud = this.extras.getDouble("LOCATION_LNG_SERIALIZER");
            latLng = new LatLng(latitud, longitud);
        } else {
            // Fallback position used only when the intent carries no extras at all.
            latLng = new LatLng(12.1269193, -86.2674275);
        }

        // Shared map fragment instance, created on first use
        if (MapFragment.instance == null) {
            MapFragment.instance = new MapFragment();
        }
        // The same fragment instance is reused for every launch of this screen, so it is shared
        // across activity instances.
        SupportMapFragment mMapboxMapFragment = MapFragment.instance;
        r_2 transaction = u();
        g.p.b.a ft = new g.p.b.a(transaction);
        ft.b(R.id.mapa, mMapboxMapFragment);
        ft.d();
        // Registers this activity for the map-ready callback n(), where the marker and camera are
        // set up.
        mMapboxMapFragment.L0(this);

    }

    @Override
    public void n(i.h.b.b.i.b map) {
        this.map = map;
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new LocationPermissionListener(this))
                .check();

        f_2 uiSettings;
        try {
            if (map.b == null) {
                map.b = new f_2(map.a.f2());
            }
            uiSettings = map.b;
        } catch (RemoteException e) {
            throw new i.h.b.b.i.h.d(e);
        }
        try {
            uiSettings.a.R6(true);
        } catch (RemoteException e) {
            throw new i.h.b.b.i.h.d(e);
        }

        i.h.b.b.i.h.c options = new i.h.b.b.i.h.c();
        LatLng position = this.latLng;
        // latLng is always set in onCreate, so this guard only fires if the field is cleared in
        // between.
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        options.e = position;

        String imagePath = FileUtils2.folder;

        // Render the marker layout into a bitmap to use as the marker icon
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View marker = inflater.inflate(R.layout.custom_marker_layout, null);
        CircleImageView markerImage = marker.findViewById(R.id.user_dp);
        markerImage.setImageResource(R.drawable.ic_client);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The 52 is a raw pixel width, not dp, so the icon size varies with screen density.
        marker.setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The screen size is passed directly as the measure spec, not one built with
        // MeasureSpec.makeMeasureSpec.
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.buildDrawingCache();
        // The bitmap takes the measured size, so measure() must run before this line or the size
        // is zero and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);

        options.h = i.h.b.b.c.a.J(bitmap);

        i.h.b.b.i.h.b mMarker = map.a(options);
        this.marker = mMarker;
        try {
            mMarker.a.O1(true);
        } catch (RemoteException e) {
            throw new i.h.b.b.i.h.d(e);
        }

        MapConnectionListener listener = new MapConnectionListener(this);
        try {
            map.a.u2(new k_2(listener));
        } catch (RemoteException e) {
            throw new i.h.b.b.i.h.d(e);
        }

        // Moves the camera to the marker position at zoom level 16.
        map.b(i.h.b.b.c.a.U(this.latLng, 16.0F));
    }

    @Override
    public void H0(Bundle bundle) {
        i.h.b.b.d.l.a.g_2<j_2> api = i.h.b.b.h.b.a;
        new i.h.b.b.h.a(this).b().e(this, new LocationUpdateListener(this));
    }

    @Override
    public void b0(int i) {
        Log.d(TAG, "onConnectionSuspended");
    }

    @Override
    public void u0(i.h.b.b.d.b result) {
        Log.d(TAG, "onConnectionFailed");
    }

    @Override
    public void onStart() {
        super.onStart();
        // googleApiClient is never assigned in this class, so these calls run only if it is set
        // elsewhere.
        if (googleApiClient != null) {
            this.googleApiClient.d();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (googleApiClient != null) {
            this.googleApiClient.e();
        }
    }

    /********************************************************************************************/
    /*                                      Listeners                                           */
    /********************************************************************************************/

    public void closeActivity(View view) {
        this.onBackPressed();
    }

    public void retornarResultado(View view) {
        Intent returnIntent = new Intent();
        // Returns the same position that was shown, under a key that differs from the input keys.
        returnIntent.putExtra("LOCALIZACION_SERIALIZER", this.latLng);
        this.setResult(RESULT_OK, returnIntent);
        this.finish();
    }

}
