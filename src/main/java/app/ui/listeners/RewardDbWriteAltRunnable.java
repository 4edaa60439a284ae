/*
 * Background step after a rewarded ad. It runs the statement held in NegocioDaoImpl's
 * addCreditStatement between the database's c and g calls, then posts CoinsRewardUiRunnable to the
 * main thread to update coinsText and close the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.widget.TextView;

import com.meldarex.emprendamos.db.EmprendamosDataBase;

import app.db.dao.NegocioDaoImpl;
import g.x.n_2;
import g.z.a.f.f_2;

public final class RewardDbWriteAltRunnable implements Runnable
{
    public final MainCoinsTask mainTask;
    public final TextView coinsText;
    public final Dialog dialog;

    public RewardDbWriteAltRunnable( final MainCoinsTask mainTask, final TextView coinsText, final Dialog dialog ) {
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
        negocioDao.database.b();
        final f_2 statement = negocioDao.addCreditStatement.a();
        negocioDao.database.c();
        try {
            // l is called only if f returns. On any throwable, g still runs and the statement is
            // handed back through c before rethrowing, so no UI update is posted.
            statement.f();
            negocioDao.database.l();
        }
        catch (Throwable ex) {
            negocioDao.database.g();
            negocioDao.addCreditStatement.c(statement);
            throw ex;
        }
        negocioDao.database.g();
        // release the shared statement once the transaction is done
        final n_2 addCreditStatement = negocioDao.addCreditStatement;
        // a is cleared only when the statement used is the one cached in c.
        if (statement == addCreditStatement.c) {
            addCreditStatement.a.set(false);
        }
        mainTask.activity.runOnUiThread(
            new CoinsRewardUiRunnable( mainTask, coinsText, dialog));
    }
}
