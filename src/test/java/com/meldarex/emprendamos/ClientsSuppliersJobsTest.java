/*
 * Robolectric tests that work the client and supplier screens the way a user would: they tap
 * MainActivity's drawer to open a list fragment, tap its buttons, and build each form or detail
 * activity from the intent that the tap recorded. Form fields are filled through the activity
 * bindings, and photo, contact and map requests are answered with shadow results. Outcomes are
 * then read back from the database and from the list adapters. Before each test, main and db are
 * set and permissions are granted, and TestApp is reset afterwards. The helpers depend on order:
 * open sets the current fragment that editClient reads, start consumes the next recorded intent,
 * and save waits until the form finishes.
 */
package com.meldarex.emprendamos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.EstadoCuentaMovimiento;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteDetalleActivity;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;
import com.meldarex.emprendamos.ui.activity.mapa.LocationActivity;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;
import com.meldarex.emprendamos.ui.fragment.VentaPagoFragment;
import com.meldarex.emprendamos.ui.adapter.ClienteAdapter;
import com.meldarex.emprendamos.ui.adapter.ProveedorAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Instant;
import java.util.Collections;
import java.util.Date;

import app.data.repository.NegocioRepository;
import app.export.SessionManager;

/**
 * Clients and suppliers: lists, search, forms with photo, contact and location,
 * detail with sales and payments, statement, deactivation and a new sale for a client, each run
 * from MainActivity's drawer as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClientsSuppliersJobsTest {

    /**
     * The activity every test drives. open and editClient read its current fragment, so a list
     * must be opened through open before editClient is used.
     */
    MainActivity main;
    /**
     * The asserts read this database to check what forms and menus stored, and sale and
     * salesAndPayment insert rows into it directly.
     */
    EmprendamosDataBase db;

    @Before
    public void start() throws Throwable {
        TestApp.returningUser();
        // Granted up front so the camera, gallery, contact and location requests go straight to
        // their activities instead of a permission prompt.
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION);
        db = TestApp.db();
        // Launched last, after the grants and the database handle, so the activity starts with the
        // permissions already in place.
        main = TestApp.launchMain();
    }

    @After
    public void reset() {
        TestApp.reset();
    }

    /** Three clients made through the form are listed by name, found by search; no credit hides the add buttons. */
    @Test
    @Config(qualifiers = "w411dp-h732dp")
    public void clientListAndSearch() throws Exception {
        // open infers ClienteFragment from this assignment, so a different fragment would fail
        // here with a ClassCastException.
        ClienteFragment list = open(R.id.txvItemCliente);
        newClient(list, "Carla", "Ruiz");
        newClient(list, "Ana", "Lopez");
        newClient(list, "Bruno", "Diaz");
        // Three new clients plus the Cliente Varios already listed give four rows. The list
        // updates asynchronously, hence the wait.
        TestApp.waitFor(() -> list.adapter.getItemCount() == 4);
        // Sorted by full name regardless of creation order: Carla was made first but is listed
        // third.
        assertEquals("[Ana Lopez, Bruno Diaz, Carla Ruiz, Cliente Varios]", names(list.adapter.clientes));
        assertEquals("4 clientes", main.txvSubTitle.getText().toString());
        TestApp.shot(main, "clients-list.png");

        // Search ignores case: "AR" matches Carla and Varios but neither Ana Lopez nor Bruno Diaz.
        list.edtBuscador.setText("AR");
        assertEquals("[Carla Ruiz, Cliente Varios]", names(list.adapter.clientes));
        list.edtBuscador.setText("");
        assertEquals(4, list.adapter.getItemCount());

        // The asserts in this class expect each new client or supplier to take one unit of credit
        // and an edit none: three clients here leave 7, and a single one leaves 9 elsewhere.
        assertEquals(7, db.negocioDao().getCreditoDisponible());
        setCredit(0);
        // With no credit left both add buttons disappear, again after an asynchronous update.
        TestApp.waitFor(() -> list.fbAgregar.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.btnAdd.getVisibility());
    }

    /** A new client with a gallery photo, a picked contact's phone and a map location; an empty name is refused first. */
    @Test
    public void newClientWithPhotoContactAndLocation() throws Exception {
        // Contact row 7 is served by a test provider registered under the contacts authority, so
        // the picked URI below resolves to it.
        TestApp.Contacts.rows = new String[][]{{"7", "Ana Lopez", "8888-1234"}};
        Robolectric.buildContentProvider(TestApp.Contacts.class).create(ContactsContract.AUTHORITY);
        ClienteFragment list = open(R.id.txvItemCliente);
        ClienteFormActivity form = start(main, list.fbAgregar, ClienteFormActivity.class);
        form.binding.lastNameInput.setText("Lopez");
        form.binding.addressInput.setText("Calle 1");
        form.binding.emailInput.setText("ana@");
        form.binding.creditInput.setText("1,500");
        form.binding.notesInput.setText("Paga los viernes");
        // Clicked directly rather than through save, which waits for a finish that a refused form
        // never reaches. The first name was left empty and the email incomplete, so both are
        // flagged and the form stays open.
        form.findViewById(R.id.btnGuardarCliente).performClick();
        assertNotNull(form.binding.firstNameInput.getError());
        assertNotNull(form.binding.emailInput.getError());
        assertFalse(form.isFinishing());
        form.binding.firstNameInput.setText("Ana");
        form.binding.emailInput.setText("ana@correo.com");

        // The gallery answer carries a file URI of the PNG that picture writes.
        answer(form, photoOption(form, R.id.imvIconGaleria), new Intent().setData(Uri.fromFile(picture())));
        form.findViewById(R.id.imbContact).performClick();
        // The picker request is answered with a contact URI ending in the provider row's id, and
        // that row's phone lands in the phone field.
        answer(form, shadowOf(form).getNextStartedActivityForResult().intent,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("8888-1234", form.binding.phoneInput.getText().toString());
        form.findViewById(R.id.imvMapa).performClick();
        Intent mapIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        // The map screen is built from the form's own request, and its result intent is handed
        // back to the form as if the system returned it.
        LocationActivity map = Robolectric.buildActivity(LocationActivity.class, mapIntent).setup().get();
        TestApp.idle();
        map.retornarResultado(null);
        answer(form, mapIntent, shadowOf(map).getResultIntent());
        LatLng point = map.marker.getPosition();
        // Coordinates are shown as latitude and longitude joined by a comma, exactly as the
        // doubles print.
        assertEquals(point.latitude + "," + point.longitude, form.binding.coordinatesInput.getText().toString());
        TestApp.shot(form, "client-form.png");
        save(form, R.id.btnGuardarCliente);

        // Cliente Varios is already stored, so the first client made through the form is read back
        // as id 2.
        Cliente ana = db.clienteDao().getById(2);
        assertEquals("Ana Lopez", ana.getNombreCompleto());
        assertEquals("8888-1234", ana.getTelefono());
        assertEquals("ana@correo.com", ana.getEmail());
        // "1,500", typed with a grouping comma, is stored as 1500.
        assertEquals(1500, ana.getCredito(), 0);
        assertEquals("Paga los viernes", ana.getObservacion());
        // The stored photo path points at a non-empty file made from the gallery picture.
        assertTrue(new File(ana.getFoto()).length() > 0);
        assertEquals(point.latitude, ana.getLat(), 1e-9);
        assertEquals(point.longitude, ana.getLng(), 1e-9);
        assertEquals(9, db.negocioDao().getCreditoDisponible());
    }

    /** A new client saved with Saldo and Límite de crédito left empty is stored with 0 for both. */
    @Test
    public void newClientWithEmptyBalanceAndCreditSaves() {
        ClienteFragment list = open(R.id.txvItemCliente);
        ClienteFormActivity form = start(main, list.fbAgregar, ClienteFormActivity.class);
        form.binding.firstNameInput.setText("Ana");
        form.binding.lastNameInput.setText("Lopez");
        form.binding.addressInput.setText("Calle 1");
        // A blank balance and a blank credit each save as 0.0, unlike the supplier form, which
        // refuses a blank balance.
        form.binding.balanceInput.setText("");
        form.binding.creditInput.setText("");
        save(form, R.id.btnGuardarCliente);
        Cliente ana = db.clienteDao().getById(2);
        assertEquals("Ana Lopez 0.0 0.0", ana.getNombreCompleto() + " " + ana.getSaldo() + " " + ana.getCredito());
    }

    /** An email on a country domain or in capitals saves; a balance that is no number is flagged. */
    @Test
    public void formsTakeSuchEmailsAndFlagABalanceThatIsNoNumber() {
        ClienteFormActivity form = start(main, ((ClienteFragment) open(R.id.txvItemCliente)).fbAgregar, ClienteFormActivity.class);
        form.binding.firstNameInput.setText("Ana");
        form.binding.lastNameInput.setText("Lopez");
        form.binding.addressInput.setText("Calle 1");
        form.binding.emailInput.setText("Ana.Lopez@Correo.com.ni");
        // A lone dot is no number, so the balance is flagged while the capitalised email on a
        // country domain passes.
        form.binding.balanceInput.setText(".");
        form.findViewById(R.id.btnGuardarCliente).performClick();
        assertNotNull(form.binding.balanceInput.getError());
        assertNull(form.binding.emailInput.getError());
        // Clearing the balance lets the form save, since a client's blank balance counts as 0.
        form.binding.balanceInput.setText("");
        save(form, R.id.btnGuardarCliente);
        assertEquals("Ana.Lopez@Correo.com.ni", db.clienteDao().getById(2).getEmail());

        // open is cast explicitly here because its result is used inline, with no assignment to
        // infer the fragment type from.
        ProveedorFormActivity supplier = start(main, ((ProveedorFragment) open(R.id.txvItemProveedor)).fbAgregar, ProveedorFormActivity.class);
        supplier.binding.etNombres.setText("Distribuidora");
        supplier.binding.etSaldo.setText("0");
        supplier.binding.etEmail.setText("ventas@distribuidora.com.ni");
        save(supplier, R.id.btnGuardarProveedor);
        // The supplier list starts empty in these tests, so the first supplier saved is id 1.
        assertEquals("ventas@distribuidora.com.ni", supplier(1).getEmail());
    }

    /** Editing a client: a camera photo replaces none, then removing it clears it; removing a photo a client never had saves too. */
    @Test
    public void editClientPhotoFromCameraAndRemoval() throws Exception {
        ClienteFragment list = open(R.id.txvItemCliente);
        newClient(list, "Ana", "Lopez");
        ClienteFormActivity form = editClient(2);
        // The camera option asks for a capture into an output URI that takePicture writes to, so
        // the result itself carries no data.
        Intent capture = photoOption(form, R.id.imvIconCamara);
        takePicture(capture);
        answer(form, capture, null);
        save(form, R.id.btnGuardarCliente);
        File photo = new File(db.clienteDao().getById(2).getFoto());
        assertTrue(photo.length() > 0);

        // editClient finds the row by its stored values, so it waits until the list shows the new
        // photo path.
        form = editClient(2);
        // Removing starts no other activity, so photoOption returns null here and the result is
        // ignored.
        photoOption(form, R.id.imvIconEliminar);
        save(form, R.id.btnGuardarCliente);
        assertEquals("", db.clienteDao().getById(2).getFoto());
        // Removal deletes the photo file as well as clearing the stored path.
        assertFalse(photo.exists());

        newClient(list, "Bruno", "Diaz");
        form = editClient(3);
        photoOption(form, R.id.imvIconEliminar);
        save(form, R.id.btnGuardarCliente);
        assertEquals("", db.clienteDao().getById(3).getFoto());
        // Two clients were made, leaving 8. The three edits took no credit.
        assertEquals(8, db.negocioDao().getCreditoDisponible());
    }

    /** The detail opened from the list shows the client's sales and payments, each tab with its total. */
    @Test
    public void clientDetailWithSalesAndPayments() throws Exception {
        ClienteFragment list = open(R.id.txvItemCliente);
        newClient(list, "Ana", "Lopez");
        // Ana is id 2, the client whose sales and payment salesAndPayment writes.
        salesAndPayment();
        ClienteDetalleActivity detail = start(main, row(list.rcvCliente, db.clienteDao().getById(2))
                .findViewById(R.id.lnlItemCliente), ClienteDetalleActivity.class);
        ClienteDetalleActivity.FragmentAdapter pages = (ClienteDetalleActivity.FragmentAdapter) detail.binding.viewPager.getAdapter();
        assertEquals("[VENTAS, PAGOS]", pages.titles.toString());
        VentaPagoFragment ventas = (VentaPagoFragment) pages.getItem(0);
        VentaPagoFragment pagos = (VentaPagoFragment) pages.getItem(1);
        // The sales tab totals 300 + 50 = 350 and the payments tab 100. Both load asynchronously.
        TestApp.waitFor(() -> ventas.txvTotal.getText().toString().equals("Total: C$350.00")
                && pagos.txvTotal.getText().toString().equals("Total: C$100.00"));
        assertEquals(2, ventas.rcvVentaPago.getAdapter().getItemCount());
        assertEquals(1, pagos.rcvVentaPago.getAdapter().getItemCount());
        assertEquals(100.0, pagos.pagos.get(0).getMonto(), 0);
        TestApp.shot(detail, "client-detail.png");

        // Recreated by the system (a rotation), the tabs come back with the client's totals.
        ActivityController<ClienteDetalleActivity> again = Robolectric.buildActivity(ClienteDetalleActivity.class, detail.getIntent()).setup();
        // A separate controller is recreated so the first detail is left untouched. The totals are
        // checked on the fragment that the rebuilt activity holds.
        again.recreate();
        TestApp.waitFor(() -> ((VentaPagoFragment) again.get().getSupportFragmentManager().getFragments().get(0))
                .txvTotal.getText().toString().equals("Total: C$350.00"));
    }

    /** A client deactivated from its menu leaves the list and is found again under "inactive". */
    @Test
    public void deactivateClientAndShowInactive() throws Exception {
        ClienteFragment list = open(R.id.txvItemCliente);
        newClient(list, "Ana", "Lopez");
        newClient(list, "Bruno", "Diaz");
        // Deactivation asks for confirmation first, which confirm accepts.
        menu(list.rcvCliente, db.clienteDao().getById(2)).findViewById(R.id.txvInactivarCliente).performClick();
        confirm();
        TestApp.waitFor(() -> names(list.adapter.clientes).equals("[Bruno Diaz, Cliente Varios]"));
        // The client is kept in the database and only marked inactive.
        assertFalse(db.clienteDao().getById(2).isActivo());
        // The dialogs close after the update, which the list may show first.
        TestApp.waitFor(() -> !list.dialog.isShowing());

        // The list's query is captured before and after each toggle, to check below that
        // superseded queries lose their observers.
        androidx.lifecycle.LiveData<?> activeOnly = list.clienteViewModel.clientes;
        // Showing inactive clients brings Ana back, with her name drawn in red.
        list.ckbInactivo.performClick();
        TestApp.waitFor(() -> names(list.adapter.clientes).equals("[Ana Lopez, Bruno Diaz, Cliente Varios]"));
        android.widget.TextView ana = row(list.rcvCliente, db.clienteDao().getById(2)).findViewById(R.id.txvNombres);
        assertEquals(main.getColor(R.color.red), ana.getCurrentTextColor());
        androidx.lifecycle.LiveData<?> all = list.clienteViewModel.clientes;
        list.ckbInactivo.performClick();
        TestApp.waitFor(() -> list.adapter.getItemCount() == 2);
        // Only the last query feeds the list: a later change must not bring inactive clients back.
        assertFalse(activeOnly.hasObservers() || all.hasObservers());
        // Deactivating Bruno while only active clients are shown must leave just Cliente Varios,
        // which proves the list follows the newest query.
        menu(list.rcvCliente, db.clienteDao().getById(3)).findViewById(R.id.txvInactivarCliente).performClick();
        confirm();
        TestApp.waitFor(() -> names(list.adapter.clientes).equals("[Cliente Varios]"));
    }

    /** The statement from the client's menu lists its sales and payments in date order. */
    @Test
    @Config(shadows = ShadowPrintingWebView.class)
    public void clientStatementRows() throws Exception {
        // Cleared so that the wait below sees only the page this test renders.
        ShadowPrintingWebView.lastHtml = "";
        ClienteFragment list = open(R.id.txvItemCliente);
        newClient(list, "Ana", "Lopez");
        salesAndPayment();
        menu(list.rcvCliente, db.clienteDao().getById(2)).findViewById(R.id.txvEstadoCuenta).performClick();
        TestApp.waitFor(() -> ShadowPrintingWebView.lastHtml.contains("Ana Lopez"));
        String html = ShadowPrintingWebView.lastHtml;
        // The statement page embeds its rows as a JSON array assigned to detalle. Because 14 is
        // the length of "var detalle = ", the slice starts right after it and ends at the next
        // semicolon.
        String json = html.substring(html.indexOf("var detalle = ") + 14, html.indexOf(";", html.indexOf("var detalle = ")));
        StringBuilder rows = new StringBuilder();
        for (EstadoCuentaMovimiento row : new Gson().fromJson(json, EstadoCuentaMovimiento[].class)) {
            rows.append(row.getFecha()).append(' ').append(row.getConcepto()).append(' ').append(row.getDebe()).append(' ').append(row.getHaber()).append('\n');
        }
        // Each row reads date, concept, debit, credit, in date order: the credit sale debits 300,
        // the cash sale debits and credits 50, and the payment credits 100.
        assertEquals("01/03/2024 2 300.0 0.0\n03/03/2024 1 50.0 50.0\n05/03/2024 3 0.0 100.0\n", rows.toString());
    }

    /** The client menu's "new sale" opens the sale form with that client. */
    @Test
    public void newSaleForClient() {
        ClienteFragment list = open(R.id.txvItemCliente);
        newClient(list, "Ana", "Lopez");
        View item = menu(list.rcvCliente, db.clienteDao().getById(2)).findViewById(R.id.txvRegistrarVenta);
        VentaFormActivity sale = start(main, item, VentaFormActivity.class);
        // The client reaches the form asynchronously. It is also kept in the session singleton
        // under id 2.
        TestApp.waitFor(() -> sale.binding.mCliente != null);
        assertEquals("Ana Lopez", sale.binding.mCliente.getNombreCompleto());
        assertEquals(2, SessionManager.getInstance().cliente.getId());
    }

    /** Suppliers made through the form are listed and found by search; no credit hides the add buttons. */
    @Test
    @Config(qualifiers = "w411dp-h732dp")
    public void supplierListAndSearch() throws Exception {
        ProveedorFragment list = open(R.id.txvItemProveedor);
        // The empty state shows before any supplier exists. Its own add button makes the first
        // supplier and the floating one the second.
        TestApp.waitFor(() -> list.rtlNoData.getVisibility() == View.VISIBLE);
        newSupplier(list.btnAdd, "Distribuidora", "Norte");
        newSupplier(list.fbAgregar, "Lacteos", "Sur");
        TestApp.waitFor(() -> list.adapter.getItemCount() == 2);
        assertEquals("[Distribuidora Norte, Lacteos Sur]", names(list.adapter.proveedores));
        assertEquals("2 proveedores", main.txvSubTitle.getText().toString());
        TestApp.shot(main, "suppliers-list.png");
        // Upper-case "SUR" still finds Lacteos Sur.
        list.edtBuscador.setText("SUR");
        assertEquals("[Lacteos Sur]", names(list.adapter.proveedores));

        setCredit(0);
        TestApp.waitFor(() -> list.fbAgregar.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.btnAdd.getVisibility());
    }

    /** The suppliers list shows each balance as the app shows money. */
    @Test
    public void supplierBalancesShowAsMoney() {
        ProveedorFragment list = open(R.id.txvItemProveedor);
        ProveedorFormActivity form = start(main, list.fbAgregar, ProveedorFormActivity.class);
        form.binding.etNombres.setText("Distribuidora");
        // Stored as 3480.6 and shown with the currency symbol, grouping and two decimals. A
        // supplier made without a balance shows C$0.00.
        form.binding.etSaldo.setText("3,480.6");
        save(form, R.id.btnGuardarProveedor);
        newSupplier(list.fbAgregar, "Lacteos", "Sur");
        assertEquals("C$3,480.60", ((TextView) row(list.rcvProveedor, supplier(1)).findViewById(R.id.txvSaldo)).getText().toString());
        assertEquals("C$0.00", ((TextView) row(list.rcvProveedor, supplier(2)).findViewById(R.id.txvSaldo)).getText().toString());
    }

    /** A new supplier with a camera photo (an empty name and balance refused first), then edited with its photo removed. */
    @Test
    public void newSupplierWithPhotoThenEdited() throws Exception {
        ProveedorFragment list = open(R.id.txvItemProveedor);
        ProveedorFormActivity form = start(main, list.fbAgregar, ProveedorFormActivity.class);
        form.binding.etApellidos.setText("Norte");
        form.binding.etSaldo.setText("");
        // Clicked directly, so the refusal leaves the form open. A supplier's blank balance is
        // flagged along with the blank name.
        form.findViewById(R.id.btnGuardarProveedor).performClick();
        assertNotNull(form.binding.etNombres.getError());
        assertNotNull(form.binding.etSaldo.getError());
        assertFalse(form.isFinishing());
        form.binding.etNombres.setText("Distribuidora");
        // The grouping comma is accepted here too, and the value is stored as 1250.5.
        form.binding.etSaldo.setText("1,250.50");
        Intent capture = photoOption(form, R.id.imvIconCamara);
        takePicture(capture);
        answer(form, capture, null);
        save(form, R.id.btnGuardarProveedor);
        Proveedor stored = supplier(1);
        assertEquals("Distribuidora Norte", stored.getNombreCompleto());
        assertEquals(1250.5, stored.getSaldo(), 0);
        File photo = new File(stored.getFoto());
        assertTrue(photo.length() > 0);
        assertEquals(9, db.negocioDao().getCreditoDisponible());

        // Tapping a supplier row opens the same form, filled for editing.
        ProveedorFormActivity edit = start(main, row(list.rcvProveedor, stored).findViewById(R.id.lnlItemProveedor), ProveedorFormActivity.class);
        assertEquals("Distribuidora", edit.binding.etNombres.getText().toString());
        edit.binding.etTelefono.setText("2222-0000");
        photoOption(edit, R.id.imvIconEliminar);
        save(edit, R.id.btnGuardarProveedor);
        assertEquals("2222-0000", supplier(1).getTelefono());
        assertEquals("", supplier(1).getFoto());
        assertFalse(photo.exists());
        // The edit left credit at 9, as only the new supplier took a unit.
        assertEquals(9, db.negocioDao().getCreditoDisponible());

        newSupplier(list.fbAgregar, "Lacteos", "Sur");
        edit = start(main, row(list.rcvProveedor, supplier(2)).findViewById(R.id.lnlItemProveedor), ProveedorFormActivity.class);
        photoOption(edit, R.id.imvIconEliminar);
        save(edit, R.id.btnGuardarProveedor);
        // Removing a photo the supplier never had still saves, with an empty path.
        assertEquals("", supplier(2).getFoto());
    }

    /** A supplier deactivated from its menu leaves the list and stays stored as inactive. */
    @Test
    public void deactivateSupplier() {
        ProveedorFragment list = open(R.id.txvItemProveedor);
        newSupplier(list.fbAgregar, "Distribuidora", "Norte");
        newSupplier(list.fbAgregar, "Lacteos", "Sur");
        menu(list.rcvProveedor, supplier(1)).findViewById(R.id.txvEliminar).performClick();
        confirm();
        TestApp.waitFor(() -> names(list.adapter.proveedores).equals("[Lacteos Sur]"));
        // The supplier stays stored, marked inactive, and the status dialog has closed.
        assertFalse(supplier(1).isActivo());
        assertFalse(list.statusHelper.isShowing());
    }

    // Steps a user takes, and the data they start from.

    @SuppressWarnings("unchecked")
    <F> F open(int drawerItem) {
        // The item is clicked inside the drawer layout, and idling lets the fragment transaction
        // complete before currentFragment is read.
        main.rootNav.getLayout().findViewById(drawerItem).performClick();
        TestApp.idle();
        return (F) main.currentFragment;
    }

    /** Taps the view and builds the activity it started from the given one. */
    static <A extends Activity> A start(Activity from, View button, Class<A> type) {
        // The tap records an intent that getNextStartedActivity then consumes, so each call sees
        // only what this tap started.
        button.performClick();
        TestApp.idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails fast if the tap opened a different screen than expected.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its views and bindings are
        // ready.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Fills only the fields a client needs to save: both names and an address derived from the
     * first name.
     */
    void newClient(ClienteFragment list, String nombres, String apellidos) {
        ClienteFormActivity form = start(main, list.fbAgregar, ClienteFormActivity.class);
        form.binding.firstNameInput.setText(nombres);
        form.binding.lastNameInput.setText(apellidos);
        form.binding.addressInput.setText("Calle " + nombres);
        save(form, R.id.btnGuardarCliente);
    }

    /** Opens the client's detail from its row in the list, then its edit form. */
    ClienteFormActivity editClient(int id) {
        // Requires the client list to be the current fragment, so open must have been called
        // first.
        ClienteFragment list = (ClienteFragment) main.currentFragment;
        ClienteDetalleActivity detail = start(main, row(list.rcvCliente, db.clienteDao().getById(id))
                .findViewById(R.id.lnlItemCliente), ClienteDetalleActivity.class);
        // The edit form is started from the detail, so its intent is looked up on the detail's
        // shadow rather than main's.
        return start(detail, detail.findViewById(R.id.cntEditar), ClienteFormActivity.class);
    }

    /** The row of the list showing the stored record, once the list shows it as stored. */
    static View row(RecyclerView rcv, Object stored) {
        // Items are compared with the stored record by their JSON form, so a row matches only once
        // every field shows the stored values, for example after an edit changes the photo path.
        Gson gson = new Gson();
        // A one-element array lets the lambda write the index it finds. If several rows match, the
        // last one wins.
        int[] position = {-1};
        TestApp.waitFor(() -> {
            // Handles client and supplier lists only, and any other adapter fails the cast.
            java.util.List<?> items = rcv.getAdapter() instanceof ClienteAdapter
                    ? ((ClienteAdapter) rcv.getAdapter()).clientes : ((ProveedorAdapter) rcv.getAdapter()).proveedores;
            for (int i = 0; items != null && i < items.size(); i++) {
                if (gson.toJson(items.get(i)).equals(gson.toJson(stored))) {
                    position[0] = i;
                }
            }
            return position[0] >= 0;
        });
        // Measuring and laying out at 480 by 800 pixels makes the RecyclerView bind its holders,
        // so the row's view can be fetched.
        rcv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 480, 800);
        return rcv.findViewHolderForAdapterPosition(position[0]).itemView;
    }

    /** Taps the row's menu button and returns the bottom sheet it shows. */
    static Dialog menu(RecyclerView rcv, Object stored) {
        // Idling after the tap lets the bottom sheet show, so it is the latest dialog.
        row(rcv, stored).findViewById(R.id.imvMenu).performClick();
        TestApp.idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps "yes" on the confirmation dialog. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work that the confirmation starts.
        TestApp.idle();
    }

    /** Client 2 buys on credit on March 1st (300) and cash on the 3rd (50), and pays 100 on the 5th. */
    void salesAndPayment() {
        // The credit sale is stored as POR_COBRAR and the cash sale as CANCELADA.
        sale("2024-03-01", true, 300);
        sale("2024-03-03", false, 50);
        Pago pago = new Pago();
        pago.setIdCliente(2);
        // Sale 1 is the first sale inserted above.
        pago.setIdVenta(1);
        pago.setMonto(100);
        pago.setTipo(Pago.EFECTIVO);
        pago.setCreateAt(Date.from(Instant.parse("2024-03-05T12:00:00Z")));
        db.pagoDao().insertAll(Collections.singletonList(pago));
    }

    void sale(String day, boolean credit, double total) {
        Venta venta = new Venta();
        venta.setIdCliente(2);
        venta.setVentaCredito(credit);
        venta.setSubTotal(total);
        venta.setTotal(total);
        venta.setEstado(credit ? Venta.POR_COBRAR : Venta.CANCELADA);
        venta.setFechaVenta(Date.from(Instant.parse(day + "T12:00:00Z")));
        // The creation time equals the sale date, so any ordering by either field agrees.
        venta.setCreatedAt(venta.getFechaVenta());
        db.ventaDao().insertVenta(venta);
    }

    void newSupplier(View add, String nombres, String apellidos) {
        ProveedorFormActivity form = start(main, add, ProveedorFormActivity.class);
        form.binding.etNombres.setText(nombres);
        form.binding.etApellidos.setText(apellidos);
        save(form, R.id.btnGuardarProveedor);
    }

    Proveedor supplier(int id) {
        // Reads the whole list afresh through the repository on every call, and returns null when
        // no supplier has the id.
        for (Proveedor proveedor : new app.data.repository.ProveedorRepository(TestApp.app()).listProveedores()) {
            if (proveedor.getId() == id) {
                return proveedor;
            }
        }
        return null;
    }

    /** Answers the capture request as a camera app does: the picture goes to the file it names. */
    static void takePicture(Intent capture) throws Exception {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Writes a 60 by 40 JPEG through the content resolver to the URI under EXTRA_OUTPUT, as
        // the form expects a camera app to do.
        try (OutputStream out = TestApp.app().getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static void save(Activity form, int button) {
        form.findViewById(button).performClick();
        // A form that refuses its input never finishes, which is why validation is tested by
        // clicking directly instead.
        TestApp.waitFor(form::isFinishing);
        // Idling afterwards lets the database write and list update catch up before the caller
        // checks them.
        TestApp.idle();
    }

    /** Taps the form's photo, then an option of the sheet it shows; returns the activity the option asked for, if any. */
    static Intent photoOption(Activity form, int option) {
        // Tapping the profile image opens the sheet of photo options.
        form.findViewById(R.id.civProfile).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        TestApp.idle();
        // Null when the option starts no activity, as removal does.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        return request == null ? null : request.intent;
    }

    static void answer(Activity form, Intent request, Intent data) {
        // Always returns RESULT_OK. The data is null for a camera capture, whose picture is
        // already in the output file.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, data);
        TestApp.idle();
    }

    static File picture() throws Exception {
        // The same cache file is overwritten on every call.
        File file = new File(TestApp.app().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFFE91E63);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    void setCredit(int credit) {
        NegocioRepository repository = new NegocioRepository(TestApp.app());
        // Loads the current business record and writes it back with the new credit through the
        // DAO, so lists watching the credit react.
        com.meldarex.emprendamos.db.entity.Negocio negocio = repository.loadNegocio();
        negocio.setCreditoDisponible(credit);
        db.negocioDao().update(negocio);
    }

    static String names(java.util.List<?> items) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object item : items) {
            // Anything that is not a Cliente is cast to Proveedor. Output reads like "[Ana Lopez,
            // Cliente Varios]".
            names.add(item instanceof Cliente ? ((Cliente) item).getNombreCompleto() : ((Proveedor) item).getNombreCompleto());
        }
        return names.toString();
    }

}
