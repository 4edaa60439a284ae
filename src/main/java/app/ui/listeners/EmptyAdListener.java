package app.ui.listeners;

import com.meldarex.emprendamos.ui.activity.MainActivity;

/**
 * Shared no-op listener for ad initialization status.
 */
public final class EmptyAdListener implements i.h.b.b.a.w.c {
    public static final EmptyAdListener INSTANCE = new EmptyAdListener();

    @Override
    public final void a(i.h.b.b.a.w.b status) {
        int requestCode = MainActivity.RQ_CHOOSE_VEN_EXT;
    }
}
