/*
 * Abstract data-binding base for the payment form, keeping two buttons and four text inputs and
 * holding the bound Pago and Cliente; the toolbar and title reach the constructor but are not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Pago;

public abstract class PaymentFormBinding extends ViewDataBinding {

    public final AppCompatButton saveButton;

    public final EditText amountInput;

    public final EditText dueDateInput;

    public final EditText noteInput;

    public final EditText referenceInput;

    /**
     * The receipt button (the second button passed in; saveButton is the first); hidden while the
     * payment is new.
     */
    public final AppCompatButton editSection;

    public Pago mPayment;

    public Cliente mClient;

    public PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCancelarPago, AppCompatButton btnGuardarPago, EditText edtApellidos, EditText edtCoordenadas, EditText edtNotas, EditText edtReferencia, Toolbar toolbar, TextView txvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = btnCancelarPago;
        this.amountInput = edtApellidos;
        this.dueDateInput = edtCoordenadas;
        this.noteInput = edtNotas;
        this.referenceInput = edtReferencia;
        this.editSection = btnGuardarPago;
    }

    public abstract void setPayment(Pago payment);

    /**
     * setCliente forwards here, so whatever a subclass does in setClient also happens through
     * setCliente.
     */
    public abstract void setClient(Cliente client);

    /** setClient under the name callers use. */
    public void setCliente(Cliente cliente) {
        setClient(cliente);
    }
}
