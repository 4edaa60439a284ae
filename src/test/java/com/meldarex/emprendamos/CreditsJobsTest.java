/*
 * Drives the app under Robolectric to check the credit counter kept in the negocio table. Saving a
 * new client, sale or payment lowers the counter by one, and the screens react as it changes. Each
 * test starts from a returning user's database and often overrides the counter with setCredits. It
 * then opens sections of MainActivity through open and adds records with saveClient or addClient.
 * Screens learn the counter through LiveData off the main thread, so checks poll with
 * TestApp.waitFor. Before asserting that something did not happen, a test calls
 * afterBackgroundWork to let queued background work finish.
 */
package com.meldarex.emprendamos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;
import com.meldarex.emprendamos.ui.fragment.VentaFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import app.data.repository.PagoRepository;
import app.data.repository.SaleRepository;

/**
 * Credits spent by new records until the add buttons hide, the notice at
 * three credits, the no-credits snackbar and coins dialog with its rewarded ad, the review prompt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreditsJobsTest {

    @Before
    public void setUp() {
        // Every test here needs a user past the first-run screens, and the database must exist
        // before any screen or repository reads the counter.
        TestApp.returningUser();
        TestApp.db();
    }

    @After
    public void tearDown() {
        // The reward is static, so it is cleared here; otherwise the five-credit reward from
        // grantedRewardAddsFiveCredits would reach later tests.
        RewardedAd.setTestReward(null);
        TestApp.reset();
    }

    /** A form left without a name spends nothing; ten credits buy ten new clients, then the add buttons of every section hide. */
    @Test
    public void newRecordsSpendCreditsUntilTheAddButtonsHide() throws Exception {
        MainActivity main = TestApp.launchMain();
        ClienteFragment clientes = (ClienteFragment) open(main, R.id.txvItemCliente);
        ClienteFormActivity noName = saveClient(main, clientes, "");
        // Validation may run on the background executor, so the error is only checked once the
        // queued tasks have run.
        afterBackgroundWork();
        assertNotNull(((EditText) noName.findViewById(R.id.edtNombres)).getError());
        assertFalse(noName.isFinishing());
        // A form refused for its empty name must leave the starting ten credits untouched.
        assertEquals(10, credits());
        int made = 0;
        // The 20 cap stops the loop if the button never hides; with ten credits it should hide
        // after the tenth client, at zero.
        while (clientes.fbAgregar.getVisibility() == View.VISIBLE && made < 20) {
            addClient(main, clientes, "Cliente" + made);
            made++;
            // The counter drops in step with each saved client: after the third client it must
            // read 7.
            assertEquals(10 - made, credits());
            // The credit reaches the section through its LiveData, off the main thread.
            TestApp.waitFor(() -> (clientes.fbAgregar.getVisibility() == View.GONE) == (credits() < 1));
        }
        System.out.println("records made until the add buttons hid: " + made);
        // Exactly ten clients fit, one per starting credit, so the button hides exactly when the
        // counter reaches 0.
        assertEquals(10, made);
        // 11 rows means the ten new clients plus the one already in the database; the refused form
        // added none.
        assertEquals(11, count("cliente"));
        assertEquals(View.GONE, clientes.btnAdd.getVisibility());
        // Lets pending UI animations settle for a second of looper time, so the screenshot shows
        // the final layout.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("screen written: " + TestApp.shot(main, "credits-buttons-hidden.png"));
        // each section learns the credit through its own LiveData, off the main thread
        VentaFragment ventas = (VentaFragment) open(main, R.id.lnlItemVenta);
        // Each newly opened section starts its own observer, so it is polled again rather than
        // assumed hidden.
        TestApp.waitFor(() -> ventas.btnAddVenta.getVisibility() == View.GONE && ventas.fbAgregar.getVisibility() == View.GONE);
        ProveedorFragment proveedores = (ProveedorFragment) open(main, R.id.txvItemProveedor);
        TestApp.waitFor(() -> proveedores.fbAgregar.getVisibility() == View.GONE);
        ArticuloFragment articulos = (ArticuloFragment) open(main, R.id.txvItemArticulo);
        TestApp.waitFor(() -> articulos.fbAgregar.getVisibility() == View.GONE);
    }

    /** The record that leaves exactly three credits posts the notice; the next one does not. */
    @Test
    public void lowCreditNoticeAtExactlyThree() {
        // Four credits means the next client leaves exactly three, the amount that posts the
        // notice.
        setCredits(4);
        MainActivity main = TestApp.launchMain();
        ClienteFragment clientes = (ClienteFragment) open(main, R.id.txvItemCliente);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        addClient(main, clientes, "Ana");
        assertEquals(3, credits());
        // 3000 is the id the notice is posted under; a null here means nothing was posted.
        Notification notice = Shadows.shadowOf(manager).getNotification(3000);
        assertNotNull(notice);
        assertEquals("ImportantChannel", notice.getChannelId());
        assertEquals(main.getString(R.string.msg_poca_moneda, 3), Shadows.shadowOf(notice).getContentText().toString());
        // The notice's pending intent must reopen MainActivity with the flag that asks it to show
        // the ad.
        Intent open = Shadows.shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("MOSTRAR_ANUNCIO_SERIALIZER ", false));
        // Clearing the posted notices means the null check below proves the second client posted
        // nothing new, not that the old notice was replaced.
        manager.cancelAll();
        addClient(main, clientes, "Luis");
        assertEquals(2, credits());
        assertNull(Shadows.shadowOf(manager).getNotification(3000));
    }

    /** The last credit spent shows the snackbar; its action opens the coins dialog, where no ad loads. */
    @Test
    public void noCreditsSnackbarOpensTheCoinsDialogWithNoAdLoaded() throws Exception {
        // One credit, so the first client spends the last one.
        setCredits(1);
        MainActivity main = TestApp.launchMain();
        assertFalse(main.snackbar.isShownOrQueued());
        addClient(main, (ClienteFragment) open(main, R.id.txvItemCliente), "Ana");
        TestApp.waitFor(() -> main.snackbar.isShownOrQueued());
        Dialog dialog = openCoinsDialog(main);
        // The dialog reads the counter as it is now, 0, right after the last credit is spent.
        assertEquals("0", ((TextView) dialog.findViewById(R.id.txvMoneda)).getText().toString());
        dialog.findViewById(R.id.btnMostrarAnuncio).performClick();
        // With no test reward set, no ad loads, so the click must leave the dialog open and the
        // counter unchanged.
        TestApp.idle();
        assertTrue(dialog.isShowing());
        assertEquals(0, credits());
        System.out.println("screen written: " + TestApp.shot(dialog.getWindow().getDecorView(), "credits-coins-dialog.png"));
        dialog.findViewById(R.id.imvClose).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A reward granted by the test's own call adds five credits, shows them and brings the buttons back. */
    @Test
    public void grantedRewardAddsFiveCredits() {
        // With a test reward set, tapping the ad button grants this item straight away instead of
        // loading an ad.
        RewardedAd.setTestReward(new RewardItem() {
            public String getType() {
                return "monedas";
            }

            public int getAmount() {
                return 5;
            }
        });
        setCredits(0);
        MainActivity main = TestApp.launchMain();
        ClienteFragment clientes = (ClienteFragment) open(main, R.id.txvItemCliente);
        // At zero the add button must be gone before the reward, so its return below is caused by
        // the reward.
        TestApp.waitFor(() -> clientes.fbAgregar.getVisibility() == View.GONE);
        Dialog dialog = openCoinsDialog(main);
        dialog.findViewById(R.id.btnMostrarAnuncio).performClick();
        TestApp.waitFor(() -> !dialog.isShowing());
        assertEquals(5, credits());
        assertEquals("5", ((TextView) dialog.findViewById(R.id.txvMoneda)).getText().toString());
        // The toast text includes the reward's amount, 5.
        assertEquals("Has obtenido 5 monedas", ShadowToast.getTextOfLatestToast());
        TestApp.waitFor(() -> clientes.fbAgregar.getVisibility() == View.VISIBLE && main.pageIndex == 5);
        // Spent again: the dialog shows the count the database holds, not the one shown last.
        setCredits(0);
        TestApp.waitFor(() -> main.pageIndex == 0);
        assertEquals("0", ((TextView) openCoinsDialog(main).findViewById(R.id.txvMoneda)).getText().toString());
    }

    /** The review dialog comes after the sixth sale, once; review and cancel both mark it done. */
    @Test
    public void reviewPromptAfterTheSixthSale() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(TestApp.app());
        // false means the review has not been answered yet, so the prompt is allowed to appear.
        prefs.edit().putBoolean("SHOW_VALORACION", false).commit();
        SaleRepository sales = new SaleRepository(TestApp.app());
        // Five sales is one short of the threshold, so launching MainActivity must not show any
        // dialog yet.
        for (int i = 0; i < 5; i++) {
            sales.save(sale());
        }
        TestApp.launchMain();
        // Without draining the background queue first, the null check could pass only because the
        // check for the prompt had not run yet.
        afterBackgroundWork();
        assertNull(ShadowDialog.getLatestDialog());
        sales.save(sale());
        // The sixth sale reaches the threshold; the prompt is checked again when MainActivity is
        // relaunched.
        TestApp.launchMain();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        System.out.println("screen written: " + TestApp.shot(dialog.getWindow().getDecorView(), "credits-review-dialog.png"));
        dialog.findViewById(R.id.btnValorarApp).performClick();
        TestApp.waitFor(() -> !dialog.isShowing());
        // Tapping review sets the preference to true, which marks the prompt as done.
        assertTrue(prefs.getBoolean("SHOW_VALORACION", false));
        TestApp.launchMain();
        afterBackgroundWork();
        // After relaunching, still only one dialog has ever been shown, so a prompt marked done
        // never comes back.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Resetting the flag brings the prompt back, so the cancel button can be checked too.
        prefs.edit().putBoolean("SHOW_VALORACION", false).commit();
        TestApp.launchMain();
        TestApp.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btnCancelar).performClick();
        assertFalse(again.isShowing());
        assertTrue(prefs.getBoolean("SHOW_VALORACION", false));
    }

    /** Only a new sale or a new payment spends a credit, one each; editing a sale spends none. */
    @Test
    public void onlyNewRecordsSpendOneCreditEach() {
        SaleRepository sales = new SaleRepository(TestApp.app());
        Venta venta = sale();
        // A new sale moves the counter from the starting 10 to 9.
        sales.save(venta);
        assertEquals(9, credits());
        venta.setTotal(20);
        // Saving the same object again is an edit, so the counter stays at 9.
        sales.save(venta);
        assertEquals(9, credits());
        Pago pago = new Pago();
        pago.setIdCliente(1);
        pago.setIdVenta(venta.getId());
        pago.setMonto(5);
        // A new payment spends one more credit, 9 to 8.
        new PagoRepository(TestApp.app()).savePago(pago);
        assertEquals(8, credits());
    }

    /** At no credit a sale's payment button stays hidden and the article form stops "save and add another". */
    @Test
    public void formsFollowTheCredits() {
        Venta venta = sale();
        // A credit sale still to be collected is one that could take a payment, so the button's
        // visibility depends only on the credits.
        venta.setVentaCredito(true);
        venta.setEstado(Venta.POR_COBRAR);
        new SaleRepository(TestApp.app()).save(venta);
        // Both sides of the rule: at 0 credits the payment button stays hidden, at 1 it shows.
        for (int credits : new int[]{0, 1}) {
            setCredits(credits);
            // The form gets the sale as the stored row, read back and converted to JSON with Gson,
            // as it would receive it when opened to edit.
            Intent intent = new Intent(TestApp.app(), VentaFormActivity.class).putExtra("VENTA_SERIALIZER", new Gson().toJson(TestApp.db().ventaDao().getVentaById(venta.getId())));
            VentaFormActivity form = Robolectric.buildActivity(VentaFormActivity.class, intent).setup().get();
            // The menu icon showing is the sign that the form has finished binding the sale, so
            // the payment button can be checked.
            TestApp.waitFor(() -> form.findViewById(R.id.imvMenu).getVisibility() == View.VISIBLE);
            assertEquals(credits > 0, form.findViewById(R.id.btnPago).getVisibility() == View.VISIBLE);
        }
        ArticuloFormActivity articulo = Robolectric.buildActivity(ArticuloFormActivity.class).setup().get();
        TestApp.idle();
        assertTrue(articulo.isActive);
        setCredits(0);
        // Once the counter drops to 0, the open article form turns off its "save and add another"
        // mode through its observer.
        TestApp.waitFor(() -> !articulo.isActive);
    }

    /** AsyncTask.execute runs its tasks in turn: once this one has run, those started before it have too. */
    private static void afterBackgroundWork() {
        // A marker task is queued behind everything already handed to AsyncTask.execute; when it
        // has run, the earlier tasks have finished too.
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.execute(() -> done.set(true));
        TestApp.waitFor(done::get);
    }

    /**
     * A minimal sale for client 1, dated now, with a total of 10; saving it as new spends one
     * credit.
     */
    private static Venta sale() {
        Venta venta = new Venta();
        venta.setIdCliente(1);
        venta.setFechaVenta(new java.util.Date());
        venta.setTotal(10);
        return venta;
    }

    private static Dialog openCoinsDialog(MainActivity main) {
        // The snackbar's action button is the only way this test opens the coins dialog, so the
        // snackbar must already be shown or queued.
        main.snackbar.getView().findViewById(R.id.snackbar_action).performClick();
        TestApp.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The ad button's presence confirms that the latest dialog is the coins dialog and not
        // some other one.
        assertNotNull(dialog.findViewById(R.id.btnMostrarAnuncio));
        return dialog;
    }

    private static Object open(MainActivity main, int item) {
        // Taps the drawer item with the given id, then idles so the section's fragment is in place
        // before it is returned.
        main.rootNav.getLayout().findViewById(item).performClick();
        TestApp.idle();
        // The caller casts this to the fragment type it expects for the item tapped.
        return main.currentFragment;
    }

    private static void addClient(MainActivity main, ClienteFragment clientes, String name) {
        ClienteFormActivity form = saveClient(main, clientes, name);
        // Saving runs in the background, so this waits until the form finishes itself before
        // checking anything.
        TestApp.waitFor(form::isFinishing);
        TestApp.idle();
    }

    private static ClienteFormActivity saveClient(MainActivity main, ClienteFragment clientes, String name) {
        // Robolectric only records the intent the add button starts, so the form is built here
        // from that recorded intent.
        clientes.fbAgregar.performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        ClienteFormActivity form = Robolectric.buildActivity(ClienteFormActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.edtNombres)).setText(name);
        ((EditText) form.findViewById(R.id.edtApellidos)).setText("Prueba");
        ((EditText) form.findViewById(R.id.edtDireccion)).setText("Calle 1");
        ((EditText) form.findViewById(R.id.edtSaldo)).setText("0");
        ((EditText) form.findViewById(R.id.edtCredito)).setText("0");
        // Returns without waiting, so a caller can inspect a form that refused to save.
        form.findViewById(R.id.btnGuardarCliente).performClick();
        return form;
    }

    private static int credits() {
        // Reads the counter straight from the DAO, independent of any screen.
        return TestApp.db().negocioDao().getCreditoDisponible();
    }

    private static int count(String table) {
        // The table name is joined into the SQL text, so only fixed names from this class are
        // passed.
        android.database.Cursor cursor = TestApp.db().query("SELECT COUNT(*) FROM " + table, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    private static void setCredits(int credits) {
        // The raw SQL write bypasses Room's own write path, so Room is not told about this change.
        TestApp.db().getOpenHelper().getWritableDatabase().execSQL("UPDATE negocio SET credito_disponible = ?", new Object[]{credits});
        // Without this refresh, Room's invalidation tracker would not see the raw update, and the
        // LiveData observers on the negocio table would keep the old counter.
        TestApp.db().getInvalidationTracker().refreshVersionsAsync();
    }
}
