// Stand-in for code-scanner (stubs/, named in the README): the camera's focus mode (kept; the camera
// is stood in by a frame).
package com.budiyev.android.codescanner;

/**
 * Focus mode of the camera.
 */
public enum AutoFocusMode {
    SAFE, CONTINUOUS
}
