/*
 * Click listener that opens the report filter dialog, passing a new ReporteRequestHandler for the
 * same fragment on every click.
 */
package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

public final class ReporteButtonListener implements View.OnClickListener {

    public final ReporteFragment fragment;

    public ReporteButtonListener(ReporteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showFilterDialog(new ReporteRequestHandler(fragment));
    }
}
