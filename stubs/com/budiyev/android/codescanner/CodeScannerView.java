// Stand-in for code-scanner (stubs/, named in the README): the view a layout places where the camera
// preview goes.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Preview area of a CodeScanner; it draws nothing itself (the camera is stood in by a frame given to
 * {@link CodeScanner#setCameraFrame}).
 */
public class CodeScannerView extends FrameLayout {

    /**
     * Draws nothing here, unlike code-scanner's view, which draws a viewfinder frame and mask over
     * the preview.
     */
    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
