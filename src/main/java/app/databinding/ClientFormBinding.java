/*
 * Abstract data-binding base for the client form: it keeps typed references to the profile image,
 * active check box, client text inputs, coordinates input and contact button, and it holds the
 * bound LatLng and Cliente. ClientFormBindingImpl implements the two setters and the pass that
 * copies the client fields and the coordinates into the inputs.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.google.android.gms.maps.model.LatLng;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ClientFormBinding extends ViewDataBinding {

    public final CircleImageView profileImage;

    public final CheckBox activeCheck;

    public final EditText lastNameInput;

    public final EditText coordinatesInput;

    public final EditText creditInput;

    public final EditText addressInput;

    public final EditText emailInput;

    public final EditText firstNameInput;

    public final EditText notesInput;

    public final EditText balanceInput;

    public final EditText phoneInput;

    public final ImageButton contactButton;

    /**
     * Location last passed to setLocation; it is shown only as text in coordinatesInput, and a
     * null location shows as zero coordinates.
     */
    public LatLng mLocation;

    public Cliente mClient;

    /**
     * The save button, map button, toolbar and title parameters are accepted but not stored in
     * fields.
     */
    public ClientFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnGuardarCliente, CircleImageView circleImageView, CheckBox chkActivo, EditText edtApellidos, EditText edtCoordenadas, EditText edtCredito, EditText edtDireccion, EditText edtEmail, EditText edtNombres, EditText edtObservacion, EditText edtSaldo, EditText edtTelefono, ImageButton imbContact, ImageButton imvMapa, Toolbar toolbar, TextView txvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = circleImageView;
        this.activeCheck = chkActivo;
        this.lastNameInput = edtApellidos;
        this.coordinatesInput = edtCoordenadas;
        this.creditInput = edtCredito;
        this.addressInput = edtDireccion;
        this.emailInput = edtEmail;
        this.firstNameInput = edtNombres;
        this.notesInput = edtObservacion;
        this.balanceInput = edtSaldo;
        this.phoneInput = edtTelefono;
        this.contactButton = imbContact;
    }

    public abstract void setLocation(LatLng location);

    /**
     * ClientFormBindingImpl marks only the client fields and the active check dirty here; the
     * coordinates follow setLocation.
     */
    public abstract void setClient(Cliente client);
}
