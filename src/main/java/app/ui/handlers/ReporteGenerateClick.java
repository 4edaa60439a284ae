/*
 * Sends the report filter when its generate button is clicked. The start and end date texts and
 * the two checkbox states are read at click time and passed to the FilterListener.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

public final class ReporteGenerateClick implements View.OnClickListener{

    public final EditText inicioInput;
    public final EditText finInput;
    public final ReporteFragment.FilterListener reporteListener;
    public final CheckBox checkSinDetalle;
    public final CheckBox checkConsolidado;

    public ReporteGenerateClick(
            EditText inicio,
            EditText fin,
            ReporteFragment.FilterListener filterListener,
            CheckBox checkSinDetalle,
            CheckBox checkConsolidado
    ){
        this.inicioInput = inicio;
        this.finInput = fin;
        this.reporteListener = filterListener;
        this.checkSinDetalle = checkSinDetalle;
        this.checkConsolidado = checkConsolidado;
    }

    @Override
    public final void onClick(View it) {
        // The argument order is start, end, checkSinDetalle, checkConsolidado; the texts are
        // passed as typed, so an empty field arrives as an empty string.
        reporteListener.onFilterApplied(inicioInput.getText().toString(), finInput.getText().toString(), checkSinDetalle.isChecked(), checkConsolidado.isChecked());
    }
}
