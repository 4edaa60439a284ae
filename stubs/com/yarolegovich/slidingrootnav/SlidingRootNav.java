// Replacement for SlidingRootNav (stubs/, named in the README): the drawer interface with the members
// the app calls.
package com.yarolegovich.slidingrootnav;

/**
 * A drawer whose menu lies behind the activity's content; opening it slides the content aside.
 */
public interface SlidingRootNav {

    boolean isMenuClosed();

    boolean isMenuOpened();

    void openMenu(boolean animated);

    void closeMenu(boolean animated);

    /**
     * The root view that holds both the menu and the content, so the menu's views can be found in it.
     */
    SlidingRootNavLayout getLayout();
}
