// Replacement for MPAndroidChart (stubs/, named in the README): the chart's left y axis.
package com.github.mikephil.charting.components;

/**
 * A y axis; the chart draws its lowest and highest values as labels when labels are on.
 */
public class YAxis extends AxisBase {
}
