/*
 * WorkManager task that restores a backup from the zip named in its input data and reports success
 * or failure.
 */
package com.meldarex.emprendamos.utils;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.export.BackupManager;

import java.io.IOException;

public class RestoreWork extends Worker {

    public Context context;

    public RestoreWork(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.context = appContext;
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            // getString returns null when the request carried no RESTORE_ZIP key, and that null is
            // passed on unchanged.
            String fileZip = getInputData().getString("RESTORE_ZIP");
            BackupManager.restoreBackup(context, fileZip);
            return new ListenableWorker.Result.Success();
        } catch (IOException e) {
            e.printStackTrace();
            return new ListenableWorker.Result.Failure();
        }
    }

}
