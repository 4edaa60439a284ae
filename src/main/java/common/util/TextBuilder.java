/*
 * Groups stateless static helpers that turn Android view and string operations into one-line
 * calls. The private constructor keeps the class from being instantiated.
 */
package common.util;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Small static helpers for building text and views: string builders and concatenation, list item
 * inflation and the lookup of a view in a dialog.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    /**
     * Inflates a layout with the inflater of the parent's context, as RecyclerView adapters do in
     * onCreateViewHolder.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from parent's context, while root sets the layout params and decides
        // attachment, so parent and root need not be the same view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /**
     * A StringBuilder that starts with the given text.
     */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    /**
     * Joins the two values as text; a null value gives "null", as with the + operator.
     */
    public static String concat(Object first, String second) {
        return first + second;
    }

    /**
     * Sets the dialog window's background to the given color (0 is transparent) and returns the
     * dialog's view with the given id. The dialog's content view must already be set.
     */
    public static View findDialogView(int color, Window window, Dialog dialog, int id) {
        // With color 0 the ColorDrawable has zero alpha, so only the dialog's own layout shows and
        // the window frame around it does not.
        window.setBackgroundDrawable(new ColorDrawable(color));
        return dialog.findViewById(id);
    }
}
