/*
 * Finds each view that ImportActivity declares with @BindView and assigns it to the matching
 * public field of the activity. ImportActivity.onCreate calls ButterKnife.bind after
 * setContentView, so the layout is already inflated when these lookups run. The click listeners
 * and texts set right after that call depend on these fields being non-null. unbind does nothing,
 * so the fields keep their view references after binding.
 */
package com.meldarex.emprendamos.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

public class ImportActivity_ViewBinding implements Unbinder {

    /**
     * The view is the window's decor view passed from onCreate, so each id is searched across the
     * whole window, not only inside the content layout.
     */
    public ImportActivity_ViewBinding(ImportActivity activity, View view) {
        // findRequiredView throws if the id is absent, and castView throws if the widget is not
        // the expected class. The quoted field name only feeds those error messages, so a bad
        // layout fails here instead of leaving a null field.
        activity.txvCantidad = Utils.castView(
                Utils.findRequiredView(
                        view,
                        R.id.txvCantidad, "field 'txvCantidad'"
                ),
                R.id.txvCantidad, "field 'txvCantidad'",
                TextView.class
        );

        activity.txvTitulo = Utils.castView(
                Utils.findRequiredView(
                        view,
                        R.id.txvTitulo, "field 'txvTitulo'"
                ),
                R.id.txvTitulo, "field 'txvTitulo'",
                TextView.class
        );

        activity.txvSubtitulo = Utils.castView(
                Utils.findRequiredView(
                        view,
                        R.id.txvSubtitulo, "field 'txvSubtitulo'"
                ),
                R.id.txvSubtitulo, "field 'txvSubtitulo'",
                TextView.class
        );

        activity.btnImportar = Utils.castView(
                Utils.findRequiredView(
                        view,
                        R.id.btnImportar, "field 'btnImportar'"
                ),
                R.id.btnImportar, "field 'btnImportar'",
                Button.class
        );

        activity.btnDownloadFormat = Utils.castView(
                Utils.findRequiredView(
                        view,
                        R.id.btnDownloadFormat, "field 'btnDownloadFormat'"
                ),
                R.id.btnDownloadFormat, "field 'btnDownloadFormat'",
                Button.class
        );

        activity.btnCancelar = Utils.castView(
                Utils.findRequiredView(
                        view,
                        R.id.btnCancelar, "field 'btnCancelar'"
                ),
                R.id.btnCancelar, "field 'btnCancelar'",
                Button.class
        );

        activity.btnSeleccionar = Utils.castView(
                Utils.findRequiredView(
                        view,
                        R.id.btnSeleccionar, "field 'btnSeleccionar'"
                ),
                R.id.btnSeleccionar, "field 'btnSeleccionar'",
                Button.class
        );

        activity.txvNota = Utils.castView(
                Utils.findRequiredView(
                        view,
                        R.id.txvNota, "field 'txvNota'"
                ),
                R.id.txvNota, "field 'txvNota'",
                TextView.class
        );
    }

    @Override
    public void unbind() {
        // Las vistas enlazadas no requieren liberarse.
    }
}
