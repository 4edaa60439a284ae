package com.meldarex.emprendamos.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import de.hdodenhof.circleimageview.CircleImageView;

import ads.util.AdUtils;
import app.databinding.DeliveryBindingBase;
import app.ui.handlers.MapFragment;
import app.ui.listeners.EntregaLocationListener;
import app.ui.listeners.EntregaLocationPermissionListener;
import app.ui.listeners.EntregaEstadoRunnable;
import app.ui.listeners.EntregaToVentaClickListener;

/**
 * Detalle de la entrega.
 */
public class EntregaDetalleActivity extends AppCompatActivity
        implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Referencia al binding del detalle.
     */
    public DeliveryBindingBase binding;
    /**
     * Llave de la traza.
     */
    public String logTag = EntregaDetalleActivity.class.getName();

    /**
     * Marcador de la entrega en el mapa.
     */
    public Marker marker;

    /**
     * Cliente de google con los datos de google.
     */
    public GoogleApiClient apiClient;

    /**
     * Mapa principal.
     */
    public GoogleMap googleMap;

    /**
     * Ubicación del usuario en el momento, puede ser null.
     */
    public LatLng ubicacion;

    /**
     * Entidad entrega cargada.
     */
    public Entrega entrega;

    /**
     * Entidad venta cargada en la entrega.
     */
    public Venta venta;

    /**
     * Entidad cliente cargado en la entrega.
     */
    public Cliente cliente;

    /**
     * Solicita la ubicacion de la persona autorizando el algun permiso.
     * Cuando se toma una ubicación con éxito o se recupera la ubicación almacenada en caché,
     * los oyentes suscritos recibirán un evento de ubicación.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(Bundle savedInstanceState) {
        // Runs only after apiClient connects; the result goes to EntregaLocationListener, and a
        // null last location stays possible, which is why ubicacion may remain null.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(this, new EntregaLocationListener(EntregaDetalleActivity.this));
    }

    /**
     * Evento realizado en el mapa.
     * Muestra el marcador de la entrega con la foto del cliente.
     * @param googleMap Mapa original de la aplicación.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before the permission check, because the permission listener may need the map.
        this.googleMap = googleMap;
        // Cargar la ubicación de usuario
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new EntregaLocationPermissionListener(this))
                .check();
        MarkerOptions marke = new MarkerOptions();
        // The marker uses the delivery coordinates, not the user's location, so it shows even
        // without location permission.
        marke.position(new LatLng(entrega.getLat(), entrega.getLng()));
        // Reuses whatever the header image shows, which is the client photo when one was set in
        // onCreate, or the layout's default image otherwise.
        Drawable imgUser = binding.imgFoto.getDrawable();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_marker_layout, null);
        CircleImageView imgPersona = layout.findViewById(R.id.user_dp);
        imgPersona.setImageDrawable(imgUser);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width 52 is in raw pixels, not dp, so the marker looks smaller on dense screens.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);

        // The screen size is passed directly as the measure spec, so the inflated view is measured
        // and laid out off screen before it is drawn into a bitmap.
        layout.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        layout.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        layout.buildDrawingCache();

        // The bitmap takes its size from the measured view; if measurement gives zero,
        // createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(layout.getMeasuredWidth(), layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        marke.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        this.marker = this.googleMap.addMarker(marke);
        // Zoom level 16 centres the camera on the delivery marker, which must already be added so
        // marker is not null.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(this.marker.getPosition(), 16));
    }

    /**
     * Metodo creacion de la vista cargada, esta carga las entidades de la entrega y establece los componentes variables a realizar.
     * @param savedInstanceState Objeto resultante del bundle de la navegacion.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_entrega_detalle);
        // Obtiene la informacion enviada desde la actividad anterior.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Gson serializer = new Gson();
            // A missing extra falls back to "{}", which yields an empty object instead of null, so
            // later getters do not fail on the object itself.
            this.cliente = serializer.fromJson(extras.getString("CLIENTE_SERIALIZER", "{}"), Cliente.class);
            this.entrega = serializer.fromJson(extras.getString("ENTREGA_SERIALIZER", "{}"), Entrega.class);
            this.venta = serializer.fromJson(extras.getString("VENTA_SERIALIZER", "{}"), Venta.class);
            this.binding.setCliente(this.cliente);
            this.binding.setVenta(this.venta);
            this.binding.setEntrega(this.entrega);
            // Null and empty paths are skipped, keeping the default image instead of parsing an
            // invalid URI.
            if (this.cliente.getFoto() != null && !this.cliente.getFoto().isEmpty()) {
                this.binding.imgFoto.setImageURI(Uri.parse(this.cliente.getFoto()));
            }
            // Carga el componente mapa
            SupportMapFragment mAdMob = MapFragment.mapInstance();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The map fragment is committed before getMapAsync, so onMapReady runs later, once
            // entrega is already loaded.
            ft.replace(R.id.mapa, mAdMob);
            ft.commit();
            mAdMob.getMapAsync(this);
            this.binding.btnVerVenta.setOnClickListener(new EntregaToVentaClickListener(EntregaDetalleActivity.this));
            // Return so that closeActivity runs only when no extras arrived.
            return;
        }
        // With no extras there is nothing to show, so the screen closes through the back action.
        closeActivity(null);
    }

    /**
     * Conexion suspendida.
     * Se llama cuando el cliente está temporalmente en un estado desconectado.
     * Esto puede suceder, por ejemplo, si existe un error de servicio o el cliente está temporalmente
     * disconectado del servicio.
     * Si recibe una devolución de llamada onConnectionSuspended, no devolverá ningún error en sus métodos
     * en lo que resta del tiempo que dure la conexión.
     * @param i Causa de la suspension.
     */
    @Override
    public void onConnectionSuspended(int i) {
        Log.d(logTag, "onConnectionSuspended");
    }

    /**
     * Evento cerrar para finalizar el activity.
     * @param view Vista par la cual genera el evento.
     */
    public void closeActivity(View view) {
        onBackPressed();
    }

    /**
     * Evento de inicio del activity, realiza la conexion con google.
     * Se llama cuando se hace visible la actividad. Ya está vinculado a su antecesor.
     */
    @Override
    public void onStart() {
        super.onStart();
        // apiClient is never assigned in this class, so connect and disconnect only run if other
        // code sets it.
        if (apiClient != null) apiClient.connect();
    }

    /**
     * Evento de detenciond el activity, desconecta la conexion.
     * Se llama cuando la actividad ya no está visible. Ya está desvinculado de su antecesor.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (apiClient != null) apiClient.disconnect();
    }

    /**
     * Abre la aplicación de llamadas desde la actividad y verifica que los permisos esten aceptados.
     * @param v Vista para la cual genera el evento.
     */
    @SuppressLint("MissingPermission")
    public void openCall(View v) {
        // getTelefono is trimmed but not checked for null here; a client without a phone would
        // throw.
        if (!cliente.getTelefono().trim().isEmpty()) {
            try {
                if (!cliente.getTelefono().trim().isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed to start it.
                    intent.setData(Uri.parse(String.format("tel:%s", cliente.getTelefono())));
                    startActivity(intent);
                } else {
                    AdUtils.showToast(this, "No has registrado ningun número de contacto en el cliente");
                }
            } catch (Exception e) {
            }
        } else {
            AdUtils.showToast(this, "No has registrado ningun número de contacto en el cliente");
        }
    }

    /**
     * Abre el componente de localizacion de google maps, en esta se traza la ruta para realizar la entrega
     * desde la ubicacion actual hasta la ubicacion establecida para la entrega.
     * @param v Vista que genera el evento.
     */
    public void openRoute(View v) {
        // Without a known location the route is not opened; the user only sees a notice and must
        // tap again.
        if (this.ubicacion == null) {
            Toast.makeText(
                    getApplicationContext(),
                    "Obteniendo ubicación",
                    Toast.LENGTH_LONG
            ).show();
        } else {
            Uri gmmIntentUri = null;
            // Format %s uses Double.toString, so the decimal separator is always a dot whatever
            // the locale.
            gmmIntentUri = Uri.parse(String.format("google.navigation:q=%s,%s", this.entrega.getLat(), this.entrega.getLng()));
            // Create a Uri from an intent string. Use the result to create an Intent.
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Make the Intent explicit by setting the Google Maps package
            mapIntent.setPackage("com.google.android.apps.maps");
            // Attempt to start an activity that can handle the Intent
            startActivity(mapIntent);
        }
    }

    /**
     * Abre la aplicacion de mensajes si esta se encuentra disponible, esto para cargar automaticamente
     * el cuerpo del mensaje para ser enviado.
     * @param v Vista que genera el evento de la aplicacion de mensajes.
     */
    public void openWSP(View v) {
        if (!cliente.getTelefono().trim().isEmpty()) {
            String phone;
            // Any number containing "505" anywhere, not only at the start, is left unchanged; all
            // others get the "+505 " prefix.
            if (cliente.getTelefono().contains("505")) {
                phone = cliente.getTelefono();
            } else {
                phone = "+505 " + cliente.getTelefono();
            }
            String message = "";
            try {
                if (!phone.trim().isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone + '?' + "body=" + message));
                    // Limited to the com.whatsapp package; if it is not installed, the exception
                    // is swallowed and the user sees nothing.
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } else {
                    AdUtils.showToast(this, "No has registrado ningun número de contacto en el cliente");
                }
            } catch (Exception e) {
            }
        } else {
            AdUtils.showToast(this, "No has registrado ningun número de contacto en el cliente");
        }
    }

    /**
     * Evento de realizar entrega
     * Cambia la entrega al estado positivo.
     * @param v Vista que genera el evento.
     */
    public void realizarEntrega(View v) {
        // The status change runs on the shared AsyncTask executor, off the UI thread.
        AsyncTask.execute(new EntregaEstadoRunnable(this));
    }

    /**
     * Evento cuando la conexion fallo.
     * Se llama cuando intenta conectarse al servicio pero falla.
     * Si se produce un error y se debe resolver, tiene la opción de iniciar un intent con un
     * PendingIntent de inicio.
     * @param connectionResult Resultados de conexion.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(logTag, "onConnectionFailed");
    }
}
