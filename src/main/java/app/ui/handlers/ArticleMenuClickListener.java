/*
 * Opens the articles screen when its dashboard tile is tapped. It keeps one shared
 * ArticuloFragment in a static field and creates it only on first use. It then asks the
 * dashboard's MainActivity to show that fragment under the articulos title string.
 */
package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;

public final class ArticleMenuClickListener implements View.OnClickListener {
    public final DashboardFragment dashboard;

    public ArticleMenuClickListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = dashboard.activity;
        if (ArticuloFragment.instance == null) {
            ArticuloFragment.instance = new ArticuloFragment(activity);
        }
        activity.showFragment(ArticuloFragment.instance, 
            dashboard.activity.getString(R.string.articulos), true);
    }
}
