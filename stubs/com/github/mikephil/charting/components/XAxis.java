// Replacement for MPAndroidChart (stubs/, named in the README): the chart's x axis.
package com.github.mikephil.charting.components;

/**
 * The x axis; its labels go above or below the plot.
 */
public class XAxis extends AxisBase {

    /** Where the x axis labels are drawn. */
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
