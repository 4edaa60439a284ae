/*
 * Backs up and restores the app's data. createBackup works on the calling thread: it prepares a
 * temp folder in the backup directory, copies pictures, the database and a version file into it,
 * zips it, removes the folder and reports by toast. startBackup and the restore path instead queue
 * WorkManager jobs. RestoreWork is given the path of a zip picked through a chooser. onCreate
 * waits for and shows the state of the work under BackupWorker.
 */
package com.meldarex.emprendamos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.utils.BackupWork;
import com.meldarex.emprendamos.utils.RestoreWork;

import ads.util.AdUtils;
import app.db.converter.DatabaseBackup;
import app.export.FileUtils;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class BackupRestoreActivity extends AppCompatActivity {

    public TextView statusText;

    public String logTag = BackupRestoreActivity.class.getName();

    public void createBackup(View view) {

        // DatabaseBackup is held in a shared static field and created with this activity on first
        // use.
        if (DatabaseBackup.instance == null) {
            DatabaseBackup.instance = new DatabaseBackup(this);
        }
        DatabaseBackup dbBackup = DatabaseBackup.instance;

        File bzDir = dbBackup.getBackupDirectory();
        Exception error = null;

        File tempDir = null;

        File dir = dbBackup.getBackupDirectory();
        // java.io.File collapses the doubled slash, so this is a folder named temp directly inside
        // the backup directory.
        File tempDstDir = new File(dir, "//temp");
        boolean doSave = true;

        // If the folder cannot be created, tempDir stays null and the run ends in the error branch
        // below.
        if (!tempDstDir.exists()) {
            doSave = tempDstDir.mkdir();
        }

        if (doSave) {
            tempDir = tempDstDir;
        }

        // Limpiar el directorio temporal
        dbBackup.deleteRecursively(tempDir);

        // A null backup directory or temp folder leads to the same temp-folder IOException
        // message.
        if(bzDir != null && tempDir != null){
            try {
                // Copiar archivos al directorio temporal
                dbBackup.copyPictures(tempDir);
                // All files are gathered before zipping, so one archive holds pictures, database
                // and version file together.
                dbBackup.backupDatabase(tempDir);
                dbBackup.writeVersionFile(tempDir);

                // The format yields <backup dir>//backup_db_v1.zip; the name is the same on every
                // run, so each backup targets one path.
                String bzFilePath = String.format("%s//%s_db_v%s.%s"
                        , bzDir.getAbsolutePath()
                        , "backup"
                        , Integer.valueOf(1)
                        , "zip");

                // Convertir el directorio en archivo zip
                dbBackup.zipDirectory(tempDir, bzFilePath);

                // Eliminar los archivos temporales
                dbBackup.deleteRecursively(tempDir);

                AdUtils.showToast(this, "Backup finalizado con exito");
                // Returning here skips the error toast, which runs only after a failure.
                return;
            }catch(Exception e){
                error = e;
            }
        }else{
            error = new IOException("No existe ni se pudo crear la carpeta temporal");
        }

        // The toast includes the message even when it is null, while the log line is written only
        // for a non-null message.
        AdUtils.showToast(this, "Error al ejecutar el backup: " + error.getMessage());
        if (error.getMessage() != null) {
            Log.e(logTag, error.getMessage());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_restore);

        statusText = (TextView) findViewById(R.id.txvEstadoTarea);

        try {
            // get() waits for WorkManager's answer before the screen continues; an empty list
            // means no work under that unique name.
            ListenableFuture<List<WorkInfo>> workInfo = WorkManagerImpl.getInstance(getApplicationContext()).getWorkInfosForUniqueWork("BackupWorker");

            List<WorkInfo> list = workInfo.get();

            if (list.size() > 0) {
                // Only the first entry's state is shown, as its enum name such as ENQUEUED or
                // RUNNING.
                statusText.setText(list.get(0).getState().name());
            } else {
                statusText.setText("No hay tarea programada");
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            statusText.setText("Ocurrio un error al obtener el estado");
        }


    }

    public void startBackup(View view) {
        Constraints constraints = new Constraints.Builder()
                .setRequiresCharging(false)
                .setRequiresBatteryNotLow(false)
                .build();

        // The request carries the BackupWorker tag and is enqueued on every press, so repeated
        // taps queue repeated backups.
        OneTimeWorkRequest backupRequest = new OneTimeWorkRequest.Builder(BackupWork.class)
                .addTag("BackupWorker")
                .build();

        WorkManagerImpl.getInstance(getApplicationContext()).enqueue(backupRequest);
    }

    public void closeActivity(View view) {
        onBackPressed();
    }

    public void startRestore(View view) {
        // The chooser's pick returns to onActivityResult under request code 1000.
        Intent attIntent = FileUtils.getFileIntent("zip");
        startActivityForResult(FileUtils.createChooser(attIntent), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen backup zip is restored in the background; RestoreWork reads its path from
        // RESTORE_ZIP.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            OneTimeWorkRequest restoreRequest = new OneTimeWorkRequest.Builder(RestoreWork.class)
                    .addTag("RestoreWorker")
                    .setInputData(new Data.Builder().putString("RESTORE_ZIP", AdUtils.getFilePathFromUri(this, data.getData())).build())
                    .build();

            WorkManagerImpl.getInstance(getApplicationContext()).enqueue(restoreRequest);
        }
    }
}
