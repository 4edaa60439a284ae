package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

/**
 * Click listener handler to pop out the filter dialog to generate payment report.
 */
public final class ReporteOpenClickListener implements View.OnClickListener {
    /**
     * Opens the filter dialog for the payment report.
     */
    public final ReporteFragment fragment;

    public ReporteOpenClickListener(ReporteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The filter listener handles the user's selection once the dialog closes.
        fragment.showFilterDialog(new ReporteFilterListener(fragment));
    }
}
