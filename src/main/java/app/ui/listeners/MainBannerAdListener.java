package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.MainActivity;

import i.h.b.b.a.c;

/**
 * Banner ad listener that makes the ad view visible in the callback override D().
 */
public class MainBannerAdListener extends c
{
    public final MainActivity activity;


    public MainBannerAdListener( final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void D()
    {
        activity.adView.setVisibility( View.VISIBLE);
    }
}
