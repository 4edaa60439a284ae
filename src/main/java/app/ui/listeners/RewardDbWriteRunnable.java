/*
 * Runs NegocioDaoImpl's __preparedStmtOfAddCredit statement off the main thread inside a Room
 * transaction, then posts CoinsRewardUiAltRunnable to the main thread. The statement is borrowed
 * from a SharedSQLiteStatement, so it is released on both the success and failure paths.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.widget.TextView;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldarex.emprendamos.db.EmprendamosDataBase;

import app.db.dao.NegocioDaoImpl;

public final class RewardDbWriteRunnable implements Runnable
{
    public final MainCoinsTask mainTask;
    public final TextView coinsText;
    public final Dialog dialog;

    public RewardDbWriteRunnable( final MainCoinsTask mainTask, final TextView coinsText, final Dialog dialog ) {
        this.mainTask = mainTask;
        this.coinsText = coinsText;
        this.dialog = dialog;
    }

    @Override
    public final void run()
    {
        final MainCoinsTask mainTask = this.mainTask;
        final TextView coinsText = this.coinsText;
        final Dialog dialog = this.dialog;
        final NegocioDaoImpl negocioDao = (NegocioDaoImpl) EmprendamosDataBase.getInstance( mainTask.activity.getApplicationContext())
            .negocioDao();
        // Throws if this thread is inside a suspending Room transaction, before any statement is
        // taken.
        negocioDao.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = negocioDao.__preparedStmtOfAddCredit.acquire();
        negocioDao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marking success before endTransaction is what commits; a throw skips it, so the end
            // call rolls back.
            negocioDao.__db.setTransactionSuccessful();
        }
        catch (Throwable ex) {
            negocioDao.__db.endTransaction();
            negocioDao.__preparedStmtOfAddCredit.release(statement);
            // The failure is rethrown after cleanup, so no reward UI is posted.
            throw ex;
        }
        negocioDao.__db.endTransaction();
        // release the shared statement once the transaction is done
        final SharedSQLiteStatement addCreditStatement = negocioDao.__preparedStmtOfAddCredit;
        addCreditStatement.release(statement);
        mainTask.activity.runOnUiThread(
            new CoinsRewardUiAltRunnable( mainTask, coinsText, dialog));
    }
}
