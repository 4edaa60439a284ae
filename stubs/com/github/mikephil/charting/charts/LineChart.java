// Replacement for MPAndroidChart (stubs/, named in the README): a view that draws the given LineData
// as one line per data set, scaled to the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Line chart: the plot area leaves room for the x labels and the left axis labels; each data set is
 * drawn in its colour and width, straight or (CUBIC_BEZIER) as a curve through its points. The x
 * axis draws its line, grid lines and labels as its flags say; the description is drawn bottom
 * right when not empty.
 */
public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private Description mDescription = new Description();
    private LineData mData;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10f * getResources().getDisplayMetrics().density);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public void setDescription(Description description) {
        this.mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setData(LineData data) {
        this.mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the view stays blank, unlike MPAndroidChart, which draws a no-data text.
        if (mData == null) {
            return;
        }
        // Range of all points: {xMin, xMax, yMin, yMax}.
        float[] range = null;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (range == null) {
                    range = new float[]{e.getX(), e.getX(), e.getY(), e.getY()};
                } else {
                    range[0] = Math.min(range[0], e.getX());
                    range[1] = Math.max(range[1], e.getX());
                    range[2] = Math.min(range[2], e.getY());
                    range[3] = Math.max(range[3], e.getY());
                }
            }
        }
        if (range == null) {
            return;
        }
        float xSpan = range[1] - range[0] == 0f ? 1f : range[1] - range[0];
        float yPad = (range[3] - range[2]) * 0.1f;
        float yMin = range[2] - yPad;
        float yMax = range[3] + yPad;
        if (yMax - yMin == 0f) {
            yMin -= 1f;
            yMax += 1f;
        }

        float textHeight = textPaint.getTextSize();
        float margin = textHeight;
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean xLabelsTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        // TOP_INSIDE and BOTTOM_INSIDE both put the labels below the plot here, while
        // MPAndroidChart draws them inside the plot, at its top and bottom.
        boolean xLabelsBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        boolean yLabels = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
        // Only the lowest and highest padded y values get labels, and no right y axis or legend is
        // drawn, while MPAndroidChart spreads about six labels and draws both by default.
        String yMinText = String.format("%.0f", yMin);
        String yMaxText = String.format("%.0f", yMax);
        // The x labels are centred on their points, so the sides leave room for half a label.
        ValueFormatter formatter = mXAxis.getValueFormatter();
        float halfLabel = 0f;
        if (xLabels) {
            halfLabel = Math.max(textPaint.measureText(xLabel(formatter, range[0])),
                    textPaint.measureText(xLabel(formatter, range[1]))) / 2;
        }
        float left = getPaddingLeft() + Math.max(margin, halfLabel)
                + (yLabels ? Math.max(textPaint.measureText(yMinText), textPaint.measureText(yMaxText)) + margin / 2 : 0f);
        float right = getWidth() - getPaddingRight() - Math.max(margin, halfLabel);
        float top = getPaddingTop() + margin + (xLabels && xLabelsTop ? textHeight * 1.5f : 0f);
        float bottom = getHeight() - getPaddingBottom() - margin
                - (xLabels && xLabelsBottom ? textHeight * 1.5f : 0f);
        float width = right - left;
        float height = bottom - top;
        if (width <= 0f || height <= 0f) {
            return;
        }

        // X axis: grid lines and labels at each step, then the axis line.
        float step = mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f;
        while ((range[1] - range[0]) / step > 50f) {
            step *= 2f;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (float x = range[0]; x <= range[1] + step / 2; x += step) {
            float px = left + (x - range[0]) / xSpan * width;
            if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, top, px, bottom, axisPaint);
            }
            if (xLabels) {
                String label = xLabel(formatter, x);
                if (xLabelsBottom) {
                    canvas.drawText(label, px, bottom + textHeight * 1.2f, textPaint);
                }
                if (xLabelsTop) {
                    canvas.drawText(label, px, top - textHeight * 0.4f, textPaint);
                }
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            float axisY = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? top : bottom;
            canvas.drawLine(left, axisY, right, axisY, axisPaint);
        }
        if (yLabels) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(yMaxText, left - margin / 2, top + textHeight / 2, textPaint);
            canvas.drawText(yMinText, left - margin / 2, bottom, textPaint);
        }

        // One path per data set.
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            float prevX = 0f;
            float prevY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - range[0]) / xSpan * width;
                float py = bottom - (e.getY() - yMin) / (yMax - yMin) * height;
                if (i == 0) {
                    path.moveTo(px, py);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER
                        || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    // Both bezier modes put their control points halfway along x, as
                    // MPAndroidChart's horizontal bezier does, while its cubic bezier bends by a
                    // cubic intensity instead.
                    float midX = (prevX + px) / 2;
                    path.cubicTo(midX, prevY, midX, py, px, py);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(px, prevY);
                    path.lineTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
                prevX = px;
                prevY = py;
            }
            // Only the line is drawn, with no point circles or value texts, which MPAndroidChart
            // draws by default.
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(path, linePaint);
        }

        if (mDescription != null && mDescription.isEnabled()
                && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            textPaint.setTextAlign(mDescription.getTextAlign());
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - margin,
                    getHeight() - getPaddingBottom() - margin / 2, textPaint);
        }
    }

    private String xLabel(ValueFormatter formatter, float x) {
        return formatter != null ? formatter.getAxisLabel(x, mXAxis) : String.format("%.0f", x);
    }
}
