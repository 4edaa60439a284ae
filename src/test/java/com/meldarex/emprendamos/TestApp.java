/*
 * Gives the Robolectric tests one place to put the app into a known state and to drive it. reset()
 * first waits until AsyncTask's pool and Room's disk-IO pool are idle. It then closes the database
 * and drops every static the app and its libraries keep between tests. returningUser() builds on
 * reset() by writing the preferences of a user who has already seen the welcome screen.
 * launchMain() opens the seeded database through db() and waits until the dashboard has finished
 * loading. Tests call returningUser() before launching and reset() after; waitFor and idle run the
 * main looper that background tasks post back to.
 */
package com.meldarex.emprendamos;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.content.FileProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.activity.SettingActivity;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;
import com.meldarex.emprendamos.ui.fragment.EntregaFragment;
import com.meldarex.emprendamos.ui.fragment.PagoFragment;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;
import com.meldarex.emprendamos.ui.fragment.VentaFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import app.export.BusinessHolder;
import app.export.SessionManager;
import app.notification.NotificationHelper;
import app.ui.handlers.DashboardFragment;
import app.ui.handlers.NegocioFragment;

/** Shared test set-up: a returning user on a fresh app, waiting for background work, screenshots. */
public final class TestApp {

    private TestApp() {
    }

    public static Application app() {
        // Robolectric builds a new Application for each test, so callers fetch it here each time
        // instead of keeping it in a static.
        return RuntimeEnvironment.getApplication();
    }

