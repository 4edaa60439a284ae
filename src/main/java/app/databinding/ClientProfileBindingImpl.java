/*
 * Shows a Cliente on the profile header through data binding, putting the full name, address,
 * balance and remaining credit into four unnamed text views. setClient stores the client, sets bit
 * 0x1 under the lock and requests a rebind. executeBindings takes and clears the bits and, when
 * the client bit or the all bit 0x2 is set, rewrites all four texts. Money values go through
 * AdUtils.formatPrice.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;

import ads.util.AdUtils;

public class ClientProfileBindingImpl extends ClientProfileBinding  {

    /**
     * Slots 5–11 hold the views with no bound expression, slot 0 is the root and slots 1–4 are the
     * bound text views, so 12 slots are mapped.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.imvClose, 6);
        sViewsWithIds.put(R.id.txvTitle, 7);
        sViewsWithIds.put(R.id.civProfile, 8);
        sViewsWithIds.put(R.id.cntEditar, 9);
        sViewsWithIds.put(R.id.tabCliente, 10);
        sViewsWithIds.put(R.id.vpCliente, 11);
    }
    public final LinearLayout mboundView0;
    /**
     * Text views in slots 1 to 4, written with the name, address, balance and available credit in
     * that order.
     */
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;

    public ClientProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ClientProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Root LinearLayout in slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // The all bit replaces the all-ones initializer, so the first pass writes all four texts
        // even before a client is set.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from setClient or invalidateAll until the next executeBindings.
     */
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
            // Same as the first pass: bit 0x2 rewrites every text view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the id that setClient passes for the client variable.
        if (variableId == 3) {
            setClient((Cliente) variable);
            return true;
        }
        // Other ids return false so the caller knows they were not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    @Override
    public void setClient(Cliente Client) {
        // Bit 0x1 alone rewrites all four texts, as the all bit does.
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the bits while copying them under the lock lets a setClient call during the pass
        // trigger a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Cliente client = mClient;
        String clientNombreCompleto = null;
        // 0x3 covers the client bit and the all bit.
        long clientFlags = dirtyFlags & 0x3L;
        String direccion;
        String saldoText;
        String availableCreditText;

        if (clientFlags != 0) {
            double clientSaldo = 0.0;
            double clientCredito;
            if (client != null) {
                // read client.credito
                clientCredito = client.getCredito();
                // read client.nombreCompleto
                clientNombreCompleto = client.getNombreCompleto();
                // read client.saldo
                clientSaldo = client.getSaldo();
                // read client.direccion
                direccion = client.getDireccion();
            } else {
                // With no client, the name and address are null and both amounts are
                // formatPrice(0.0).
                clientCredito = 0.0;
                direccion = null;
            }
            saldoText = AdUtils.formatPrice(clientSaldo);
            // credit still available to the client
            availableCreditText = AdUtils.formatPrice(clientCredito - clientSaldo);
        } else {
            availableCreditText = null;
            direccion = null;
            saldoText = null;
        }
        if (clientFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, clientNombreCompleto);
            TextViewBindingAdapter.setText(this.mboundView2, direccion);
            TextViewBindingAdapter.setText(this.mboundView3, saldoText);
            TextViewBindingAdapter.setText(this.mboundView4, availableCreditText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): client
        flag 1 (0x2L): all
    flag mapping end*/
}
