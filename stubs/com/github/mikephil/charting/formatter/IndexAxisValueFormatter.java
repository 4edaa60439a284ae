// Replacement for MPAndroidChart (stubs/, named in the README): axis labels taken from an array by
// the x value used as an index.
package com.github.mikephil.charting.formatter;

/**
 * Value n gets label n of the array; values outside the array get an empty label.
 */
public class IndexAxisValueFormatter extends ValueFormatter {

    private String[] mValues;

    public IndexAxisValueFormatter(String[] values) {
        this.mValues = values != null ? values : new String[0];
    }

    @Override
    public String getFormattedValue(float value) {
        // This rounds, so 1.6 gives label 2, while MPAndroidChart gives an empty label wherever
        // rounding and truncating differ.
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length) {
            return "";
        }
        return mValues[index];
    }
}
