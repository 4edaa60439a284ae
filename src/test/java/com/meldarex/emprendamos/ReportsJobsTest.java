package com.meldarex.emprendamos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.meldarex.emprendamos.api.pdfcompress.CompressService;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.activity.ReporteActivity;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ads.util.AdUtils;
import app.data.repository.PagoRepository;
import app.data.repository.SaleRepository;
import app.db.converter.JsonConverter;
import app.ui.handlers.ClienteReportClickListener;

/**
 * Each report of the Reports screen, from its card through the app's template, WebView
 * print and PDF file to ReporteActivity; the catalogue and its compression. The WebView's renderer
 * and PdfRenderer are stood in by ShadowPrintingWebView (test code).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPrintingWebView.class,
        ShadowPrintingWebView.PdfBoxRenderer.class, ShadowPrintingWebView.RenderedPage.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportsJobsTest {

    private MainActivity main;
    private ReporteFragment reports;

    /** Three clients, four sales (three on credit), three payments, three deliveries, three suppliers, three articles. */
    @Before
    public void setUp() {
        TestApp.returningUser();
        Shadows.shadowOf(TestApp.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EmprendamosDataBase db = TestApp.db();
        List<Cliente> clientes = new ArrayList<>();
        List<Articulo> articulos = new ArrayList<>();
        String[][] names = {{"Ana", "Lopez"}, {"Beto", "Ruiz"}, {"Carla", "Diaz"}};
        for (int i = 0; i < 3; i++) {
            Cliente cliente = new Cliente();
            cliente.setNombres(names[i][0]);
            cliente.setApellidos(names[i][1]);
            cliente.setTelefono("8800000" + i);
            cliente.setActivo(true);
            clientes.add(cliente);
            Proveedor proveedor = new Proveedor();
            proveedor.setNombres("Prov" + i);
            proveedor.setApellidos("Sur");
            proveedor.setActivo(true);
            db.proveedorDao().insert(proveedor);
            Articulo articulo = new Articulo("A" + i, "77" + i, "Jabon" + i, 10 + i, 12 + i, 5 + i, null, "barra", 20 + i,
                    null, Collections.emptyList());
            articulo.setActivo(true);
            articulos.add(articulo);
        }
        db.clienteDao().insertAll(clientes);
        db.articuloDao().insertAll(articulos);
        SaleRepository sales = new SaleRepository(TestApp.app());
        PagoRepository pagos = new PagoRepository(TestApp.app());
        for (int i = 0; i < 4; i++) {
            Venta venta = new Venta();
            venta.setIdCliente(2 + i % 3);
            venta.setSubTotal(i < 3 ? 100 * (i + 1) : 50);
            venta.setTotal(venta.getSubTotal());
            venta.setVentaCredito(i < 3);
            venta.setEstado(i < 3 ? 1 : 3);
            venta.setFechaVenta(new Date());
            int id = sales.save(venta);
            if (i < 3) {
                pagos.adjustSaldo(2 + i, venta.getTotal(), 0);
                Pago pago = new Pago();
                pago.setIdCliente(2 + i);
                pago.setIdVenta(id);
                pago.setMonto(10 * (i + 3));
                pago.setTipo(i == 2 ? 2 : 1);
                pago.setComentario("abono" + i);
                pagos.savePago(pago);
                Entrega entrega = new Entrega();
                entrega.setIdVenta(id);
                entrega.setFecha(new Date());
                entrega.setHora("1" + i + ":00");
                entrega.setObservacion("porton " + i);
                entrega.setEstado(i == 2 ? 2 : 1);
                db.entregaDao().insert(entrega);
            }
        }
        main = TestApp.launchMain();
        main.rootNav.getLayout().findViewById(R.id.lnlItemReport).performClick();
        TestApp.idle();
        reports = ReporteFragment.instance;
    }

    @After
    public void tearDown() {
        TestApp.reset();
    }

    @Test
    public void salesWithBalance() throws Exception {
        reports.crvVentaSaldo.performClick();
        String[] report = report("Ventas con saldo", "report-ventas-saldo.png");
        for (String row : new String[]{"0001  .*  Ana Lopez  Pago parcial  100.0  30.0", "0002  .*  Beto Ruiz  Pago parcial  200.0  40.0",
                "0003  .*  Carla Diaz  Pago parcial  300.0  50.0"}) {
            assertTrue(row, report[1].matches("(?s).*" + row + ".*"));
        }
        assertFalse(report[0].contains("\"id\":\"0004\""));
    }

    @Test
    public void dailySales() throws Exception {
        reports.crvVentaDiaria.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBuscar).performClick();
        String[] report = report("Ventas diaria", "report-ventas-diaria.png");
        for (String row : new String[]{"0001  .*  true  Ana Lopez  Pago parcial  100.0  0.0  0.0  100.0",
                "0002  .*  true  Beto Ruiz  Pago parcial  200.0", "0003  .*  Carla Diaz", "0004  .*  false  Ana Lopez  Cancelada  50.0"}) {
            assertTrue(row, report[1].matches("(?s).*" + row + ".*"));
        }
    }

    @Test
    public void income() throws Exception {
        reports.crvIngresos.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBuscar).performClick();
        String[] report = report("Ingresos", "report-ingresos.png");
        // Serialised with the FacturaSaldoBeans list token, the rows keep their own fields.
        assertTrue(report[0].contains("\"tipoVenta\":\"Venta al credito\",\"cliente\":\"Ana Lopez\""));
        assertTrue(report[1].contains("0003"));
        assertTrue(report[1].contains("Venta al contado  Ana Lopez  Cancelada  0.0  50.0"));
    }

    @Test
    public void registeredClients() throws Exception {
        reports.crvClientes.performClick();
        String pdf = report("Clientes registrados", "report-clientes.png")[1];
        for (String name : new String[]{"Ana  Lopez  70.0", "Beto  Ruiz  160.0", "Carla  Diaz  250.0", "Cliente  Varios"}) {
            assertTrue(name, pdf.contains(name));
        }
    }

    @Test
    public void registeredSuppliers() throws Exception {
        reports.crvProveedor.performClick();
        String pdf = report("Proveedores registrados", "report-proveedores.png")[1];
        assertTrue(pdf.contains("Prov0  Sur") && pdf.contains("Prov1  Sur") && pdf.contains("Prov2  Sur"));
    }

    @Test
    public void deliveries() throws Exception {
        reports.crvEntregas.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBuscar).performClick();
        String pdf = report("Entregas", "report-entregas.png")[1];
        for (String row : new String[]{"Ana Lopez  88000000 .* 10:00  porton 0  Pendiente  Venta al credito  0.0  100.0",
                "Beto Ruiz .* Pendiente", "Carla Diaz .* 12:00  porton 2  Entregada"}) {
            assertTrue(row, pdf.matches("(?s).*" + row + ".*"));
        }
    }

    /** Each article once, with its own supplier: Jabon1 is bought from Prov2 (supplier 3), the others from none. */
    @Test
    public void registeredArticles() throws Exception {
        Proveedor prov2 = new Proveedor();
        prov2.setId(3);
        prov2.setNombres("Prov2");
        prov2.setApellidos("Sur");
        prov2.setActivo(true);
        TestApp.db().getOpenHelper().getWritableDatabase().execSQL("UPDATE articulo SET proveedor = ? WHERE id = 2",
                new Object[]{new JsonConverter().proveedorToJson(prov2)});
        reports.crvArticulos.performClick();
        String pdf = report("Articulos registrados", "report-articulos.png")[1];
        for (int i = 0; i < 3; i++) {
            String row = "A" + i + "  77" + i + "  Jabon" + i + "  barra  " + (5 + i) + ".0  " + (10 + i) + ".0  " + (12 + i)
                    + ".0  " + (20 + i) + "  Activo" + (i == 1 ? "  Prov2 Sur\n" : "\n");
            assertEquals(pdf, 1, pdf.split("Jabon" + i).length - 1);
            assertTrue(pdf, pdf.contains(row));
        }
    }

    @Test
    public void dailyPayments() throws Exception {
        reports.crvPagosDiario.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBuscar).performClick();
        String pdf = report("Ingresos", "report-pagos.png")[1];
        for (String row : new String[]{"Ana Lopez  0001  100.0  30.0  abono0  Efectivo", "Beto Ruiz  0002  200.0  40.0  abono1  Efectivo",
                "Carla Diaz  0003  300.0  50.0  abono2  Deposito"}) {
            assertTrue(row, pdf.contains(row));
        }
    }

    @Test
    public void catalogueCompressedThenPrinted() throws Exception {
        File catalogo = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "catalogo.pdf");
        reports.crvCatalArticulos.performClick();
        TestApp.waitFor(catalogo::exists);
        assertEquals("Revisar barra de notificaciones", ShadowToast.getTextOfLatestToast());
        assertTrue(text(catalogo).contains("Jabon2"));
        long printed = catalogo.length();
        Intent start = Shadows.shadowOf(TestApp.app()).getNextStartedService();
        assertEquals(CompressService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(CompressService.class, start).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        TestApp.waitFor(() -> Shadows.shadowOf(manager).getNotification(5000) != null && "Catalogo generado con exito."
                .equals(String.valueOf(Shadows.shadowOf(manager).getNotification(5000).extras.getCharSequence(Notification.EXTRA_TEXT))));
        assertEquals("Compartir", Shadows.shadowOf(manager).getNotification(5000).actions[0].title.toString());
        assertTrue(catalogo.length() + " < " + printed, catalogo.length() < printed);

        // The catalogue now exists: the card asks whether to print it as it is ("Solo imprimir").
        reports.crvCatalArticulos.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        String pdf = report("Catalogo de productos", "report-catalogo.png")[1];
        assertTrue(pdf.contains("Jabon0") && pdf.contains("Jabon1") && pdf.contains("Jabon2"));

        // Started again once the catalogue is gone, the service says so and leaves the foreground.
        catalogo.delete();
        CompressService again = Robolectric.buildService(CompressService.class).create().startCommand(0, 2).get();
        TestApp.waitFor(() -> "No se pudo comprimir el archivo".equals(String.valueOf(
                Shadows.shadowOf(manager).getNotification(5000).extras.getCharSequence(Notification.EXTRA_TEXT))));
        assertTrue(Shadows.shadowOf(again).isForegroundStopped());
    }

    @Test
    public void withoutStoragePermissionAsksAndShowsError() throws Exception {
        Shadows.shadowOf(TestApp.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        reports.crvClientes.performClick();
        TestApp.waitFor(() -> "Error al generar el reporte".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Shadows.shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        Shadows.shadowOf(main).getNextStartedActivity(); // the permission request
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
        // Printed again once granted, the report opens.
        Shadows.shadowOf(TestApp.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        reports.crvClientes.performClick();
        assertTrue(report("Clientes registrados", "report-clientes-granted.png")[1].contains("Carla  Diaz"));
        // The viewer opened without a file closes with a message.
        ReporteActivity empty = Robolectric.buildActivity(ReporteActivity.class).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals("No se encontró el reporte", ShadowToast.getTextOfLatestToast());
    }

    /** The client's statement through the same pipeline: its totals add up its rows (sales 100 + 50, paid 50 + 30). */
    @Test
    public void statementTotalsAddUpTheRows() throws Exception {
        main.rootNav.getLayout().findViewById(R.id.txvItemCliente).performClick();
        TestApp.idle();
        new ClienteReportClickListener(ClienteFragment.instance, TestApp.db().clienteDao().getById(2)).onClick(null);
        String html = report("Estado de cuenta", "report-estado-cuenta.png")[0];
        assertTrue(html.contains("'Totales', '" + AdUtils.formatPrice(150.0) + "', '" + AdUtils.formatPrice(80.0) + "'"));
        assertTrue(html.contains("<b>" + AdUtils.formatPrice(70.0) + "</b>"));
    }

    /** The dialogs' check boxes narrow the rows; a picked or an emptied end date too. */
    @Test
    public void filtersNarrowTheRows() throws Exception {
        String pdf = filtered(reports.crvVentaDiaria, R.id.ckbContado, "Ventas diaria");
        assertTrue(pdf.contains("0004") && !pdf.contains("0001"));
        pdf = filtered(reports.crvIngresos, R.id.ckbCredito, "Ingresos");
        assertTrue(pdf.contains("0001") && pdf.contains("0003") && !pdf.contains("0004"));
        pdf = filtered(reports.crvEntregas, R.id.ckbSoloPendiente, "Entregas");
        assertTrue(pdf.contains("Beto Ruiz") && !pdf.contains("Carla Diaz"));
        pdf = filtered(reports.crvPagosDiario, R.id.ckbDeposito, "Ingresos");
        assertTrue(pdf.contains("abono2") && !pdf.contains("abono0"));
        reports.crvPagosDiario.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.edtFechaHasta).performClick();
        TestApp.idle();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday.getTime()),
                ((EditText) dialog.findViewById(R.id.edtFechaHasta)).getText().toString());
        dialog.findViewById(R.id.btnBuscar).performClick();
        assertFalse(report("Ingresos", "report-pagos-ayer.png")[1].contains("abono"));
        reports.crvVentaDiaria.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtFechaHasta)).setText("");
        dialog.findViewById(R.id.btnBuscar).performClick();
        String[] report = report("Ventas diaria", "report-ventas-diaria-vacio.png");
        assertTrue(report[0].contains("var detalle = [];"));
        assertFalse(report[1].contains("Ana Lopez"));
    }

    private String filtered(View card, int checkBox, String title) throws Exception {
        card.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(checkBox)).setChecked(true);
        dialog.findViewById(R.id.btnBuscar).performClick();
        return report(title, "report-filtered.png")[1];
    }

    private String[] report(String title, String screenshot) throws Exception {
        TestApp.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ReporteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra(ReporteActivity.REPORTE_TITULO_SERIALIZER));
        ReporteActivity viewer = Robolectric.buildActivity(ReporteActivity.class, intent).setup().get();
        TestApp.shot(viewer, screenshot);
        assertEquals(title, viewer.getTitle().toString());
        assertTrue(viewer.pages.getChildCount() > 0);
        return new String[]{ShadowPrintingWebView.lastHtml, text(viewer.file)};
    }

    private static String text(File pdf) throws Exception {
        try (PDDocument doc = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(doc).replace("\r", "");
        }
    }
}
