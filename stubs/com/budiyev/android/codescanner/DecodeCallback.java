// Stand-in for code-scanner (stubs/, named in the README): receives a decoded code.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/**
 * Called with each code zxing decodes from a camera frame, on the thread that delivered the frame.
 */
public interface DecodeCallback {

    void onDecoded(Result result);
}
