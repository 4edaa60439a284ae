/*
 * Re-enables the stock field of the article form when tapped, so a field shown disabled becomes
 * editable; nothing here turns it off again.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;

public final class ArticuloEnableButtonClickListener implements View.OnClickListener {
    public final ArticuloFormActivity activity;

    public ArticuloEnableButtonClickListener(ArticuloFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.binding.stockInput.setEnabled(true);
    }
}
