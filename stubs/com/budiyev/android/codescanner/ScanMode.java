// Stand-in for code-scanner (stubs/, named in the README): how many codes a preview decodes.
package com.budiyev.android.codescanner;

/**
 * SINGLE stops the preview after the first decoded code; CONTINUOUS decodes every frame; PREVIEW
 * decodes nothing.
 */
public enum ScanMode {
    SINGLE, CONTINUOUS, PREVIEW
}
