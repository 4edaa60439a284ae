/*
 * Fills five EditTexts of an inflated form from a Negocio and exposes the image views and button
 * through the superclass. Construction maps nine view slots, clears tags, sets the full-rebind bit
 * and schedules a pass. setNegocio and invalidateAll set a bit and schedule again. executeBindings
 * takes and clears dirtyFlags under the lock and copies the strings into the fields. Binding runs
 * one way: this class writes text into the fields and never reads it back into mNegocio.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Negocio;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NegocioEditBinding extends NegocioBinding {

    /**
     * Slots 6 to 8 come from these ids; slots 0 to 5 are the scroll view and the five text fields,
     * found by their layout tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imvLogo, 6);
        VIEW_IDS.put(R.id.imvFirma, 7);
        VIEW_IDS.put(R.id.btnGuardar, 8);
    }

    
    public final ScrollView scrollView;
    
    // bit 0x1: negocio changed, bit 0x2: initial full rebind
    public long dirtyFlags = -1L;

    public NegocioEditBinding(DataBindingComponent bindingComponent, View view) {
                this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEW_IDS));
    }

    private NegocioEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The casts follow the superclass parameter order: slot 8 goes to btnGuardar, 3 to
                // etDireccion, 5 to etEmail, 1 to etNombre, 2 to etNombreContacto, 4 to
                // etTelefono, 7 to imvFirma and 6 to imvLogo.
                super(bindingComponent, root, 0,
                    (AppCompatButton) bindings[8],
            (EditText) bindings[3],
            (EditText) bindings[5],
            (EditText) bindings[1],
            (EditText) bindings[2],
            (EditText) bindings[4],
            (ImageView) bindings[7],
            (ImageView) bindings[6]);
                        // Only the tagged views get their tags cleared; the image views and
                        // button, found by id, are left alone here.
                        this.etDireccion.setTag(null);
        this.etEmail.setTag(null);
        this.etNombre.setTag(null);
        this.etNombreContacto.setTag(null);
        this.etTelefono.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
                        root.setTag(R.id.dataBinding,this);
                synchronized(this) {
                        // 0x2 makes the first pass write all five fields even while mNegocio is
                        // null.
                        this.dirtyFlags = 0x2L;
        }
                        requestRebind();
    }
        
    @Override
    public void executeBindings() {
                long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps a setNegocio made during the pass as a
            // new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String negocioNombreContacto = null;
        java.lang.String negocioEmail = null;
        java.lang.String negocioTelefono = null;
        java.lang.String negocioDireccion = null;
        java.lang.String negocioNombre = null;
        Negocio negocio = this.mNegocio;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null negocio every string stays null, and each field gets null text.
                if (negocio != null) {
                    // read Negocio.nombreContacto
                    negocioNombreContacto = negocio.getNombreContacto();
                    // read Negocio.telefono
                    negocioTelefono = negocio.getTelefono();
                    // read Negocio.email
                    negocioEmail = negocio.getEmail();
                    // read Negocio.nombre
                    negocioNombre = negocio.getNombre();
                    // read Negocio.direccion
                    negocioDireccion = negocio.getDireccion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.etDireccion, negocioDireccion);
            TextViewBindingAdapter.setText(this.etEmail, negocioEmail);
            TextViewBindingAdapter.setText(this.etNombre, negocioNombre);
            TextViewBindingAdapter.setText(this.etNombreContacto, negocioNombreContacto);
            TextViewBindingAdapter.setText(this.etTelefono, negocioTelefono);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the 0x2 bit, and again after each
            // setNegocio until the next pass.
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
        // 10 is the id that setNegocio passes for the negocio variable.
        if (variableId == 10) {
            setNegocio((Negocio) variable);
            return true;
        }
        // Any other id is rejected so the caller knows the variable is not used here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    @Override
    public void setNegocio(Negocio Negocio) {
            this.mNegocio = Negocio;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners hear of the change under id 10, then a pass is scheduled that reads the new
        // mNegocio.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
