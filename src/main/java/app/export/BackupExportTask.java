/*
 * Writes the app's data out as JSON files and then hands off to BackupManager to zip them.
 * BackupManager.prepareBackupDir sets the shared backupDir path, creates the folder and starts
 * this task on a background thread. run reads each repository in turn and serializes its rows into
 * one file named after the table. It then calls BackupManager.createBackup on the same thread,
 * which zips the folder and posts the result notification. Any exception skips the zip and posts
 * the failure notification instead.
 */
package app.export;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.meldarex.emprendamos.ui.activity.MainActivity;

import app.data.repository.ArticuloRepository;
import app.data.repository.ClienteRepository;
import app.data.repository.EntregaRepository;
import app.data.repository.NegocioRepository;
import app.data.repository.PagoRepository;
import app.data.repository.ProveedorRepository;
import app.data.repository.SaleDetailRepository;
import app.data.repository.SaleRepository;
import app.notification.NotificationHelper;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class BackupExportTask
        implements Runnable {

    /**
     * Used both to open the repositories and to post notifications.
     */
    public final Context context;

    public BackupExportTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {

        Context context = this.context;
        Gson serializer = new GsonBuilder().create();

        final ClienteRepository clienteRepository = new ClienteRepository(context);
        final ArticuloRepository articuloRepository = new ArticuloRepository(context);
        final ProveedorRepository proveedorRepository = new ProveedorRepository(context);
        final SaleRepository ventaRepository = new SaleRepository(context);
        final SaleDetailRepository ventaDetalleRepository = new SaleDetailRepository(context);
        final EntregaRepository entregaRepository = new EntregaRepository(context);
        final NegocioRepository negocioRepository = new NegocioRepository(context);
        final PagoRepository pagoRepository = new PagoRepository(context);

        try {
            // These file names are the same ones BackupManager.restoreBackup reads back.
            // BackupManager.backupDir must already be set, or the paths start with "null".
            Writer clientesWriter = new FileWriter(String.format("%s/%s", BackupManager.backupDir, "clientes.json"));
            Writer proveedoresWriter = new FileWriter(String.format("%s/%s", BackupManager.backupDir, "proveedores.json"));
            Writer articulosWriter = new FileWriter(String.format("%s/%s", BackupManager.backupDir, "articulos.json"));
            Writer ventasWriter = new FileWriter(String.format("%s/%s", BackupManager.backupDir, "ventas.json"));
            Writer ventaDetallesWriter = new FileWriter(String.format("%s/%s", BackupManager.backupDir, "ventaDetalles.json"));
            Writer entregasWriter = new FileWriter(String.format("%s/%s", BackupManager.backupDir, "entregas.json"));
            Writer negocioWriter = new FileWriter(String.format("%s/%s", BackupManager.backupDir, "negocio.json"));
            // The payments writer fills pagos.json, the name restore expects.
            Writer cuotasWriter = new FileWriter(String.format("%s/%s", BackupManager.backupDir, "pagos.json"));

            serializer.toJson(clienteRepository.listClientes(), clientesWriter);
            serializer.toJson(proveedorRepository.listProveedores(), proveedoresWriter);
            serializer.toJson(articuloRepository.listArticulos(true), articulosWriter);
            serializer.toJson(ventaRepository.findAll(), ventasWriter);
            serializer.toJson(ventaDetalleRepository.findAll(), ventaDetallesWriter);
            serializer.toJson(entregaRepository.listEntregas(), entregasWriter);
            // The business is written as a single JSON object, not an array, and restore reads it
            // back as one Negocio.
            serializer.toJson(negocioRepository.loadNegocio(), negocioWriter);
            serializer.toJson(pagoRepository.listPagos(), cuotasWriter);

            // Closing flushes each writer's buffered text; zipping before this could capture
            // truncated JSON.
            clientesWriter.close();
            proveedoresWriter.close();
            articulosWriter.close();
            ventasWriter.close();
            ventaDetallesWriter.close();
            entregasWriter.close();
            negocioWriter.close();
            cuotasWriter.close();

            // Zipping, deleting the folder and notifying all happen here on the export thread.
            BackupManager.createBackup(context);

        } catch (IOException e) {
            e.printStackTrace();
            notifyFailure(context);
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure(context);
        }
    }

    /** Takes the place of the backup's notification when no zip could be made. */
    private static void notifyFailure(Context context) {
        NotificationHelper.showNotification(context, "BackupChannel", 1000, "Respaldo de información",
                "No se pudo realizar la copia de seguridad", new Intent(context, MainActivity.class));
    }
}
