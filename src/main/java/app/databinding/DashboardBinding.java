/*
 * Holds the views of a dashboard screen that a subclass hands to its constructor: a line chart,
 * four linear layouts, a recycler view and a relative layout. It also declares the dashboard
 * entity that setDashboard is meant to receive.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldarex.emprendamos.db.entity.Dashboard;

public abstract class DashboardBinding extends ViewDataBinding {

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final android.widget.LinearLayout lnlFirst;
    @NonNull
    public final android.widget.LinearLayout lnlSecond;
    @NonNull
    public final android.widget.LinearLayout lnlThird;
    @NonNull
    public final android.widget.LinearLayout lnlFourth;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvEntregas;
    @NonNull
    public final android.widget.RelativeLayout rtlNoData;
    /**
     * Public and unguarded. setDashboard is abstract here, so storing into this field is left to
     * the subclass.
     */
    public Dashboard mDashboard;

    /**
     * The subclass passes the views it located in the layout. rcvVentas is stored as rcvEntregas
     * and rlyContent as rtlNoData, so callers reach those views under the field names.
     */
    public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart lineChart
        , android.widget.LinearLayout lnlFirst
        , android.widget.LinearLayout lnlSecond
        , android.widget.LinearLayout lnlThird
        , android.widget.LinearLayout lnlFourth
        , androidx.recyclerview.widget.RecyclerView rcvVentas
        , android.widget.RelativeLayout rlyContent
        , android.widget.TextView txvCantidadArticulo
        , android.widget.TextView txvSaldoClientes
        , android.widget.TextView txvTotalVentas
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = lineChart;
        this.lnlFirst = lnlFirst;
        this.lnlSecond = lnlSecond;
        this.lnlThird = lnlThird;
        this.lnlFourth = lnlFourth;
        this.rcvEntregas = rcvVentas;
        this.rtlNoData = rlyContent;
    }
    public abstract void setDashboard(@Nullable Dashboard Dashboard);
}
