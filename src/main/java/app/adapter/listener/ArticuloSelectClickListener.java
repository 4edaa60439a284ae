/*
 * Returns the clicked article to the activity that opened the article search: the article's own
 * JSON goes into the result under "ARTICULO_SERIALIZER" and the search activity finishes.
 */
package app.adapter.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.adapter.ArticuloBuscadorAdapter;

public final class ArticuloSelectClickListener implements View.OnClickListener {

    public final ArticuloBuscadorAdapter adapter;

    public final Articulo articulo;

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("ARTICULO_SERIALIZER", articulo.toJson());
        intent.putExtras(bundle);
        // -1 is Activity.RESULT_OK, so the caller sees this as a confirmed pick.
        adapter.activity.setResult(-1, intent);
        adapter.activity.finish();
    }

    public ArticuloSelectClickListener(ArticuloBuscadorAdapter adapter, Articulo articulo) {
        this.adapter = adapter;
        this.articulo = articulo;
    }
}
