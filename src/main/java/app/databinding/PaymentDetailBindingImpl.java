/*
 * Binds a payment and a client into four text inputs of a form layout. Each setter stores its
 * object, sets one dirty bit under the instance lock and asks for a rebind. executeBindings later
 * takes and clears the bits in one step and rewrites only the inputs whose source bit is set. The
 * constructor resolves the views, registers itself on the root view and marks everything dirty, so
 * the first pass fills every input even before any setter runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meldarex.emprendamos.R;

import ads.util.AdUtils;

public class PaymentDetailBindingImpl extends PaymentFormBinding {

    /**
     * Maps layout view ids to slots of the array mapBindings returns. Slots 5 to 8 are found by
     * id, while slots 0 to 4 hold the root and the bound inputs, which mapBindings locates by
     * their binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.txvTitle, 6);
        sViewsWithIds.put(R.id.btnRecibo, 7);
        sViewsWithIds.put(R.id.btnGuardarPago, 8);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;


    public PaymentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, so any slot added to sViewsWithIds must stay below this
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PaymentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these inputs.
        this.amountInput.setTag(null);
        this.dueDateInput.setTag(null);
        this.noteInput.setTag(null);
        this.referenceInput.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Lets the data-binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Sets only the invalidate-all bit 0x4, replacing the all-ones initial value, so
                // the first pass rewrites every input.
                mDirtyFlags = 0x4L;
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
            // Same as the first pass: the invalidate-all bit rewrites every field.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 11 and 3 are the ids that setPayment and setClient pass for their variables.
        if (variableId == 11) {
            // A value of another type for a known id throws ClassCastException. Unknown ids return
            // false, so the caller knows the variable was not used here.
            setPayment((com.meldarex.emprendamos.db.entity.Pago) variable);
        } else if (variableId == 3) {
            setClient((com.meldarex.emprendamos.db.entity.Cliente) variable);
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
    public void setPayment(@Nullable com.meldarex.emprendamos.db.entity.Pago Payment) {
        // Stores the payment, marks bit 0x1 and notifies property callbacks of id 11. The inputs
        // change only on the next binding pass.
        this.mPayment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setClient(@Nullable com.meldarex.emprendamos.db.entity.Cliente Client) {
        // Same steps as setPayment, with bit 0x2 and id 3.
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits together under the lock. A setter running during this pass
            // then sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentMontoGetMontoLangStringRempty = null;
        com.meldarex.emprendamos.db.entity.Pago payment = mPayment;
        double paymentMonto = 0.0;
        java.lang.String clientNombreCompleto = null;
        com.meldarex.emprendamos.db.entity.Cliente client = mClient;
        java.lang.String paymentComentario = null;
        java.lang.String paymentTipo = null;

        // Mask 0x5 is the payment bit plus invalidate-all.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null payment, monto stays 0.0 and is still formatted by formatCurrency,
                // while the other two strings stay null.
                if (payment != null) {
                    // read payment.monto
                    paymentMonto = payment.getMonto();
                    // read payment.comentario
                    paymentComentario = payment.getComentario();
                    // read payment.tipoToString()
                    paymentTipo = payment.tipoToString();
                }
                // read AdUtils.formatCurrency(payment.monto)
                paymentMontoGetMontoLangStringRempty = AdUtils.formatCurrency(paymentMonto);
        }
        // Mask 0x6 is the client bit plus invalidate-all. A null client leaves the name null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (client != null) {
                    // read client.nombreCompleto
                    clientNombreCompleto = client.getNombreCompleto();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.amountInput, clientNombreCompleto);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.dueDateInput, paymentComentario);
            TextViewBindingAdapter.setText(this.noteInput, paymentMontoGetMontoLangStringRempty);
            TextViewBindingAdapter.setText(this.referenceInput, paymentTipo);
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payment
        flag 1 (0x2L): client
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
