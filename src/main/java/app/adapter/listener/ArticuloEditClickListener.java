/*
 * Opens the article form for editing when a row's edit control is clicked, handing it the row's
 * article as Gson JSON in a bundle extra under "ARTICULO_SERIALIZER" and starting it from the
 * adapter's activity.
 */
package app.adapter.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.meldarex.emprendamos.ui.adapter.ArticuloAdapter;

public final class ArticuloEditClickListener implements View.OnClickListener {

    public final ArticuloAdapter adapter;

    public final Articulo articulo;

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(adapter.activity, ArticuloFormActivity.class);
        com.google.gson.Gson serializer = new com.google.gson.Gson();
        Bundle bundle = new Bundle();
        // The article is serialized at click time, so the form gets its field values as they are
        // at that moment.
        bundle.putString("ARTICULO_SERIALIZER", serializer.toJson(articulo));
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }

    public ArticuloEditClickListener(ArticuloAdapter adapter, Articulo articulo) {
        this.adapter = adapter;
        this.articulo = articulo;
    }
}
