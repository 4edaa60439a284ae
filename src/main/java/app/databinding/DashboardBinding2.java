/*
 * Binds a Dashboard's monthly figures into four text views of an inflated layout and hands the
 * other views to the superclass. The constructor maps views into slots, clears their tags, marks a
 * full rebind and schedules it. setDashboard or invalidateAll set a bit in dirtyFlags and schedule
 * again. executeBindings later takes and clears the flags under the lock and writes the texts. The
 * lock on this guards dirtyFlags only; mDashboard is written and read without it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.util.AdUtils;
import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Dashboard;
import com.github.mikephil.charting.charts.LineChart;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DashboardBinding2 extends DashboardBinding {

    /**
     * Maps a layout view id to its slot in the array from mapBindings. Slots 0 to 4 are the tagged
     * views this class binds, and slots 5 to 14 come from these ids.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.chart, 5);
        VIEW_IDS.put(R.id.lnlVenta, 6);
        VIEW_IDS.put(R.id.lnlPago, 7);
        VIEW_IDS.put(R.id.lnlArticulo, 8);
        VIEW_IDS.put(R.id.lnlCliente, 9);
        VIEW_IDS.put(R.id.txvTitleEntregas, 10);
        VIEW_IDS.put(R.id.rcvEntrega, 11);
        VIEW_IDS.put(R.id.rtlNoDataEntrega, 12);
        VIEW_IDS.put(R.id.txvTitleCobro, 13);
        VIEW_IDS.put(R.id.txvTitleArticulo, 14);
    }

    
    public final ScrollView scrollView;
    public final TextView tvVentaMes;
    public final TextView tvPedidoMes;
    public final TextView tvMontoCobrar;
    public final TextView tvMontoPagar;
    
    // bit 0x1: dashboard changed, bit 0x2: initial full rebind
    public long dirtyFlags = -1L;

    public DashboardBinding2(DataBindingComponent bindingComponent, View view) {
                // 15 is the slot count: five tagged views plus the ten ids above.
                this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, VIEW_IDS));
    }

    private DashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The third argument, 0, means no observable fields are tracked. The casts follow
                // the superclass constructor's parameter order, which is not slot order (5, 8, 9,
                // 7, 6, ...), so a swapped index would hand a view to the wrong field or fail the
                // cast.
                super(bindingComponent, root, 0,
                    (LineChart) bindings[5],
            (LinearLayout) bindings[8],
            (LinearLayout) bindings[9],
            (LinearLayout) bindings[7],
            (LinearLayout) bindings[6],
            (RecyclerView) bindings[11],
            (RelativeLayout) bindings[12],
            (TextView) bindings[14],
            (TextView) bindings[13],
            (TextView) bindings[10]);
                        this.scrollView = (ScrollView) bindings[0];
        // Each bound view's tag held the layout marker that mapBindings used to find it; it is
        // cleared once the view is stored in its field.
        this.scrollView.setTag(null);
                this.tvVentaMes = (TextView) bindings[1];
        this.tvVentaMes.setTag(null);
                this.tvPedidoMes = (TextView) bindings[2];
        this.tvPedidoMes.setTag(null);
                this.tvMontoCobrar = (TextView) bindings[3];
        this.tvMontoCobrar.setTag(null);
                this.tvMontoPagar = (TextView) bindings[4];
        this.tvMontoPagar.setTag(null);
                        // Stores this binding on the root under R.id.dataBinding so it can be
                        // looked up from the view later.
                        root.setTag(R.id.dataBinding,this);
                synchronized(this) {
                        // 0x2 forces the first executeBindings to fill every text even if no
                        // Dashboard is set yet.
                        this.dirtyFlags = 0x2L;
        }
                        requestRebind();
    }
        
    @Override
    public void executeBindings() {
                long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setDashboard made during
            // binding leaves a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dashboardVentaMesTvVentaMesAndroidStringFormatString1VentaMes = null;
        double dashboardMontoPagar = 0;
        double dashboardMontoCobrar = 0;
        double dashboardVentaMes = 0;
        java.lang.String dashboardMontoPagarTvMontoPagarAndroidStringFormatString3MontoPagar = null;
        java.lang.String dashboardMontoCobrarTvMontoCobrarAndroidStringFormatString2MontoCobrar = null;
        java.lang.String dashboardPedidoMesTvPedidoMesJavaLangIntegerToStringDashboardPedidoMesInt = null;
        int dashboardPedidoMes = 0;
        Dashboard dashboard = this.mDashboard;

        // Either bit triggers the same full refresh. With a null dashboard the numbers stay 0, so
        // the views get formatPrice(0) and "0"; a pedidoMes of 12 shows as "12".
        if ((dirtyFlags & 0x3L) != 0) {


                if (dashboard != null) {
                    // read Dashboard.ventaMes
                    dashboardVentaMes = dashboard.getVentaMes();
                    // read Dashboard.montoPagar
                    dashboardMontoPagar = dashboard.getMontoPagar();
                    // read Dashboard.pedidoMes
                    dashboardPedidoMes = dashboard.getPedidoMes();
                    // read Dashboard.montoCobrar
                    dashboardMontoCobrar = dashboard.getMontoCobrar();
                }


                // read AdUtils.formatPrice(Dashboard.ventaMes)
                dashboardVentaMesTvVentaMesAndroidStringFormatString1VentaMes = AdUtils.formatPrice(dashboardVentaMes);
                // read AdUtils.formatPrice(Dashboard.montoPagar)
                dashboardMontoPagarTvMontoPagarAndroidStringFormatString3MontoPagar = AdUtils.formatPrice(dashboardMontoPagar);
                // read java.lang.Integer.toString(Dashboard.pedidoMes)
                dashboardPedidoMesTvPedidoMesJavaLangIntegerToStringDashboardPedidoMesInt = java.lang.Integer.toString(dashboardPedidoMes);
                // read AdUtils.formatPrice(Dashboard.montoCobrar)
                dashboardMontoCobrarTvMontoCobrarAndroidStringFormatString2MontoCobrar = AdUtils.formatPrice(dashboardMontoCobrar);
        }
        // The texts are written only after every value is computed, under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvVentaMes, dashboardVentaMesTvVentaMesAndroidStringFormatString1VentaMes);
            TextViewBindingAdapter.setText(this.tvPedidoMes, dashboardPedidoMesTvPedidoMesJavaLangIntegerToStringDashboardPedidoMesInt);
            TextViewBindingAdapter.setText(this.tvMontoCobrar, dashboardMontoCobrarTvMontoCobrarAndroidStringFormatString2MontoCobrar);
            TextViewBindingAdapter.setText(this.tvMontoPagar, dashboardMontoPagarTvMontoPagarAndroidStringFormatString3MontoPagar);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x2 set at construction before the first pass.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Same as the first pass: bit 0x2 rebinds every field.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the id that setDashboard passes for the dashboard variable.
        if (variableId == 4) {
            setDashboard((Dashboard) variable);
            return true;
        }
        // False tells the caller that this binding has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    @Override
    public void setDashboard(Dashboard Dashboard) {
            this.mDashboard = Dashboard;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change under id 4, then requestRebind schedules
        // executeBindings, which reads the new mDashboard.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
