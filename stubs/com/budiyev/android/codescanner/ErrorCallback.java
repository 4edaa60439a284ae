// Stand-in for code-scanner (stubs/, named in the README): receives camera errors.
package com.budiyev.android.codescanner;

/**
 * Called when the camera fails.
 */
public interface ErrorCallback {

    /**
     * Takes an Exception here, while code-scanner's callback takes a Throwable.
     */
    void onError(Exception error);
}
