/*
 * A shared instance of the ads SDK's initialization-complete callback; on completion it reads a
 * constant into a local and ignores the reported status.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.meldarex.emprendamos.ui.activity.MainActivity;

public final class EmptyAdListener implements OnInitializationCompleteListener {
    public static final EmptyAdListener INSTANCE = new EmptyAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int requestCode = MainActivity.RQ_CHOOSE_VEN_EXT;
    }
}
