/*
 * Declares the views and bound values of a sale form: two buttons, a client photo, two checkboxes,
 * layouts, a recycler view of item details and text views. It also declares nine nullable values
 * that the abstract setters pass to VentaBindingImpl. A subclass supplies every view to the
 * constructor, which keeps most of them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VentaBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnGuardar;
    @NonNull
    public final AppCompatButton btnPago;
    @NonNull
    public final CircleImageView civCliente;
    @NonNull
    public final CheckBox ckbProgramarEntrega;
    @NonNull
    public final CheckBox ckbVentaCredito;
    @NonNull
    public final LinearLayout cntDatoEntrega;
    @NonNull
    public final LinearLayout cntImpuesto;
    @NonNull
    public final ImageView imvMenu;
    @NonNull
    public final LinearLayout lnlAcciones;
    @NonNull
    public final LinearLayout lnlFechaVenta;
    @NonNull
    public final RecyclerView rcvArticuloDetalle;
    @NonNull
    public final TextView txvEstado;
    @NonNull
    public final TextView txvFechaHora;
    @NonNull
    public final TextView txvFechaVenta;
    @NonNull
    public final TextView txvSaldo;
    @NonNull
    public final TextView txvAbono;
    @NonNull
    public final TextView txvTitle;
    /**
     * The last values passed to the setters. VentaBindingImpl reads each one once at the start of
     * every binding pass.
     */
    public Double mTotalEfectivo;
    public Entrega mEntrega;
    public Double mTotalImpuesto;
    public Double mTotalSaldo;
    public Double mTotalAbonos;
    public Double mTotalCredito;
    public Cliente mCliente;
    public Double mTotalDescuento;
    public Venta mVenta;

    /**
     * VentaBindingImpl supplies these from its bindings array in this exact order, so any
     * parameter change must be matched in its casts.
     */
    public VentaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnGuardar
        , androidx.appcompat.widget.AppCompatButton btnPago
        , de.hdodenhof.circleimageview.CircleImageView civCliente
        , android.widget.CheckBox ckbProgramarEntrega
        , android.widget.CheckBox ckbVentaCredito
        , android.widget.LinearLayout cntDatoEntrega
        , android.widget.LinearLayout cntImpuesto
        , android.widget.ImageView imvMenu
        , android.widget.LinearLayout lnlAcciones
        , android.widget.LinearLayout lnlFechaVenta
        , androidx.recyclerview.widget.RecyclerView rcvArticuloDetalle
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView txvEstado
        , android.widget.TextView txvFechaHora
        , android.widget.TextView txvFechaVenta
        , android.widget.TextView txvSaldo
        , android.widget.TextView txvAbono
        , android.widget.TextView txvMsgDeleteVenta
        , android.widget.TextView txvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGuardar = btnGuardar;
        this.btnPago = btnPago;
        this.civCliente = civCliente;
        this.ckbProgramarEntrega = ckbProgramarEntrega;
        this.ckbVentaCredito = ckbVentaCredito;
        this.cntDatoEntrega = cntDatoEntrega;
        this.cntImpuesto = cntImpuesto;
        this.imvMenu = imvMenu;
        this.lnlAcciones = lnlAcciones;
        this.lnlFechaVenta = lnlFechaVenta;
        this.rcvArticuloDetalle = rcvArticuloDetalle;
        this.txvEstado = txvEstado;
        this.txvFechaHora = txvFechaHora;
        this.txvFechaVenta = txvFechaVenta;
        this.txvSaldo = txvSaldo;
        this.txvAbono = txvAbono;
        this.txvTitle = txvTitle;
    }
    // The total setters' names do not tell what they carry. VentaFormActivity.actualizarTotales
    // passes the discount to setTotalEfectivo, the shipping cost to setTotalImpuesto, the profit to
    // setTotalSaldo, the tax to setTotalAbonos, the subtotal to setTotalCredito and the total to
    // setTotalDescuento; activity_venta_form labels their views that way.
    public abstract void setCliente(@Nullable Cliente Cliente);
    /**
     * VentaBindingImpl stores it, sets dirty bit 0x1, notifies id 5 and shows it through
     * AdUtils.formatPrice in txvEfectivo.
     */
    public abstract void setTotalEfectivo(@Nullable Double TotalEfectivo);
    /**
     * Sets bit 0x80 and notifies id 6. The delivery date and hour are shown together in
     * txvFechaHora.
     */
    public abstract void setEntrega(@Nullable Entrega Entrega);
    /**
     * Sets bit 0x40 and notifies id 7. The value is formatted into txvImpuesto.
     */
    public abstract void setTotalImpuesto(@Nullable Double TotalImpuesto);
    /**
     * Sets bit 0x200 and notifies id 8. The value is formatted into txvSaldo.
     */
    public abstract void setTotalSaldo(@Nullable Double TotalSaldo);
    /**
     * Sets bit 0x4 and notifies id 9. The value is formatted into txvAbono.
     */
    public abstract void setTotalAbonos(@Nullable Double TotalAbonos);
    /**
     * Sets bit 0x8 and notifies id 14. The value is formatted into txvCredito.
     */
    public abstract void setTotalCredito(@Nullable Double TotalCredito);
    /**
     * Sets bit 0x20 and notifies id 15. The value is formatted into txvDescuento.
     */
    public abstract void setTotalDescuento(@Nullable Double TotalDescuento);
    /**
     * Sets bit 0x10 and notifies id 16. Only the sale date is read, into txvFechaVenta.
     */
    public abstract void setVenta(@Nullable Venta Venta);
}
