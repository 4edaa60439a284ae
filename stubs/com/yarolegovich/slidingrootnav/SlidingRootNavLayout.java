// Replacement for SlidingRootNav (stubs/, named in the README): the container that holds the menu
// behind the activity's content and slides the content to open or close the menu.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * Menu view first (behind), content view second (on top). Open: the content is moved right by
 * {@link #DRAG_DISTANCE_DP} and the menu is shown; a tap on the moved content closes the menu.
 */
public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {

    /** How far the content moves to the right when the menu is open. */
    public static final int DRAG_DISTANCE_DP = 180;

    private View menuView;
    private View contentView;
    private DrawerArrowDrawable toggleIcon;
    private boolean menuOpened;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    void setViews(View menuView, View contentView, DrawerArrowDrawable toggleIcon) {
        this.menuView = menuView;
        this.contentView = contentView;
        this.toggleIcon = toggleIcon;
    }

    @Override
    public boolean isMenuClosed() {
        return !menuOpened;
    }

    @Override
    public boolean isMenuOpened() {
        return menuOpened;
    }

    @Override
    public void openMenu(boolean animated) {
        float distance = DRAG_DISTANCE_DP * getResources().getDisplayMetrics().density;
        menuOpened = true;
        menuView.setVisibility(View.VISIBLE);
        moveContent(distance, 1f, animated);
    }

    @Override
    public void closeMenu(boolean animated) {
        menuOpened = false;
        menuView.setVisibility(View.INVISIBLE);
        moveContent(0f, 0f, animated);
    }

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    /**
     * Only the content's horizontal translation and the arrow change here, so unlike the library,
     * which by default also scales the content down as it slides and lets a swipe drag the menu
     * open, this stub has no scaling and no dragging.
     */
    private void moveContent(float translationX, float arrowProgress, boolean animated) {
        contentView.animate().cancel();
        if (animated) {
            contentView.animate().translationX(translationX).start();
        } else {
            contentView.setTranslationX(translationX);
        }
        if (toggleIcon != null) {
            toggleIcon.setProgress(arrowProgress);
        }
    }

    /**
     * While the menu is open, a touch on the moved content closes the menu instead of reaching the
     * content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (menuOpened && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && event.getX() >= contentView.getX()) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (menuOpened && event.getX() >= contentView.getX()) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                closeMenu(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
