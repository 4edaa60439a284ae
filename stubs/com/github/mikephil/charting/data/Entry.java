// Replacement for MPAndroidChart (stubs/, named in the README): one point of a data set.
package com.github.mikephil.charting.data;

/**
 * A point (x, y).
 */
public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
