/*
 * Builds and restores zip backups of the app's database and pictures around one shared static
 * folder path. prepareBackupDir recreates a BACKUP folder under the external files directory,
 * writes a version marker and starts BackupExportTask, which writes one JSON file per table there
 * and then calls createBackup. createBackup adds the pictures, zips the folder into a timestamped
 * file beside it, deletes the folder and posts a notification with a share action. restoreBackup
 * extracts a chosen zip into the same folder, checks the marker, then empties and reloads every
 * table inside one database transaction before replacing the pictures. Results go out as
 * notifications on the BackupChannel channel.
 */
package app.export;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Negocio;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.db.entity.VentaDetalle;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.utils.BackupWork;

import ads.util.AdUtils;
import app.db.dao.ArticuloDao;
import app.db.dao.ClienteDao;
import app.db.dao.EntregaDao;
import app.db.dao.EntregaDaoImpl;
import app.db.dao.NegocioDao;
import app.db.dao.PagoDao;
import app.db.dao.ProveedorDao;
import app.db.dao.VentaDao;
import app.db.dao.VentaDaoImpl;
import app.db.dao.VentaDetalleDao;
import app.notification.NotificationHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class BackupManager {

    /**
     * The log tag is BackupWork's simple name, so these logs appear under that class's tag.
     */
    public static final String TAG = BackupWork.class.getSimpleName();

    /**
     * Shared static path: prepareBackupDir and restoreBackup set it, and BackupExportTask and
     * createBackup read it, so an export must begin with prepareBackupDir.
     */
    public static String backupDir;
    /**
     * Path of the last zip made by createBackup; empty until one is made.
     */
    public static String backupFilePath = "";

    /**
     * Returns as soon as the export task is queued, before any JSON or zip exists.
     */
    public static void prepareBackupDir(Context context)
            throws IOException {

        String appPath = FileUtils.basePath;
        backupDir = String.format("%s/%s", context.getExternalFilesDir(null), "BACKUP");

        // The local File shadows the static String of the same name, so the static is reached as
        // BackupManager.backupDir below.
        File backupDir = new File(BackupManager.backupDir);
        if (backupDir.exists())
            backupDir.delete();

        backupDir.mkdir();

        String versionFilename = BackupManager.backupDir + "/version.txt";

        // Archivo para exportar
        FileWriter fw = new FileWriter(versionFilename);

        // Buffer
        BufferedWriter bw = new BufferedWriter(fw);
        // The marker "1" is the only version restoreBackup accepts.
        bw.write("1");
        bw.close();
        fw.close();


        // AsyncTask.execute runs the export on a background executor so the caller's thread is not
        // blocked by database reads and file writes.
        AsyncTask.execute(new BackupExportTask(context));
    }

    /**
     * Called from BackupExportTask after the JSON files are closed; the folder then holds the
     * table files and the version marker.
     */
    public static void createBackup(Context context) throws IOException {
        String appPath = FileUtils.basePath;

        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // Respaldando imágenes
        FileUtils.copyDirectory(pictures, new File(backupDir));

        String currentDate = AdUtils.formatCurrentDate("dd_MM_yyyy-hh_mm_ss");
        String backupFilename = String.format("backup_emprendamos_%s.zip", currentDate);
        // The zip goes in the external files root, beside the BACKUP folder rather than inside it,
        // so zipping never picks up its own output.
        backupFilePath = String.format("%s/%s", context.getExternalFilesDir(null), backupFilename);

        String sourceFolder = backupDir;
        FileUtils.sourcePath = backupDir;
        File sourceDir = new File(sourceFolder);

        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(backupFilePath));
        FileUtils.zipDirectory(sourceDir, zos);

        // Closing writes the zip's central directory; without it the file cannot be opened as a
        // zip.
        zos.close();

        Log.d(TAG, "Eliminando la carpeta " + backupDir);

        // Only the zip remains afterwards; restoreBackup recreates the folder when it extracts.
        FileUtils.deleteDirectory(new File(backupDir));

        File file = new File(backupFilePath);

        // Success uses notification id 1000, the same id as BackupExportTask's failure notice, so
        // each new outcome replaces the last.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "BackupChannel");

        notificationBuilder.setSmallIcon(R.drawable.ic_notication_logo);
        notificationBuilder.setContentTitle("Respaldo de información");
        notificationBuilder.setContentText("Se ha realizado una copia de seguridad de tus datos.");
        // Priority 0 is NotificationCompat.PRIORITY_DEFAULT.
        notificationBuilder.setPriority(0);

        // The share action is attached only when the zip exists; otherwise tapping the
        // notification does nothing.
        if (file.exists()) {

            // The authority is the package name plus ".fileprovider" and has to match the
            // FileProvider declared by the app, or getUriForFile throws.
            Uri backupUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, backupUri);
            shareIntent.setType("application/zip");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // FLAG_CANCEL_CURRENT discards an earlier pending intent with request code 0, so the
            // share always carries the newest zip's URI.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, shareIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.addAction(R.drawable.ic_share, context.getString(R.string.compartir), pendingIntent);
        }

        // The manager is created once and kept on NotificationHelper for later notifications.
        if (NotificationHelper.manager == null)
            NotificationHelper.manager = NotificationManagerCompat.from(context);

        NotificationHelper.manager.notify(1000, notificationBuilder.build());
    }

    /**
     * Blocking work: unzips into the BACKUP folder, validates version.txt, then replaces all
     * tables and the pictures. An IOException from extraction or a missing version.txt leaves the
     * database untouched.
     */
    public static void restoreBackup(Context context, String filePath)
            throws IOException {

        String appPath = FileUtils.basePath;
        // Recomputed here so a restore works even when no backup was made earlier in this process.
        backupDir = String.format("%s/%s", context.getExternalFilesDir(null), "BACKUP");
        File backupDir = new File(BackupManager.backupDir);

        // Files left by an earlier restore must not stand in for what this zip lacks.
        FileUtils.deleteDirectory(backupDir);
        if (!backupDir.exists()) {
            backupDir.mkdir();
        }

        File resourceFile = new File(filePath);
        File destinationFolder = new File(BackupManager.backupDir);

        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(resourceFile)));

        try {

            ZipEntry entry;
            String name;
            File file;

            final int BUFFER = 8192;
            // One 8192-byte buffer is reused for every entry.
            byte[] buffer = new byte[BUFFER];

            // Computed once so each entry can be compared against the canonical destination.
            String destinationPath = destinationFolder.getCanonicalPath();

            while ((entry = zin.getNextEntry()) != null) {

                name = entry.getName();

                file = new File(destinationFolder, name);

                // Evita que una entrada escriba fuera de la carpeta de destino
                String entryPath = file.getCanonicalPath();
                // The separator suffix matters: for "../BACKUPX/a", the canonical path
                // ".../BACKUPX/a" starts with ".../BACKUP" but not ".../BACKUP/", so it is
                // rejected. "../x" resolves outside the folder and is rejected too.
                if (!entryPath.equals(destinationPath) && !entryPath.startsWith(destinationPath + File.separator)) {
                    throw new IOException("Invalid zip entry: " + name);
                }

                // A file entry creates its parent folder itself, since a zip need not contain
                // separate directory entries.
                File dir = (entry.isDirectory() ? file : file.getParentFile());

                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                }

                if (entry.isDirectory()) {
                    continue;
                }

                // write file content
                FileOutputStream fout = new FileOutputStream(file);

                try {
                    int len;
                    // zin.read returns -1 at the end of the current entry, not the whole archive,
                    // so each file receives only its own bytes.
                    while ((len = zin.read(buffer)) != -1) {
                        fout.write(buffer, 0, len);
                    }
                } finally {
                    fout.close();
                }

            }

        } finally {
            // Closed even when an entry is rejected; files already extracted stay in the folder.
            zin.close();
        }

        String versionFilename = BackupManager.backupDir + "/version.txt";
        appPath = FileUtils.basePath;

        File file = new File(versionFilename);

        StringBuilder text = new StringBuilder();
        BufferedReader br = new BufferedReader(new FileReader(file));
        String line;

        int count = 0;

        // Lines are joined without separators and the newline added from the second line on is
        // stripped below. For example, "1" followed by an empty line gives "1" and matches, while
        // "1" followed by "2" gives "12" and does not.
        while ((line = br.readLine()) != null) {

            text.append(line);

            if (count > 0)
                text.append('\n');

            count++;
        }

        br.close();

        final String VERSION = text.toString().trim().replaceAll("\n", "");

        // Any other marker, or an empty version.txt, leads to the "not valid" notification without
        // touching the database.
        if (VERSION.equalsIgnoreCase("1")) {

            Gson serializer = new Gson();

            VentaDetalleDao ventaDetalleDao = EmprendamosDataBase.getInstance(context).ventaDetalleDao();
            EmprendamosDataBase ventaDatabase = EmprendamosDataBase.getInstance(context);
            ventaDatabase.ventaDetalleDao();
            VentaDao ventaDao = ventaDatabase.ventaDao();
            ventaDatabase.entregaDao();
            ventaDatabase.pagoDao();
            ventaDatabase.articuloDao();
            EmprendamosDataBase.getInstance(context).negocioDao();
            ClienteDao clienteDao = EmprendamosDataBase.getInstance(context).clienteDao();
            EmprendamosDataBase.getInstance(context).negocioDao();
            ProveedorDao proveedorDao = EmprendamosDataBase.getInstance(context).proveedorDao();
            EmprendamosDataBase.getInstance(context).negocioDao();
            EmprendamosDataBase articuloDatabase = EmprendamosDataBase.getInstance(context);
            ArticuloDao articuloDao = articuloDatabase.articuloDao();
            articuloDatabase.pagoDao();
            EmprendamosDataBase.getInstance(context).negocioDao();
            EntregaDao entregaDao = EmprendamosDataBase.getInstance(context).entregaDao();
            NegocioDao negocioDao = EmprendamosDataBase.getInstance(context).negocioDao();
            EmprendamosDataBase pagoDatabase = EmprendamosDataBase.getInstance(context);
            PagoDao pagoDao = pagoDatabase.pagoDao();
            pagoDatabase.clienteDao();
            // The transaction that wraps the whole restore is opened on this instance.
            EmprendamosDataBase database = EmprendamosDataBase.getInstance(context);
            database.ventaDetalleDao();
            database.ventaDao();
            database.entregaDao();
            database.pagoDao();
            database.articuloDao();
            EmprendamosDataBase.getInstance(context).negocioDao();
            EmprendamosDataBase.getInstance(context).negocioDao();

            // Same object as pagoDao, under a second name.
            PagoDao pagoDaoImpl = pagoDao;

            // All tables are cleared first, children before parents, so old data never mixes with
            // restored rows; a failure later rolls the whole restore back.
            database.beginTransaction();
            try {
            pagoDaoImpl.deleteAll();
            entregaDao.deleteAll();
            ventaDetalleDao.deleteAll();
            ventaDao.deleteAll();
            articuloDao.deleteAll();
            proveedorDao.deleteAll();
            clienteDao.deleteAll();
            negocioDao.deleteAll();

            // Each file must hold a JSON array. If it is empty or holds JSON null, fromJson
            // returns null and Arrays.asList throws NullPointerException, which also rolls the
            // restore back.
            file = new File(BackupManager.backupDir + "/" + "clientes.json");
            br = new BufferedReader(new FileReader(file));
            // A missing JSON file throws FileNotFoundException and stops the restore, rolling
            // the tables back. Readers are never closed.
            List<Cliente> clientes = Arrays.asList(serializer.fromJson(br, Cliente[].class));


            clienteDao.deleteAll();
            clienteDao.insertAll(clientes);

            file = new File(BackupManager.backupDir + "/" + "proveedores.json");
            br = new BufferedReader(new FileReader(file));
            List<Proveedor> proveedores = Arrays.asList(serializer.fromJson(br, Proveedor[].class));

            proveedorDao.deleteAll();

            // Inserción dentro de una transacción
            ProveedorDao proveedorDaoImpl = proveedorDao;
            // The insert goes through the DAO's own insertion adapter inside a transaction on the
            // DAO's database; it is marked successful only after insert returns, and the finally
            // ends it either way.
            proveedorDaoImpl.__db.assertNotSuspendingTransaction();
            proveedorDaoImpl.__db.beginTransaction();
            try {
                proveedorDaoImpl.__insertionAdapterOfProveedor.insert(proveedores);
                proveedorDaoImpl.__db.setTransactionSuccessful();
            } finally {
                proveedorDaoImpl.__db.endTransaction();
            }

            file = new File(BackupManager.backupDir + "/" + "articulos.json");
            br = new BufferedReader(new FileReader(file));
            List<Articulo> articulos = Arrays.asList(serializer.fromJson(br, Articulo[].class));

            articuloDao.deleteAll();
            articuloDao.insertAll(articulos);

            file = new File(BackupManager.backupDir + "/" + "ventas.json");
            br = new BufferedReader(new FileReader(file));
            List<Venta> ventas = Arrays.asList(serializer.fromJson(br, Venta[].class));

            ventaDao.deleteAll();

            // Inserción dentro de una transacción
            VentaDaoImpl ventaDaoImpl = (VentaDaoImpl) ventaDao;
            ventaDaoImpl.database.assertNotSuspendingTransaction();
            ventaDaoImpl.database.beginTransaction();
            try {
                ventaDaoImpl.insertAdapter.insert(ventas);
                ventaDaoImpl.database.setTransactionSuccessful();
            } finally {
                ventaDaoImpl.database.endTransaction();
            }

            file = new File(BackupManager.backupDir + "/" + "ventaDetalles.json");
            br = new BufferedReader(new FileReader(file));
            List<VentaDetalle> ventaDetalles = Arrays.asList(serializer.fromJson(br, VentaDetalle[].class));

            ventaDetalleDao.deleteAll();
            ventaDetalleDao.insert(ventaDetalles);

            file = new File(BackupManager.backupDir + "/" + "entregas.json");
            br = new BufferedReader(new FileReader(file));
            List<Entrega> entregas = Arrays.asList(serializer.fromJson(br, Entrega[].class));

            entregaDao.deleteAll();

            // Inserción dentro de una transacción
            EntregaDaoImpl entregaDaoImpl = (EntregaDaoImpl) entregaDao;
            entregaDaoImpl.__db.assertNotSuspendingTransaction();
            entregaDaoImpl.__db.beginTransaction();
            try {
                entregaDaoImpl.__insertionAdapterOfEntrega.insert(entregas);
                entregaDaoImpl.__db.setTransactionSuccessful();
            } finally {
                entregaDaoImpl.__db.endTransaction();
            }

            file = new File(BackupManager.backupDir + "/" + "pagos.json");
            br = new BufferedReader(new FileReader(file));
            List<Pago> pagos = Arrays.asList(serializer.fromJson(br, Pago[].class));

            pagoDaoImpl.deleteAll();
            pagoDaoImpl.insertAll(pagos);

            file = new File(BackupManager.backupDir + "/" + "negocio.json");
            br = new BufferedReader(new FileReader(file));
            // negocio.json holds a single object, matching what the export writes, so it is read
            // as one Negocio rather than an array.
            Negocio negocio = serializer.fromJson(br, Negocio.class);

            negocioDao.deleteAll();
            negocioDao.insert(negocio);
                // Reached only when every file has loaded; any earlier throw skips it, and
                // endTransaction then rolls back the deletes as well.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }

            // The pictures are replaced only once the rows are restored.
            File pictures = new File(backupDir, "Pictures");
            appPath = FileUtils.basePath;

            // deleteDirectory directory Pictures
            FileUtils.deleteDirectory(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));

            // Copy directory Pictures
            if (pictures.exists())
                FileUtils.copyDirectory(pictures, context.getExternalFilesDir(null));

            // Restore uses id 2000, so its notice does not replace a backup notice with id 1000.
            NotificationHelper.showNotification(
                    context,
                    "BackupChannel",
                    2000,
                    "Restaurar información",
                    "Se han restaurado los datos desde un respaldo previo",
                    new Intent(context, MainActivity.class)
            );

        } else {

            // The extracted folder is left in place in this case and no data changes.
            NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context, "BackupChannel");
            notifyBuilder.setSmallIcon(R.drawable.ic_notication_logo);
            notifyBuilder.setContentTitle("Restaurar información");
            notifyBuilder.setContentText("El respaldo seleccionado no es valido");
            notifyBuilder.setPriority(0);
            notifyBuilder.setAutoCancel(true);

            if (NotificationHelper.manager == null)
                NotificationHelper.manager = NotificationManagerCompat.from(context);

            NotificationHelper.manager.notify(2000, notifyBuilder.build());
        }
    }

}
