package com.meldarex.emprendamos.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meldarex.emprendamos.R;

import app.ui.handlers.CropImageFragment;
import crop.view.CropCallback;

import java.io.ByteArrayOutputStream;

/**
 * Componente de la navegacion para recortar la imagen.
 */
public final class CropImageActivity extends AppCompatActivity implements CropCallback {

    /**
     * Metodo de creacion de la vista, la imagen a recortar se recibe en el intent.
     * @param savedInstanceState Estado guardado de la actividad.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        // The URI arrives under the extra key "CROP_IMAGE_URI_SERIALIZER"; callers must use this
        // exact key, otherwise uri is null and the fragment receives no image.
        Uri uri = getIntent().getParcelableExtra("CROP_IMAGE_URI_SERIALIZER");
        // Carga el fragment de recorte.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace rather than add, so recreating the activity leaves a single crop fragment in
        // frmCrop instead of stacking another.
        ft.replace(R.id.frmCrop, CropImageFragment.newInstance(this, uri));
        ft.commit();
    }

    /**
     * Evento llamado en caso de error, muestra un mensaje al usuario.
     * @param e Exepcion del error.
     */
    @Override
    public void onCropError(@NonNull Exception e) {
        // The activity stays open after an error, so the user can retry or go back; no result is
        // set here.
        Toast.makeText(
                getApplicationContext(),
                "Error Imagen recortada",
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * Evento al terminar el recorte y retorna el mapa de bits resultado del recorte.
     * @param bitmap Imagen resultante del recorte.
     */
    @Override
    public void onCropped(@NonNull Bitmap bitmap) {
        Intent result = new Intent();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value of 100; the whole image travels as bytes
        // inside the result Intent, so large crops increase its size.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // The caller reads the cropped image from "CROP_IMAGE_SERIALIZER" as a byte array, not as
        // a Bitmap or a URI.
        result.putExtra("CROP_IMAGE_SERIALIZER", stream.toByteArray());
        // setResult must come before finish so the caller receives RESULT_OK and the bytes.
        setResult(RESULT_OK, result);
        finish();
    }
}