    /** Forgets the app's singletons (database, section fragments, cart) so each test starts clean. */
    public static void reset() {
        awaitBackgroundWork();
        if (EmprendamosDataBase.instance != null) {
            // The database is closed, not only dropped, so its connection to this test's files is
            // released before a later getInstance opens one for the next test.
            EmprendamosDataBase.instance.close();
        }
        EmprendamosDataBase.instance = null;
        // Each of these statics would otherwise still point at the previous test's objects when
        // the next test starts.
        DashboardFragment.instance = null;
        VentaFragment.instance = null;
        PagoFragment.instance = null;
        EntregaFragment.instance = null;
        ClienteFragment.instance = null;
        ProveedorFragment.instance = null;
        ArticuloFragment.instance = null;
        ReporteFragment.instance = null;
        NegocioFragment.instance = null;
        SessionManager.instance = null;
        BusinessHolder.instance = null;
        NotificationHelper.manager = null;
        NotificationHelper.notificationManager = null;
        // Statics that outlive a test: the default view-model factory keeps the first test's
        // Application (and so its database files), FileProvider its resolved folders, Dexter the
        // permission request an earlier test left open (later requests would be dropped).
        try {
            // clear() empties a field that holds a Map and sets any other field to null. These
            // field names are private to the libraries, so a library that renames one fails here
            // through the AssertionError below.
            clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
            clear(FileProvider.class, "sCache");
            clear(Dexter.class, "instance");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits, 10 s at most, until AsyncTask's and Room's threads are idle: a task a test left
     * running would reopen the database that reset() closes (Room's open and close can deadlock)
     * or build the next test's database on this test's files.
     */
    static void awaitBackgroundWork() {
        try {
            // The path runs from the ArchTaskExecutor singleton to its default delegate and then
            // to that DefaultTaskExecutor's disk-IO pool, which is the executor Room runs its
            // background queries on by default.
            java.lang.reflect.Field delegate = ArchTaskExecutor.class.getDeclaredField("mDefaultTaskExecutor");
            delegate.setAccessible(true);
            java.lang.reflect.Field diskIO = DefaultTaskExecutor.class.getDeclaredField("mDiskIO");
            diskIO.setAccessible(true);
            ThreadPoolExecutor room = (ThreadPoolExecutor) diskIO.get(delegate.get(ArchTaskExecutor.getInstance()));
            // The field is declared as an Executor, but on Android it holds a ThreadPoolExecutor,
            // which is what the cast needs.
            ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            // When the 10 s run out, the loop simply ends without failing, and reset() goes on.
            long end = System.currentTimeMillis() + 10000;
            // Idle three looks in a row, so a task handed on between two threads is not missed.
            for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(10)) {
                // Adds Room's running and queued tasks to AsyncTask's running ones, and any
                // nonzero total counts as busy.
                boolean idle = room.getActiveCount() + room.getQueue().size() + tasks.getActiveCount() == 0;
                // Each busy look restarts the count. For example, looks of idle, idle, busy, idle
                // give 1, 2, 0, 1, so three idle looks in a row, about 10 ms apart, are needed to
                // leave the loop.
                quiet = idle ? quiet + 1 : 0;
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void clear(Class<?> owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(null);
        // A Map is emptied in place, which still works where the field is final and set() would
        // refuse to write it.
        if (value instanceof java.util.Map) {
            ((java.util.Map<?, ?>) value).clear();
        } else {
            field.set(null, null);
        }
    }

    /** Welcome screen seen and changelog shown, as for a user who has opened the app before. */
    public static void returningUser() {
        reset();
        // commit(), unlike apply(), writes synchronously, so the values are stored before any
        // activity reads them. The keys are used as they stand.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putBoolean("SHOW_WELLCOME", true).putString("APP_VERSION", "1.0.0c")
                .putBoolean("SHOW_VALORACION", true).commit();
    }

    /** Opens the database and waits for the rows seeded on creation. */
    public static EmprendamosDataBase db() {
        EmprendamosDataBase db = EmprendamosDataBase.getInstance(app());
        // Client 1 is a seed row (DatabaseTest reads it as "Cliente Varios"), so its presence is
        // taken as the sign that seeding has finished. waitFor keeps the looper running while the
        // seeding thread works.
        waitFor(() -> db.clienteDao().getById(1) != null);
        return db;
    }

    /**
     * Starts MainActivity on a seeded database, as a returning user's is, and waits, as a user
     * looks at the dashboard, until its background load has run to its last step (chart filled, or
     * hidden for want of sales): a section opened before that would leave the load to finish on a
     * detached dashboard.
     */
    public static MainActivity launchMain() {
        // The database is seeded before the activity starts, so the dashboard's first queries find
        // rows.
        db();
        // setup() drives the activity through create, start, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what onCreate posted before DashboardFragment.instance is read; if the instance
        // were still null, the lambda below would throw.
        idle();
        DashboardFragment dashboard = DashboardFragment.instance;
        waitFor(() -> dashboard.binding.chart.getData() != null || dashboard.binding.chart.getVisibility() == View.GONE);
        return activity;
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        // In Robolectric's paused looper, idle() runs only the tasks whose time has come and does
        // not move the clock; settle() is the one that advances it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background tasks post back to it), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time, not the looper's clock, because the work being waited
        // for runs on real threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check lets a result that was posted to the main thread count on
            // the same pass.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that becomes true
            // on the last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Writes a picture of the activity's window to target/NAME (use with GraphicsMode NATIVE). */
    public static File shot(Activity activity, String name) throws Exception {
        return shot(activity.getWindow().getDecorView(), name);
    }

    /** Writes a picture of a window's root view (an activity's or a dialog's) to target/NAME. */
    public static File shot(View root, String name) throws Exception {
        // A view that has not been laid out has size 0, and createBitmap throws for 0, so such a
        // view yields a 1x1 picture instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If target does not exist,
        // FileOutputStream throws; a shot with the same name overwrites the earlier file.
        File out = new File("target", name);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    /** Runs the main looper on for a second, so animations and posted work finish. */
    public static void settle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the settings row of the preference with this key, as the user does. */
    public static void clickPreference(SettingActivity settings, String key) {
        Preference preference = settings.settingsFragment.findPreference(key);
        RecyclerView list = settings.settingsFragment.getListView();
        // The preference list's adapter implements PreferencePositionCallback. A key whose row is
        // not shown gives position -1.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(preference);
        // A row that is off screen has no view holder; scrolling and then settling lays it out,
        // otherwise the lookup below returns null and the click throws.
        list.scrollToPosition(position);
        settle();
        // performClick goes through the row's click listener, which is the same path a tap takes,
        // so the preference's own click handling runs.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * The phone's contacts for a test (register with Robolectric.buildContentProvider(TestApp.Contacts.class)
     * .create(ContactsContract.AUTHORITY)): each row is id, display name, phone number.
     */
    public static class Contacts extends ContentProvider {
        /**
         * The field is static, so a test sets it before the app queries contacts, and reset() does
         * not clear it. Each row needs at least three entries.
         */
        public static String[][] rows = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The first path segment picks the query. "contacts" lists the rows; any other path is
            // answered as a phone-number lookup. A URI with no path segments throws here.
            if (uri.getPathSegments().get(0).equals("contacts")) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER});
                for (String[] row : rows) {
                    // HAS_PHONE_NUMBER is always "1", so every contact appears to have a number.
                    cursor.addRow(new Object[]{row[0], row[1], "1"});
                }
                return cursor;
            }
            // phones: the contact's id comes as the argument or at the end of the selection
            String id = args != null ? args[0] : selection.replaceAll(".*\\D(\\d+)\\s*$", "$1");
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] row : rows) {
                // Ids are compared as strings, and each row with the matching id adds one number.
                if (row[0].equals(id)) {
                    cursor.addRow(new Object[]{row[2]});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider offers no MIME types, and its writes change nothing: insert returns
            // null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
