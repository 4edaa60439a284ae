/*
 * Shows a list of payments in a full-screen dialog. The list comes in through the constructor, the
 * RecyclerView and the close button are set up in onCreateView, and the PagoAdapter is filled in
 * onViewCreated. onStart stretches the dialog window to the whole screen.
 */
package app.ui.pagos;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.ui.adapter.PagoAdapter;

import java.util.List;
import java.util.Objects;

public class PagoDialogFragment extends DialogFragment {
    public static final String TAG = PagoDialogFragment.class.getSimpleName();
    public RecyclerView recyclerView;
    /**
     * Kept by reference and assigned as-is to the adapter, so the adapter shows this same list.
     */
    public List<Pago> pagos;

    public PagoDialogFragment(List<Pago> pagos) {
        this.pagos = pagos;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL, theme = R.style.FullScreenDialogStyle;
        // setStyle takes effect only if called before the dialog is created, which is why it is in
        // onCreate.
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pagos_venta, container, false);
        recyclerView = view.findViewById(R.id.rcvPagos);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new CloseClickListener(this));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // getDialog returns null when the fragment is shown as an embedded view rather than as a
        // dialog, so the resize is skipped then.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window size is set in onStart because the window exists only once the dialog is
            // showing.
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        PagoAdapter pagoAdapter = new PagoAdapter(activity);
        // A vertical, non-reversed layout manager lists the payments top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(pagoAdapter);
        // notifyDataSetChanged after assigning the list makes the adapter redraw with these
        // payments.
        pagoAdapter.pagos = pagos;
        pagoAdapter.notifyDataSetChanged();
    }
}
