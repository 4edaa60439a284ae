/*
 * Holds a form's views: five EditTexts, two ImageViews and a button, each received once through
 * the constructor. A subclass supplies the views and implements setNegocio, and mNegocio is the
 * value its bindings read when they fill the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.meldarex.emprendamos.db.entity.Negocio;

public abstract class NegocioBinding extends ViewDataBinding {
  public final AppCompatButton btnGuardar;

  public final EditText etDireccion;

  public final EditText etEmail;

  public final EditText etNombre;

  public final EditText etNombreContacto;

  public final EditText etTelefono;

  public final ImageView imvFirma;

  public final ImageView imvLogo;

  public Negocio mNegocio;

  public NegocioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGuardar, EditText etDireccion, EditText etEmail, EditText etNombre,
      EditText etNombreContacto, EditText etTelefono, ImageView imvFirma, ImageView imvLogo) {
    // _localFieldCount goes straight to ViewDataBinding; NegocioEditBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGuardar = btnGuardar;
    this.etDireccion = etDireccion;
    this.etEmail = etEmail;
    this.etNombre = etNombre;
    this.etNombreContacto = etNombreContacto;
    this.etTelefono = etTelefono;
    this.imvFirma = imvFirma;
    this.imvLogo = imvLogo;
  }

  public abstract void setNegocio(Negocio negocio);
}
