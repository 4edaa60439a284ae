package com.meldarex.emprendamos.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Cliente;

import ads.util.AdUtils;
import app.ui.listeners.ImportActivityClickListener;
import app.ui.listeners.ImportBackClickListener;
import app.ui.listeners.ImportDataClickListener;
import app.ui.listeners.ImportExportClickListener;
import app.ui.listeners.ImportPermissionClickListener;
import app.ui.listeners.ImportStartClickListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Realiza la importacion de los archivos de excel para la importacion de informacion.
 */
public class ImportActivity extends AppCompatActivity {
    /**
     * Selecciona el archivo de excel.
     */
    @BindView(R.id.btnSeleccionar)
    public Button btnSeleccionar;
    /**
     * Cancela la actividad.
     */
    @BindView(R.id.btnCancelar)
    public Button btnCancelar;
    /**
     * Descarga el archivo de excel con el formato a importar.
     */
    @BindView(R.id.btnDownloadFormat)
    public Button btnDownloadFormat;
    /**
     * Realiza la importacion del archivo seleccionado.
     */
    @BindView(R.id.btnImportar)
    public Button btnImportar;
    /**
     * TextView para visualizar la cantidad de registros seleccionados.
     */
    @BindView(R.id.txvCantidad)
    public TextView txvCantidad;
    /**
     * TextView para visualizar los titulos en la actividad.
     */
    @BindView(R.id.txvTitulo)
    public TextView txvTitulo;
    /**
     * TextView para visualizar el nombre de la entidad.
     */
    @BindView(R.id.txvSubtitulo)
    public TextView txvSubtitulo;
    /**
     * TextView para visualizar las notas de la actividad.
     */
    @BindView(R.id.txvNota)
    public TextView txvNota;

    /**
     * Archivo seleccionado en formato de excel para la importacion.
     */
    public File selectedFile;

    /**
     * Lista de clientes cargados segun el archivo.
     */
    public List<Cliente> clientes;

    /**
     * Lista de articulos cargados segun el archivo.
     */
    public List<Articulo> articulos;

    /**
     * Identificador del tipo de importacion.
     */
    public static final int NONE = 0;

    /**
     * Uri de compartir el archivo.
     */
    public static final Uri URI = Uri.parse("content://com.meldarex.emprendamos");

    /**
     * Nombre de archivo de la hoja para la importacion original.
     */
    public String fileName = "";

