// Replacement for MPAndroidChart (stubs/, named in the README): the base of the chart's components.
package com.github.mikephil.charting.components;

/**
 * Whether a chart component (axis, description) is drawn.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
