// Replacement for MPAndroidChart (stubs/, named in the README): one line of the chart.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one line with its label, colour, width, value text size and drawing mode.
 */
public class LineDataSet implements ILineDataSet {

    /** How the points are joined: straight segments, steps or curves. */
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private final List<Entry> mEntries;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    /**
     * The default here is 1, while MPAndroidChart's line data sets default to a width of 2.5.
     */
    private float mLineWidth = 1f;
    private float mValueTextSize = 17f;
    private Mode mMode = Mode.LINEAR;

    public LineDataSet(List<Entry> yVals, String label) {
        this.mEntries = yVals != null ? yVals : new ArrayList<Entry>();
        this.mLabel = label;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public void setLineWidth(float width) {
        // The width is stored as given, while MPAndroidChart clamps it to the range 0 to 10.
        this.mLineWidth = width;
    }

    public void setValueTextSize(float size) {
        this.mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setMode(Mode mode) {
        this.mMode = mode;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    @Override
    public Mode getMode() {
        return mMode;
    }
}
