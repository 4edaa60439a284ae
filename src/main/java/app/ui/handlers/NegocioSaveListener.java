/*
 * Saves the business form. A click reads the five text fields into the fragment's negocio,
 * creating the record first if none is loaded, then queues NegocioSaveRunnable on AsyncTask to
 * persist it off the UI thread.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;

import androidx.annotation.NonNull;

import com.meldarex.emprendamos.db.entity.Negocio;

public final class NegocioSaveListener implements View.OnClickListener {
    public final NegocioFragment fragment;

    public NegocioSaveListener(NegocioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(@NonNull View view) {
        NegocioFragment fragment = this.fragment;
        String nombre = fragment.binding.etNombre.getEditableText().toString();
        String contacto = fragment.binding.etNombreContacto.getEditableText().toString();
        String direccion = fragment.binding.etDireccion.getEditableText().toString();
        String telefono = fragment.binding.etTelefono.getEditableText().toString();
        String mail = fragment.binding.etEmail.getEditableText().toString();

        // The first save has no record yet, so a new Negocio is created and kept on the fragment
        // for later saves.
        if (fragment.negocio == null) {
            fragment.negocio = new Negocio();
        }

        fragment.negocio.setNombre(nombre);
        fragment.negocio.setNombreContacto(contacto);
        fragment.negocio.setDireccion(direccion);
        fragment.negocio.setTelefono(telefono);
        fragment.negocio.setEmail(mail);
        // The fields are set on the UI thread before the task is queued, so the runnable sees the
        // complete record.
        AsyncTask.execute(new NegocioSaveRunnable(fragment));
    }
}
