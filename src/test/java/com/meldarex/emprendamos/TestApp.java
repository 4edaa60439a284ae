package com.meldarex.emprendamos;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import com.karumi.dexter.Dexter;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.ui.activity.MainActivity;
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
        return RuntimeEnvironment.getApplication();
    }

    /** Forgets the app's singletons (database, section fragments, cart) so each test starts clean. */
    public static void reset() {
        if (EmprendamosDataBase.instance != null) {
            EmprendamosDataBase.instance.close();
        }
        EmprendamosDataBase.instance = null;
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
            clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
            clear(FileProvider.class, "sCache");
            clear(Dexter.class, "instance");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clear(Class<?> owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(null);
        if (value instanceof java.util.Map) {
            ((java.util.Map<?, ?>) value).clear();
        } else {
            field.set(null, null);
        }
    }

    /** Welcome screen seen and changelog shown, as for a user who has opened the app before. */
    public static void returningUser() {
        reset();
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putBoolean("SHOW_WELLCOME", true).putString("APP_VERSION", "1.0.0c")
                .putBoolean("SHOW_VALORACION", true).commit();
    }

    /** Opens the database and waits for the rows seeded on creation. */
    public static EmprendamosDataBase db() {
        EmprendamosDataBase db = EmprendamosDataBase.getInstance(app());
        waitFor(() -> db.clienteDao().getById(1) != null);
        return db;
    }

    /**
     * Starts MainActivity and waits, as a user looks at the dashboard, until its background load
     * has run to its last step (chart filled, or hidden for want of sales): a section opened before
     * that would leave the load to finish on a detached dashboard.
     */
    public static MainActivity launchMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        DashboardFragment dashboard = DashboardFragment.instance;
        waitFor(() -> dashboard.binding.chart.getData() != null || dashboard.binding.chart.getVisibility() == View.GONE);
        return activity;
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background tasks post back to it), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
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
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target", name);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
