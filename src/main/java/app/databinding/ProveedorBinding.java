/*
 * Holds the input views of a supplier form, handed in by a subclass. It also declares the supplier
 * entity that setProveedor is meant to receive.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldarex.emprendamos.db.entity.Proveedor;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProveedorBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView civProfile;
    @NonNull
    public final CheckBox ckbActivo;
    @NonNull
    public final EditText etApellidos;
    @NonNull
    public final EditText etDireccion;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etNombres;
    @NonNull
    public final EditText etSaldo;
    @NonNull
    public final EditText etTelefono;
    @NonNull
    public final ImageButton imbContacto;
    /**
     * setProveedor in ProveedorBindingImpl stores the supplier here before requesting a rebind,
     * and its binding pass reads it back from this field.
     */
    public Proveedor mProveedor;

    /**
     * ProveedorBindingImpl fills these arguments from its bindings array in this exact order.
     * Reordering the parameters means reordering its casts too.
     */
    public ProveedorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnGuardarProveedor
        , de.hdodenhof.circleimageview.CircleImageView civProfile
        , android.widget.CheckBox ckbActivo
        , android.widget.EditText etApellidos
        , android.widget.EditText etDireccion
        , android.widget.EditText etEmail
        , android.widget.EditText etNombres
        , android.widget.EditText etSaldo
        , android.widget.EditText etTelefono
        , android.widget.ImageButton imbContacto
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView txvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civProfile = civProfile;
        this.ckbActivo = ckbActivo;
        this.etApellidos = etApellidos;
        this.etDireccion = etDireccion;
        this.etEmail = etEmail;
        this.etNombres = etNombres;
        this.etSaldo = etSaldo;
        this.etTelefono = etTelefono;
        this.imbContacto = imbContacto;
    }
    /**
     * In ProveedorBindingImpl this marks bit 0x1, notifies id 13 and fills every input from the
     * supplier on the next pass.
     */
    public abstract void setProveedor(@Nullable com.meldarex.emprendamos.db.entity.Proveedor Proveedor);
}
