// Stand-in for the Google Maps SDK (stubs/, named in the README): a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * The image of a marker; made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Stand-in accessor (the real class is opaque): the image this descriptor stands for.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