    /**
     * Crea el archivo en el espacio de documentos.
     *
     * @return Archivo en formato csv.
     */
    public final File createDocumentsFile() {
        // Returns null only if createNewFile throws; callers must then handle a null file.
        File f = null;

        try {
            File documentsDirectory;
            documentsDirectory = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            // fileName depends on the import type set in onCreate; it must be set before calling
            // this.
            f = new File(documentsDirectory, fileName);
            // Any earlier copy is deleted so the new format does not mix with old content.
            if (f.exists())
                f.delete();
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Crea el intencion para poder compartir el archivo con los campos a importar.
     *
     * @param f    Archivo en csv.
     * @param type Tipo de intencion.
     * @return Intencion a devolver.
     */
    public final Intent buildShareIntent(File f, String type) {
        // The authority must match the package name plus ".fileprovider" declared for the
        // FileProvider, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", f);
        Intent intent = new Intent(type);
        intent.setType("text/csv");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Duplica al archivo de formato en csv y se comparte para poder descargalo los usuarios.
     */
    public final void shareFormatFile() {
        try {
            File f = createDocumentsFile();
            int size;
            byte[] buffer = new byte[1024];
            // Copies the format of the import chosen in onCreate (fileName).
            InputStream input = getAssets().open(fileName);
            OutputStream output = new FileOutputStream(f);
            // read returns -1 at the end; the > 0 condition also ends the loop on a read of 0.
            while ((size = input.read(buffer)) > 0) {
                output.write(buffer, 0, size);
            }
            output.close();
            input.close();
            Intent shareIntent = buildShareIntent(f, Intent.ACTION_SEND);
            startActivity(Intent.createChooser(shareIntent, null));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Evento al recibir el resultado del intento de seleccion de archivo.
     *
     * @param requestCode Codigo resultante de la aplicacion.
     * @param resultCode  Resultado de ejecucion del proceso.
     * @param data        Información enviada del proceso previo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            final Uri uri = data.getData();
            String realPath = AdUtils.getFilePathFromUri(getApplicationContext(), uri);
            // If getFilePathFromUri returns null, the File constructor throws
            // NullPointerException, which is not caught here.
            this.selectedFile = new File(realPath);
            switch (requestCode) {
                // 1000 is the file picker request code; any other code goes to the default
                // handler.
                case 1000:
                    // The article import reads the rows by the columns of its own template.
                    if (fileName.equals("articulo_import_format.csv")) {
                        loadArticulos();
                        break;
                    }
                    // Carga los clientes
                    try {
                        if (this.selectedFile != null && this.selectedFile.exists()) {
                            BufferedReader br = new BufferedReader(new FileReader(this.selectedFile.getAbsolutePath()));
                            String line;
                            // The first line is read and dropped as the column header.
                            line = br.readLine();
                            this.clientes = new ArrayList<>();
                            while ((line = br.readLine()) != null) {
                                // Columns are split by tabs, not commas, even though the file is
                                // named csv; rows with fewer than 3 columns are skipped.
                                String[] tokens = line.split("\t");
                                if (tokens.length >= 3) {
                                    String nombres = tokens[0] != null ? tokens[0] : "";
                                    String apellidos = tokens[1] != null ? tokens[1] : "";
                                    String direccion = tokens[2] != null ? tokens[2] : "";
                                    // Validacion de datos generales en el archivo importado.
                                    String telefono = tokens.length > 3 ? tokens[3] : "";
                                    String email = tokens.length > 4 ? tokens[4] : "";
                                    // A non-numeric balance or credit throws
                                    // NumberFormatException, which is caught below along with
                                    // IOException.
                                    double saldo = tokens.length > 5 ? Double.parseDouble(tokens[5]) : 0;
                                    double credito = tokens.length > 6 ? Double.parseDouble(tokens[6]) : 0;
                                    String observacion = tokens.length > 7 ? tokens[7] : "";
                                    // Nuevo cliente
                                    Cliente cliente = new Cliente();
                                    cliente.setNombres(nombres);
                                    cliente.setApellidos(apellidos);
                                    cliente.setDireccion(direccion);
                                    cliente.setTelefono(telefono);
                                    cliente.setEmail(email);
                                    cliente.setSaldo(saldo);
                                    cliente.setCredito(credito);
                                    cliente.setObservacion(observacion);
                                    cliente.setActivo(true);
                                    this.clientes.add(cliente);
                                }
                            }
                            // The count is shown without saving; the list stays in clientes for
                            // the import button.
                            txvCantidad.setText(this.clientes.size() + "");
                        } else {
                            Toast.makeText(
                                    getApplicationContext(),
                                    "El archivo seleccionado no es valido",
                                    Toast.LENGTH_LONG
                            ).show();
                        }
                    } catch (IOException | NumberFormatException t) {
                        t.printStackTrace();
                        Toast.makeText(
                                getApplicationContext(),
                                t.getMessage(),
                                Toast.LENGTH_LONG
                        ).show();
                    }
                    break;
                default:
                    // Only reached on RESULT_OK with data; other cancelled results are ignored
                    // without calling super.
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Carga los articulos del archivo seleccionado, separado por tabulaciones con las columnas de
     * articulo_import_format.csv: Codigo, Nombre, Descripcion, Precio compra, Precio venta,
     * Precio credito, Existencia. The first line is the header; rows with fewer than 2 columns are
     * skipped and missing trailing columns are empty or 0.
     */
    public final void loadArticulos() {
        try {
            if (this.selectedFile != null && this.selectedFile.exists()) {
                BufferedReader br = new BufferedReader(new FileReader(this.selectedFile.getAbsolutePath()));
                String line = br.readLine();
                this.articulos = new ArrayList<>();
                while ((line = br.readLine()) != null) {
                    String[] tokens = line.split("\t");
                    if (tokens.length >= 2) {
                        Articulo articulo = new Articulo();
                        articulo.setCodigo(tokens[0]);
                        articulo.setNombre(tokens[1]);
                        articulo.setDescripcion(tokens.length > 2 ? tokens[2] : "");
                        articulo.setPrecioCompra(tokens.length > 3 ? Double.parseDouble(tokens[3]) : 0);
                        articulo.setPrecioVenta(tokens.length > 4 ? Double.parseDouble(tokens[4]) : 0);
                        articulo.setPrecioVentaCredito(tokens.length > 5 ? Double.parseDouble(tokens[5]) : 0);
                        articulo.setCantidad(tokens.length > 6 ? Integer.parseInt(tokens[6]) : 0);
                        articulo.setActivo(true);
                        this.articulos.add(articulo);
                    }
                }
                br.close();
                txvCantidad.setText(this.articulos.size() + "");
            } else {
                Toast.makeText(getApplicationContext(), "El archivo seleccionado no es valido", Toast.LENGTH_LONG).show();
            }
        } catch (IOException | NumberFormatException t) {
            t.printStackTrace();
            Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Metodo creacionde la vista.
     *
     * @param savedInstanceState Bundle con la informacion del proceso previo.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import);
        // Binds against the decor view, so the views must exist after setContentView.
        ButterKnife.bind(this, getWindow().getDecorView());
        btnSeleccionar.setOnClickListener(new ImportPermissionClickListener(this));
        btnCancelar.setOnClickListener(new ImportBackClickListener(this));
        Bundle extras = getIntent().getExtras();
        // With no extras, or with IMPORT_SERIALIZER equal to 1, the client import is set up; any
        // other value selects articles.
        if (extras != null && extras.getInt("IMPORT_SERIALIZER", NONE) != 1) {
            this.fileName = "articulo_import_format.csv";
            btnImportar.setOnClickListener(new ImportExportClickListener(this));
            btnDownloadFormat.setOnClickListener(new ImportStartClickListener(this));
            txvNota.setText(Html.fromHtml(ImportActivity.this.getString(R.string.msg_importar_articulo)));
            txvTitulo.setText("Importar articulos");
            txvSubtitulo.setText("Articulos a importar");
        } else {
            setupClienteImport();
        }
    }

    /**
     * Setea los campos para la importacion de clientes.
     */
    public final void setupClienteImport() {
        this.fileName = "cliente_import_format.csv";
        btnImportar.setOnClickListener(new ImportDataClickListener(this));
        btnDownloadFormat.setOnClickListener(new ImportActivityClickListener(this));
        txvNota.setText(Html.fromHtml(ImportActivity.this.getString(R.string.msg_importar_cliente)));
        txvTitulo.setText("Importar clientes");
        txvSubtitulo.setText("Clientes a importar");
    }
}
