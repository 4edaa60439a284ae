/*
 * Drives the app's main screen end to end under Robolectric, with native graphics and a 360 by 640
 * dp screen unless a test sets another. Each test prepares state through TestApp (a cleared state,
 * a returning user or a seeded database) and launches MainActivity through launchDashboard. It
 * then taps views, drawer items and dialogs and checks fragments, titles, preferences, the
 * AppSettings fields, stored Negocio rows and started intents. Loading finishes on background
 * threads, so tests wait with TestApp.waitFor or TestApp.settle before asserting. The reset method
 * drains the serial AsyncTask queue after every test, and private helpers build entities, picture
 * files and touch strokes.
 */
package com.meldarex.emprendamos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.karumi.dexter.DexterActivity;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Negocio;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.activity.SettingActivity;
import com.meldarex.emprendamos.ui.activity.WellcomeActivity;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;
import com.meldarex.emprendamos.ui.fragment.EntregaFragment;
import com.meldarex.emprendamos.ui.fragment.PagoFragment;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;
import com.meldarex.emprendamos.ui.fragment.VentaFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.data.repository.NegocioRepository;
import app.databinding.DashboardBinding2;
import app.export.AppSettings;
import app.export.BusinessHolder;
import app.ui.handlers.AboutFragment;
import app.ui.handlers.DashboardFragment;
import app.ui.handlers.NegocioFragment;

