/*
 * WorkManager task that runs BackupManager.prepareBackupDir on a background thread, using the
 * context it was constructed with.
 */
package com.meldarex.emprendamos.utils;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.export.BackupManager;

import java.io.IOException;

public class BackupWork extends Worker {

    public Context context;

    public BackupWork(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.context = appContext;
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            BackupManager.prepareBackupDir(context);
            return new ListenableWorker.Result.Success();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException ends this work as failed, and WorkManager does not retry a failure.
            // Other exceptions are not caught here.
            return new ListenableWorker.Result.Failure();
        }
    }
}
