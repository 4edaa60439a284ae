/*
 * Fills a supplier form from a Proveedor: names, surname, address, email, phone, a
 * currency-formatted balance and an active checkbox. setProveedor stores the supplier, sets bit
 * 0x1 under the lock and requests a rebind; the constructor and invalidateAll set bit 0x2 instead.
 * executeBindings takes and clears the bits and reads the supplier's fields when either bit is
 * set. It then derives the checkbox state from whether the supplier has a positive id, adding a
 * temporary bit that decides whether isActivo is read at all.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meldarex.emprendamos.R;

import ads.util.AdUtils;

public class ProveedorBindingImpl extends ProveedorBinding {

    /**
     * Slots 8 to 12 are found by view id. Slots 0 to 7 are the root layout and the seven inputs
     * written in executeBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.txvTitle, 9);
        sViewsWithIds.put(R.id.civProfile, 10);
        sViewsWithIds.put(R.id.imbContact, 11);
        sViewsWithIds.put(R.id.btnGuardarProveedor, 12);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;


    public ProveedorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, 0 to 12, covering the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ProveedorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, etNombres
        // comes from slot 1 and etTelefono from slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find the bound views.
        this.ckbActivo.setTag(null);
        this.etApellidos.setTag(null);
        this.etDireccion.setTag(null);
        this.etEmail.setTag(null);
        this.etNombres.setTag(null);
        this.etSaldo.setTag(null);
        this.etTelefono.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the invalidate-all bit 0x2, replacing the all-ones initial value. The first
                // pass then fills every input even when no supplier has been set.
                mDirtyFlags = 0x2L;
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
            // Same as the first pass: bit 0x2 rewrites every field.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 13 is the id that setProveedor passes for the proveedor variable.
        if (variableId == 13) {
            // A non-Proveedor value for id 13 throws ClassCastException, and any other id returns
            // false.
            setProveedor((com.meldarex.emprendamos.db.entity.Proveedor) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    @Override
    public void setProveedor(@Nullable com.meldarex.emprendamos.db.entity.Proveedor Proveedor) {
        // Notifies property callbacks of id 13. The views are not touched here; they update on the
        // scheduled pass.
        this.mProveedor = Proveedor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setProveedor leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String proveedorDireccion = null;
        java.lang.String proveedorEmail = null;
        java.lang.String proveedorAmountAmtFormatCurrency = null;
        boolean proveedorIdZero = false;
        java.lang.String proveedorApellidos = null;
        java.lang.String proveedorTelefono = null;
        java.lang.String proveedorNombres = null;
        double proveedorSaldo = 0.0;
        boolean ckbActivoCheckedProveedorActivo = false;
        boolean proveedorActivo = false;
        com.meldarex.emprendamos.db.entity.Proveedor proveedor = mProveedor;
        int proveedorId = 0;

        // Mask 0x3 is the supplier bit plus invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null supplier every string stays null, the id stays 0 and the balance
                // 0.0, which is still formatted into etSaldo.
                if (proveedor != null) {
                    // read proveedor.direccion
                    proveedorDireccion = proveedor.getDireccion();
                    // read proveedor.email
                    proveedorEmail = proveedor.getEmail();
                    // read proveedor.telefono
                    proveedorTelefono = proveedor.getTelefono();
                    // read proveedor.apellidos
                    proveedorApellidos = proveedor.getApellidos();
                    // read proveedor.getId()
                    proveedorId = proveedor.getId();
                    // read proveedor.saldo
                    proveedorSaldo = proveedor.getSaldo();
                    // read proveedor.nombres
                    proveedorNombres = proveedor.getNombres();
                }

                // read proveedor.id > 0
                proveedorIdZero = (proveedorId) > (0);
                // read AdUtils.formatCurrency(proveedor.saldo)
                proveedorAmountAmtFormatCurrency = AdUtils.formatCurrency(proveedorSaldo);
                // Bit 0x8 marks id > 0 and bit 0x4 the opposite; both live only in the local copy
                // and steer the read below. For id 7, bit 0x8 is set and isActivo is read. For id
                // 0, bit 0x4 is set and activo keeps false.
                if((dirtyFlags & 0x3L) != 0) {
                    if(proveedorIdZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (proveedor != null) {
                    // read proveedor.activo
                    proveedorActivo = proveedor.isActivo();
                }
        }
        // Example: id 7 with activo false gives an unchecked box, while id 0 gives a checked box
        // whatever activo holds.
        if ((dirtyFlags & 0x3L) != 0) {

                // a saved supplier shows its own state, a new one starts as active
                ckbActivoCheckedProveedorActivo = ((proveedorIdZero) ? (proveedorActivo) : (true));
        }

        // TextViewBindingAdapter.setText skips a view whose text already has the same content.
        // Rebinding an unchanged supplier therefore does not reset text the user is editing.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ckbActivo, ckbActivoCheckedProveedorActivo);
            TextViewBindingAdapter.setText(this.etApellidos, proveedorApellidos);
            TextViewBindingAdapter.setText(this.etDireccion, proveedorDireccion);
            TextViewBindingAdapter.setText(this.etEmail, proveedorEmail);
            TextViewBindingAdapter.setText(this.etNombres, proveedorNombres);
            TextViewBindingAdapter.setText(this.etSaldo, proveedorAmountAmtFormatCurrency);
            TextViewBindingAdapter.setText(this.etTelefono, proveedorTelefono);
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proveedor
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): proveedor.id > 0 is false
        flag 3 (0x8L): proveedor.id > 0 is true
    flag mapping end*/
}
