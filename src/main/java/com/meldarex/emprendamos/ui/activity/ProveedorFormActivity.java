/*
 * Supplier form: onCreate loads a supplier from the intent JSON, if any, and shows it through data
 * binding; crearActualizarProveedor validates the inputs, copies them into proveedor and hands
 * saving to ProveedorSaveRunnable off the main thread. onActivityResult takes back a contact
 * phone, a camera photo or a gallery image, keeping fotoFile as the single new photo.
 * mostrarContacto gates the contact picker behind READ_CONTACTS through Dexter.
 */
package com.meldarex.emprendamos.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.databinding.ProveedorBinding;
import app.export.FileUtils;
import app.export.FileUtils2;
import app.ui.listeners.ImageOptionsClickListener;
import app.ui.listeners.ProveedorSaveRunnable;

import com.app.main.ui.activity.listeners.PermissionRequestClickListener;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

/**
 * Creates or edits a supplier. Request codes: 1000 contact pick, 2000 camera photo, 2001 gallery
 * image. A supplier to edit comes as JSON under PROVEEDOR_SERIALIZER.
 */
@SuppressLint("NonConstantResourceId")
public class ProveedorFormActivity extends AppCompatActivity {

    public final String tag = ProveedorFormActivity.class.getName();
    public ProveedorBinding binding;
    public Proveedor proveedor;
    /** The supplier's new photo, saved with the supplier by ProveedorSaveRunnable. */
    public File fotoFile = null;
    /** File made for a camera capture; its compressed copy becomes fotoFile. */
    public File cameraFile = null;
    /** Path of a photo removed in the form, deleted from disk when the supplier is saved. */
    public String tempPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later access to the form's views goes through this binding, so it must be set
        // before showPermissionSnackbar or any result handler runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_proveedor_form);

        Bundle bundle = this.getIntent().getExtras();
        Gson json = new Gson();
        if (bundle != null) {
            // Present extras mean edit mode; with no extras proveedor stays null and a new one is
            // made on save.
            proveedor = json.fromJson(bundle.getString("PROVEEDOR_SERIALIZER", "{}"), Proveedor.class);
            // If extras exist but lack the key, "{}" yields a blank supplier with id 0 and activo
            // true, which is then bound as if being edited.
            binding.setProveedor(proveedor);
            // Only a non-empty foto path is loaded; otherwise the view keeps whatever image it
            // already shows.
            if (proveedor.getFoto() != null && !proveedor.getFoto().isEmpty()) {
                binding.civProfile.setImageURI(Uri.parse(proveedor.getFoto()));
            }
        }

