package com.meldarex.emprendamos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.print.PrintAttributes;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.activity.PagoFormActivity;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.adapter.PagoAdapter;
import com.meldarex.emprendamos.ui.fragment.PagoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import ads.util.AdUtils;
import app.adapter.listener.PagoLoadRunnable;
import app.data.repository.PagoRepository;
import app.data.repository.SaleRepository;
import app.export.ReportPrinter;
import app.ui.handlers.DashboardFragment;
import app.ui.handlers.PagoItemListener;
import app.ui.handlers.PagoRemoveRunnable;
import app.ui.pagos.PagoDialogFragment;

/**
 * Payments: the month's list with count and total, the date and type filter, a new
 * payment from the list and from a credit sale's menu, an edit, the receipt, swipe delete and undo.
 * Ana (client 2) owes a credit sale of 300 (sale 1); a fresh database has 10 credits, the sale
 * spends one and so does every new payment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PaymentsJobsTest.ShadowReportPrinter.class)
public class PaymentsJobsTest {

    /** Keeps what reaches the report pipeline (the pipeline itself is the reports area's). */
    @Implements(ReportPrinter.class)
    public static class ShadowReportPrinter {
        static String html;
        static PrintAttributes attributes;

        @Implementation
        public static void printHtml(Activity activity, String html, PrintAttributes attr, ReportPrinter.ReportCallback callback) {
            ShadowReportPrinter.html = html;
            attributes = attr;
        }
    }

    private EmprendamosDataBase db;
    private Venta venta;

    @Before
    public void setUp() {
        TestApp.returningUser();
        db = TestApp.db();
        Cliente ana = new Cliente();
        ana.setId(2);
        ana.setNombres("Ana");
        ana.setApellidos("Lopez");
        ana.setActivo(true);
        ana.setSaldo(300);
        db.clienteDao().insertAll(Collections.singletonList(ana));
        // The credit sale is stored the way VentaSaveTask stores one.
        venta = new Venta();
        venta.setIdCliente(2);
        venta.setEstado(1);
        venta.setVentaCredito(true);
        venta.setTotal(300);
        venta.setFechaVenta(new Date());
        SaleRepository sales = new SaleRepository(TestApp.app());
        sales.save(venta);
        sales.replaceDetails(venta, new ArrayList<>());
        sales.updateEstado(venta.getId());
    }

    @After
    public void tearDown() {
        TestApp.reset();
    }

    private Pago pago(int idCliente, int idVenta, double monto, int tipo) {
        Pago pago = new Pago();
        pago.setIdCliente(idCliente);
        pago.setIdVenta(idVenta);
        pago.setMonto(monto);
        pago.setTipo(tipo);
        pago.setComentario("abono " + monto);
        return pago;
    }

    private Pago saved(int idCliente, int idVenta, double monto, int tipo) {
        Pago pago = pago(idCliente, idVenta, monto, tipo);
        pago.setId((int) new PagoRepository(TestApp.app()).savePago(pago));
        return pago;
    }

    /** Ana pays 100 cash on the sale, Cliente Varios 50.50 by deposit, and Ana paid 30 cash 40 days ago. */
    private void seedTwoThisMonthOneLastMonth() {
        saved(2, venta.getId(), 100, 1);
        saved(1, 0, 50.5, 2);
        Pago old = pago(2, 0, 30, 1);
        old.setCreateAt(daysAgo(40));
        db.pagoDao().insertAll(Collections.singletonList(old));
    }

    private static Date daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTime();
    }

    /** State of the sale, Ana's balance and the credits left, e.g. "2 150.0 7". */
    private String books() {
        return db.ventaDao().getVentaById(venta.getId()).getEstado() + " " + db.clienteDao().getById(2).getSaldo()
                + " " + db.negocioDao().getCreditoDisponible();
    }

    /** Opens Pagos from the drawer and waits for the list to show the rows. */
    private PagoFragment openPayments(MainActivity main, String rows) {
        // The dashboard finishes loading first (its late update fails on a detached fragment).
        TestApp.waitFor(() -> DashboardFragment.instance.service != null);
        main.rootNav.getLayout().findViewById(R.id.lnlItemPago).performClick();
        TestApp.idle();
        PagoFragment fragment = PagoFragment.instance;
        TestApp.waitFor(() -> fragment.pagos != null);
        expectRows(fragment, rows);
        return fragment;
    }

    /** "client amount" of every row on screen (rows are bound in the background). */
    private static String shown(PagoFragment fragment) {
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < fragment.rcvPagos.getChildCount() && fragment.rcvPagos.getVisibility() == View.VISIBLE; i++) {
            View row = fragment.rcvPagos.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txvCliente)).getText() + " " + ((TextView) row.findViewById(R.id.txvMonto)).getText());
        }
        return rows.toString();
    }

    private static void expectRows(PagoFragment fragment, String rows) {
        expect(rows, () -> shown(fragment));
    }

    /** Waits for background work to give the expected value, then compares. */
    private static void expect(String expected, Supplier<String> actual) {
        try {
            TestApp.waitFor(() -> expected.equals(actual.get()));
        } catch (AssertionError timeout) {
            assertEquals(expected, actual.get());
        }
    }

    private PagoFormActivity form(Intent intent) {
        PagoFormActivity form = Robolectric.buildActivity(PagoFormActivity.class, intent).setup().get();
        TestApp.idle();
        return form;
    }

    /** Opens the sale form, its menu and "register payment", as a user does. */
    private PagoFormActivity payFromSaleMenu() {
        Intent intent = new Intent(TestApp.app(), VentaFormActivity.class)
                .putExtra("VENTA_SERIALIZER", db.ventaDao().getVentaById(venta.getId()).toJson());
        VentaFormActivity sale = Robolectric.buildActivity(VentaFormActivity.class, intent).setup().get();
        TestApp.waitFor(() -> sale.binding.imvMenu.hasOnClickListeners());
        sale.binding.imvMenu.performClick();
        sale.mapa.findViewById(R.id.txvCrearPago).performClick();
        PagoFormActivity form = form(Shadows.shadowOf(sale).getNextStartedActivity());
        TestApp.waitFor(() -> form.venta != null);
        return form;
    }

    /** Types the amount (the field is noteInput in the binding) and taps Save. */
    private static void save(PagoFormActivity form, String monto) {
        form.binding.noteInput.setText(monto);
        form.findViewById(R.id.btnGuardarPago).performClick();
    }

    /** Picks a day in the open date picker (DatePickerFragment) and confirms it. */
    private static void pickDate(MainActivity main, Date day) {
        TestApp.idle();
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("datePicker");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    /** Drags a row of the list to the right by a finger, as ItemTouchHelper reads a swipe. */
    private static void swipe(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 80, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 810, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listsThisMonthsPaymentsWithCountAndTotal() throws Exception {
        seedTwoThisMonthOneLastMonth();

        MainActivity main = TestApp.launchMain();
        PagoFragment fragment = openPayments(main, "[Ana Lopez C$100.00, Cliente Varios C$50.50]");

        assertEquals("2", fragment.txvCantPago.getText().toString());
        assertEquals("C$150.50", fragment.txvTotalPago.getText().toString());
        assertEquals(View.GONE, fragment.rtlNoData.getVisibility());
        assertTrue(main.txvSubTitle.getText().toString().startsWith("desde 01/"));
        System.out.println("screen written: " + TestApp.shot(main, "payments-list.png").getAbsolutePath());

        // A load that ends after its row was rebound to the other payment leaves the row as it is.
        new PagoLoadRunnable(fragment.adapter, fragment.pagos.get(1),
                (PagoAdapter.PagoViewHolder) fragment.rcvPagos.findViewHolderForAdapterPosition(0)).run();
        expectRows(fragment, "[Ana Lopez C$100.00, Cliente Varios C$50.50]");
    }

    @Test
    public void filtersByDatesAndType() {
        seedTwoThisMonthOneLastMonth();
        MainActivity main = TestApp.launchMain();
        PagoFragment fragment = openPayments(main, "[Ana Lopez C$100.00, Cliente Varios C$50.50]");
        LiveData<List<Pago>> monthList = fragment.viewModel.pagos;

        // From 45 days ago, cash only: last month's payment joins, the deposit leaves.
        Shadows.shadowOf(main).clickMenuItem(R.id.action_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.edtFechaDesde).performClick();
        pickDate(main, daysAgo(45));
        ((CheckBox) filter.findViewById(R.id.ckbDeposito)).setChecked(false);
        filter.findViewById(R.id.btnBuscar).performClick();
        expectRows(fragment, "[Ana Lopez C$100.00, Ana Lopez C$30.00]");
        assertEquals("C$130.00", fragment.txvTotalPago.getText().toString());
        assertEquals("desde " + AdUtils.formatDate(daysAgo(45)), main.txvSubTitle.getText().toString().split(" al ")[0]);
        assertFalse(filter.isShowing());
        // The month's list no longer feeds the screen, so a later change cannot bring it back.
        assertFalse(monthList.hasObservers());

        // Up to 35 days ago, both types: only last month's payment.
        Shadows.shadowOf(main).clickMenuItem(R.id.action_filter);
        filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.edtFechaHasta).performClick();
        pickDate(main, daysAgo(35));
        ((CheckBox) filter.findViewById(R.id.ckbDeposito)).setChecked(true);
        filter.findViewById(R.id.btnBuscar).performClick();
        expectRows(fragment, "[Ana Lopez C$30.00]");
        assertEquals("1", fragment.txvCantPago.getText().toString());
    }

    @Test
    public void paysACreditSaleFromItsMenuUntilPaid() {
        assertEquals("1 300.0 9", books());

        PagoFormActivity form = payFromSaleMenu();
        assertEquals("Ana Lopez", form.binding.amountInput.getText().toString());
        assertEquals("300.00", form.binding.noteInput.getText().toString());
        assertEquals("Abono a la venta 0001", form.binding.dueDateInput.getText().toString());
        assertEquals(View.INVISIBLE, form.binding.editSection.getVisibility());
        save(form, "350");
        assertEquals("El monto del pago no debe superar al saldo restante(300.0) de la venta base", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        save(form, "100");
        TestApp.waitFor(form::isFinishing);
        assertEquals("Pago registrado", ShadowToast.getTextOfLatestToast());
        assertEquals("2 200.0 8", books());

        PagoFormActivity second = payFromSaleMenu();
        assertEquals("200.00", second.binding.noteInput.getText().toString());
        save(second, "200.00");
        TestApp.waitFor(second::isFinishing);
        assertEquals("3 0.0 7", books());
        assertEquals(2, db.pagoDao().findByVenta(venta.getId()).size());
    }

    /** Payments with cents that add up to the sale's total mark it paid. */
    @Test
    public void paymentsWithCentsThatMakeTheTotalPayTheSale() {
        venta.setTotal(10.3);
        db.ventaDao().updateVenta(venta);
        PagoFormActivity first = payFromSaleMenu();
        save(first, "1.53");
        TestApp.waitFor(first::isFinishing);
        PagoFormActivity second = payFromSaleMenu();
        assertEquals("8.77", second.binding.noteInput.getText().toString());
        save(second, "8.77");
        TestApp.waitFor(second::isFinishing);
        assertEquals(3, db.ventaDao().getVentaById(venta.getId()).getEstado());
    }

    /** The sale's payments dialog, open when the system recreates the sale form, closes with no crash. */
    @Test
    public void paymentsDialogOpenWhenTheSaleFormIsRecreated() {
        saved(2, venta.getId(), 100, 1);
        Intent intent = new Intent(TestApp.app(), VentaFormActivity.class)
                .putExtra("VENTA_SERIALIZER", db.ventaDao().getVentaById(venta.getId()).toJson());
        ActivityController<VentaFormActivity> sale = Robolectric.buildActivity(VentaFormActivity.class, intent).setup();
        TestApp.waitFor(() -> sale.get().binding.imvMenu.hasOnClickListeners());
        sale.get().binding.imvMenu.performClick();
        sale.get().mapa.findViewById(R.id.txvPagos).performClick();
        TestApp.waitFor(() -> sale.get().getSupportFragmentManager().findFragmentByTag(PagoDialogFragment.TAG) != null);
        sale.recreate();
        TestApp.idle();
        assertNull(sale.get().getSupportFragmentManager().findFragmentByTag(PagoDialogFragment.TAG));
    }

    @Test
    public void newPaymentFromTheEmptyListWithClientAndType() {
        MainActivity main = TestApp.launchMain();
        PagoFragment fragment = openPayments(main, "[]");
        assertEquals(View.VISIBLE, fragment.rtlNoData.getVisibility());
        fragment.rootView.findViewById(R.id.btnAdd).performClick();
        assertEquals(PagoFormActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        fragment.fbAgregar.performClick();
        PagoFormActivity form = form(Shadows.shadowOf(main).getNextStartedActivity());

        // Nothing filled in: client and type are required, the amount must pass zero.
        form.findViewById(R.id.btnGuardarPago).performClick();
        assertEquals("Campo requerido", form.binding.amountInput.getError().toString());
        assertEquals("El valor debe ser mayor que cero", form.binding.noteInput.getError().toString());
        assertEquals("Campo requerido", form.binding.referenceInput.getError().toString());
        assertFalse(form.isFinishing());

        form.binding.amountInput.performClick();
        Intent pick = Shadows.shadowOf(form).getNextStartedActivity();
        Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("CLIENTE_SERIALIZER", db.clienteDao().getById(2).toJson()));
        form.binding.referenceInput.performClick();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        types.getListView().performItemClick(null, 1, 1);
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals("Ana Lopez", form.binding.amountInput.getText().toString());
        assertEquals("Deposito", form.binding.referenceInput.getText().toString());
        form.binding.dueDateInput.setText("deposito banco");
        save(form, "80");
        TestApp.waitFor(form::isFinishing);

        assertEquals("Pago registrado", ShadowToast.getTextOfLatestToast());
        expectRows(fragment, "[Ana Lopez C$80.00]");
        Pago pago = fragment.pagos.get(0);
        assertEquals(2, pago.getTipo());
        assertEquals("deposito banco", pago.getComentario());
        // Not tied to the sale: its state stays, Ana's balance falls, one credit is spent.
        assertEquals("1 220.0 8", books());
    }

    @Test
    public void newPaymentFromTheFabHasNoReceipt() {
        MainActivity main = TestApp.launchMain();
        PagoFragment fragment = openPayments(main, "[]");
        fragment.fbAgregar.performClick();
        PagoFormActivity form = form(Shadows.shadowOf(main).getNextStartedActivity());
        assertFalse(form.findViewById(R.id.btnRecibo).isShown());
    }

    @Test
    public void editFromTheListMovesTheBalanceByTheDifference() {
        saved(2, venta.getId(), 100, 1);
        saved(2, venta.getId(), 50, 1);
        assertEquals("2 150.0 7", books());
        MainActivity main = TestApp.launchMain();
        PagoFragment fragment = openPayments(main, "[Ana Lopez C$100.00, Ana Lopez C$50.00]");

        fragment.rcvPagos.getChildAt(0).findViewById(R.id.lnlPago).performClick();
        PagoFormActivity form = form(Shadows.shadowOf(main).getNextStartedActivity());
        TestApp.waitFor(() -> form.binding.mClient != null);
        assertEquals("100.00", form.binding.noteInput.getText().toString());
        assertEquals("Ana Lopez", form.binding.amountInput.getText().toString());
        save(form, "250");
        TestApp.waitFor(form::isFinishing);

        assertEquals("Pago actualizado", ShadowToast.getTextOfLatestToast());
        // 150 more than before: Ana owes nothing, the sale is paid, no credit is spent.
        assertEquals("3 0.0 7", books());
        expectRows(fragment, "[Ana Lopez C$250.00, Ana Lopez C$50.00]");
        assertEquals("C$300.00", fragment.txvTotalPago.getText().toString());
    }

    @Test
    public void receiptCarriesThePaymentToTheReportPrinter() {
        Pago pago = pago(2, 0, 80, 2);
        pago.setComentario("deposito banco");
        new PagoRepository(TestApp.app()).savePago(pago);
        MainActivity main = TestApp.launchMain();
        PagoFragment fragment = openPayments(main, "[Ana Lopez C$80.00]");
        fragment.rcvPagos.getChildAt(0).findViewById(R.id.lnlPago).performClick();
        PagoFormActivity form = form(Shadows.shadowOf(main).getNextStartedActivity());
        TestApp.waitFor(() -> form.binding.mClient != null);
        assertEquals(View.VISIBLE, form.binding.editSection.getVisibility());

        ShadowReportPrinter.html = null;
        form.findViewById(R.id.btnRecibo).performClick();
        TestApp.waitFor(() -> ShadowReportPrinter.html != null);
        String html = ShadowReportPrinter.html;
        for (String part : new String[]{"<b>Mi negocio</b>", "Recibo de pago N.&ordm; 0001", "<td>Ana Lopez</td>",
                "<td>Deposito</td>", "<td id=\"monto\">80.0</td>", "<td>deposito banco</td>"}) {
            assertTrue(part, html.contains(part));
        }
        assertFalse(html.contains("@cliente@"));
        assertEquals(PrintAttributes.MediaSize.ISO_A5, ShadowReportPrinter.attributes.getMediaSize());
    }

    @Test
    public void swipeDeletesAndUndoRestores() {
        saved(2, venta.getId(), 100, 1);
        saved(2, venta.getId(), 200, 1);
        assertEquals("3 0.0 7", books());
        MainActivity main = TestApp.launchMain();
        PagoFragment fragment = openPayments(main, "[Ana Lopez C$100.00, Ana Lopez C$200.00]");

        swipe(fragment.rcvPagos, 0);
        TestApp.waitFor(() -> "1".contentEquals(fragment.txvCantPago.getText()));
        expectRows(fragment, "[Ana Lopez C$200.00]");
        // The 100 is owed again and the sale is back to partly paid.
        expect("2 100.0 7", this::books);

        View undo = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("DESHACER", ((TextView) undo).getText().toString());
        undo.performClick();
        expectRows(fragment, "[Ana Lopez C$200.00, Ana Lopez C$100.00]");
        // Saved again as a new payment: paid in full, and one more credit spent.
        expect("3 0.0 6", this::books);
    }

    @Test
    public void deleteStepKeepsAListRoomAlreadyRefreshed() {
        Pago first = saved(2, venta.getId(), 100, 1);
        saved(2, venta.getId(), 50, 1);
        MainActivity main = TestApp.launchMain();
        PagoFragment fragment = openPayments(main, "[Ana Lopez C$100.00, Ana Lopez C$50.00]");

        // Room hands over the list without the deleted row before the swipe's UI step runs.
        db.runInTransaction(() -> db.pagoDao().__deletionAdapterOfPago.handle(first));
        TestApp.waitFor(() -> fragment.pagos.size() == 1);
        new PagoRemoveRunnable(new PagoItemListener(fragment, main, fragment.rcvPagos), 0, fragment.rcvPagos, first,
                new PagoRepository(TestApp.app())).run();
        TestApp.idle();
        assertEquals("[Ana Lopez C$50.00]", shown(fragment));
    }
}
