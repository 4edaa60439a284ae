/*
 * Shows a sale form: the selected client's photo, name and available credit, the sale date, the
 * delivery date and hour, and six money totals. Each of the nine setters stores its value in a
 * VentaBinding field, sets its own dirty bit under the lock, notifies its variable id and requests
 * a rebind. The constructor and invalidateAll set only bit 0x400, which every mask in
 * executeBindings includes. executeBindings snapshots and clears the bits, formats each value only
 * when its bit or 0x400 is set, then writes just those views. Dates use the static
 * AppSettings.dateFormat and money uses AdUtils.formatPrice.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meldarex.emprendamos.R;

import ads.util.AdUtils;

import app.export.AppSettings;
import app.export.FileUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

public class VentaBindingImpl extends VentaBinding {

    /**
     * Slots 12 to 25 are found by view id. Slots 0 to 11 are the root and the views written in
     * executeBindings, which mapBindings locates by their binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.txvTitle, 13);
        sViewsWithIds.put(R.id.imvMenu, 14);
        sViewsWithIds.put(R.id.ckbProgramarEntrega, 15);
        sViewsWithIds.put(R.id.ckbVentaCredito, 16);
        sViewsWithIds.put(R.id.txvEstado, 17);
        sViewsWithIds.put(R.id.lnlFechaVenta, 18);
        sViewsWithIds.put(R.id.cntDatoEntrega, 19);
        sViewsWithIds.put(R.id.lnlAcciones, 20);
        sViewsWithIds.put(R.id.txvMsgDeleteVenta, 21);
        sViewsWithIds.put(R.id.rcvArticuloDetalle, 22);
        sViewsWithIds.put(R.id.cntImpuesto, 23);
        sViewsWithIds.put(R.id.btnPago, 24);
        sViewsWithIds.put(R.id.btnGuardar, 25);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView txvDescuento;
    @androidx.annotation.NonNull
    public final android.widget.TextView txvNombreCliente;
    @androidx.annotation.NonNull
    public final android.widget.TextView txvSaldoCliente;
    @androidx.annotation.NonNull
    public final android.widget.TextView txvCredito;
    @androidx.annotation.NonNull
    public final android.widget.TextView txvEfectivo;
    @androidx.annotation.NonNull
    public final android.widget.TextView txvImpuesto;

    public VentaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots, 0 to 25, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private VentaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, txvFechaVenta comes from
        // slot 1, txvFechaHora from slot 2, txvAbono from slot 8 and txvSaldo from slot 11.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags used to locate the bound views. The views kept only in this
        // class are taken straight from their slots.
        this.civCliente.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txvDescuento = (android.widget.TextView) bindings[10];
        this.txvDescuento.setTag(null);
        this.txvNombreCliente = (android.widget.TextView) bindings[4];
        this.txvNombreCliente.setTag(null);
        this.txvSaldoCliente = (android.widget.TextView) bindings[5];
        this.txvSaldoCliente.setTag(null);
        this.txvCredito = (android.widget.TextView) bindings[6];
        this.txvCredito.setTag(null);
        this.txvEfectivo = (android.widget.TextView) bindings[7];
        this.txvEfectivo.setTag(null);
        this.txvImpuesto = (android.widget.TextView) bindings[9];
        this.txvImpuesto.setTag(null);
        this.txvFechaHora.setTag(null);
        this.txvFechaVenta.setTag(null);
        this.txvSaldo.setTag(null);
        this.txvAbono.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only bit 0x400, replacing the all-ones initial value. The first pass fills every
                // view, and with no client set it shows the placeholder photo and name.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a setter added after the last pass, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Same as the first pass: the invalidate-all bit rewrites every view.
            mDirtyFlags = 0x400L;
        }
        // This overwrites rather than ORs the bits. Because 0x400 is in every mask, the pass still
        // rewrites every view.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (variableId == 3) {
            setCliente((com.meldarex.emprendamos.db.entity.Cliente) variable);
        } else if (variableId == 5) {
            setTotalEfectivo((java.lang.Double) variable);
        } else if (variableId == 6) {
            setEntrega((com.meldarex.emprendamos.db.entity.Entrega) variable);
        } else if (variableId == 7) {
            setTotalImpuesto((java.lang.Double) variable);
        } else if (variableId == 8) {
            setTotalSaldo((java.lang.Double) variable);
        } else if (variableId == 9) {
            setTotalAbonos((java.lang.Double) variable);
        } else if (variableId == 14) {
            setTotalCredito((java.lang.Double) variable);
        } else if (variableId == 15) {
            setTotalDescuento((java.lang.Double) variable);
        } else if (variableId == 16) {
            setVenta((com.meldarex.emprendamos.db.entity.Venta) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    @Override
    public void setCliente(@Nullable com.meldarex.emprendamos.db.entity.Cliente Cliente) {
        // A setter's dirty bit differs from its variable id. setCliente uses bit 0x100 with id 3,
        // while setTotalEfectivo uses bit 0x1 with id 5.
        this.mCliente = Cliente;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTotalEfectivo(@Nullable java.lang.Double TotalEfectivo) {
        this.mTotalEfectivo = TotalEfectivo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // requestRebind only schedules the pass. The views keep their old text until
        // executeBindings runs, for example through executePendingBindings.
        super.requestRebind();
    }
    @Override
    public void setEntrega(@Nullable com.meldarex.emprendamos.db.entity.Entrega Entrega) {
        this.mEntrega = Entrega;
        synchronized(this) {
            // Bit 0x80 feeds both the delivery line and, through mask 0x490, the read of the date
            // format.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTotalImpuesto(@Nullable java.lang.Double TotalImpuesto) {
        this.mTotalImpuesto = TotalImpuesto;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTotalSaldo(@Nullable java.lang.Double TotalSaldo) {
        this.mTotalSaldo = TotalSaldo;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTotalAbonos(@Nullable java.lang.Double TotalAbonos) {
        this.mTotalAbonos = TotalAbonos;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTotalCredito(@Nullable java.lang.Double TotalCredito) {
        this.mTotalCredito = TotalCredito;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTotalDescuento(@Nullable java.lang.Double TotalDescuento) {
        this.mTotalDescuento = TotalDescuento;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setVenta(@Nullable com.meldarex.emprendamos.db.entity.Venta Venta) {
        this.mVenta = Venta;
        synchronized(this) {
            // Bit 0x10 drives only txvFechaVenta.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by setters during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double totalEfectivo = mTotalEfectivo;
        java.lang.Double totalAbonos = mTotalAbonos;
        java.lang.Double totalCredito = mTotalCredito;
        com.meldarex.emprendamos.db.entity.Venta venta = mVenta;
        java.lang.Double totalDescuento = mTotalDescuento;
        java.lang.Double totalImpuesto = mTotalImpuesto;
        com.meldarex.emprendamos.db.entity.Entrega entrega = mEntrega;
        com.meldarex.emprendamos.db.entity.Cliente cliente = mCliente;
        java.lang.Double totalSaldo = mTotalSaldo;
        // Locals start as null or false. A view whose mask is not hit keeps these defaults but is
        // also not written.
        java.lang.String dateFormat = null;
        java.lang.String totalEfectivoJavaLangStringFormatTotalEfectivoCentavos = null;
        java.lang.String totalAbonosJavaLangStringFormatTotalAbonosCentavos = null;
        java.lang.String totalCreditoJavaLangStringFormatTotalCreditoCentavos = null;
        java.lang.String fechaVentaFechaVentaDateFormat = null;
        java.lang.String totalDescuentoJavaLangStringFormatTotalDescuentoCentavos = null;
        java.lang.String totalImpuestoJavaLangStringFormatTotalImpuestoCentavos = null;
        java.lang.String fechaHoraEntrega = null;
        java.lang.String clienteFoto = null;
        java.lang.String clienteNombreCompleto = null;
        java.lang.String clienteSaldoDisponibleJavaLangStringFormatSaldoDisponibleCentavos = null;
        boolean clienteNombreCompletoNull = false;
        java.lang.String totalSaldoJavaLangStringFormatTotalSaldoCentavos = null;
        java.lang.String txvNombreClienteText = null;

        // Mask 0x490 is venta, entrega or invalidate-all. The format is re-read only with those,
        // so changing AppSettings.dateFormat alone redraws no dates until invalidateAll.
        if ((dirtyFlags & 0x490L) != 0) {

                // read AppSettings.dateFormat
                dateFormat = AppSettings.dateFormat;
        }
        // Each total's mask is its own bit plus 0x400, here 0x401 for totalEfectivo. formatPrice
        // is given the stored value unchanged.
        if ((dirtyFlags & 0x401L) != 0) {

                // read AdUtils.formatPrice(totalEfectivo)
                totalEfectivoJavaLangStringFormatTotalEfectivoCentavos = AdUtils.formatPrice(totalEfectivo);
        }
        // Likewise 0x404 pairs totalAbonos with invalidate-all, as 0x408, 0x420 and 0x440 below do
        // for totalCredito, totalDescuento and totalImpuesto.
        if ((dirtyFlags & 0x404L) != 0) {

                // read AdUtils.formatPrice(totalAbonos)
                totalAbonosJavaLangStringFormatTotalAbonosCentavos = AdUtils.formatPrice(totalAbonos);
        }
        if ((dirtyFlags & 0x408L) != 0) {

                // read AdUtils.formatPrice(totalCredito)
                totalCreditoJavaLangStringFormatTotalCreditoCentavos = AdUtils.formatPrice(totalCredito);
        }
        // A null venta passes a null date to formatDateWithPattern rather than skipping the call.
        if ((dirtyFlags & 0x410L) != 0) {

                // read AdUtils.formatDateWithPattern(venta.getFechaVenta(),AppSettings.dateFormat)
                fechaVentaFechaVentaDateFormat = AdUtils.formatDateWithPattern(venta != null ? venta.getFechaVenta() : null, dateFormat);
        }
        if ((dirtyFlags & 0x420L) != 0) {

                // read AdUtils.formatPrice(totalDescuento)
                totalDescuentoJavaLangStringFormatTotalDescuentoCentavos = AdUtils.formatPrice(totalDescuento);
        }
        if ((dirtyFlags & 0x440L) != 0) {

                // read AdUtils.formatPrice(totalImpuesto)
                totalImpuestoJavaLangStringFormatTotalImpuestoCentavos = AdUtils.formatPrice(totalImpuesto);
        }
        // Mask 0x480 is entrega plus invalidate-all. dateFormat is already loaded above because
        // 0x490 covers 0x80.
        if ((dirtyFlags & 0x480L) != 0) {
                // Hour and date stay scoped to this block because only fechaHoraEntrega leaves it.
                java.lang.String entregaHora = null;
                java.util.Date entregaFecha = null;
                if (entrega != null) {
                    // read entrega.getHora()
                    entregaHora = entrega.getHora();
                    // read entrega.getFecha()
                    entregaFecha = entrega.getFecha();
                }
                // read AdUtils.formatDateWithPattern(entrega.getFecha(),AppSettings.dateFormat)
                java.lang.String fechaEntregaFechaEntregaDateFormat = AdUtils.formatDateWithPattern(entregaFecha, dateFormat);
                // The formatted date and the raw hour fill the two arguments of
                // R.string.fecha_hora_format. With a null entrega, the hour argument is null and
                // the date is whatever formatDateWithPattern returns for a null date.
                fechaHoraEntrega = this.txvFechaHora.getResources().getString(R.string.fecha_hora_format, fechaEntregaFechaEntregaDateFormat, entregaHora);
        }
        // Mask 0x500 is cliente plus invalidate-all. With a null client, credit and balance stay
        // 0.0, so the available amount shown is 0.0.
        if ((dirtyFlags & 0x500L) != 0) {
                // Available credit is credito minus saldo: credito 500.0 and saldo 120.0 give
                // 380.0. A balance above the credit yields a negative figure.
                double clienteCredito = 0.0;
                double clienteSaldo = 0.0;
                if (cliente != null) {
                    // read cliente.getSaldo()
                    clienteSaldo = cliente.getSaldo();
                    // read cliente.foto
                    clienteFoto = cliente.getFoto();
                    // read cliente.nombreCompleto
                    clienteNombreCompleto = cliente.getNombreCompleto();
                    // read cliente.getCredito()
                    clienteCredito = cliente.getCredito();
                }
                clienteNombreCompletoNull = clienteNombreCompleto == null;

                // read cliente.credito - cliente.saldo
                double clienteSaldoDisponible = (clienteCredito) - (clienteSaldo);
                if((dirtyFlags & 0x500L) != 0) {
                    if(clienteNombreCompletoNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read AdUtils.formatPrice(cliente.credito - cliente.saldo)
                clienteSaldoDisponibleJavaLangStringFormatSaldoDisponibleCentavos = AdUtils.formatPrice(clienteSaldoDisponible);
        }
        // Mask 0x600 is totalSaldo (0x200) plus invalidate-all.
        if ((dirtyFlags & 0x600L) != 0) {

                // read AdUtils.formatPrice(totalSaldo)
                totalSaldoJavaLangStringFormatTotalSaldoCentavos = AdUtils.formatPrice(totalSaldo);
        }
        // Example: a client whose nombreCompleto is null, or no client at all, shows the fixed
        // text Seleccionar cliente.
        if ((dirtyFlags & 0x500L) != 0) {

                // a missing client name shows the placeholder text instead
                txvNombreClienteText = clienteNombreCompletoNull ? "Seleccionar cliente" : clienteNombreCompleto;
        }

        // Photo, name and available credit are rewritten together whenever the client bit or 0x400
        // is set.
        if ((dirtyFlags & 0x500L) != 0) {
            CircleImageView civCliente = this.civCliente;
            // The placeholder is resolved through AppCompatResources on every client rebind, even
            // when a photo is present.
            Drawable clientePlaceholder = AppCompatResources.getDrawable(civCliente.getContext(), R.drawable.ic_client);
            java.lang.String folder = FileUtils2.folder;
            if (clienteFoto == null) {
                civCliente.setImageDrawable(clientePlaceholder);
            }
            else {
                // A non-null foto is parsed as a URI string and handed to setImageURI. Only null
                // falls back to the placeholder.
                civCliente.setImageURI(Uri.parse(clienteFoto));
            }
            // setText compares contents first, so an unchanged name or amount leaves the TextView
            // untouched.
            TextViewBindingAdapter.setText(this.txvNombreCliente, txvNombreClienteText);
            TextViewBindingAdapter.setText(this.txvSaldoCliente, clienteSaldoDisponibleJavaLangStringFormatSaldoDisponibleCentavos);
        }
        // View writes run after all formatting. Each view gets at most one setText per pass, gated
        // by the same mask that built its string.
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.txvDescuento, totalDescuentoJavaLangStringFormatTotalDescuentoCentavos);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.txvCredito, totalCreditoJavaLangStringFormatTotalCreditoCentavos);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.txvEfectivo, totalEfectivoJavaLangStringFormatTotalEfectivoCentavos);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.txvImpuesto, totalImpuestoJavaLangStringFormatTotalImpuestoCentavos);
        }
        // Written with mask 0x480, not 0x490. A venta change alone re-reads dateFormat but leaves
        // this line as it is.
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.txvFechaHora, fechaHoraEntrega);
        }
        // Likewise 0x410: an entrega change alone does not redraw the sale date.
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.txvFechaVenta, fechaVentaFechaVentaDateFormat);
        }
        // txvSaldo shows totalSaldo, which is distinct from txvSaldoCliente and its available
        // credit.
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(this.txvSaldo, totalSaldoJavaLangStringFormatTotalSaldoCentavos);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.txvAbono, totalAbonosJavaLangStringFormatTotalAbonosCentavos);
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalEfectivo
        flag 2 (0x4L): totalAbonos
        flag 3 (0x8L): totalCredito
        flag 4 (0x10L): venta
        flag 5 (0x20L): totalDescuento
        flag 6 (0x40L): totalImpuesto
        flag 7 (0x80L): entrega
        flag 8 (0x100L): cliente
        flag 9 (0x200L): totalSaldo
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): cliente.nombreCompleto != null
        flag 12 (0x1000L): cliente.nombreCompleto == null
    flag mapping end*/
}
