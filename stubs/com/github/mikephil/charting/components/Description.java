// Replacement for MPAndroidChart (stubs/, named in the README): the caption drawn in the chart's
// bottom right corner.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

/**
 * Caption text and its alignment; an empty text draws nothing.
 */
public class Description extends ComponentBase {

    private String text = "Description Label";
    private Paint.Align mTextAlign = Paint.Align.RIGHT;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextAlign(Paint.Align align) {
        this.mTextAlign = align;
    }

    public Paint.Align getTextAlign() {
        return mTextAlign;
    }
}
