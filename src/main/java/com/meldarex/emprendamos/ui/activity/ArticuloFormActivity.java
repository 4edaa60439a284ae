/*
 * Edits one article. onCreate fills the form from an ARTICULO_SERIALIZER JSON extra, hooks the
 * photo, barcode and supplier listeners, and starts background loaders for data and, when extras
 * exist, the article's tags. Pictures pass through onActivityResult: a picked or taken image is
 * copied to photoFile, sent to CropImageActivity, and the cropped bytes replace that file.
 * Supplier and barcode results return there too. crearActualizarArticulo validates the inputs,
 * copies them onto articulo and hands the activity to ArticuloSaveTask on a background thread.
 */
package com.meldarex.emprendamos.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.db.entity.Tag;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import app.databinding.ArticleFormBinding;
import app.export.FileUtils;
import app.export.FileUtils2;
import app.ui.listeners.ArticuloCameraClickListener;
import app.ui.listeners.ArticuloEnableButtonClickListener;
import app.ui.listeners.ArticuloImageOptionsClickListener;
import app.ui.listeners.ArticuloLoadRunnable;
import app.ui.listeners.ArticuloSaveTask;
import app.ui.listeners.ArticuloTagCheckedListener;
import app.ui.listeners.ArticuloTagsLoader;
import app.ui.listeners.GrantPermissionListener;
import app.ui.listeners.NegocioCreditoObserver;
import app.viewmodel.NegocioViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ArticuloFormActivity extends AppCompatActivity {

    public ArticleFormBinding binding;

    public final String logTag = ArticuloFormActivity.class.getName();


    public Map<String, Tag> chipTags;

    public Map<String, Tag> availableTags;
    public NegocioViewModel tagViewModel;

    /**
     * Local copy of the current picture. Each new photo or crop deletes the previous file before
     * replacing it, so this holds at most one copy.
     */
    public File photoFile = null;
    public String fotoPath = "";
    public Articulo articulo;
    public Proveedor proveedor;
    public boolean isActive = true;

    /**
     * The snackbar is anchored on the article image and offers a Conceder action that hands this
     * activity to GrantPermissionListener.
     */
    public static void showSnackbar(ArticuloFormActivity articuloFormActivity, String text) {
        Snackbar errorSnack = Snackbar.make(articuloFormActivity.binding.articleImage, text, Snackbar.LENGTH_LONG);
        errorSnack.setAction("Conceder", new GrantPermissionListener(articuloFormActivity));
        errorSnack.show();
    }

    /**
     * Reads every field first, then runs the checks and marks an error on each failing field it
     * reaches. Nothing is written to articulo unless all checks pass.
     */
    public void crearActualizarArticulo(View v) {

        String codigo = binding.codeInput.getEditableText().toString();
        String codigoBarra = binding.barcodeInput.getEditableText().toString();
        String nombre = binding.nameInput.getEditableText().toString();
        String precioCompra = binding.purchasePriceInput.getEditableText().toString();
        String precioVenta = binding.salePriceInput.getEditableText().toString();
        String precioVentaCredito = binding.creditPriceInput.getEditableText().toString();
        String descripcion = binding.descriptionInput.getEditableText().toString();
        String cantidad = binding.stockInput.getEditableText().toString();
        boolean isActivo = binding.activeCheck.isChecked();
        // availableTags holds the tags of the checked chips, and only those are attached.
        List<Tag> tags = new ArrayList<>(availableTags.values());


        boolean camposValidos = true;

        if(cantidad.isEmpty()) cantidad = "0";

        // Opened without extras, articulo is still null here, so a blank one is made; its fields
        // stay unset until validation passes.
        if(articulo == null) articulo = new Articulo();

        if (binding.nameInput.getText().toString().trim().isEmpty()) {
            camposValidos = false;
            binding.nameInput.setError(getString(R.string.campo_requerido));
        }

        // The three prices are checked in order. A value that cannot be parsed, such as "12,5" or
        // "abc", throws out of this block, skipping the prices after it and showing the formError
        // toast instead of field errors.
        try {

            if (binding.purchasePriceInput.getText().toString().trim().isEmpty()) {
                camposValidos = false;
                binding.purchasePriceInput.setError(getString(R.string.campo_requerido));
            } else if (Double.parseDouble(binding.purchasePriceInput.getText().toString()) < 1) {
                camposValidos = false;
                binding.purchasePriceInput.setError(getString(R.string.mayor_cero));
            }

            if (binding.salePriceInput.getText().toString().trim().isEmpty()) {
                camposValidos = false;
                binding.salePriceInput.setError(getString(R.string.campo_requerido));
            } else if (Double.parseDouble(binding.salePriceInput.getText().toString()) < 1) {
                camposValidos = false;
                binding.salePriceInput.setError(getString(R.string.mayor_cero));
            }

            if (binding.creditPriceInput.getText().toString().trim().isEmpty()) {
                camposValidos = false;
                binding.creditPriceInput.setError(getString(R.string.campo_requerido));
            } else if (Double.parseDouble(binding.creditPriceInput.getText().toString()) < 1) {
                camposValidos = false;
                binding.creditPriceInput.setError(getString(R.string.mayor_cero));
            }
        } catch (Exception e) {
            camposValidos = false;
            Toast.makeText(this.getApplicationContext(), getString(R.string.formError), Toast.LENGTH_LONG).show();
        }

        // Stock must parse as an int: "2.5", or "99999999999" which is past int range, raises
        // NumberFormatException and gets formato_invalido.
        if (binding.stockInput.getText().toString().trim().isEmpty()) {
            camposValidos = false;
            binding.stockInput.setError(getString(R.string.campo_requerido));
        } else {
            try {
                Integer.parseInt(cantidad);
            } catch (NumberFormatException e) {
                camposValidos = false;
                binding.stockInput.setError(getString(R.string.formato_invalido));
            }
        }

        // The strings read at the top are the ones that passed the checks, so the parses below
        // succeed.
        if (camposValidos) {

            articulo.setCodigo(codigo);
            articulo.setCodigoBarra(codigoBarra);
            articulo.setNombre(nombre);
            articulo.setPrecioCompra(Double.parseDouble(precioCompra));
            articulo.setPrecioVenta(Double.parseDouble(precioVenta));
            articulo.setPrecioVentaCredito(Double.parseDouble(precioVentaCredito));
            articulo.setDescripcion(descripcion);
            // Stock was checked above to parse as an integer, so a value such as "2.5" never gets
            // here.
            articulo.setCantidad(Integer.parseInt(cantidad));
            // proveedor comes from the opening JSON or the latest supplier pick and may be null.
            articulo.setProveedor(proveedor);
            articulo.setTags(tags);
            articulo.setActivo(isActivo);

            // The save runs off the UI thread, and ArticuloSaveTask receives the whole activity.
            AsyncTask.execute(new ArticuloSaveTask(this));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_articulo_form);


        Bundle extras = getIntent().getExtras();

        if(extras != null){
            // A missing ARTICULO_SERIALIZER key falls back to "{}", which Gson turns into an
            // Articulo with default field values.
            String articuloStr = extras.getString("ARTICULO_SERIALIZER", "{}");
            articulo = new Gson().fromJson(articuloStr, Articulo.class);

            // Articles with an id below 1 are set active before being bound to the layout.
            if(articulo.getId() < 1) articulo.setActivo(true);

            proveedor = articulo.getProveedor();

            binding.setArticle(articulo);
            binding.setSupplier(proveedor);
            // A null or empty foto leaves the image view as the layout defines it.
            if(articulo.getFoto() != null && !articulo.getFoto().isEmpty()){
                binding.articleImage.setImageURI(Uri.parse(articulo.getFoto()));
            }

        }

        binding.articleImage.setOnClickListener(new ArticuloImageOptionsClickListener(this));

        binding.photoButton.setOnClickListener(new ArticuloEnableButtonClickListener(this));

        binding.barcodeInput.setOnClickListener(new ArticuloCameraClickListener(this));

        if(tagViewModel == null){
            tagViewModel = new ViewModelProvider(this).get(NegocioViewModel.class);
        }

        tagViewModel.getNegocio().observe(this, new NegocioCreditoObserver(this));

        AsyncTask.execute(new ArticuloLoadRunnable(this));

        chipTags = new ArrayMap<>();
        availableTags = new ArrayMap<>();
        // The article's own tags are read only now, into the map that exists.
        if (extras != null) {
            AsyncTask.execute(new ArticuloTagsLoader(this));
        }
    }

    /**
     * Builds a chip from the root element of R.xml.chip. The parser skips to the first start tag,
     * which must be <chip>, and its attributes become the AttributeSet passed to ChipDrawable. No
     * start tag or another tag name ends in a Resources.NotFoundException carrying the parser
     * error as its cause, so callers see one exception type.
     */
    public final Chip createChip(String chipTag){
        Chip chip = new Chip(this);

        AttributeSet attributeSet = null;

        try {
            @SuppressLint("PrivateResource")
            XmlResourceParser parser = getResources().getXml(R.xml.chip);
            int type;
            while ((type=parser.next()) != XmlPullParser.START_TAG &&
                    type != XmlPullParser.END_DOCUMENT) {
            }

            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }

            if (TextUtils.equals(parser.getName(), "chip")) {
                attributeSet = Xml.asAttributeSet(parser);
            } else {
                throw new XmlPullParserException("Must have a <chip> start tag");
            }

        } catch (XmlPullParserException | IOException e) {
            Resources.NotFoundException rnf = new Resources.NotFoundException("Can't load badge resource ID #0x"
                    + Integer.toHexString(R.xml.chip));
            rnf.initCause(e);
            throw rnf;
        }

        // A <chip> with no style attribute reports 0, so the Material entry chip style is used.
        int style = attributeSet.getStyleAttribute();
        style = (style == 0) ? R.style.Widget_MaterialComponents_Chip_Entry : style;

        @SuppressLint("PrivateResource")
        @NonNull
        ChipDrawable chipDrawable =
                ChipDrawable.createFromAttributes(this, attributeSet, R.attr.chipStandaloneStyle, style);

        chip.setChipDrawable(chipDrawable);
        // 10 dp is converted for the screen density and truncated by the cast: density 1.5 gives
        // 15 px, density 2.0 gives 20 px.
        int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        chip.setText(chipTag);

        // Checking or unchecking this chip is reported to ArticuloTagCheckedListener together with
        // this activity.
        chip.setOnCheckedChangeListener(new ArticuloTagCheckedListener(this));

        return chip;
    }

    /**
     * Same as pressing back, so nothing typed is saved.
     */
    public void closeActivity(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes not listed here are ignored.
        switch (requestCode){
            // 4000 is the request from showProveedorSelect. The chosen supplier arrives as a
            // PROVEEDOR_SERIALIZER string and is bound to the form, replacing any earlier one.
            case 4000:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String proveedorStr = data.getStringExtra("PROVEEDOR_SERIALIZER");

                    proveedor = Proveedor.toProveedor(proveedorStr);
                    binding.setSupplier(proveedor);

                }
                break;

            // Both codes take the same path, acting only when data ends up with a URI, whatever
            // resultCode is.
            case 2000:
            case 2001:
                // A camera started without an output file hands back its picture as a Bitmap under
                // "data" and no URI: it is saved to a file and goes on as a picked photo.
                File cameraShot = null;
                // instanceof is false for a missing extra, so the cast below never sees null.
                if (data != null && data.getData() == null && data.getParcelableExtra("data") instanceof Bitmap) {
                    try {
                        cameraShot = FileUtils2.saveBitmap(this, (Bitmap) data.getParcelableExtra("data"));
                        // Putting the saved file's URI into data lets the copy step below treat
                        // the shot like any picked image.
                        data.setData(Uri.fromFile(cameraShot));
                    } catch (IOException e) {
                        Log.d(logTag, e.getMessage() != null ? e.getMessage() : "Error desconocido");
                    }
                }
                if (data != null && data.getData() != null) {

                    // FileUtils2.getPath resolves the returned URI to a file path, which is parsed
                    // back into a URI for copying.
                    Uri uri = Uri.parse(FileUtils2.getPath(getContentResolver(), data.getData()));

                    try {
                        // The previous copy is removed first, so replacing a photo does not leave
                        // its file behind.
                        if (photoFile != null) {
                            FileUtils.deleteFile(photoFile.getAbsolutePath());
                        }

                        photoFile = FileUtils2.copyToFile(this, uri);

                        if (photoFile != null) {
                            binding.articleImage.setImageURI(Uri.fromFile(photoFile));
                        }

                        // The camera bitmap file served only as the copy source and is deleted
                        // after the copy attempt.
                        if (cameraShot != null) {
                            FileUtils.deleteFile(cameraShot.getAbsolutePath());
                        }

                        // The copy goes to the crop screen; its result (2002) takes its place.
                        if (photoFile != null) {
                            Intent crop = new Intent(this, CropImageActivity.class);
                            crop.putExtra("CROP_IMAGE_URI_SERIALIZER", Uri.fromFile(photoFile));
                            startActivityForResult(crop, 2002);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d(logTag, e.getMessage() != null ? e.getMessage() : "Error desconocido");
                    }
                }
                break;

            // 2002 brings the cropped photo from CropImageActivity as PNG bytes.
            case 2002:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    byte[] bytes = data.getByteArrayExtra("CROP_IMAGE_SERIALIZER");
                    try {
                        // The pre-crop copy is deleted and replaced by the cropped picture, so
                        // only the cropped file remains.
                        if (photoFile != null) {
                            FileUtils.deleteFile(photoFile.getAbsolutePath());
                        }
                        photoFile = FileUtils2.saveBitmap(this, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        binding.articleImage.setImageURI(Uri.fromFile(photoFile));
                    } catch (IOException e) {
                        Log.d(logTag, e.getMessage() != null ? e.getMessage() : "Error desconocido");
                    }
                }
                break;

            // 7000 takes the text from the "result" extra, the key BarcodeScannerActivity returns,
            // and overwrites the barcode field with it.
            case 7000:
                if(resultCode == Activity.RESULT_OK && data != null) {

                    String contents = data.getStringExtra("result");

                    binding.barcodeInput.setText(contents);

                }
                break;
        }


    }

    /**
     * The supplier list's answer returns to onActivityResult under 4000.
     */
    public void showProveedorSelect(View view) {
        Intent intent = new Intent(this, ProveedorBuscadorActivity.class);
        startActivityForResult(intent, 4000);
    }
}