        // Taps on the photo are handed to ImageOptionsClickListener together with this activity.
        binding.civProfile.setOnClickListener(new ImageOptionsClickListener(this));
    }

    /**
     * Reads binding from the activity passed in; the snackbar is anchored on the contact button
     * and its Conceder action opens the app's settings page.
     */
    public static void showPermissionSnackbar(ProveedorFormActivity activity, String message) {
        Snackbar snackbar = Snackbar.make(activity.binding.imbContacto, message, Snackbar.LENGTH_LONG);
        snackbar.setAction("Conceder", new PermissionRequestClickListener(activity));
        snackbar.show();
    }

    /**
     * Reads every field, validates the names, the balance and the email, then saves in the
     * background; commas are stripped from the balance first, e.g. "1,250.50" becomes 1250.5.
     */
    public void crearActualizarProveedor(View v) {
        String nombres = binding.etNombres.getEditableText().toString();
        String apellidos = binding.etApellidos.getEditableText().toString();
        String telefono = binding.etTelefono.getEditableText().toString();
        String direccion = binding.etDireccion.getEditableText().toString();
        String email = binding.etEmail.getEditableText().toString();
        String saldoText = binding.etSaldo.getEditableText().toString().replaceAll(",", "");

        // Every check runs even after one fails, so all invalid fields show their errors in one
        // pass; validate records whether any failed.
        boolean validate = true;

        // Only the names are required; apellidos, telefono and direccion may be empty, and nombres
        // is checked trimmed but saved as typed.
        if (nombres.trim().isEmpty()) {
            binding.etNombres.setError(getString(R.string.campo_requerido));
            validate = false;
        }

        double saldo = 0;
        // An empty balance field also lands in the catch, since parseDouble("") throws, so the
        // balance must be filled in; "abc" likewise sets the error.
        try {
            saldo = Double.parseDouble(saldoText);
        } catch (NumberFormatException e) {
            binding.etSaldo.setError(getString(R.string.formato_invalido));
            validate = false;
        }

        if (!email.isEmpty() && !email.trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")) {
            binding.etEmail.setError(getString(R.string.formato_invalido));
            validate = false;
        }

        // An existing proveedor is updated in place, keeping its other fields.
        if (validate) {
            // With no supplier from the intent, a fresh one is made here; its id stays 0 and
            // activo is taken from the checkbox below.
            if (proveedor == null) {
                proveedor = new Proveedor();
            }
            proveedor.setNombres(nombres);
            proveedor.setApellidos(apellidos);
            proveedor.setDireccion(direccion);
            proveedor.setTelefono(telefono);
            proveedor.setEmail(email);
            proveedor.setSaldo(saldo);
            proveedor.setActivo(binding.ckbActivo.isChecked());
            // AsyncTask.execute runs the runnable off the main thread and returns at once; the
            // runnable gets the whole activity, not a copy of the fields.
            AsyncTask.execute(new ProveedorSaveRunnable(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // A cancelled or empty pick leaves the phone field as it was; otherwise the field is
            // replaced by readContactPhone's result, which may be empty.
            case 1000:
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    binding.etTelefono.setText(readContactPhone(data.getData()));
                }
                break;
            case 2000:
                try {
                    // cameraFile null means no capture is pending, so a stray result is ignored; a
                    // cancelled capture leaves the files alone.
                    if (resultCode == RESULT_OK && cameraFile != null) {
                        // The compressed copy replaces the previous new photo; the raw capture is
                        // deleted afterwards.
                        if (fotoFile != null) {
                            FileUtils.deleteFile(fotoFile.getAbsolutePath());
                        }
                        fotoFile = FileUtils2.compressImage(this, cameraFile);
                        FileUtils.deleteFile(cameraFile.getAbsolutePath());
                        // Cleared so a repeated 2000 result finds no pending capture and does
                        // nothing.
                        cameraFile = null;
                        binding.civProfile.setImageURI(Uri.fromFile(fotoFile));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 2001:
                // A cancelled pick carries no data, so this test alone decides whether an image
                // was chosen.
                if (data != null && data.getData() != null) {
                    // The picked content URI is turned into a file path, then parsed back into a
                    // Uri for copyUriToFile.
                    Uri selectedImage = Uri.parse(FileUtils2.getRealPath(getContentResolver(), data.getData()));
                    try {
                        // Only one new photo stays on disk: the previous one is removed first.
                        if (fotoFile != null) {
                            FileUtils.deleteFile(fotoFile.getAbsolutePath());
                        }
                        fotoFile = FileUtils2.copyUriToFile(this, selectedImage);
                        binding.civProfile.setImageURI(Uri.fromFile(fotoFile));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Log.d throws on a null message, so a fixed text stands in when the
                        // exception has none.
                        Log.d(tag, e.getMessage() != null ? e.getMessage() : "Error desconocido");
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The last phone number stored for the picked contact, or an empty string when it has none.
     */
    public String readContactPhone(Uri contactUri) {
        String number = "";
        // The first query reads only the contact's _ID from the picked URI; phone numbers are then
        // looked up by CONTACT_ID in the phone table.
        Cursor cursor = getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String contactId = cursor.getString(0);
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                if (phones != null) {
                    while (phones.moveToNext()) {
                        number = phones.getString(0);
                    }
                    // Both cursors are closed before returning, whether or not a row was found.
                    phones.close();
                }
            }
            cursor.close();
        }
        return number;
    }

    public void closeActivity(View v) {
        onBackPressed();
    }

    /**
     * Asks for READ_CONTACTS before opening the contact picker; the result comes back under code
     * 1000.
     */
    public void mostrarContacto(View v) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // ACTION_PICK with the contacts content type opens the contact list; the
                        // chosen contact's URI returns in data for readContactPhone.
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                        startActivityForResult(intent, 1000);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(getApplicationContext(), "Permiso de contacto requerido.", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        showPermissionSnackbar(ProveedorFormActivity.this, "Debes de conseder permiso a contactos para continuar");
                        // Lets Dexter go on to the system permission dialog after the snackbar is
                        // shown; without this call the request would stay pending.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
}
