// Replacement for MPAndroidChart (stubs/, named in the README): turns an axis value into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Formats axis values; by default the value itself with one decimal.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.format("%.1f", value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
