/*
 * Keeps the views of the delivery detail layout and the three objects shown there, and leaves to
 * the subclass how each setter refreshes the texts. Two views are stored under names other than
 * their layout ids, so code uses the field names. Callers may use either the English or the
 * Spanish setter names; the Spanish ones only forward, so overriding an English setter covers
 * both.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the widgets of the delivery detail screen and the client, delivery and sale it shows.
 */
public abstract class DeliveryBindingBase extends ViewDataBinding {

    public final AppBarLayout ablToolbar;

    public final Button btnVerVenta;

    /**
     * The client photo (layout id civProfile).
     */
    public final CircleImageView imgFoto;

    public final LinearLayout cntAccion;

    public final LinearLayout cntCliente;

    public final View separador;

    public final Toolbar toolbar;

    public final TextView txvDireccion;

    public final TextView txvDistancia;

    /**
     * The route duration (layout id txvDuracion).
     */
    public final TextView txvTiempo;

    public final TextView txvNombreCompleto;

    public final TextView txvNote;

    public final TextView txvTelefono;

    public final TextView txvTipoVenta;

    /**
     * The three bound objects are public and mutable and start null.
     */
    public Cliente mClient;

    public Entrega mDelivery;

    public Venta mSale;

    /**
     * The views come in the order the subclass passes them: the layout ids in alphabetical order.
     */
    public DeliveryBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout ablToolbar, Button btnVerVenta, CircleImageView civProfile, LinearLayout cntAccion, LinearLayout cntCliente, View separador, Toolbar toolbar, TextView txvDireccion, TextView txvDistancia, TextView txvDuracion, TextView txvNombreCompleto, TextView txvNote, TextView txvTelefono, TextView txvTipoVenta) {
        // The field count goes to ViewDataBinding, which sizes its observer slots by it.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored as passed, with no null check, so a view absent from the layout
        // leaves its field null.
        this.ablToolbar = ablToolbar;
        this.btnVerVenta = btnVerVenta;
        this.imgFoto = civProfile;
        this.cntAccion = cntAccion;
        this.cntCliente = cntCliente;
        this.separador = separador;
        this.toolbar = toolbar;
        this.txvDireccion = txvDireccion;
        this.txvDistancia = txvDistancia;
        this.txvTiempo = txvDuracion;
        this.txvNombreCompleto = txvNombreCompleto;
        this.txvNote = txvNote;
        this.txvTelefono = txvTelefono;
        this.txvTipoVenta = txvTipoVenta;
    }

    /**
     * Setting the client refreshes the name, address and phone texts.
     */
    public abstract void setClient(@Nullable Cliente client);

    /**
     * Setting the delivery refreshes the date and time text.
     */
    public abstract void setDelivery(@Nullable Entrega delivery);

    /**
     * Setting the sale refreshes the sale type and the total with shipping.
     */
    public abstract void setSale(@Nullable Venta sale);

    /** The three setters under the names callers use. */
    public void setCliente(@Nullable Cliente cliente) {
        // Forwards as is; a null client is passed through and the subclass's setClient decides
        // what the screen then shows.
        setClient(cliente);
    }

    public void setEntrega(@Nullable Entrega entrega) {
        // Same forwarding for the delivery.
        setDelivery(entrega);
    }

    public void setVenta(@Nullable Venta venta) {
        // Same forwarding for the sale.
        setSale(venta);
    }
}
