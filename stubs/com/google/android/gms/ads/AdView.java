// Stand-in for Google Mobile Ads (stubs/, named in the README): the banner view. An ad service is not
// here: loading loads nothing and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner ad view for layouts; it shows nothing.
 */
public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Loads nothing: no ad is served here, so no event follows.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
        // The listener is stored but never called, while Google Mobile Ads reports onAdLoaded or a
        // load failure to it.
        this.adListener = adListener;
    }
}
