// Stand-in for Google Mobile Ads (stubs/, named in the README): the status handed to the
// initialization listener.
package com.google.android.gms.ads.initialization;

/**
 * Status of the ads SDK after initialization (no ad adapters here).
 */
public interface InitializationStatus {
}
