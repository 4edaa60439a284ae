package com.meldarex.emprendamos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.db.entity.VentaDetalle;
import com.meldarex.emprendamos.ui.activity.ArticuloBuscadorActivity;
import com.meldarex.emprendamos.ui.activity.BarcodeScannerActivity;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.activity.PagoFormActivity;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteBuscadorActivity;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteDetalleActivity;
import com.meldarex.emprendamos.ui.activity.mapa.LocationActivity;
import com.meldarex.emprendamos.ui.adapter.VentaAdapter;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;
import com.meldarex.emprendamos.ui.fragment.VentaFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.adapter.listener.VentaLoadRunnable;
import app.databinding.VentaBindingImpl;
import app.export.AppSettings;
import app.export.BusinessHolder;
import app.export.SessionManager;
import app.ui.handlers.MapFragment;

/**
 * Sales, run from the app's start as a user would: the list, its filter, the
 * sale form with its cart, client, prices, delivery and save, reopening and editing, the invoice, and
 * swipe to delete with undo. A fresh database holds the seeded client 1 ("Cliente Varios") and 10
 * credits; each test adds three articles and the client Ana Lopez (id 2).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class SalesJobsTest {

    private EmprendamosDataBase db;

    @Before
    public void setUp() throws Exception {
        TestApp.returningUser();
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        PreferenceManager.getDefaultSharedPreferences(TestApp.app()).edit().putString("iva", "15").commit();
        db = TestApp.db();
        // Arroz 1, Frijol 2, Azucar 3: cash price, credit price, purchase price, stock.
        db.articuloDao().insertAll(Arrays.asList(
                articulo("Arroz", "ARZ-001", 20, 24, 12, 10),
                articulo("Frijol", "FRJ-002", 30, 36, 18, 8),
                articulo("Azucar", "AZU-003", 10, 12, 6, 5)));
        Cliente ana = new Cliente();
        ana.setNombres("Ana");
        ana.setApellidos("Lopez");
        ana.setCredito(1000);
        ana.setActivo(true);
        db.clienteDao().insertAll(Collections.singletonList(ana));
    }

    @After
    public void tearDown() {
        CodeScanner.setCameraFrame(null);
        BusinessHolder.instance = null;
        AppSettings.dateFormat = "dd/MM/yyyy";
        AppSettings.noValue = "NO";
        AppSettings.active = true;
        TestApp.reset();
    }

    /**
     * From the empty list's button, a cash sale built with the finder, the scanner,
     * quantities, a swipe and a discount; saved, listed, and reopened read-only.
     */
    @Test
    public void cashSaleIsBuiltSavedListedAndReopened() throws Exception {
        MainActivity main = TestApp.launchMain();
        VentaFragment list = openSales(main);
        TestApp.waitFor(() -> list.ventas != null);
        assertEquals(View.VISIBLE, list.rtlNoData.getVisibility());
        VentaFormActivity form = newSale(main, list.btnAddVenta);

        form.binding.btnGuardar.performClick();
        assertEquals("Debes seleccionar el cliente de la factura", ShadowToast.getTextOfLatestToast());
        pickClient(form, "ana");
        pickArticulo(form, "fri");
        pickArticulo(form, "azu");
        scan(form, "ARZ-001");
        assertEquals(3, form.adapter.getItemCount());
        click(line(form, 0), R.id.imbPlus);
        click(line(form, 2), R.id.imbPlus);
        click(line(form, 2), R.id.imbPlus);
        click(line(form, 2), R.id.imbPlus);
        click(line(form, 2), R.id.imbLess);
        swipe(form.binding.rcvArticuloDetalle, 1);
        assertEquals(2, form.adapter.getItemCount());
        click(form, "Cupón");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click(form, "Descuento");
        Dialog discount = ShadowDialog.getLatestDialog();
        // Applied empty, the discount dialog stays open.
        ((EditText) discount.findViewById(R.id.edtDescuento)).setText("");
        discount.findViewById(R.id.btnAplicarDescuento).performClick();
        assertTrue(discount.isShowing());
        ((EditText) discount.findViewById(R.id.edtDescuento)).setText("5");
        discount.findViewById(R.id.btnAplicarDescuento).performClick();
        // Frijol 2 x 30 + Arroz 3 x 20 = 120, less 5, IVA 15 % of 115; profit = total - IVA - cost 72.
        assertEquals("C$120.00 C$5.00 C$17.25 C$0.00 C$132.25 C$43.00", totals(form));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), form.binding.txvFechaVenta.getText().toString());
        shot(form, "sales-form.png");

        save(form);
        assertEquals("Cambios actualizados con exito", ShadowToast.getTextOfLatestToast());
        assertEquals("2,120,5,17.25,0,72,132.25,0,3",
                row("SELECT id_cliente, subTotal, descuento, iva, costo_envio, costo, total, ventaCredito, estado FROM venta"));
        assertEquals("2,2,30;1,3,20", rows("SELECT id_articulo, cantidad, precio FROM ventadetalle WHERE id_venta = 1"));
        assertEquals("7;6;5", rows("SELECT cantidad FROM articulo ORDER BY id"));
        assertEquals("0", row("SELECT saldo FROM cliente WHERE id = 2"));
        assertEquals("9", row("SELECT credito_disponible FROM negocio"));

        TestApp.waitFor(() -> list.rcvVenta.getChildCount() == 1 && !text(list.rcvVenta.getChildAt(0), R.id.txvNombres).isEmpty());
        View saleRow = list.rcvVenta.getChildAt(0);
        assertEquals("Ana Lopez C$132.25 C$132.25 C$0.00", text(saleRow, R.id.txvNombres) + " " + text(saleRow, R.id.txvMontoVenta)
                + " " + text(saleRow, R.id.txvMontoPago) + " " + text(saleRow, R.id.txvSaldo));
        // A paid (cash) sale opens read-only with its lines and totals.
        saleRow.performClick();
        VentaFormActivity reopened = Robolectric.buildActivity(VentaFormActivity.class, next(main)).setup().get();
        TestApp.waitFor(() -> reopened.adapter.getItemCount() == 2);
        assertEquals(View.GONE, reopened.binding.btnGuardar.getVisibility());
        assertEquals("C$120.00 C$5.00 C$17.25 C$0.00 C$132.25 C$43.00", totals(reopened));
    }

    /** A delivery scheduled with its shipping cost left empty is kept with no shipping cost. */
    @Test
    public void deliveryWithoutShippingCostIsScheduled() {
        MainActivity main = TestApp.launchMain();
        VentaFormActivity form = newSale(main, openSales(main).fbAgregar);
        form.binding.ckbProgramarEntrega.performClick();
        Dialog delivery = ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDateAndTime(delivery, tomorrow, 14, 30);
        pickLocation(form, delivery);
        delivery.findViewById(R.id.btnProgramarEnvio).performClick();
        assertFalse(delivery.isShowing());
        assertEquals(0, SessionManager.getInstance().costoEnvio, 0);
    }

    /**
     * A credit sale repriced by the credit box, with a delivery (date format yyyy-MM-dd,
     * a location from the map screen), saved, reopened from the list, edited, and its menu.
     */
    @Test
    public void creditSaleWithDeliveryIsSavedReopenedAndEdited() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(TestApp.app()).edit().putString("dateFormat", "yyyy-MM-dd").commit();
        MainActivity main = TestApp.launchMain();
        VentaFragment list = openSales(main);
        VentaFormActivity form = newSale(main, list.fbAgregar);
        pickClient(form, "ana");
        pickArticulo(form, "fri");
        pickArticulo(form, "arr");
        click(line(form, 1), R.id.imbPlus);
        form.binding.ckbVentaCredito.performClick();
        // Credit prices: Frijol 36 + Arroz 2 x 24.
        assertEquals("C$84.00 C$0.00 C$12.60 C$0.00 C$96.60 C$42.00", totals(form));

        form.binding.ckbProgramarEntrega.performClick();
        Dialog delivery = ShadowDialog.getLatestDialog();
        delivery.findViewById(R.id.btnProgramarEnvio).performClick();
        assertEquals("Todo los campos son requeridos", ShadowToast.getTextOfLatestToast());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDateAndTime(delivery, tomorrow, 14, 30);
        pickLocation(form, delivery);
        ((EditText) delivery.findViewById(R.id.edtCostoEnvio)).setText("20");
        ((EditText) delivery.findViewById(R.id.edtObservacion)).setText("Porton verde");
        delivery.findViewById(R.id.btnProgramarEnvio).performClick();
        assertFalse(delivery.isShowing());
        assertEquals("C$84.00 C$0.00 C$12.60 C$20.00 C$116.60 C$42.00", totals(form));

        save(form);
        // The sale's total leaves the shipping out; the client owes it.
        assertEquals("84,12.6,20,42,96.6,1,1,1",
                row("SELECT subTotal, iva, costo_envio, costo, total, programarEntrega, ventaCredito, estado FROM venta"));
        String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        assertEquals("1,14:30,12.1364,-86.2514,Porton verde,1", row("SELECT id_venta, hora, lat, lng, observacion, estado FROM entrega"));
        assertEquals(day, new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(row("SELECT fecha FROM entrega")))));
        assertEquals("96.6", row("SELECT saldo FROM cliente WHERE id = 2"));
        assertEquals("8;7;5", rows("SELECT cantidad FROM articulo ORDER BY id"));

        // Reopened from the list: still on credit and editable; Frijol up to 3, Azucar added at its
        // credit price, Arroz swiped away.
        VentaFormActivity edit = reopen(main, list, "C$96.60");
        assertTrue(edit.binding.ckbVentaCredito.isChecked());
        assertEquals(View.VISIBLE, edit.binding.btnGuardar.getVisibility());
        assertEquals(day + " 14:30", edit.binding.txvFechaHora.getText().toString());
        click(line(edit, 0), R.id.imbPlus);
        click(line(edit, 0), R.id.imbPlus);
        pickArticulo(edit, "azu");
        swipe(edit.binding.rcvArticuloDetalle, 1);
        assertEquals("C$120.00 C$0.00 C$18.00 C$20.00 C$158.00 C$60.00", totals(edit));
        save(edit);
        assertEquals("120,18,20,138,1", row("SELECT subTotal, iva, costo_envio, total, estado FROM venta"));
        assertEquals("2,3,36;3,1,12", rows("SELECT id_articulo, cantidad, precio FROM ventadetalle ORDER BY id_articulo"));
        assertEquals("10;5;4", rows("SELECT cantidad FROM articulo ORDER BY id"));
        assertEquals("138", row("SELECT saldo FROM cliente WHERE id = 2"));
        assertEquals("1", row("SELECT count(*) FROM entrega"));
        assertEquals("9", row("SELECT credito_disponible FROM negocio"));

        // Its menu: a credit sale offers a new payment for the balance due, and its (empty) payments.
        VentaFormActivity view = reopen(main, list, "C$138.00");
        view.binding.imvMenu.performClick();
        TestApp.idle();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.txvCrearPago).getRootView();
        TestApp.waitFor(() -> "C$138.00".equals(text(sheet, R.id.txvTotal)));
        assertEquals("Ana Lopez", text(sheet, R.id.txvCliente));
        sheet.findViewById(R.id.txvPagos).performClick();
        TestApp.waitFor(() -> view.getString(R.string.pagos_empty).equals(ShadowToast.getTextOfLatestToast()));
        sheet.findViewById(R.id.txvCrearPago).performClick();
        Intent pago = next(view);
        assertEquals(PagoFormActivity.class.getName(), pago.getComponent().getClassName());
        assertEquals(138.0, pago.getDoubleExtra("PAGO_MONTO_SERIALIZER", 0), 0.001);
    }

    /** The toolbar filter by dates (the end day included), credit/cash and state. */
    @Test
    public void filterByDatesKindAndState() {
        insertVenta(false, 3, 0, 100);
        insertVenta(true, 1, 0, 200);
        insertVenta(true, 2, -5, 300);
        insertVenta(false, 3, -20, 400);
        MainActivity main = TestApp.launchMain();
        VentaFragment list = openSales(main);
        TestApp.waitFor(() -> list.adapter.getItemCount() == 3);

        // A load that ends after its row was rebound to another sale leaves the row as it is.
        TestApp.waitFor(() -> list.rcvVenta.getChildCount() == 3 && !text(list.rcvVenta.getChildAt(0), R.id.txvNombres).isEmpty());
        VentaAdapter.VentaViewHolder first = (VentaAdapter.VentaViewHolder) list.rcvVenta.findViewHolderForAdapterPosition(0);
        String shown = first.txvMontoPago.getText() + " " + first.txvSaldo.getText();
        new VentaLoadRunnable(list.adapter, list.ventas.get(1), first, list.ventas.get(1).getTotal()).run();
        assertEquals(shown, first.txvMontoPago.getText() + " " + first.txvSaldo.getText());

        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -25);
        Dialog filter = openFilter(main);
        filter.findViewById(R.id.edtFechaDesde).performClick();
        pickDate(from);
        filter.findViewById(R.id.edtFechaHasta).performClick();
        pickDate(Calendar.getInstance());
        ((android.widget.CheckBox) filter.findViewById(R.id.ckbCredito)).setChecked(true);
        filter.findViewById(R.id.btnBuscar).performClick();
        TestApp.waitFor(() -> totals(list).equals("200.0,300.0"));

        filter = openFilter(main);
        ((Spinner) filter.findViewById(R.id.spnEstado)).setSelection(3);
        filter.findViewById(R.id.btnBuscar).performClick();
        TestApp.waitFor(() -> totals(list).equals("300.0"));

        filter = openFilter(main);
        ((android.widget.CheckBox) filter.findViewById(R.id.ckbContado)).setChecked(true);
        filter.findViewById(R.id.btnBuscar).performClick();
        TestApp.waitFor(() -> totals(list).equals("100.0,400.0"));
    }

    /** Filtered to cash sales, a sale swiped away leaves the other cash sale, never an earlier filter's list. */
    @Test
    public void aChangeAfterFilteringKeepsTheLastFilter() {
        insertVenta(false, 3, 0, 100);
        insertVenta(false, 3, -1, 150);
        insertVenta(true, 1, 0, 200);
        MainActivity main = TestApp.launchMain();
        VentaFragment list = openSales(main);
        TestApp.waitFor(() -> list.adapter.getItemCount() == 3);
        Dialog filter = openFilter(main);
        ((android.widget.CheckBox) filter.findViewById(R.id.ckbContado)).setChecked(true);
        filter.findViewById(R.id.btnBuscar).performClick();
        TestApp.waitFor(() -> totals(list).equals("100.0,150.0"));

        List<String> shown = new ArrayList<>();
        list.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(totals(list));
            }
        });
        // The older sale, last in the list.
        swipe(list.rcvVenta, 1);
        TestApp.waitFor(() -> "2".equals(row("SELECT count(*) FROM venta")));
        for (int i = 0; i < 3; i++) {
            TestApp.awaitBackgroundWork();
            TestApp.idle();
        }
        assertEquals("100.0", totals(list));
        assertFalse(shown.isEmpty());
        assertEquals(Collections.nCopies(shown.size(), "100.0"), shown);
    }

    /**
     * A credit sale with payments is refused; an unpaid credit sale is deleted with its lines,
     * delivery, stock and balance, and undo puts everything back as it was.
     */
    @Test
    public void swipeDeletesAndUndoRestores() {
        int paid = insertVenta(true, 2, 0, 50);
        Pago pago = new Pago();
        pago.setIdVenta(paid);
        pago.setIdCliente(2);
        pago.setMonto(20);
        pago.setCreateAt(new Date());
        db.pagoDao().insertAll(Collections.singletonList(pago));
        int sale = insertVenta(true, 1, 0, 96);
        insertArrozLine(sale, 4);
        db.articuloDao().updateCantidad(1, -4);
        Entrega entrega = new Entrega();
        entrega.setIdVenta(sale);
        entrega.setFecha(new Date());
        entrega.setHora("10:00");
        entrega.setEstado(1);
        db.entregaDao().insert(entrega);
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE cliente SET saldo = 126 WHERE id = 2");

        MainActivity main = TestApp.launchMain();
        VentaFragment list = openSales(main);
        TestApp.waitFor(() -> list.adapter.getItemCount() == 2);
        int paidRow = list.ventas.get(0).getId() == paid ? 0 : 1;
        swipe(list.rcvVenta, paidRow);
        assertEquals(main.getString(R.string.msgRestringEliminarVenta), ShadowToast.getTextOfLatestToast());
        assertEquals("2", row("SELECT count(*) FROM venta"));

        swipe(list.rcvVenta, 1 - paidRow);
        TestApp.waitFor(() -> "1".equals(row("SELECT count(*) FROM venta")));
        TestApp.waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        assertEquals("0,0,10,30", row("SELECT (SELECT count(*) FROM ventadetalle), (SELECT count(*) FROM entrega),"
                + " (SELECT cantidad FROM articulo WHERE id = 1), (SELECT saldo FROM cliente WHERE id = 2)"));

        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        TestApp.waitFor(() -> "126".equals(row("SELECT saldo FROM cliente WHERE id = 2")));
        assertEquals("1,1,1,6,126", row("SELECT (SELECT estado FROM venta WHERE id = " + sale + "), (SELECT count(*) FROM ventadetalle),"
                + " (SELECT count(*) FROM entrega), (SELECT cantidad FROM articulo WHERE id = 1), (SELECT saldo FROM cliente WHERE id = 2)"));
        TestApp.waitFor(() -> list.adapter.getItemCount() == 2);
    }

    /**
     * After "Registrar pago" on a credit sale, the next new sale opens with an empty cart, as
     * after going back (the sale's client stays chosen on both paths).
     */
    @Test
    public void paymentFromASaleLeavesTheNextNewSaleEmpty() {
        int sale = insertVenta(true, 1, 0, 24);
        insertArrozLine(sale, 1);
        MainActivity main = TestApp.launchMain();
        VentaFragment list = openSales(main);
        VentaFormActivity view = reopen(main, list, "C$24.00");
        TestApp.waitFor(() -> view.adapter.getItemCount() == 1);
        view.binding.imvMenu.performClick();
        TestApp.idle();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.txvCrearPago).getRootView();
        TestApp.waitFor(() -> "C$24.00".equals(text(sheet, R.id.txvTotal)));
        sheet.findViewById(R.id.txvCrearPago).performClick();
        assertEquals(PagoFormActivity.class.getName(), next(view).getComponent().getClassName());
        assertTrue(view.isFinishing());

        VentaFormActivity form = newSale(main, list.fbAgregar);
        assertEquals(0, form.adapter.getItemCount());
        assertFalse(form.binding.ckbVentaCredito.isChecked());
        assertEquals("C$0.00 C$0.00 C$0.00 C$0.00 C$0.00 C$0.00", totals(form));
    }

    /** With generarFactura PREGUNTAR, saving asks, and yes hands the sale's invoice data to the report printer. */
    @Test
    @Config(shadows = ShadowPrintingWebView.class)
    public void savedSaleAsksAndPrintsItsInvoice() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(TestApp.app()).edit().putString("generarFactura", "PREGUNTAR").commit();
        ShadowPrintingWebView.lastHtml = "";
        MainActivity main = TestApp.launchMain();
        VentaFragment list = openSales(main);
        VentaFormActivity form = newSale(main, list.fbAgregar);
        pickClient(form, "ana");
        pickArticulo(form, "fri");
        pickArticulo(form, "azu");
        click(line(form, 1), R.id.imbPlus);
        // A discount of 40 leaves the total (11.50) below the goods' cost (30): saving asks first.
        click(form, "Descuento");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtDescuento)).setText("40");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAplicarDescuento).performClick();
        form.binding.btnGuardar.performClick();
        answerYes(form.getString(R.string.alertCostoFactura));
        answerYes(form.getString(R.string.msgGenerarFactura));
        TestApp.waitFor(() -> ShadowPrintingWebView.lastHtml.contains("Ana Lopez"));
        List<String> page = ShadowPrintingWebView.pageText(ShadowPrintingWebView.lastHtml);
        String text = String.join("\n", page);
        assertTrue(text, text.contains("0001") && text.contains("Venta de contado"));
        assertTrue(ShadowPrintingWebView.lastHtml.contains("Number('40.0')"));
        assertTrue(text, text.contains("Frijol  Frijol  30.0  1  30.0") && text.contains("Azucar  Azucar  10.0  2  20.0"));
    }

    /**
     * The new-sale gate and other start, and the cart's stock rule: no credits hide the new-sale
     * buttons; a client's detail opens the form with that client; with enableVentaExistencia off the
     * finder lists only articles in stock and a line cannot pass the stock; an unknown barcode adds
     * nothing.
     */
    @Test
    public void creditGateClientStartStockRuleAndUnknownBarcode() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(TestApp.app()).edit().putBoolean("enableVentaExistencia", false).commit();
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE articulo SET cantidad = 0 WHERE id = 3");
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE articulo SET cantidad = 2 WHERE id = 2");
        MainActivity main = TestApp.launchMain();
        main.rootNav.getLayout().findViewById(R.id.txvItemCliente).performClick();
        TestApp.idle();
        ClienteFragment clients = ClienteFragment.instance;
        TestApp.waitFor(() -> clients.rcvCliente.getChildCount() == 2);
        clients.rcvCliente.getChildAt(0).performClick();
        ClienteDetalleActivity detail = Robolectric.buildActivity(ClienteDetalleActivity.class, next(main)).setup().get();
        click(detail, "Nueva venta");
        VentaFormActivity form = Robolectric.buildActivity(VentaFormActivity.class, next(detail)).setup().get();
        TestApp.waitFor(() -> "Ana Lopez".equals(((VentaBindingImpl) form.binding).txvNombreCliente.getText().toString()));

        click(form, "Artículo");
        Intent pick = next(form);
        ArticuloBuscadorActivity finder = Robolectric.buildActivity(ArticuloBuscadorActivity.class, pick).setup().get();
        TestApp.waitFor(() -> finder.articulos != null && finder.articulos.size() == 2);
        finder.rcvListArticulo.getChildAt(1).performClick();
        shadowOf(form).receiveResult(pick, shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
        TestApp.idle();
        click(line(form, 0), R.id.imbPlus);
        click(line(form, 0), R.id.imbPlus);
        assertEquals("Frijol 2", SessionManager.getInstance().getItems().get(0).article.getNombre() + " "
                + SessionManager.getInstance().getItems().get(0).quantity);
        scan(form, "XYZ-999");
        TestApp.waitFor(() -> form.getString(R.string.articuloNotFound).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, form.adapter.getItemCount());

        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE negocio SET credito_disponible = 0");
        main.rootNav.getLayout().findViewById(R.id.lnlItemVenta).performClick();
        TestApp.idle();
        TestApp.waitFor(() -> VentaFragment.instance.fbAgregar.getVisibility() == View.GONE);
        assertEquals(View.GONE, VentaFragment.instance.btnAddVenta.getVisibility());
    }

    // ---- steps a user takes ----

    static VentaFragment openSales(MainActivity main) {
        main.rootNav.getLayout().findViewById(R.id.lnlItemVenta).performClick();
        TestApp.idle();
        return VentaFragment.instance;
    }

    static VentaFormActivity newSale(MainActivity main, View button) {
        button.performClick();
        VentaFormActivity form = Robolectric.buildActivity(VentaFormActivity.class, next(main)).setup().get();
        TestApp.idle();
        return form;
    }

    /** Opens the list's only sale once the row shows this total. */
    static VentaFormActivity reopen(MainActivity main, VentaFragment list, String total) {
        TestApp.waitFor(() -> list.rcvVenta.getChildCount() == 1 && total.equals(text(list.rcvVenta.getChildAt(0), R.id.txvMontoVenta)));
        list.rcvVenta.getChildAt(0).performClick();
        VentaFormActivity form = Robolectric.buildActivity(VentaFormActivity.class, next(main)).setup().get();
        TestApp.waitFor(() -> form.binding.imvMenu.getVisibility() == View.VISIBLE);
        TestApp.idle();
        return form;
    }

    static void pickClient(VentaFormActivity form, String search) {
        form.binding.civCliente.performClick();
        Intent pick = next(form);
        ClienteBuscadorActivity finder = Robolectric.buildActivity(ClienteBuscadorActivity.class, pick).setup().get();
        TestApp.waitFor(() -> finder.clientes != null && finder.rcvListCliente.getChildCount() == 2);
        finder.edtBuscador.setText(search);
        TestApp.idle();
        finder.rcvListCliente.getChildAt(0).performClick();
        shadowOf(form).receiveResult(pick, shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
    }

    static void pickArticulo(VentaFormActivity form, String search) {
        click(form, "Artículo");
        Intent pick = next(form);
        ArticuloBuscadorActivity finder = Robolectric.buildActivity(ArticuloBuscadorActivity.class, pick).setup().get();
        TestApp.waitFor(() -> finder.articulos != null && finder.rcvListArticulo.getChildCount() > 0);
        finder.edtBuscador.setText(search);
        TestApp.idle();
        finder.rcvListArticulo.getChildAt(0).performClick();
        shadowOf(form).receiveResult(pick, shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
        TestApp.idle();
    }

    /** Opens the scanner and shows its camera a CODE_128 barcode of the text. */
    static void scan(VentaFormActivity form, String code) throws Exception {
        int lines = SessionManager.getInstance().items.size();
        ShadowToast.reset();
        click(form, "Escanear");
        Intent pick = next(form);
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, pick).setup().get();
        BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 400, 120);
        Bitmap frame = Bitmap.createBitmap(440, 160, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 120; y++) {
                if (bars.get(x, y)) {
                    frame.setPixel(x + 20, y + 20, Color.BLACK);
                }
            }
        }
        CodeScanner.setCameraFrame(frame);
        TestApp.idle();
        assertTrue(scanner.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        CodeScanner.setCameraFrame(null);
        TestApp.waitFor(() -> SessionManager.getInstance().items.size() > lines || ShadowToast.getTextOfLatestToast() != null);
        TestApp.idle();
    }

    /** The map screen answers with the device's location (a GPS fix) and its "Seleccionar" button. */
    static void pickLocation(VentaFormActivity form, Dialog delivery) {
        LocationManager manager = (LocationManager) TestApp.app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.1364);
        fix.setLongitude(-86.2514);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        MapFragment.instance = null;
        delivery.findViewById(R.id.imvUbicacion).performClick();
        Intent pick = next(form);
        LocationActivity map = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        TestApp.waitFor(() -> map.currentLatLng != null);
        click(map, "Seleccionar");
        shadowOf(form).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("12.1364,-86.2514", ((EditText) delivery.findViewById(R.id.edtLocationDialog)).getText().toString());
    }

    static void pickDate(Calendar day) {
        TestApp.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    /** Picks the delivery dialog's day and time in their pickers. */
    static void pickDateAndTime(Dialog delivery, Calendar day, int hour, int minute) {
        delivery.findViewById(R.id.edtFecha).performClick();
        pickDate(day);
        delivery.findViewById(R.id.edtHora).performClick();
        TestApp.idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for the confirm dialog with this message and answers yes. */
    static void answerYes(String message) {
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && message.contentEquals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static Dialog openFilter(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_filter);
        TestApp.idle();
        return ShadowDialog.getLatestDialog();
    }

    static void save(VentaFormActivity form) {
        form.binding.btnGuardar.performClick();
        TestApp.waitFor(form::isFinishing);
    }

    /** Swipes a row of the list away through the ItemTouchHelper attached to it. */
    static void swipe(RecyclerView recycler, int position) {
        try {
            for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
                if (recycler.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                    Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                    callback.setAccessible(true);
                    RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
                    ((ItemTouchHelper.Callback) callback.get(recycler.getItemDecorationAt(i))).onSwiped(holder, ItemTouchHelper.LEFT);
                    TestApp.idle();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no swipe on this list");
    }

    static void click(View row, int id) {
        row.findViewById(id).performClick();
    }

    /** Clicks the view showing exactly this text. */
    static void click(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull(label, view);
        view.performClick();
        TestApp.idle();
    }

    static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    static View line(VentaFormActivity form, int position) {
        TestApp.idle();
        return form.binding.rcvArticuloDetalle.getChildAt(position);
    }

    static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        System.out.println("screen written: " + TestApp.shot(activity, name).getAbsolutePath());
    }

    // ---- what the screens and the database show ----

    /** Subtotal, discount, IVA, shipping, total and profit as the form shows them. */
    static String totals(VentaFormActivity form) {
        form.binding.executePendingBindings();
        VentaBindingImpl b = (VentaBindingImpl) form.binding;
        return b.txvCredito.getText() + " " + b.txvEfectivo.getText() + " " + b.txvAbono.getText() + " "
                + b.txvImpuesto.getText() + " " + b.txvDescuento.getText() + " " + b.txvSaldo.getText();
    }

    /** The totals of the listed sales, in ascending order. */
    static String totals(VentaFragment list) {
        List<String> shown = new ArrayList<>();
        for (Venta venta : list.adapter.ventas) {
            shown.add(String.valueOf(venta.getTotal()));
        }
        Collections.sort(shown);
        return String.join(",", shown);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    String row(String sql) {
        String rows = rows(sql);
        return rows.contains(";") ? rows.substring(0, rows.indexOf(';')) : rows;
    }

    String rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                List<String> cells = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    cells.add(c.getString(i));
                }
                rows.add(String.join(",", cells));
            }
        }
        return String.join(";", rows);
    }

    int insertVenta(boolean credito, int estado, int days, double total) {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, days);
        Venta venta = new Venta();
        venta.setIdCliente(2);
        venta.setVentaCredito(credito);
        venta.setEstado(estado);
        venta.setSubTotal(total);
        venta.setTotal(total);
        venta.setFechaVenta(when.getTime());
        venta.setCreatedAt(when.getTime());
        return (int) db.ventaDao().insertVenta(venta);
    }

    /** A sale line of Arroz (article 1) at its credit price, 24. */
    void insertArrozLine(int sale, int cantidad) {
        VentaDetalle line = new VentaDetalle();
        line.setIdVenta(sale);
        line.setIdArticulo(1);
        line.setArticulo(articulo("Arroz", "ARZ-001", 20, 24, 12, 10));
        line.getArticulo().setId(1);
        line.setCantidad(cantidad);
        line.setPrecio(24);
        db.ventaDetalleDao().insert(Collections.singletonList(line));
    }

    static Articulo articulo(String nombre, String barra, double venta, double credito, double compra, int cantidad) {
        Articulo a = new Articulo();
        a.setCodigo(nombre.substring(0, 3).toUpperCase());
        a.setCodigoBarra(barra);
        a.setNombre(nombre);
        a.setDescripcion(nombre);
        a.setPrecioVenta(venta);
        a.setPrecioVentaCredito(credito);
        a.setPrecioCompra(compra);
        a.setCantidad(cantidad);
        a.setActivo(true);
        return a;
    }
}
