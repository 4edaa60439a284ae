/*
 * Holds labels, entries, a description and line data built elsewhere, and applies them to the
 * dashboard's chart when run. The x axis is set up on every run. With no entries the chart is
 * hidden; otherwise it gets its description and data and is redrawn.
 */
package app.ui.handlers;

import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;

public final class ChartSetupRunnable implements Runnable {

    public final DashboardFragment fragment;
    public final String[] labels;
    public final ArrayList entries;
    public final Description description;
    public final LineData chartData;

    public ChartSetupRunnable(DashboardFragment fragment, String[] labels, ArrayList entries, Description description, LineData chartData) {
        this.fragment = fragment;
        this.labels = labels;
        this.entries = entries;
        this.description = description;
        this.chartData = chartData;
    }

    @Override
    public final void run() {
        // Configure the x axis with the labels at the bottom
        XAxis xAxis = fragment.binding.chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps the axis on whole steps, so each x index maps to one label: index 2
        // shows labels[2].
        xAxis.setGranularity(1.0F);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        // Only the size of entries is checked; the plotted data comes from chartData.
        if (entries.size() < 1) {
            fragment.binding.chart.setVisibility(View.GONE);
        } else {
            fragment.binding.chart.setDescription(description);
            fragment.binding.chart.setData(chartData);
            // Left-axis labels are turned off, and invalidate then redraws the chart with the new
            // data.
            fragment.binding.chart.getAxisLeft().setDrawLabels(false);
            fragment.binding.chart.invalidate();
        }
    }
}
