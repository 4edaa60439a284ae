// Stand-in for Google Mobile Ads (stubs/, named in the README): told when MobileAds.initialize ends.
package com.google.android.gms.ads.initialization;

/**
 * Called on the main thread once the ads SDK is initialized.
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
