package com.meldarex.emprendamos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.meldarex.emprendamos.bot.BotNotificationService;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.db.entity.VentaDetalle;
import com.meldarex.emprendamos.ui.activity.BackupRestoreActivity;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import app.data.repository.PagoRepository;
import app.data.repository.SaleRepository;
import app.export.FileUtils;

/**
 * Backup and restore and the notification bot, run from the settings screen the drawer opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp", shadows = {ShadowPrintingWebView.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackupBotJobsTest {

    private static final String[] TABLES = {"Cliente", "Proveedor", "Articulo", "Venta", "VentaDetalle", "Entrega", "Negocio", "Pago"};
    private static final List<String> DATES = Arrays.asList("fechaVenta", "createdAt", "fecha", "created_at", "fecha_instalacion");

    private EmprendamosDataBase db;
    private NotificationManager notifications;
    private int messages;

    /** Three clients, two suppliers, three articles, two credit sales with two lines each, a delivery, two payments, a picture. */
    @Before
    public void setUp() throws Exception {
        TestApp.returningUser();
        forgetStatics();
        startWorkManager();
        notifications = TestApp.app().getSystemService(NotificationManager.class);
        db = TestApp.db();
        List<Cliente> clientes = new ArrayList<>();
        for (String[] name : new String[][]{{"Ana", "Lopez", "88001111"}, {"Beto", "Ruiz", "88002222"}}) {
            Cliente cliente = new Cliente();
            cliente.setNombres(name[0]);
            cliente.setApellidos(name[1]);
            cliente.setTelefono(name[2]);
            cliente.setCredito(500);
            clientes.add(cliente);
            Proveedor proveedor = new Proveedor();
            proveedor.setNombres("Prov " + name[0]);
            db.proveedorDao().insert(proveedor);
        }
        db.clienteDao().insertAll(clientes);
        List<Articulo> articulos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Articulo articulo = new Articulo("A" + i, "77" + i, "Jabon " + i, 10 + i, 12 + i, 5 + i, null, "barra", 20 + i, null,
                    Collections.emptyList());
            articulo.setActivo(true);
            articulos.add(articulo);
        }
        db.articuloDao().insertAll(articulos);
        PagoRepository pagos = new PagoRepository(TestApp.app());
        for (int i = 0; i < 2; i++) {
            Venta venta = new Venta();
            venta.setIdCliente(2 + i);
            venta.setSubTotal(100 + 50 * i);
            venta.setTotal(venta.getSubTotal());
            venta.setVentaCredito(true);
            venta.setFechaVenta(new Date());
            venta.setCreatedAt(new Date());
            int id = new SaleRepository(TestApp.app()).save(venta);
            List<VentaDetalle> detalles = new ArrayList<>();
            for (int j = 0; j < 2; j++) {
                VentaDetalle detalle = new VentaDetalle();
                detalle.setIdVenta(id);
                detalle.setIdArticulo(1 + i + j);
                detalle.setCantidad(1 + j);
                detalle.setPrecio(10 + i + j);
                detalles.add(detalle);
            }
            db.ventaDetalleDao().insert(detalles);
            pagos.adjustSaldo(2 + i, venta.getTotal(), 0);
            Pago pago = new Pago();
            pago.setIdCliente(2 + i);
            pago.setIdVenta(id);
            pago.setMonto(30 + i);
            pago.setTipo(1 + i);
            pago.setComentario("abono " + i);
            pago.setCreateAt(new Date());
            pagos.savePago(pago);
        }
        Entrega entrega = new Entrega();
        entrega.setIdVenta(1);
        entrega.setFecha(new Date());
        entrega.setHora("10:00");
        entrega.setObservacion("porton verde");
        db.entregaDao().insert(entrega);
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(pictures(), "a0.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void tearDown() throws Exception {
        drain();
        TestApp.reset();
        forgetStatics();
    }

    /** Forgets the test's WorkManager, which would otherwise serve the next test (also of other classes). */
    private static void forgetStatics() throws Exception {
        WorkManagerImpl.setDelegate(null);
    }

    /**
     * The settings' backup item zips every table and the pictures and offers the
     * zip to share; after the data changes, the restore item (permission, chooser, confirmation)
     * brings the same rows and the picture back.
     */
    @Test
    public void backupFromSettingsThenRestoreBringsBackTheSameRows() throws Exception {
        List<String> before = tables();
        SettingActivity settings = openSettings();
        TestApp.clickPreference(settings, "backup");
        TestApp.waitFor(() -> notification(1000) != null);
        assertEquals("Se ha realizado una copia de seguridad de tus datos.", text(notification(1000)));
        Intent share = Shadows.shadowOf(notification(1000).actions[0].actionIntent).getSavedIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.meldarex.emprendamos.fileprovider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        File zip = zips()[0];
        assertEquals("[Pictures/a0.png, articulos.json, clientes.json, entregas.json, negocio.json, pagos.json, proveedores.json, "
                + "ventaDetalles.json, ventas.json, version.txt]", entries(zip));
        assertFalse(new File(TestApp.app().getExternalFilesDir(null), "BACKUP").exists());

        changeRows();
        new File(pictures(), "a0.png").delete();
        assertNotEquals(before, tables());
        restore(settings, zip, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Se han restaurado los datos desde un respaldo previo", text(notification(2000)));
        assertEquals(before, tables());
        assertTrue(new File(pictures(), "a0.png").exists());
        TestApp.shot(settings, "backup-settings.png");
    }

    /**
     * The daily backup: the switch queues a periodic BackupWork for about 03:00 when the device is
     * idle; run as the system runs it, it writes a zip; the switch off cancels it.
     */
    @Test
    public void dailyBackupIsQueuedForThreeOclockRunsAndIsCancelled() throws Exception {
        SettingActivity settings = openSettings();
        long tapped = System.currentTimeMillis();
        TestApp.clickPreference(settings, "enableBackupAuto");
        WorkInfo daily = backupWork().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, daily.getState());
        WorkSpec spec = WorkManagerImpl.getInstance(TestApp.app()).getWorkDatabase().workSpecDao().getWorkSpec(daily.getId().toString());
        assertEquals(TimeUnit.DAYS.toMillis(1), spec.intervalDuration);
        assertTrue(spec.constraints.requiresDeviceIdle());
        // The first run falls in the 3 o'clock hour (the tap came between these two moments).
        assertTrue(hourOf(tapped + spec.initialDelay) == 3 || hourOf(System.currentTimeMillis() + spec.initialDelay) == 3);
        assertTrue(TestApp.app().getSystemService(JobScheduler.class).getAllPendingJobs().get(0).isRequireDeviceIdle());

        WorkManagerImpl.getInstance(TestApp.app()).startWork(daily.getId().toString());
        TestApp.waitFor(() -> notification(1000) != null);
        assertEquals(1, zips().length);
        assertTrue(entries(zips()[0]).contains("clientes.json"));

        TestApp.clickPreference(settings, "enableBackupAuto");
        assertEquals(WorkInfo.State.CANCELLED, backupWork().get(0).getState());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(TestApp.app()).getBoolean("enableBackupAuto", true));
    }

    /**
     * The restore's refusals: no document app, a cancelled chooser and a "No" change nothing; a zip of
     * another version is refused with a notice, one without a version file fails even after an
     * earlier restore left its files behind, and one that lacks a table changes nothing.
     */
    @Test
    public void restoreRefusesBadZipsAndLeavesTheRowsAlone() throws Exception {
        SettingActivity settings = openSettings();
        Shadows.shadowOf(TestApp.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TestApp.clickPreference(settings, "restore");
        assertEquals("No tiene aplicación instalada para realizar este tipo de acción", ShadowToast.getTextOfLatestToast());
        TestApp.clickPreference(settings, "backup");
        TestApp.waitFor(() -> notification(1000) != null);
        restore(settings, zips()[0], AlertDialog.BUTTON_POSITIVE);
        changeRows();
        List<String> changed = tables();

        Dialog confirmed = ShadowDialog.getLatestDialog();
        TestApp.clickPreference(settings, "restore");
        Shadows.shadowOf(settings).receiveResult(Shadows.shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertSame(confirmed, ShadowDialog.getLatestDialog());
        restore(settings, zips()[0], AlertDialog.BUTTON_NEGATIVE);
        assertEquals("[SUCCEEDED]", restores());
        restore(settings, zip("notes.zip", "notas.txt", "hola"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("[FAILED, SUCCEEDED]", restores());
        assertEquals(changed, tables());
        restore(settings, zip("other.zip", "version.txt", "2", "clientes.json", "[]"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("El respaldo seleccionado no es valido", text(notification(2000)));
        assertEquals(changed, tables());
        // A backup that lacks a table's file restores nothing: the rows and the pictures stay.
        restore(settings, zip("partial.zip", "version.txt", "1", "clientes.json", "[]"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(changed, tables());
        assertTrue(new File(pictures(), "a0.png").exists());
    }

    /**
     * The legacy screen nothing opens: its status line, the backup it queues through
     * WorkManager, the restore of the zip chosen in its chooser and the database copy (which finds
     * no -shm/-wal files).
     */
    @Test
    public void legacyBackupScreenQueuesABackupAndOpensTheChooser() throws Exception {
        List<String> before = tables();
        BackupRestoreActivity screen = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();
        assertEquals("No hay tarea programada", ((TextView) screen.findViewById(R.id.txvEstadoTarea)).getText().toString());
        TestApp.shot(screen, "backup-legacy-screen.png");
        button(screen, "Crear respaldo").performClick();
        TestApp.waitFor(() -> notification(1000) != null);
        assertEquals(WorkInfo.State.SUCCEEDED, backupWork().get(0).getState());
        assertEquals(1, zips().length);

        button(screen, "Restaurar respaldo").performClick();
        ShadowActivity.IntentForResult chooser = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1000, chooser.requestCode);
        changeRows();
        Shadows.shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zips()[0])));
        TestApp.idle();
        assertEquals("[SUCCEEDED]", restores());
        assertEquals(before, tables());

        button(screen, "Copiar base de datos").performClick();
        assertEquals("Error al ejecutar el backup: No se han encontrado los archivos de BD", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The bot switch asks for the contacts and the notification access and starts the
     * service, which answers WhatsApp messages: the menu, a contact's balance and credit found
     * through the phone's contacts, and the catalogue PDF to share.
     */
    @Test
    public void botSwitchStartsTheServiceThatAnswersWhatsAppCommands() throws Exception {
        Shadows.shadowOf(TestApp.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        TestApp.Contacts.rows = new String[][]{{"7", "Ana Lopez", "+50588001111"}, {"8", "Beto Ruiz", "88002222"}};
        Robolectric.buildContentProvider(TestApp.Contacts.class).create(ContactsContract.AUTHORITY);
        SettingActivity settings = openSettings();
        TestApp.clickPreference(settings, "enableBot");
        assertEquals("Por favor activa el acceso a las notificaciones", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, Shadows.shadowOf(settings).getNextStartedActivity().getAction());
        Intent start = Shadows.shadowOf(TestApp.app()).getNextStartedService();
        ServiceController<BotNotificationService> service = Robolectric.buildService(BotNotificationService.class, start).create().startCommand(0, 1);
        BotNotificationService bot = service.get();
        Notification foreground = Shadows.shadowOf(bot).getLastForegroundNotification();
        assertEquals("Hola, soy tu bot Atenea", foreground.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("BotChannel", foreground.getChannelId());

        assertEquals(TestApp.app().getString(R.string.botHelp), message(bot, "com.whatsapp", "Ana Lopez", "@menu"));
        assertEquals("Hola Ana, su saldo pendiente es C$70.00", message(bot, "com.whatsapp", "Ana Lopez", "@saldo"));
        assertEquals("Hola Beto, su crédito es C$500.00", message(bot, "com.whatsapp.w4b", "Beto Ruiz", "@credito"));
        assertEquals("Le enviamos nuestro catálogo de productos", message(bot, "com.whatsapp", "Beto Ruiz", "@catalogo"));
        Intent send = Shadows.shadowOf(TestApp.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertTrue(new File(bot.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "reporte.pdf").length() > 0);
        assertTrue(ShadowPrintingWebView.lastHtml.contains("Jabon 2"));
        assertEquals("Beto Ruiz: @catalogo", bot.getSharedPreferences("msg", 0).getString("getMsg", ""));

        // Switched off, the service is started again and leaves the foreground.
        TestApp.clickPreference(settings, "enableBot");
        service.withIntent(Shadows.shadowOf(TestApp.app()).getNextStartedService()).startCommand(0, 2);
        assertTrue(Shadows.shadowOf(bot).isForegroundStopped());
    }

    /**
     * The bot without a contact: a number found in cliente.telefono, an unknown number, another app,
     * an unknown text, the bot switched off.
     */
    @Test
    public void botTellsUnknownSendersAndIgnoresOtherMessages() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(TestApp.app()).edit().putBoolean("enableBot", true).commit();
        BotNotificationService bot = Robolectric.buildService(BotNotificationService.class).create().get();
        assertEquals("Hola Beto, su saldo pendiente es C$119.00", message(bot, "com.whatsapp", "+50588002222", "@saldo"));
        assertEquals("No se encontró un cliente registrado con el número +50588009999", message(bot, "com.whatsapp", "+50588009999", "@saldo"));
        assertNull(message(bot, "org.telegram.messenger", "Ana Lopez", "@menu"));
        assertNull(message(bot, "com.whatsapp", "Ana Lopez", "hola"));
        // Messages that the bot does not record leave no file open behind them.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            message(bot, "org.telegram.messenger", "Ana Lopez", "hola " + i);
        }
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
        PreferenceManager.getDefaultSharedPreferences(TestApp.app()).edit().putBoolean("enableBot", false).commit();
        assertNull(message(bot, "com.whatsapp", "Ana Lopez", "@menu"));
    }

    /** A client saved without a phone ('') matches no number, so an unknown number is told so. */
    @Test
    public void botMatchesNoNumberToAClientWithoutPhone() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(TestApp.app()).edit().putBoolean("enableBot", true).commit();
        Cliente sinTelefono = new Cliente();
        sinTelefono.setNombres("Carla");
        sinTelefono.setApellidos("Diaz");
        sinTelefono.setTelefono("");
        db.clienteDao().insertAll(Collections.singletonList(sinTelefono));
        BotNotificationService bot = Robolectric.buildService(BotNotificationService.class).create().get();
        assertEquals("No se encontró un cliente registrado con el número +50588009999", message(bot, "com.whatsapp", "+50588009999", "@saldo"));
    }

    /** A balance cleared, the delivery gone, a new article: the rows a restore must undo. */
    private void changeRows() {
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE Cliente SET saldo = 0 WHERE id = 2");
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Entrega");
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Articulo(nombre, precioVenta, precioVentaCredito, "
                + "precioCompra, cantidad, activo) VALUES('Nuevo', 1, 1, 1, 1, 1)");
    }

    /**
     * Each table's rows, every column, in id order. Gson's default date format keeps whole
     * seconds, so dates compare at that precision.
     */
    private List<String> tables() {
        List<String> rows = new ArrayList<>();
        for (String table : TABLES) {
            try (Cursor cursor = db.query("SELECT * FROM " + table + " ORDER BY id", null)) {
                while (cursor.moveToNext()) {
                    StringBuilder row = new StringBuilder(table);
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        boolean date = DATES.contains(cursor.getColumnName(i)) && !cursor.isNull(i);
                        row.append(' ').append(cursor.getColumnName(i)).append('=').append(date ? cursor.getLong(i) / 1000 : cursor.getString(i));
                    }
                    rows.add(row.toString());
                }
            }
        }
        return rows;
    }

    /** Picks the zip in the restore chooser (a document app is there) and answers the confirmation. */
    private static void restore(SettingActivity settings, File zip, int answer) {
        ResolveInfo documents = new ResolveInfo();
        documents.activityInfo = new ActivityInfo();
        documents.activityInfo.packageName = "com.android.documentsui";
        documents.activityInfo.name = "Picker";
        Shadows.shadowOf(TestApp.app().getPackageManager()).addResolveInfoForIntent(FileUtils.createOpenFileIntent("application/zip"), documents);
        Shadows.shadowOf(TestApp.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TestApp.clickPreference(settings, "restore");
        Intent chooser = Shadows.shadowOf(settings).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        TestApp.idle();
    }

    /** A zip of the given name/content pairs. */
    private static File zip(String name, String... files) throws Exception {
        File zip = new File(TestApp.app().getCacheDir(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < files.length; i += 2) {
                out.putNextEntry(new ZipEntry(files[i]));
                out.write(files[i + 1].getBytes("UTF-8"));
            }
        }
        return zip;
    }

    private static String entries(File zip) throws Exception {
        List<String> names = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                names.add(entry.getName());
            }
        }
        Collections.sort(names);
        return names.toString();
    }

    private static File[] zips() {
        return TestApp.app().getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith(".zip"));
    }

    private static File pictures() {
        return TestApp.app().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    private Notification notification(int id) {
        return Shadows.shadowOf(notifications).getNotification(id);
    }

    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static int hourOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /** The states of the restores queued, sorted. */
    private static String restores() throws Exception {
        List<String> states = new ArrayList<>();
        for (WorkInfo work : WorkManagerImpl.getInstance(TestApp.app()).getWorkInfosByTag("RestoreWorker").get()) {
            states.add(work.getState().name());
        }
        Collections.sort(states);
        return states.toString();
    }

    private static List<WorkInfo> backupWork() throws Exception {
        return WorkManagerImpl.getInstance(TestApp.app()).getWorkInfosByTag("BackupWorker").get();
    }

    /**
     * Posts a message notification with a reply action from the app to the bot; returns the text
     * the bot put into the reply, or null when it answered nothing.
     */
    private String message(BotNotificationService bot, String app, String sender, String text) throws Exception {
        PendingIntent reply = PendingIntent.getBroadcast(TestApp.app(), ++messages, new Intent("REPLY").setPackage(app), 0);
        RemoteInput input = new RemoteInput.Builder("android.intent.extra.text").setLabel("Responder").build();
        Notification notification = new NotificationCompat.Builder(TestApp.app(), "chat").setSmallIcon(R.drawable.ic_notication_logo)
                .setContentTitle(sender).setContentText(text).setTicker(sender + ": " + text)
                .addAction(new NotificationCompat.Action.Builder(0, "Responder", reply).addRemoteInput(input).build()).build();
        List<Intent> sent = Shadows.shadowOf(TestApp.app()).getBroadcastIntents();
        int before = sent.size();
        bot.onNotificationPosted(new StatusBarNotification(app, app, messages, null, 0, 0, notification, Process.myUserHandle(), null,
                System.currentTimeMillis()));
        drain();
        if (sent.size() == before) {
            return null;
        }
        return String.valueOf(RemoteInput.getResultsFromIntent(sent.get(sent.size() - 1)).getCharSequence("android.intent.extra.text"));
    }

    /**
     * WorkManager on this test's app, as its manifest provider sets it up on a device (Robolectric
     * does not create that provider at start), running work on the calling thread.
     */
    private static void startWorkManager() {
        Executor now = Runnable::run;
        SerialExecutor background = new SerialExecutor(now);
        TaskExecutor tasks = new TaskExecutor() {
            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public Executor getMainThreadExecutor() {
                return now;
            }

            @Override
            public void executeOnBackgroundThread(Runnable runnable) {
                background.execute(runnable);
            }

            @Override
            public SerialExecutor getBackgroundExecutor() {
                return background;
            }
        };
        Configuration configuration = new Configuration.Builder().setExecutor(now).setTaskExecutor(now).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(TestApp.app(), configuration, tasks, true));
    }

    /** Lets the background tasks (which post to the main looper, and so on) finish. */
    private static void drain() throws Exception {
        for (int i = 0; i < 3; i++) {
            FutureTask<Void> drained = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(drained);
            drained.get(10, TimeUnit.SECONDS);
            TestApp.idle();
        }
    }

    private static SettingActivity openSettings() {
        MainActivity main = TestApp.launchMain();
        main.rootNav.getLayout().findViewById(R.id.txvItemAjuste).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        TestApp.settle();
        return settings;
    }

    private static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
