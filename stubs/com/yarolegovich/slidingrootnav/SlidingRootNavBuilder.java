// Replacement for SlidingRootNav (stubs/, named in the README): the builder with the members the app
// calls. inject() wraps the activity's content and the menu layout in one SlidingRootNavLayout.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

/**
 * Collects the menu layout, the toolbar whose navigation icon toggles the menu and the initial state,
 * then puts the menu behind the activity's current content view.
 */
public class SlidingRootNavBuilder {

    private final Activity activity;
    private int menuLayoutRes;
    private Toolbar toolbar;
    private boolean menuOpened;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutResource) {
        this.menuLayoutRes = layoutResource;
        return this;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    /**
     * Moves the view set with setContentView into a new layout, inflates the menu behind it and
     * wires the toolbar toggle. Call after setContentView.
     */
    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View contentView = contentParent.getChildAt(0);
        contentParent.removeView(contentView);

        final SlidingRootNavLayout layout = new SlidingRootNavLayout(activity);
        View menuView = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.addView(menuView);
        layout.addView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        DrawerArrowDrawable toggleIcon = null;
        if (toolbar != null) {
            toggleIcon = new DrawerArrowDrawable(activity);
            toolbar.setNavigationIcon(toggleIcon);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (layout.isMenuOpened()) {
                        layout.closeMenu(true);
                    } else {
                        layout.openMenu(true);
                    }
                }
            });
        }
        layout.setViews(menuView, contentView, toggleIcon);
        contentParent.addView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (menuOpened) {
            layout.openMenu(false);
        } else {
            layout.closeMenu(false);
        }
        return layout;
    }
}
