/*
 * Makes the activity's banner adView visible once an ad has loaded. Load failures are not
 * overridden, so they leave its visibility unchanged.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.meldarex.emprendamos.ui.activity.MainActivity;

public class MainBannerAdListener extends AdListener
{
    public final MainActivity activity;


    public MainBannerAdListener( final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded()
    {
        activity.adView.setVisibility( View.VISIBLE);
    }
}
