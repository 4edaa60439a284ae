// Stand-in for Google Mobile Ads (stubs/, named in the README): banner ad events.
package com.google.android.gms.ads;

/**
 * Banner ad events; the stand-in banner never loads an ad, so none is reported.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
