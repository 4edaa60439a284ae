package com.meldarex.emprendamos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.directions.DirectionsServer;
import com.karumi.dexter.DexterActivity;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.EntregaDetalleActivity;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;
import com.meldarex.emprendamos.ui.activity.mapa.LocationActivity;
import com.meldarex.emprendamos.ui.adapter.EntregaAdapter;
import com.meldarex.emprendamos.ui.fragment.EntregaFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.adapter.listener.EntregaLoadRunnable;
import app.data.repository.EntregaRepository;
import app.data.repository.SaleRepository;
import app.export.SessionManager;
import app.ui.handlers.MapFragment;

/**
 * Deliveries (list, detail with map and route, call/WhatsApp/route, finish, open the sale) and
 * the location picking of the sale's delivery and of the client form. The Directions web API is
 * the local replacement (stubs/ DirectionsServer), set through the "directions_base_url" setting.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeliveriesJobsTest {

    private DirectionsServer directions;

    @Before
    public void setUp() throws Exception {
        TestApp.returningUser();
        directions = DirectionsServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(TestApp.app()).edit()
                .putString("directions_base_url", directions.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        directions.stop();
        MapFragment.instance = null;
        TestApp.reset();
    }

    /** Clients 2 and 3, each with a cash sale whose delivery is pending (tomorrow, the day after). */
    private static void seedTwoDeliveries() {
        TestApp.db().clienteDao().insertAll(Arrays.asList(client("Ana", "Lopez", "8888 1234", "Barrio Central"),
                client("Luis", "Mora", "505 7777 0000", "Villa Fontana")));
        saleWithDelivery(2, 150.0, 1, 12.1, -86.25, "09:30", "Porton verde");
        saleWithDelivery(3, 80.0, 2, 12.2, -86.30, "14:00", "Casa azul");
    }

    private static Cliente client(String nombres, String apellidos, String telefono, String direccion) {
        Cliente c = new Cliente();
        c.setNombres(nombres);
        c.setApellidos(apellidos);
        c.setTelefono(telefono);
        c.setDireccion(direccion);
        c.setActivo(true);
        return c;
    }

    /** Saves a sale and its delivery the way VentaSaveTask does. */
    private static void saleWithDelivery(int clienteId, double total, int inDays, double lat, double lng, String hora, String observacion) {
        SaleRepository repository = new SaleRepository(TestApp.app());
        Venta venta = new Venta();
        venta.setIdCliente(clienteId);
        venta.setFechaVenta(new Date());
        venta.setSubTotal(total);
        venta.setTotal(total);
        venta.setProgramarEntrega(true);
        venta.setId(repository.save(venta));
        Entrega entrega = new Entrega();
        entrega.setIdVenta(venta.getId());
        entrega.setFecha(new Date(System.currentTimeMillis() + inDays * 86400000L));
        entrega.setHora(hora);
        entrega.setObservacion(observacion);
        entrega.setLat(lat);
        entrega.setLng(lng);
        entrega.setEstado(1);
        repository.entregaDao.insert(entrega);
        repository.updateEstado(venta.getId());
    }

    /** Grants the location permission and puts a GPS fix on the device, before a screen asks. */
    private static void deviceAt(double lat, double lng) {
        Shadows.shadowOf(TestApp.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf((LocationManager) TestApp.app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static MainActivity openDeliveries() {
        MainActivity main = TestApp.launchMain();
        main.rootNav.getLayout().findViewById(R.id.lnlItemEntrega).performClick();
        TestApp.idle();
        return main;
    }

    private static RecyclerView list() {
        return EntregaFragment.instance.rcvEntrega;
    }

    /** A text of a list row once the row is bound, else "". */
    private static String rowText(int position, int id) {
        View row = list().getLayoutManager().findViewByPosition(position);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the first delivery of the list and opens the detail screen it starts. */
    private static EntregaDetalleActivity openFirstDelivery(MainActivity main) {
        TestApp.waitFor(() -> !rowText(0, R.id.txvCliente).isEmpty());
        list().getLayoutManager().findViewByPosition(0).findViewById(R.id.lnlCntEntrega).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        EntregaDetalleActivity detail = Robolectric.buildActivity(EntregaDetalleActivity.class, intent).setup().get();
        TestApp.idle();
        return detail;
    }

    /** The button that shows the text (the action buttons have no id). */
    private static View button(View root, String text) {
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = button(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the LocationActivity that the screen started for a result (RC 5000). */
    private static LocationActivity openPicker(Activity from) {
        ShadowActivity.IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
        assertEquals(5000, started.requestCode);
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, started.intent).setup().get();
        TestApp.idle();
        return picker;
    }

    /** Taps "Seleccionar" and hands the picker's result back to the screen that asked. */
    private static void choose(LocationActivity picker, Activity from) {
        button(picker.getWindow().getDecorView(), "Seleccionar").performClick();
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(picker);
        Shadows.shadowOf(from).receiveResult(new Intent(from, LocationActivity.class), shadow.getResultCode(), shadow.getResultIntent());
        TestApp.idle();
    }

    @Test
    public void listsPendingDeliveries() {
        TestApp.db();
        MainActivity main = openDeliveries();
        // No delivery yet: the empty notice, whose button (like the FAB) opens a detail without a
        // delivery, which closes at once.
        TestApp.waitFor(() -> EntregaFragment.instance.rtlNoData.getVisibility() == View.VISIBLE);
        assertEquals("0 entregas", main.txvSubTitle.getText().toString());
        main.findViewById(R.id.btnAddEntrega).performClick();
        Intent empty = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(EntregaDetalleActivity.class, empty).setup().get().isFinishing());

        seedTwoDeliveries();
        TestApp.waitFor(() -> !rowText(1, R.id.txvCliente).isEmpty());
        assertEquals("2 entregas", main.txvSubTitle.getText().toString());
        assertEquals(View.GONE, EntregaFragment.instance.rtlNoData.getVisibility());
        assertEquals("Ana Lopez", rowText(0, R.id.txvCliente));
        assertEquals("09:30", rowText(0, R.id.txvHora));
        assertEquals("Luis Mora", rowText(1, R.id.txvCliente));
        assertEquals("Casa azul", rowText(1, R.id.txvObservacion));
        assertEquals("Villa Fontana", rowText(1, R.id.txvDireccion));

        // A load that ends after its row was rebound to the other delivery leaves the row as it is.
        EntregaAdapter adapter = EntregaFragment.instance.adapter;
        new EntregaLoadRunnable(adapter, adapter.entregas.get(1),
                (EntregaAdapter.EntregaViewHolder) list().findViewHolderForAdapterPosition(0)).run();
        assertEquals("Ana Lopez", rowText(0, R.id.txvCliente));
        assertEquals("09:30", rowText(0, R.id.txvHora));
    }

    @Test
    public void detailShowsClientMapAndRoute() throws Exception {
        seedTwoDeliveries();
        // The device is 0.1 degree of latitude south of Ana's delivery (12.1, -86.25), on the same
        // meridian: 0.1 * pi / 180 * 6371 km = 11.12 km, at 40 km/h 1001 s.
        deviceAt(12.0, -86.25);
        EntregaDetalleActivity detail = openFirstDelivery(openDeliveries());
        assertEquals("Ana Lopez", detail.binding.txvNombreCompleto.getText().toString());
        assertEquals("Barrio Central", detail.binding.txvDireccion.getText().toString());
        assertEquals("8888 1234", detail.binding.txvTelefono.getText().toString());
        assertTrue(detail.binding.txvNote.getText().toString().endsWith("  09:30"));
        assertEquals(new LatLng(12.1, -86.25), detail.marker.getPosition());
        assertEquals(new LatLng(12.1, -86.25), detail.googleMap.getCameraPosition().target);
        assertTrue(detail.googleMap.isMyLocationEnabled());

        TestApp.waitFor(() -> !"-".contentEquals(detail.binding.txvDistancia.getText()));
        assertEquals(new LatLng(12.0, -86.25), detail.ubicacion);
        assertEquals(String.format("%.2fkm", 11.12), detail.binding.txvDistancia.getText().toString());
        assertEquals("16min", detail.binding.txvTiempo.getText().toString());
        System.out.println("screen written: " + TestApp.shot(detail, "delivery-detail.png").getAbsolutePath());
    }

    @Test
    public void callMessageRouteSaleAndFinish() {
        seedTwoDeliveries();
        deviceAt(12.0, -86.25);
        MainActivity main = openDeliveries();
        EntregaDetalleActivity detail = openFirstDelivery(main);
        TestApp.waitFor(() -> detail.ubicacion != null);
        View root = detail.getWindow().getDecorView();

        button(root, "Llamar").performClick();
        Intent call = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:8888 1234", call.getDataString());
        button(root, "WhatsApp").performClick();
        Intent wsp = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals("com.whatsapp", wsp.getPackage());
        assertEquals("smsto:+505 8888 1234?body=", wsp.getDataString());
        button(root, "Ruta").performClick();
        Intent route = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", route.getPackage());
        assertEquals("google.navigation:q=12.1,-86.25", route.getDataString());

        // "Ver venta" opens the sale form on Ana's sale (number 1) with its delivery.
        detail.binding.btnVerVenta.performClick();
        VentaFormActivity sale = Robolectric.buildActivity(VentaFormActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        TestApp.waitFor(() -> sale.entrega != null);
        assertEquals("0001-" + sale.getString(R.string.editar_venta), sale.binding.txvTitle.getText().toString());
        assertEquals("09:30", sale.entrega.getHora());

        button(root, "Marcar como entregada").performClick();
        TestApp.waitFor(detail::isFinishing);
        assertEquals("Entrega realizada", ShadowToast.getTextOfLatestToast());
        List<Entrega> all = new EntregaRepository(TestApp.app()).listEntregas();
        assertEquals(3, all.get(0).getEstado());
        assertEquals(1, all.get(1).getEstado());
        // The list keeps only Luis's delivery.
        TestApp.waitFor(() -> list().getAdapter().getItemCount() == 1 && "Luis Mora".equals(rowText(0, R.id.txvCliente)));
        assertEquals("1 entrega", main.txvSubTitle.getText().toString());
    }

    @Test
    public void saleDeliveryPointFromTheDeviceLocation() {
        TestApp.db();
        deviceAt(12.15, -86.27);
        VentaFormActivity form = Robolectric.buildActivity(VentaFormActivity.class).setup().get();
        form.binding.ckbProgramarEntrega.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imvUbicacion).performClick();
        // No point yet: the marker starts at the default place, then goes to the device location.
        LocationActivity picker = openPicker(form);
        TestApp.waitFor(() -> picker.currentLatLng != null);
        assertEquals(new LatLng(12.15, -86.27), picker.marker.getPosition());
        assertEquals(new LatLng(12.15, -86.27), picker.map.getCameraPosition().target);
        choose(picker, form);
        assertEquals("12.15,-86.27", ((EditText) dialog.findViewById(R.id.edtLocationDialog)).getText().toString());

        // Saving without date and time is refused; with them the delivery takes the point.
        dialog.findViewById(R.id.btnProgramarEnvio).performClick();
        assertEquals("Todo los campos son requeridos", ShadowToast.getTextOfLatestToast());
        assertNull(form.entrega);
        ((EditText) dialog.findViewById(R.id.edtFecha)).setText("20/12/2026");
        ((EditText) dialog.findViewById(R.id.edtHora)).setText("10:00");
        ((EditText) dialog.findViewById(R.id.edtCostoEnvio)).setText("25");
        dialog.findViewById(R.id.btnProgramarEnvio).performClick();
        assertEquals(12.15, form.entrega.getLat(), 0.0);
        assertEquals(-86.27, form.entrega.getLng(), 0.0);
        assertEquals(25.0, SessionManager.getInstance().costoEnvio, 0.0);
    }

    @Test
    public void clientPointDraggedAndSaved() {
        Cliente ana = client("Ana", "Lopez", "8888 1234", "Barrio Central");
        ana.setLat(12.1);
        ana.setLng(-86.25);
        TestApp.db().clienteDao().insertAll(Arrays.asList(ana));
        deviceAt(12.15, -86.27);
        Intent edit = new Intent(TestApp.app(), ClienteFormActivity.class)
                .putExtra("CLIENTE_SERIALIZER", TestApp.db().clienteDao().getById(2).toJson());
        ClienteFormActivity form = Robolectric.buildActivity(ClienteFormActivity.class, edit).setup().get();
        form.findViewById(R.id.imvMapa).performClick();
        LocationActivity picker = openPicker(form);
        // The saved point stays under the marker, whatever the device location; the user drags it.
        TestApp.waitFor(() -> picker.googleApiClient != null);
        TestApp.idle();
        assertEquals(new LatLng(12.1, -86.25), picker.marker.getPosition());
        picker.map.dragMarker(picker.marker, new LatLng(12.105, -86.255));
        choose(picker, form);
        assertEquals("12.105,-86.255", ((EditText) form.findViewById(R.id.edtCoordenadas)).getText().toString());

        form.findViewById(R.id.btnGuardarCliente).performClick();
        TestApp.waitFor(() -> TestApp.db().clienteDao().getById(2).getLat() == 12.105);
        assertEquals(-86.255, TestApp.db().clienteDao().getById(2).getLng(), 0.0);
    }

    @Test
    public void detailWithoutPhoneOrLocation() {
        // The client was saved without a phone, and the location permission is not granted.
        TestApp.db().clienteDao().insertAll(Arrays.asList(client("Eva", "Ruiz", "", "Reparto Schick")));
        saleWithDelivery(2, 60.0, 1, 12.1, -86.25, "08:00", "Sin timbre");
        EntregaDetalleActivity detail = openFirstDelivery(openDeliveries());
        // The user denies the location permission that the screen asks for.
        Activity ask = Robolectric.buildActivity(DexterActivity.class, Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        ask.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        TestApp.idle();
        assertTrue(ask.isFinishing());
        View root = detail.getWindow().getDecorView();
        assertEquals(detail.getString(R.string.sin_telefono), detail.binding.txvTelefono.getText().toString());
        button(root, "Llamar").performClick();
        assertEquals("No has registrado ningun número de contacto en el cliente", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        button(root, "WhatsApp").performClick();
        assertEquals("No has registrado ningun número de contacto en el cliente", ShadowToast.getTextOfLatestToast());
        button(root, "Ruta").performClick();
        assertEquals("Obteniendo ubicación", ShadowToast.getTextOfLatestToast());
        assertNull(detail.ubicacion);
        assertEquals("-", detail.binding.txvDistancia.getText().toString());
    }
}
