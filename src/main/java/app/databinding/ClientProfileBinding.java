/*
 * Abstract data-binding base for the client profile screen, keeping the profile image, close
 * image, tab layout and view pager and holding the bound Cliente. The edit container, toolbar and
 * title reach the constructor but are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ClientProfileBinding extends ViewDataBinding {

    public final CircleImageView profileImage;

    public final ImageView closeImage;

    public final TabLayout tabs;

    public final ViewPager viewPager;

    /**
     * Client last passed to setClient; the subclass reads it on each binding pass.
     */
    public Cliente mClient;

    public ClientProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView circleImageView, LinearLayout cntEditar, ImageView imvClose, TabLayout tabCliente, Toolbar toolbar, TextView txvTitle, ViewPager vpCliente) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = circleImageView;
        this.closeImage = imvClose;
        this.tabs = tabCliente;
        this.viewPager = vpCliente;
    }

    /**
     * ClientProfileBindingImpl implements this to store the client and request a rebind.
     */
    public abstract void setClient(Cliente client);

    /** setClient under the name callers use. */
    public void setCliente(Cliente cliente) {
        setClient(cliente);
    }
}
