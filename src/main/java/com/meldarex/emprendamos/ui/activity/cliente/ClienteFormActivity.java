/*
 * Creates or edits a client. onCreate decodes an existing client from the "CLIENTE_SERIALIZER"
 * JSON extra and fills the form with it. Without the extra, cliente stays null and saving builds a
 * new one. Helper screens report back through onActivityResult by request code: 1000 for the
 * contact picker, 2000 for the camera photo, 2001 for a gallery image and 5000 for the map
 * location. Their results are held in the phone field, photoFile and location until
 * crearActualizarCliente validates the form, copies the inputs into cliente and hands the activity
 * to ClienteSaveTask on a background thread.
 */
package com.meldarex.emprendamos.ui.activity.cliente;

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
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.mapa.LocationActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.databinding.ClientFormBinding;
import app.export.FileUtils;
import app.export.FileUtils2;

import client.listeners.ClienteSaveTask;
import com.app.main.ui.activity.listeners.PermissionRequestClickListener;
import client.listeners.PhotoOptionsClickListener;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

@SuppressLint("NonConstantResourceId")
public class ClienteFormActivity extends AppCompatActivity {

    public final String tag = ClienteFormActivity.class.getName();
    public ClientFormBinding binding;
    public Cliente cliente;
    /**
     * photoFile is the image kept for the client. tempPhotoFile holds the camera output until
     * request 2000 compresses it into photoFile and deletes it.
     */
    public File photoFile = null;
    public File tempPhotoFile = null;
    public String pendingValue = "";
    /**
     * This stays null until the map screen returns a point. While it is null, saving leaves the
     * client's stored coordinates untouched.
     */
    public LatLng location;
    public BottomSheetDialog locationHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cliente_form);

        Bundle bundle = this.getIntent().getExtras();
        Gson json = new Gson();
        if (bundle != null) {
            cliente = json.fromJson(bundle.getString("CLIENTE_SERIALIZER", "{}"), Cliente.class);
            binding.setClient(cliente);
            // The binding shows the stored coordinates, but the location field is not set from
            // them. Only a point picked on the map replaces them on save.
            binding.setLocation(new LatLng(cliente.getLat(), cliente.getLng()));
            if (cliente.getFoto() != null && !cliente.getFoto().isEmpty()) {
                binding.profileImage.setImageURI(Uri.parse(cliente.getFoto()));
            }
        }

        binding.profileImage.setOnClickListener(new PhotoOptionsClickListener(this));
    }

    /**
     * The snackbar is anchored to the contact button, and its "Conceder" action is handled by
     * PermissionRequestClickListener, which receives the activity.
     */
    public static void showPermissionSnackbar(ClienteFormActivity activity, String message) {
        Snackbar snackbar = Snackbar.make(activity.binding.contactButton, message, Snackbar.LENGTH_LONG);
        snackbar.setAction("Conceder", new PermissionRequestClickListener(activity));
        snackbar.show();
    }

    /**
     * Reads every field, validates the required ones and the email, then saves in the background.
     * Balance and credit are parsed before validation: an empty one is 0, a non-numeric value is
     * flagged as an invalid format; commas are stripped first, e.g. "1,250.50" becomes 1250.5.
     */
    public void crearActualizarCliente(View v) {
        String nombres = binding.firstNameInput.getEditableText().toString();
        String apellidos = binding.lastNameInput.getEditableText().toString();
        String telefono = binding.phoneInput.getEditableText().toString();
        String direccion = binding.addressInput.getEditableText().toString();
        String email = binding.emailInput.getEditableText().toString();
        // Commas are removed before parsing, so thousands separators are accepted.
        String saldoText = binding.balanceInput.getEditableText().toString().replaceAll(",", "");
        String creditoText = binding.creditInput.getEditableText().toString().replaceAll(",", "");
        double saldo = 0;
        double credito = 0;
        boolean numbersValid = true;
        try {
            // An empty field counts as 0. Double.parseDouble ignores surrounding spaces, so " 12 "
            // gives 12, while "12abc" throws and marks the field with an invalid-format error.
            saldo = saldoText.isEmpty() ? 0 : Double.parseDouble(saldoText);
        } catch (NumberFormatException e) {
            binding.balanceInput.setError(getString(R.string.formato_invalido));
            numbersValid = false;
        }
        try {
            credito = creditoText.isEmpty() ? 0 : Double.parseDouble(creditoText);
        } catch (NumberFormatException e) {
            binding.creditInput.setError(getString(R.string.formato_invalido));
            numbersValid = false;
        }
        String observacion = binding.notesInput.getEditableText().toString();

        // Validation starts from the number result and never returns early. A bad number therefore
        // blocks the save, yet every other field still reports its own error in the same pass.
        boolean validate = numbersValid;

        if (binding.firstNameInput.getText().toString().isEmpty()) {
            binding.firstNameInput.setError(getString(R.string.campo_requerido));
            validate = false;
        }

        if (binding.lastNameInput.getText().toString().isEmpty()) {
            binding.lastNameInput.setError(getString(R.string.campo_requerido));
            validate = false;
        }

        if (binding.addressInput.getText().toString().isEmpty()) {
            binding.addressInput.setError(getString(R.string.campo_requerido));
            validate = false;
        }

        email = binding.emailInput.getText().toString();
        if (!email.isEmpty() && !email.trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")) {
            binding.emailInput.setError(getString(R.string.formato_invalido));
            validate = false;
        }

        if (validate) {
            // A null client means a new one. Otherwise the decoded client is updated in place, so
            // fields this form does not set keep their decoded values.
            if (cliente == null) {
                cliente = new Cliente();
            }
            cliente.setNombres(nombres);
            cliente.setApellidos(apellidos);
            cliente.setDireccion(direccion);
            cliente.setTelefono(telefono);
            cliente.setEmail(email);
            cliente.setSaldo(saldo);
            cliente.setCredito(credito);
            cliente.setObservacion(observacion);
            cliente.setActivo(binding.activeCheck.isChecked());

            // Coordinates change only if the map returned a point while this form was open.
            if (location != null) {
                cliente.setLat(location.latitude);
                cliente.setLng(location.longitude);
            }
            // AsyncTask.execute runs the save on the shared serial background executor, not on the
            // main thread.
            AsyncTask.execute(new ClienteSaveTask(this));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK && data != null) {
                    Uri contactUri = data.getData();
                    if (contactUri != null) {
                        // The picked contact is queried, and its first row supplies the id used to
                        // look up that contact's phone numbers.
                        Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                                String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId;
                                Cursor numeroTel = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, selection, null, null);
                                String number = "";
                                if (numeroTel != null) {
                                    // The loop keeps overwriting the number. A contact with
                                    // several phones fills in the last one returned, and a contact
                                    // with none sets the field to an empty string.
                                    while (numeroTel.moveToNext()) {
                                        number = numeroTel.getString(numeroTel.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    }
                                    binding.phoneInput.setText(number);
                                    numeroTel.close();
                                }
                            }
                            cursor.close();
                        }
                    }
                }
                break;
            case 2000:
                try {
                    if (resultCode == RESULT_OK) {
                        // The previous photo is deleted only when a new camera file is there to
                        // replace it. The temporary file is then compressed into a new photoFile
                        // and removed.
                        if (photoFile != null && tempPhotoFile != null) {
                            FileUtils.deleteFile(photoFile.getAbsolutePath());
                        }
                        if (tempPhotoFile != null) {
                            photoFile = FileUtils2.compressImage(this, tempPhotoFile);
                            FileUtils.deleteFile(tempPhotoFile.getAbsolutePath());
                            // The image view changes only when compression produced a file.
                            if (photoFile != null) {
                                binding.profileImage.setImageURI(Uri.fromFile(photoFile));
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 2001:
                if (data != null && data.getData() != null) {
                    // The picked content URI is resolved to a file path, the previous photoFile is
                    // deleted, and the chosen image is copied into a new file.
                    Uri selectedImage = Uri.parse(FileUtils2.getRealPath(getContentResolver(), data.getData()));
                    try {
                        if (photoFile != null) {
                            FileUtils.deleteFile(photoFile.getAbsolutePath());
                        }
                        photoFile = FileUtils2.createFileFromUri(this, selectedImage);
                        if (photoFile != null) {
                            binding.profileImage.setImageURI(Uri.fromFile(photoFile));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d(tag, e.getMessage() != null ? e.getMessage() : "Error desconocido");
                    }
                }
                break;
            case 5000:
                if (data != null && data.getExtras() != null) {
                    // The location field takes whatever the extra holds, but the binding is
                    // refreshed only when a point came back.
                    location = data.getExtras().getParcelable("LOCALIZACION_SERIALIZER");
                    if (location != null) {
                        binding.setLocation(location);
                    }
                }
                break;
            default:
                // Other request codes go to the superclass, which can deliver them to fragments.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    public void closeActivity(View v) {
        onBackPressed();
    }

    public void mostrarContacto(View v) {
        // Dexter checks READ_CONTACTS. If it is granted, the contact picker opens with request
        // 1000. If it is denied, a toast is shown. If a rationale is due, a snackbar is shown and
        // the request goes on.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                        startActivityForResult(intent, 1000);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Log.d("SNACKBAR", "onPermissionDenied");
                        Toast.makeText(getApplicationContext(), "Permiso de contacto requerido.", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        showPermissionSnackbar(ClienteFormActivity.this, "Debes de conseder permiso a contactos para continuar");
                        // Continuing the token lets the system permission dialog still appear
                        // after the rationale snackbar.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    public void mostrarMapa(View v) {
        Intent intent = new Intent(this, LocationActivity.class);
        // Coordinates are sent only when the client's latitude is above 0. A latitude of 4.6 is
        // passed on, but 0 or any negative latitude opens the map with no starting point.
        if (cliente != null && cliente.getLat() > 0) {
            Bundle bundle = new Bundle();
            bundle.putDouble("LOCATION_LAT_SERIALIZER", cliente.getLat());
            bundle.putDouble("LOCATION_LNG_SERIALIZER", cliente.getLng());
            intent.putExtras(bundle);
        }
        // The chosen point comes back through case 5000 in onActivityResult.
        startActivityForResult(intent, 5000);
    }
}