/**
 * The app's shell: launch and welcome screen, drawer, back and toolbar filter, dashboard,
 * business profile with logo and signature, about and settings, each run from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ShellJobsTest {

    /**
     * Lets the background work a test started (which posts more work) finish first: run later, it
     * would open the database again on this test's context for the next test.
     */
    @After
    public void reset() throws Exception {
        // Three rounds, because finishing work can queue more. Each round puts a no-op task on the
        // serial executor and blocks up to ten seconds for it. That executor runs tasks one at a
        // time in order, so the no-op completes only after every task queued before it. Idling
        // then runs the main-thread callbacks those tasks posted, which may queue the next round's
        // work. A wait longer than ten seconds throws TimeoutException and fails the test in
        // teardown.
        for (int i = 0; i < 3; i++) {
            FutureTask<Void> drained = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(drained);
            drained.get(10, TimeUnit.SECONDS);
            TestApp.idle();
        }
        // Shared state is cleared only after the queue is drained, so no late task sees it
        // half-reset.
        TestApp.reset();
    }

    /** A first run goes to the welcome screen, whose three pages end in MainActivity. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void firstRunGoesThroughTheWelcomePagesToMain() throws Exception {
        // After this reset the assertions below expect no welcome flag, so MainActivity starts the
        // welcome screen and finishes itself.
        TestApp.reset();
        MainActivity main = launchDashboard();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WellcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Built from the very intent MainActivity started. Once idled, it has stored SHOW_WELLCOME
        // as true, and that flag is what keeps the welcome screen from showing on the next launch.
        WellcomeActivity welcome = Robolectric.buildActivity(WellcomeActivity.class, next).setup().get();
        TestApp.idle();
        assertTrue(prefs().getBoolean("SHOW_WELLCOME", false));
        ViewPager pager = welcome.findViewById(com.codemybrainsout.onboarder.R.id.vp_pager);
        assertEquals(3, pager.getAdapter().getCount());
        TestApp.shot(welcome, "shell-welcome.png");
        // Two taps on next go from page 0 to page 2, the last of the three. There the skip button
        // reads Continuar, and tapping it starts MainActivity.
        welcome.findViewById(com.codemybrainsout.onboarder.R.id.ivNext).performClick();
        welcome.findViewById(com.codemybrainsout.onboarder.R.id.ivNext).performClick();
        TestApp.settle();
        assertEquals(2, pager.getCurrentItem());
        TextView finish = welcome.findViewById(com.codemybrainsout.onboarder.R.id.btn_skip);
        assertEquals("Continuar", finish.getText().toString());
        finish.performClick();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // Back in MainActivity the welcome screen is not shown again.
        MainActivity again = launchDashboard();
        // No started activity and a dashboard fragment show that the stored flag was read this
        // time.
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
        assertTrue(again.currentFragment instanceof DashboardFragment);
    }

    /** The settings reach AppSettings, the changelog shows once per version, the channels exist. */
    @Test
    public void launchCopiesSettingsShowsTheChangelogOnceAndCreatesChannels() {
        TestApp.reset();
        // commit, not apply, so the values are written before MainActivity reads them at launch.
        // The assertions below map the keys to AppSettings fields: iva to defaultNumber,
        // generarFactura to noValue and enableVentaExistencia to active.
        prefs().edit().putBoolean("SHOW_WELLCOME", true).putString("currency", "$").putString("dateFormat", "yyyy-MM-dd")
                .putString("iva", "15").putString("generarFactura", "Si").putBoolean("enableVentaExistencia", false).commit();
        MainActivity main = launchDashboard();
        assertEquals("$", AppSettings.currencySymbol);
        assertEquals("yyyy-MM-dd", AppSettings.dateFormat);
        assertEquals("15", AppSettings.defaultNumber);
        assertEquals("Si", AppSettings.noValue);
        assertFalse(AppSettings.active);
        // With no stored APP_VERSION the launch shows the changelog dialog and then stores the
        // version. A second launch therefore finds the same value and opens nothing.
        Dialog changelog = ShadowDialog.getLatestDialog();
        assertTrue(changelog.isShowing());
        assertTrue(Shadows.shadowOf(changelog.getWindow().getDecorView()).innerText().contains("1.0.0c"));
        assertEquals("1.0.0c", prefs().getString("APP_VERSION", ""));
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        // Every channel id must be registered by the launch. The id doubles as the failure
        // message, so a missing channel is named in the report.
        for (String channel : new String[]{"BackupChannel", "ImportantChannel", "BotChannel"}) {
            assertNotNull(channel, manager.getNotificationChannel(channel));
        }

        changelog.dismiss();
        launchDashboard();
        // The same dialog object as before means the second launch showed no new dialog.
        assertSame(changelog, ShadowDialog.getLatestDialog());
    }

    /** The toolbar opens the drawer, its header shows the business, each item opens its section. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void drawerOpensEverySectionWithItsTitle() throws Exception {
        TestApp.returningUser();
        MainActivity main = launchDashboard();
        View menu = main.rootNav.getLayout();
        // The header's business name is filled in by background work, so the test waits for it
        // instead of asserting at once.
        TestApp.waitFor(() -> "Mi negocio".equals(((TextView) menu.findViewById(R.id.txvTiendaName)).getText().toString()));
        assertEquals("Mi negocio", BusinessHolder.getInstance().business.getNombre());

        openDrawer(main);
        assertTrue(main.rootNav.isMenuOpened());
        TestApp.shot(main, "shell-drawer.png");

        // Each row holds the drawer view to tap, the fragment class that must then be shown, and
        // the string resource the toolbar title must read. The dashboard row comes last, so the
        // loop ends where it began.
        Object[][] items = {
                {R.id.lnlItemVenta, VentaFragment.class, R.string.ventas},
                {R.id.lnlItemPago, PagoFragment.class, R.string.pagos},
                {R.id.lnlItemEntrega, EntregaFragment.class, R.string.entregas},
                {R.id.txvItemCliente, ClienteFragment.class, R.string.clientes},
                {R.id.txvItemProveedor, ProveedorFragment.class, R.string.proveedores},
                {R.id.txvItemArticulo, ArticuloFragment.class, R.string.articulos},
                {R.id.lnlItemReport, ReporteFragment.class, R.string.reportes},
                {R.id.txvItemNegocio, NegocioFragment.class, R.string.negocio},
                {R.id.txvItemContact, AboutFragment.class, R.string.about},
                {R.id.lnlItemDashboard, DashboardFragment.class, R.string.dashboard}};
        for (Object[] item : items) {
            // Reopened every round because choosing an item closes the drawer, as the last
            // assertion of the loop checks.
            openDrawer(main);
            menu.findViewById((Integer) item[0]).performClick();
            TestApp.settle();
            assertEquals(item[1], main.currentFragment.getClass());
            assertTrue(main.currentFragment.isResumed());
            assertEquals(main.getString((Integer) item[2]), main.txvTitle.getText().toString());
            assertTrue(main.rootNav.isMenuClosed());
        }
        // The settings item starts a separate activity instead of swapping a fragment, so it is
        // checked through the started intent.
        menu.findViewById(R.id.txvItemAjuste).performClick();
        assertEquals(SettingActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back returns to the one remembered screen, then asks before leaving; the filter item reloads. */
    @Test
    public void backReturnsOnceThenConfirmsExitAndTheFilterReloads() {
        TestApp.returningUser();
        MainActivity main = launchDashboard();
        main.rootNav.getLayout().findViewById(R.id.lnlItemVenta).performClick();
        TestApp.settle();
        assertTrue(main.currentFragment instanceof VentaFragment);
        // The sales section is loaded, so the toolbar offers the filter; it opens the sales filter.
        main.toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        assertNotNull(filter.findViewById(R.id.btnBuscar));
        filter.dismiss();

        // The first back leaves the section for the dashboard, and the filter item leaves the
        // toolbar menu with it.
        main.onBackPressed();
        TestApp.settle();
        assertTrue(main.currentFragment instanceof DashboardFragment);
        assertEquals(main.getString(R.string.dashboard), main.txvTitle.getText().toString());
        assertNull(main.toolbar.getMenu().findItem(R.id.action_filter));

        // On the dashboard, back no longer navigates but shows a confirmation. The negative button
        // keeps the activity open, and a second back answered with the positive button finishes
        // it.
        main.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApp.settle();
        assertFalse(confirm.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertTrue(main.isFinishing());
    }

    /** Ventas from the dashboard, then Pagos from the drawer: back returns to Ventas. */
    @Test
    public void backReturnsToTheSectionTheUserCameFrom() {
        TestApp.returningUser();
        MainActivity main = launchDashboard();
        ((DashboardFragment) main.currentFragment).rootView.findViewById(R.id.lnlVenta).performClick();
        TestApp.settle();
        // The title is captured after entering through the dashboard tile, so the check after back
        // compares against what that path showed rather than a fixed string.
        String ventas = main.txvTitle.getText().toString();
        main.rootNav.getLayout().findViewById(R.id.lnlItemPago).performClick();
        TestApp.settle();
        assertTrue(main.currentFragment instanceof PagoFragment);

        // Back returns to the section visited before Pagos, not straight to the dashboard, and
        // that fragment must be resumed again.
        main.onBackPressed();
        TestApp.settle();
        assertTrue(main.currentFragment instanceof VentaFragment);
        assertTrue(main.currentFragment.isResumed());
        assertEquals(ventas, main.txvTitle.getText().toString());
    }

    /**
     * A section or the settings open when the system recreates the screen (a
     * rotation) comes back on the dashboard or the settings, and a section opened again runs on
     * the new screen.
     */
    @Test
    public void screensRecreatedByTheSystemComeBack() {
        TestApp.returningUser();
        TestApp.db();
        // The controller is kept rather than just the activity, because recreate() is called on
        // the controller.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        for (int section : new int[]{R.id.lnlItemVenta, R.id.lnlItemPago, R.id.txvItemProveedor, R.id.txvItemNegocio}) {
            // The lambda reads DashboardFragment.instance on every poll, so after a recreate it
            // checks the newest dashboard. The wait lets that dashboard's background step end
            // before a section replaces it.
            TestApp.waitFor(() -> loaded(DashboardFragment.instance));
            main.get().rootNav.getLayout().findViewById(section).performClick();
            TestApp.settle();
            // Whichever of the four sections was open, the recreated activity must come back on
            // the dashboard.
            main.recreate();
            TestApp.settle();
            assertTrue(main.get().currentFragment instanceof DashboardFragment);
        }
        main.get().rootNav.getLayout().findViewById(R.id.lnlItemVenta).performClick();
        TestApp.settle();
        // A section opened after recreation must hold the new activity as its context, not the
        // destroyed one.
        assertSame(main.get(), VentaFragment.instance.context);

        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.recreate();
        TestApp.settle();
        // Likewise, the settings fragment must point at the recreated SettingActivity.
        assertSame(settings.get(), settings.get().settingsFragment.activity);
    }

    /** Totals of the month, balances, chart and the pending delivery; the tiles open their sections. */
    @Test
    @Config(qualifiers = "w360dp-h900dp")
    public void dashboardShowsTheMonthAndPendingDeliveries() throws Exception {
        TestApp.returningUser();
        EmprendamosDataBase db = TestApp.db();
        // Receivables count only active clients: 150 + 50 = 200. The inactive client's 1000 is
        // left out.
        db.clienteDao().insertAll(Arrays.asList(cliente("Ana", 150, true), cliente("Beto", 50, true), cliente("Carla", 1000, false)));
        Proveedor proveedor = new Proveedor();
        proveedor.setNombres("Distribuidora");
        proveedor.setSaldo(80);
        db.proveedorDao().insert(proveedor);
        // This month's sales are 100 and 250.5, giving 350.50 over 2 orders. The 999 sale dated a
        // month back falls outside the month and must change neither figure.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        long venta1 = db.ventaDao().insertVenta(venta(2, 100, true, new Date()));
        db.ventaDao().insertVenta(venta(3, 250.5, false, new Date()));
        db.ventaDao().insertVenta(venta(2, 999, false, lastMonth.getTime()));
        // Two deliveries for the first sale, one with estado 1 and one with estado 3. The
        // dashboard is expected to list exactly one row, naming Ana.
        db.entregaDao().insert(entrega((int) venta1, 1));
        db.entregaDao().insert(entrega((int) venta1, 3));

        MainActivity main = launchDashboard();
        DashboardFragment dashboard = (DashboardFragment) main.currentFragment;
        DashboardBinding2 binding = (DashboardBinding2) dashboard.binding;
        // The chart and the delivery list both fill asynchronously. The second wait covers the
        // row's text, which is bound after the row itself exists.
        TestApp.waitFor(() -> binding.chart.getData() != null && binding.rcvEntregas.getChildCount() == 1);
        TestApp.waitFor(() -> Shadows.shadowOf(binding.rcvEntregas).innerText().contains("Ana"));
        // Amounts are written with two decimals after the currency symbol, so 350.5 becomes
        // C$350.50. The payable 80 is the only supplier's balance.
        assertEquals("C$350.50", binding.tvVentaMes.getText().toString());
        assertEquals("2", binding.tvPedidoMes.getText().toString());
        assertEquals("C$200.00", binding.tvMontoCobrar.getText().toString());
        assertEquals("C$80.00", binding.tvMontoPagar.getText().toString());
        assertEquals(View.GONE, binding.rtlNoData.getVisibility());
        // With data present, the empty-state panel is hidden and the chart carries two data sets.
        assertEquals(2, binding.chart.getData().getDataSetCount());
        TestApp.shot(main, "shell-dashboard.png");

        // Each tile opens its section; back brings a dashboard again, whose tiles the next tap uses.
        Object[][] tiles = {{R.id.lnlVenta, VentaFragment.class}, {R.id.lnlPago, PagoFragment.class},
                {R.id.lnlCliente, ClienteFragment.class}, {R.id.lnlArticulo, ArticuloFragment.class}};
        for (Object[] tile : tiles) {
            DashboardFragment shown = (DashboardFragment) main.currentFragment;
            // Before each tap, the test waits for this dashboard's last background step, so the
            // tap lands on a fully bound dashboard.
            TestApp.waitFor(() -> loaded(shown));
            shown.rootView.findViewById((Integer) tile[0]).performClick();
            TestApp.settle();
            assertEquals(tile[1], main.currentFragment.getClass());
            main.onBackPressed();
            TestApp.settle();
        }
        // The final wait lets the last dashboard finish loading before the test returns and
        // teardown drains the queue.
        TestApp.waitFor(() -> loaded((DashboardFragment) main.currentFragment));
    }

    /** The business profile loads the stored business, saves the edits and the drawer follows. */
    @Test
    public void businessProfileSavesTheEdits() throws Exception {
        TestApp.returningUser();
        MainActivity main = launchDashboard();
        NegocioFragment negocio = openNegocio(main);
        // The form opens with the stored name, which shows the profile was loaded before any edit.
        assertEquals("Mi negocio", negocio.binding.etNombre.getText().toString());

        negocio.binding.etNombre.setText("Panaderia La Espiga");
        negocio.binding.etNombreContacto.setText("Rosa Lopez");
        negocio.binding.etDireccion.setText("Del parque 2c al sur");
        negocio.binding.etTelefono.setText("8888-1234");
        negocio.binding.etEmail.setText("rosa@espiga.example");
        // The save runs in the background, and the success toast is the signal that the write has
        // ended.
        negocio.binding.btnGuardar.performClick();
        TestApp.waitFor(() -> "Cambios efectuados con exito".equals(ShadowToast.getTextOfLatestToast()));

        Negocio stored = new NegocioRepository(TestApp.app()).loadNegocio();
        assertEquals("Panaderia La Espiga", stored.getNombre());
        assertEquals("Rosa Lopez", stored.getNombreContacto());
        assertEquals("8888-1234", stored.getTelefono());
        assertEquals("rosa@espiga.example", stored.getEmail());
        // The test never touches the credit, so it must come back unchanged as 10.
        assertEquals(10, stored.getCreditoDisponible());
        // The drawer header and the shared BusinessHolder must both follow the saved profile
        // without anything being reopened.
        TestApp.waitFor(() -> "Del parque 2c al sur".equals(((TextView) main.rootNav.getLayout().findViewById(R.id.txvTiendaDirec)).getText().toString()));
        assertEquals("Panaderia La Espiga", BusinessHolder.getInstance().business.getNombre());
    }

    /** A logo picked from the gallery and a signature drawn on the pad are saved with the business. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void logoFromGalleryAndDrawnSignatureAreKept() throws Throwable {
        TestApp.returningUser();
        // Granted beforehand so the logo tap goes straight to the picker. The permission flow is
        // covered by the rationale test.
        Shadows.shadowOf(TestApp.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = launchDashboard();
        NegocioFragment negocio = openNegocio(main);

        negocio.binding.imvLogo.performClick();
        // The started intent is a chooser that wraps an ACTION_PICK intent in EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File picture = picture(Color.RED);
        // The picked picture is copied into the fragment's logo file. Equal lengths show that the
        // whole file arrived.
        Shadows.shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        File logo = negocio.logoFile;
        assertEquals(picture.length(), logo.length());
        // A second pick left without choosing keeps the first logo.
        negocio.binding.imvLogo.performClick();
        // A cancelled result carries no data. logoFile must stay the same File object, and its
        // file stays on disk.
        Shadows.shadowOf(main).receiveResult(Shadows.shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertSame(logo, negocio.logoFile);
        assertTrue(logo.exists());

        // The signature opens an options dialog first. Its sign icon opens a second dialog holding
        // the pad.
        negocio.binding.imvFirma.performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.imvIconFirmar).performClick();
        TestApp.settle();
        Dialog firma = ShadowDialog.getLatestDialog();
        assertTrue(firma.isShowing());
        SignaturePad pad = firma.findViewById(R.id.signaturePad);
        draw(pad);
        assertFalse(pad.isEmpty());
        // Saving the drawing closes the dialog and leaves a PNG file in fotoFile.
        firma.findViewById(R.id.btnGuardarFirma).performClick();
        assertFalse(firma.isShowing());
        assertTrue(negocio.fotoFile.getName().endsWith(".png"));

        negocio.binding.btnGuardar.performClick();
        TestApp.waitFor(() -> "Cambios efectuados con exito".equals(ShadowToast.getTextOfLatestToast()));
        Negocio stored = new NegocioRepository(TestApp.app()).loadNegocio();
        // The stored paths are the absolute paths of the fragment's files, and the shared business
        // picks up the new logo too.
        assertEquals(negocio.logoFile.getAbsolutePath(), stored.getFotoLogo());
        assertEquals(negocio.fotoFile.getAbsolutePath(), stored.getFotoFirma());
        assertTrue(new File(stored.getFotoFirma()).length() > 0);
        assertEquals(stored.getFotoLogo(), BusinessHolder.getInstance().business.getFotoLogo());
        // The drawer's header shows the new logo.
        ImageView headerLogo = main.rootNav.getLayout().findViewById(R.id.imvTiendaLogo);
        // Width 40 matches the 40 by 30 test picture, showing that the header decoded the new logo
        // and not some other image.
        TestApp.waitFor(() -> headerLogo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) headerLogo.getDrawable()).getBitmap().getWidth() == 40);
        TestApp.shot(main, "shell-negocio.png");

        // A signature picked from the gallery takes the drawn one's place; the old file goes.
        File drawn = negocio.fotoFile;
        // The gallery icon in the options dialog starts a picker in the same way as the logo.
        negocio.binding.imvFirma.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imvIconGaleria).performClick();
        Intent chooser2 = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(main).receiveResult(chooser2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(Color.BLUE))));
        // Only this save removes the replaced drawing's file and moves the stored signature path
        // to the new file. Both happen in the background, hence the waits.
        negocio.binding.btnGuardar.performClick();
        TestApp.waitFor(() -> !drawn.exists());
        TestApp.waitFor(() -> negocio.fotoFile.getAbsolutePath().equals(new NegocioRepository(TestApp.app()).loadNegocio().getFotoFirma()));
        // Saved again with the same logo, the logo's file stays.
        assertTrue(logo.exists());
    }

    /** With the storage permission refused before, the logo asks again through the snackbar. */
    @Test
    public void refusedStoragePermissionShowsTheRationaleSnackbar() {
        TestApp.returningUser();
        MainActivity main = launchDashboard();
        NegocioFragment negocio = openNegocio(main);
        // Marks the permission as refused before, without granting it, so Dexter takes its
        // rationale path.
        Shadows.shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);

        negocio.binding.imvLogo.performClick();
        // Dexter asks through its own activity, and building that activity runs the check. Here
        // the check starts no further activity and shows a snackbar on MainActivity instead.
        Intent dexter = Shadows.shadowOf(main).getNextStartedActivity();
        ActivityController<DexterActivity> asking = Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        TestApp.settle();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        View snackbarText = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Debes de conseder permiso de almacenamiento para seleccionar la imagen", ((TextView) snackbarText).getText().toString());
        // The snackbar's action requests the permission from MainActivity directly.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The rationale ends Dexter's request, so its screen closes and later requests are heard.
        assertTrue(asking.get().isFinishing());
        // Taking Dexter's screen through the rest of its lifecycle leaves nothing of this request
        // behind for later tests.
        asking.pause().stop().destroy();
    }

    /** The about screen's entries open the store, Facebook, WhatsApp, Telegram, mail and PayPal. */
    @Test
    public void aboutEntriesOpenTheirContacts() {
        TestApp.returningUser();
        MainActivity main = launchDashboard();
        main.rootNav.getLayout().findViewById(R.id.txvItemContact).performClick();
        TestApp.settle();
        View about = main.currentFragment.getView();
        assertEquals("v1.0.0c", ((TextView) about.findViewById(R.id.txvVersion)).getText().toString());
        // Each row pairs a view with the exact data URI that its started intent must carry,
        // compared as a string.
        Object[][] entries = {
                {R.id.btnValorarApp, "market://details?id=com.meldarex.emprendamos"},
                {R.id.imvFacebook, "fb://page/100000000000000"},
                {R.id.imvWhatsapp, "smsto:+000 00000000?body="},
                {R.id.imvTelegram, "https://t.me/example_user"},
                {R.id.imvGmail, "mailto:contact@mail.example?subject=EmprendamosAPP"},
                {R.id.imbPaypal, "https://www.paypal.me/"}};
        for (Object[] entry : entries) {
            // getNextStartedActivity consumes the intent it returns, so each round sees only the
            // intent its own tap started.
            about.findViewById((Integer) entry[0]).performClick();
            Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(entry[1], intent.getData().toString());
        }
    }

    /** The settings screen's currency, date format, IVA, invoice and stock choices reach AppSettings. */
    @Test
    @Config(qualifiers = "w360dp-h900dp")
    public void settingsChangesReachAppSettingsAndTheDashboard() throws Exception {
        TestApp.returningUser();
        MainActivity main = launchDashboard();
        main.rootNav.getLayout().findViewById(R.id.txvItemAjuste).performClick();
        // Built from the intent the drawer item started, so the screen gets the same intent a real
        // launch would.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        TestApp.settle();
        TestApp.shot(settings, "shell-settings.png");

        // Each list entry is picked by its displayed text. The assertions below expect the choice
        // to be stored in preferences and copied into AppSettings.
        chooseFromList(settings, "currency", "(€) Euro");
        chooseFromList(settings, "dateFormat", "yyyy-MM-dd");
        chooseFromList(settings, "generarFactura", "Preguntar");
        // IVA is a text preference: its dialog's edit field takes 15, and the positive button
        // saves it.
        TestApp.clickPreference(settings, "iva");
        AlertDialog ivaDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) ivaDialog.findViewById(android.R.id.edit)).setText("15");
        ivaDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        // A single tap toggles the stock switch, after which AppSettings.active must read false.
        TestApp.clickPreference(settings, "enableVentaExistencia");

        assertEquals("€", AppSettings.currencySymbol);
        assertEquals("yyyy-MM-dd", AppSettings.dateFormat);
        assertEquals("Preguntar", AppSettings.noValue);
        assertEquals("15", AppSettings.defaultNumber);
        assertFalse(AppSettings.active);
        // The preference stores the symbol itself, not the entry's label.
        assertEquals("€", prefs().getString("currency", ""));

        // The dashboard opened again shows its amounts in the new currency.
        settings.finish();
        // Going to another section and back builds a new dashboard that formats with the current
        // symbol. No supplier exists in this test, so the payable reads €0.00.
        main.rootNav.getLayout().findViewById(R.id.lnlItemVenta).performClick();
        TestApp.settle();
        main.rootNav.getLayout().findViewById(R.id.lnlItemDashboard).performClick();
        TestApp.settle();
        DashboardBinding2 binding = (DashboardBinding2) ((DashboardFragment) main.currentFragment).binding;
        TestApp.waitFor(() -> binding.chart.getXAxis() != null && binding.tvMontoPagar.getText().toString().equals("€0.00"));
    }

    /** Starts the app on its database (a returning user has one), on the loaded dashboard. */
    private static MainActivity launchDashboard() {
        TestApp.db();
        return TestApp.launchMain();
    }

    /** The dashboard's last background step has run: the chart has data, or is hidden for want of it. */
    private static boolean loaded(DashboardFragment dashboard) {
        // Either branch means loading has ended: a chart with data, or a chart hidden because
        // there was none. Without the visibility check, a dashboard with no data would never count
        // as loaded.
        return dashboard.binding.chart.getData() != null || dashboard.binding.chart.getVisibility() == View.GONE;
    }

    private static SharedPreferences prefs() {
        // The tests read and write this application-wide default store. The launch and settings
        // assertions show that MainActivity and the settings screen use the same store.
        return PreferenceManager.getDefaultSharedPreferences(TestApp.app());
    }

    /** Taps the toolbar's navigation icon, as the user opens the drawer. */
    private static void openDrawer(MainActivity main) {
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            View child = main.toolbar.getChildAt(i);
            // The navigation button is found by comparing its drawable by identity with the
            // toolbar's navigation icon. If no child matches, nothing is clicked and the drawer
            // stays as it was.
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == main.toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        TestApp.settle();
    }

    private static NegocioFragment openNegocio(MainActivity main) {
        main.rootNav.getLayout().findViewById(R.id.txvItemNegocio).performClick();
        NegocioFragment negocio = (NegocioFragment) main.currentFragment;
        // The loaded entity and the save listener are both set asynchronously. Until the listener
        // exists, a tap on save would do nothing.
        TestApp.waitFor(() -> negocio.negocio != null && negocio.binding.btnGuardar.hasOnClickListeners());
        return negocio;
    }

    /** Opens a list setting and picks the entry with this text. */
    private static void chooseFromList(SettingActivity settings, String key, String entry) {
        TestApp.clickPreference(settings, key);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // Matches on the adapter item's text and passes the child at the same index, which lines
        // up only while every entry is on screen. An entry missing from the list clicks nothing,
        // and only the settle runs.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (entry.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(items.getChildAt(i), i, i);
            }
        }
        TestApp.settle();
    }

    /** Strokes a zigzag across the pad, as a finger signs. */
    private static void draw(SignaturePad pad) {
        long time = SystemClock.uptimeMillis();
        // One stroke: down at (20,20), then ten moves 20 ms apart that step x by 25 up to 270 and
        // swing y between 120 and 20, then up at (270,60) at 240 ms. These are enough points for
        // the pad to stop counting as empty.
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 25, i % 2 == 0 ? 20 : 120, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 240, MotionEvent.ACTION_UP, 270, 60, 0));
    }

    /** A small picture file, as the gallery hands back. */
    private static File picture(int color) throws Exception {
        // A 40 by 30 bitmap of one colour, written as PNG to a new temp file in the cache
        // directory. The width of 40 is what the header logo check looks for.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("gallery", ".png", TestApp.app().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Cliente cliente(String nombre, double saldo, boolean activo) {
        // The surname is fixed. Only the balance and the active flag feed the receivable total the
        // dashboard test expects.
        Cliente cliente = new Cliente();
        cliente.setNombres(nombre);
        cliente.setApellidos("Prueba");
        cliente.setSaldo(saldo);
        cliente.setActivo(activo);
        return cliente;
    }

    private static Venta venta(int idCliente, double total, boolean credito, Date fecha) {
        // Total equals subtotal, and the sale date equals the creation date, so the sale falls in
        // the same month whichever date a query reads. estado is always 1.
        Venta venta = new Venta();
        venta.setIdCliente(idCliente);
        venta.setTotal(total);
        venta.setSubTotal(total);
        venta.setVentaCredito(credito);
        venta.setFechaVenta(fecha);
        venta.setCreatedAt(fecha);
        venta.setEstado(1);
        return venta;
    }

    private static Entrega entrega(int idVenta, int estado) {
        // Dated one day (86400000 ms) ahead, so the delivery lies in the future. Between the two
        // deliveries the dashboard test inserts, only estado differs.
        Entrega entrega = new Entrega();
        entrega.setIdVenta(idVenta);
        entrega.setFecha(new Date(System.currentTimeMillis() + 86400000L));
        entrega.setHora("10:30");
        entrega.setObservacion("Casa azul");
        entrega.setEstado(estado);
        return entrega;
    }
}
