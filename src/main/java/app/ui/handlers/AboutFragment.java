package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.listeners.MessageActivity;

import com.meldarex.emprendamos.R;

import java.util.Calendar;

import unnamed.ContactClickListener;

/**
 * Fragment que muestra la informacion de la aplicacion y contactos.
 */
public final class AboutFragment extends BaseFragment {
    /**
     * Activity passed in at construction. It must be non-null before onViewCreated runs, because
     * that method calls it straight away.
     */
    public final MessageActivity activity;

    public AboutFragment(MessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity.showMessage("");
        ((TextView) view.findViewById(R.id.txvVersion)).setText("v1.0.0c");
        ((TextView) view.findViewById(R.id.txvCopyright)).setText("\u00a9 Acme Softworks " + Calendar.getInstance().get(1));
        ((AppCompatButton) view.findViewById(R.id.btnValorarApp)).setOnClickListener(new ContactClickListener(0, this));
        ((ImageView) view.findViewById(R.id.imvFacebook)).setOnClickListener(new ContactClickListener(1, this));
        ((ImageView) view.findViewById(R.id.imvWhatsapp)).setOnClickListener(new ContactClickListener(2, this));
        ((ImageView) view.findViewById(R.id.imvTelegram)).setOnClickListener(new ContactClickListener(3, this));
        ((ImageView) view.findViewById(R.id.imvGmail)).setOnClickListener(new ContactClickListener(4, this));
        ((ImageButton) view.findViewById(R.id.imbPaypal)).setOnClickListener(new ContactClickListener(5, this));
    }
}
