package app.ui.handlers;

import android.view.View;

import java.util.ArrayList;

/**
 * Sets up the dashboard chart's x axis with the given labels, then shows the data, or hides the
 * chart when there are no entries.
 */
public final class ChartSetupRunnable implements Runnable {

    public final DashboardFragment fragment;
    public final String[] labels;
    public final ArrayList entries;
    public final i.g.d.a.c.c description;
    public final i.g.d.a.d.g_2 chartData;

    public ChartSetupRunnable(DashboardFragment fragment, String[] labels, ArrayList entries, i.g.d.a.c.c description, i.g.d.a.d.g_2 chartData) {
        this.fragment = fragment;
        this.labels = labels;
        this.entries = entries;
        this.description = description;
        this.chartData = chartData;
    }

    @Override
    public final void run() {
        // Configure the x axis with the labels at the bottom
        i.g.d.a.c.h_2 xAxis = fragment.binding.chart.getXAxis();
        xAxis.q = false;
        xAxis.C = i.g.d.a.c.h_2.a.BOTTOM;
        xAxis.o = 1.0F;
        xAxis.p = true;
        xAxis.s = true;
        xAxis.r = false;
        // Labels are indexed by x position, so the label array must match the entries' x values.
        xAxis.e = new i.g.d.a.e.d(labels);
        // With no entries the chart is hidden rather than drawn empty, and the description and
        // data are left unset.
        if (entries.size() < 1) {
            fragment.binding.chart.setVisibility(View.GONE);
        } else {
            fragment.binding.chart.setDescription(description);
            fragment.binding.chart.setData(chartData);
            fragment.binding.chart.getAxisLeft().s = false;
            fragment.binding.chart.invalidate();
        }
    }
}
