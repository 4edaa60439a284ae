/*
 * Fills the client form from a Cliente and a LatLng through data binding. The setters store their
 * object, set a dirty bit under the lock and request a rebind. executeBindings takes and clears
 * all bits at once. It rebuilds the coordinate text when the location bit or the all bit is set,
 * and the client texts when the client bit or the all bit is set. Bit 0x4, set by the constructor
 * and invalidateAll, makes the first pass fill every field. Money values go through
 * AdUtils.formatCurrency, and the active check depends on whether the client id is positive.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.google.android.gms.maps.model.LatLng;

import ads.util.AdUtils;

public class ClientFormBindingImpl extends ClientFormBinding  {

    /**
     * Slots 11–16 hold views with no bound expression, slot 0 is the root and slots 1–10 are the
     * bound inputs and check box, so mapBindings is asked for 17 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.txvTitle, 12);
        sViewsWithIds.put(R.id.civProfile, 13);
        sViewsWithIds.put(R.id.imvMapa, 14);
        sViewsWithIds.put(R.id.imbContact, 15);
        sViewsWithIds.put(R.id.btnGuardarCliente, 16);
    }
    public final CoordinatorLayout mboundView0;

    public ClientFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ClientFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the layout tags that mapBindings used to find each bound view.
        this.activeCheck.setTag(null);
        this.lastNameInput.setTag(null);
        this.coordinatesInput.setTag(null);
        this.creditInput.setTag(null);
        this.addressInput.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.notesInput.setTag(null);
        this.balanceInput.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        // The all-ones value from the field initializer is replaced here, so the first pass runs
        // with just the all bit.
        synchronized(this) {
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
            // Same as the first pass: bit 0x4 rebinds the coordinates and every client field.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 and 3 are the ids that setLocation and setClient pass for their variables.
        if (variableId == 12) {
            setLocation((LatLng) variable);
        } else if (variableId == 3) {
            setClient((Cliente) variable);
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

    /**
     * Bit 0x1 alone rewrites only coordinatesInput; the client fields stay as they are.
     */
    @Override
    public void setLocation(LatLng Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public void setClient(Cliente Client) {
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the bits in one locked step lets a setter that runs during the pass
        // trigger a new pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LatLng location = mLocation;
        Cliente client = mClient;
        // These are declared with defaults outside the client branch, so a null client leaves the
        // notes and phone null and the balance at 0.0.
        double clientSaldo = 0.0;
        String clientObservacion = null;
        String clientTelefono = null;
        String coordinatesText;

        // 0x5 is the location bit plus the all bit.
        if ((dirtyFlags & 0x5L) != 0) {
            double longitude;
            double latitude;
            if (location != null) {
                longitude = location.longitude;
                latitude = location.latitude;
            } else {
                longitude = 0.0;
                latitude = 0.0;
            }
            // Example: latitude 4.6 and longitude -74.08 give "4.6,-74.08"; a null location gives
            // "0.0,0.0".
            coordinatesText = latitude + "," + longitude;
        } else {
            coordinatesText = null;
        }
        long clientFlags = dirtyFlags & 0x6L;
        String saldoText;
        int isClientId;
        String clientApellidos;
        String clientNombres;
        String clientDireccion;
        String creditoText;
        String clientEmail;

        if (clientFlags != 0) {
            int clientId;
            double clientCredito;
            if (client != null) {
                // read client.observacion
                clientObservacion = client.getObservacion();
                // read client.saldo
                clientSaldo = client.getSaldo();
                // read client.apellidos
                clientApellidos = client.getApellidos();
                // read client.nombres
                clientNombres = client.getNombres();
                // read client.direccion
                clientDireccion = client.getDireccion();
                // read client.id
                clientId = client.getId();
                // read client.telefono
                clientTelefono = client.getTelefono();
                // read client.credito
                clientCredito = client.getCredito();
                // read client.email
                clientEmail = client.getEmail();
            } else {
                clientCredito = 0.0;
                clientApellidos = null;
                clientNombres = null;
                clientDireccion = null;
                clientTelefono = null;
                clientEmail = null;
                clientId = 0;
            }
            // Balance and credit are formatted even for a null client, as formatCurrency(0.0).
            saldoText = AdUtils.formatCurrency(clientSaldo);
            // read client.id > 0
            isClientId = ((clientId) > (0)) ? 1 : 0;
            creditoText = AdUtils.formatCurrency(clientCredito);
            // Sets 0x10 in the local copy for a positive id, or 0x8 otherwise; only 0x10 allows
            // isActivo to be read.
            if (clientFlags != 0) {
                if (isClientId != 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
            clientApellidos = null;
            creditoText = null;
            saldoText = null;
            clientEmail = null;
            clientObservacion = null;
            clientNombres = null;
            clientDireccion = null;
            isClientId = 0;
        }
        // Read only on a pass where the client is dirty and has a positive id.
        boolean isClientActivo = (dirtyFlags & 0x10L) != 0 && client != null ? client.isActivo() : false;
        // 0x6 is the client bit plus the all bit.
        long bindFlags = dirtyFlags & 0x6L;
        // a client that is not saved yet is shown as active
        boolean activeChecked = bindFlags != 0 ? isClientId != 0 ? isClientActivo : true : false;

        if (bindFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.activeCheck, activeChecked);
            TextViewBindingAdapter.setText(this.lastNameInput, clientApellidos);
            TextViewBindingAdapter.setText(this.creditInput, creditoText);
            TextViewBindingAdapter.setText(this.addressInput, clientDireccion);
            TextViewBindingAdapter.setText(this.emailInput, clientEmail);
            TextViewBindingAdapter.setText(this.firstNameInput, clientNombres);
            TextViewBindingAdapter.setText(this.notesInput, clientObservacion);
            TextViewBindingAdapter.setText(this.balanceInput, saldoText);
            TextViewBindingAdapter.setText(this.phoneInput, clientTelefono);
        }
        // The coordinates use the location mask again, independent of the client mask above.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.coordinatesInput, coordinatesText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): client
        flag 2 (0x4L): all
        flag 3 (0x8L): client.id <= 0
        flag 4 (0x10L): client.id > 0
    flag mapping end*/
}
