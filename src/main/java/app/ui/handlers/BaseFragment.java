/*
 * Fragment base with a loaded flag and an empty, overridable reloadData hook.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public boolean loaded = false;

    public void reloadData() {}

}
