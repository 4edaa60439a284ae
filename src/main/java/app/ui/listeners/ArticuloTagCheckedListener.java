/*
 * Keeps the article form's availableTags map in step with its tag chips. Each check change is
 * keyed by the chip's visible text, and the Tag stored is the one chipTags holds under that same
 * text.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;

public final class ArticuloTagCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ArticuloFormActivity activity;

    public ArticuloTagCheckedListener(final ArticuloFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        final ArticuloFormActivity activity = this.activity;
        final String string = compoundButton.getText().toString();
        // Only unchecking a chip whose text is already present removes it. Every other case stores
        // chipTags' entry for that text.
        if (activity.availableTags.containsKey(string) && !b) {
            activity.availableTags.remove(compoundButton.getText().toString());
        }
        else {
            activity.availableTags.put(string, activity.chipTags.get(string));
        }
    }
}
