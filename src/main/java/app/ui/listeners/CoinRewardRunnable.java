/*
 * First half of the coin reward. On the thread it runs on, it executes the negocio DAO's
 * addCreditStatement against the database. It then posts CoinRewardUiRunnable to the main thread
 * with the same task, counter view and dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.widget.TextView;

import com.meldarex.emprendamos.db.EmprendamosDataBase;

import app.db.dao.NegocioDaoImpl;

public final class CoinRewardRunnable implements Runnable {
    public final MainDialogTask task;
    public final TextView textView;
    public final Dialog dialog;

    public CoinRewardRunnable(MainDialogTask mainDialogTask, TextView textView, Dialog dialog) {
        this.task = mainDialogTask;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        NegocioDaoImpl negocioDaoImpl = (NegocioDaoImpl) EmprendamosDataBase.getInstance(this.task.activity.getApplicationContext()).negocioDao();
        negocioDaoImpl.database.b();
        g.z.a.f.f_2 statement = negocioDaoImpl.addCreditStatement.a();
        negocioDaoImpl.database.c();
        // The finally block runs database.g() and hands the statement back through
        // addCreditStatement.c(), so both calls happen even when f() or l() throws.
        try {
            statement.f();
            negocioDaoImpl.database.l();
        } finally {
            negocioDaoImpl.database.g();
            negocioDaoImpl.addCreditStatement.c(statement);
        }
        this.task.activity.runOnUiThread(new CoinRewardUiRunnable(this.task, this.textView, this.dialog));
    }
}
