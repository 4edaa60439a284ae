/*
 * Shows one delivery on its detail screen through data binding, built from an Entrega, a Cliente
 * and a Venta. Each setter stores its object, sets its own dirty bit under the lock and requests a
 * rebind. executeBindings takes and clears the bits and rewrites a view group only when its
 * object's bit or the all bit 0x8 is set. The date and hour go into txvNote, the client name,
 * address and phone into three texts, and the sale type and total into two more. The constructor
 * and invalidateAll set just the all bit, so the first pass fills everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;

import java.util.Date;

import ads.util.AdUtils;
import common.util.TextBuilder;

public class DeliveryDetailBindingImpl extends DeliveryBindingBase  {

    /**
     * Slots 7–15 hold the views with no bound expression, slot 0 is the root and slots 1–6 are the
     * bound text views, so 16 slots are mapped.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ablToolbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.cntCliente, 9);
        sViewsWithIds.put(R.id.civProfile, 10);
        sViewsWithIds.put(R.id.txvDistancia, 11);
        sViewsWithIds.put(R.id.txvDuracion, 12);
        sViewsWithIds.put(R.id.separador, 13);
        sViewsWithIds.put(R.id.cntAccion, 14);
        sViewsWithIds.put(R.id.btnVerVenta, 15);
    }
    public final CoordinatorLayout mboundView0;
    public final TextView mboundView6;

    public DeliveryDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private DeliveryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, so the slot numbers
        // here are not sequential.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 6 is kept here and receives the sale total.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.txvDireccion.setTag(null);
        this.txvNote.setTag(null);
        this.txvTelefono.setTag(null);
        this.txvTipoVenta.setTag(null);
        this.txvNombreCompleto.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initializer so the first pass runs with only the all bit.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Same as the first pass: the "all" bit rewrites every text.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3, 6 and 16 are the ids that setClient, setDelivery and setSale pass for their variables.
        if (variableId == 3) {
            setClient((Cliente) variable);
        } else if (variableId == 6) {
            setDelivery((Entrega) variable);
        } else if (variableId == 16) {
            setSale((Venta) variable);
        } else {
            // Unknown ids return false so the caller knows the variable was not applied.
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
    public void setClient(Cliente Client) {
        // Bit 0x2 rewrites only the name, address and phone texts.
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public void setDelivery(Entrega Delivery) {
        // Bit 0x1 rewrites only the date and hour text.
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void setSale(Venta Sale) {
        // Bit 0x4 rewrites only the sale type and total.
        this.mSale = Sale;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the bits in one locked step lets a setter that runs during the pass
        // trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Entrega delivery = mDelivery;
        Cliente client = mClient;
        Venta sale = mSale;
        String saleTipoVentaToString = null;
        // 0x9 is the delivery bit plus the all bit.
        long deliveryFlags = dirtyFlags & 0x9L;
        String fechaHoraText;

        if (deliveryFlags != 0) {
            Date deliveryFecha;
            String deliveryHora;
            if (delivery != null) {
                // read delivery.fecha
                deliveryFecha = delivery.getFecha();
                // read delivery.hora
                deliveryHora = delivery.getHora();
            } else {
                deliveryHora = null;
                deliveryFecha = null;
            }
            // The formatted date and the hour are joined with two spaces between them; a null
            // delivery passes a null date and hour to these calls.
            fechaHoraText = TextBuilder.concat(TextBuilder.concat(AdUtils.formatDate(deliveryFecha), "  "), deliveryHora);
        } else {
            fechaHoraText = null;
        }
        // 0xa is the client bit plus the all bit.
        long clientFlags = dirtyFlags & 0xaL;
        String clientNombreCompleto;
        String clientDireccion;
        String telefonoText;

        if (clientFlags != 0) {
            String clientTelefono;
            if (client != null) {
                // read client.nombreCompleto
                clientNombreCompleto = client.getNombreCompleto();
                // read client.direccion
                clientDireccion = client.getDireccion();
                // read client.telefono
                clientTelefono = client.getTelefono();
            } else {
                clientTelefono = null;
                clientNombreCompleto = null;
                clientDireccion = null;
            }
            // The phone goes to AdUtils.valueOrDefault together with the R.string.sin_telefono
            // text, read from the view's resources.
            telefonoText = AdUtils.valueOrDefault(clientTelefono, this.txvTelefono.getResources().getString(R.string.sin_telefono));
        } else {
            telefonoText = null;
            clientNombreCompleto = null;
            clientDireccion = null;
        }
        // 0xc is the sale bit plus the all bit.
        long saleFlags = dirtyFlags & 0xcL;
        String totalText = null;

        if (saleFlags != 0) {
            double saleTotal = 0.0;
            double saleCostoEnvio;
            if (sale != null) {
                // read sale.total
                saleTotal = sale.getTotal();
                // read sale.costoEnvio
                saleCostoEnvio = sale.getCostoEnvio();
                // read sale.tipoVentaToString()
                saleTipoVentaToString = sale.tipoVentaToString();
            } else {
                // With no sale the total shows formatPrice(0.0) and the sale type text is null.
                saleCostoEnvio = 0.0;
            }
            // total including the shipping cost
            totalText = AdUtils.formatPrice(saleTotal + saleCostoEnvio);
        }
        // Each group is written only under its own mask, so a setSale call leaves the client and
        // delivery texts untouched.
        if (saleFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, totalText);
            TextViewBindingAdapter.setText(this.txvTipoVenta, saleTipoVentaToString);
        }
        if (clientFlags != 0) {
            TextViewBindingAdapter.setText(this.txvDireccion, clientDireccion);
            TextViewBindingAdapter.setText(this.txvTelefono, telefonoText);
            TextViewBindingAdapter.setText(this.txvNombreCompleto, clientNombreCompleto);
        }
        if (deliveryFlags != 0) {
            TextViewBindingAdapter.setText(this.txvNote, fechaHoraText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): delivery
        flag 1 (0x2L): client
        flag 2 (0x4L): sale
        flag 3 (0x8L): all
    flag mapping end*/
}
