/*
 * Shows and edits the business profile. The view is inflated with data binding, and
 * ConfigLoadRunnable loads the stored data in the background. Two images can be picked from the
 * gallery after Dexter grants storage read permission: request 2001 fills the logo, and request
 * 2002 fills the image shown in imvFirma. Each picked image is copied into a local file held in
 * logoFile or fotoFile, and the previous copy is deleted when it is replaced. A signature dialog
 * can also be shown; its save is handled by FirmaSaveClick.
 */
package app.ui.handlers;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.NegocioBinding;
import app.export.FileUtils;
import app.export.FileUtils2;
import app.ui.listeners.MessageActivity;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Negocio;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.IOException;

public class NegocioFragment extends BaseFragment {
    public static NegocioFragment instance;
    @SuppressWarnings("FieldCanBeLocal")
    public View rootView;
    public NegocioBinding binding;
    /**
     * Business record; null until loaded or saved, and showSignatureDialog copes with null.
     */
    public Negocio negocio;
    /**
     * Host activity; set only by the one-argument constructor and dereferenced by
     * onActivityResult, showSignatureDialog and pickImageWithPermission.
     */
    public MessageActivity activity;
    @SuppressWarnings("FieldCanBeLocal")
    public String tag = NegocioFragment.class.getSimpleName();
    /**
     * Local copy of the picked logo; deleted and replaced on each new pick with request 2001.
     */
    public File logoFile;
    /**
     * Local copy of the image picked with request 2002, displayed in imvFirma.
     */
    public File fotoFile;

    public NegocioFragment(MessageActivity activity) {
        this.activity = activity;
    }

    /**
     * The no-argument constructor leaves activity null.
     */
    public NegocioFragment() {
    }

    @Override
    public void reloadData() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_negocio, container, false);
        rootView = binding.getRoot();
        // binding is assigned before this task is queued, so the runnable can use it.
        // AsyncTask.execute queues the task on AsyncTask's serial executor.
        AsyncTask.execute(new ConfigLoadRunnable(this));
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        String tag, errorMessage;

        // The request codes are the ones passed to pickImageWithPermission. resultCode is not
        // checked; a cancelled pick carries no data and returns early.
        switch (requestCode) {
            case 2001:
                if (data == null || data.getData() == null) {
                    return;
                }

                // The picked content URI is resolved to a path and parsed back into a Uri, which
                // is what copyUriToFile receives.
                String path = FileUtils2.resolvePath(activity.getContentResolver(), data.getData());
                Uri uri = Uri.parse(path);

                try {
                    // The old copy is removed before the new one is made, so only one logo file is
                    // kept at a time.
                    if (logoFile != null) {
                        FileUtils.deleteFile(logoFile.getAbsolutePath());
                    }

                    logoFile = FileUtils2.copyUriToFile(activity, uri);

                    if (logoFile != null) {
                        binding.imvLogo.setImageURI(Uri.fromFile(logoFile));
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    tag = this.tag;
                    errorMessage = ex.getMessage();

                    // Log.d throws on a null message, so a fixed fallback text stands in when the
                    // exception has none.
                    if (errorMessage == null) {
                        errorMessage = "Error desconocido";
                    }

                    Log.d(tag, errorMessage);
                }
                break;
            // Same flow as the logo case, but it writes fotoFile and shows the image in imvFirma.
            case 2002:
                if (data == null || data.getData() == null) {
                    return;
                }

                path = FileUtils2.resolvePath(activity.getContentResolver(), data.getData());
                uri = Uri.parse(path);

                try {
                    if (fotoFile != null) {
                        FileUtils.deleteFile(fotoFile.getAbsolutePath());
                    }

                    fotoFile = FileUtils2.copyUriToFile(activity, uri);

                    if (fotoFile != null) {
                        binding.imvFirma.setImageURI(Uri.fromFile(fotoFile));
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    tag = this.tag;
                    errorMessage = ex.getMessage();

                    if (errorMessage == null) {
                        errorMessage = "Error desconocido";
                    }

                    Log.d(tag, errorMessage);
                }
                break;
        }
    }

    /**
     * Builds and shows a dialog holding a SignaturePad and a save button. FirmaSaveClick receives
     * this fragment, the pad and the dialog, so it can store the drawing and close the dialog.
     */
    public void showSignatureDialog() {
        Dialog dialog = new Dialog(activity);

        dialog.setContentView(R.layout.dialog_firma);
        // The transparent background lets the layout draw its own shape; the window fills the
        // width and wraps its height.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txvUsuariFirma = dialog.findViewById(R.id.txvUsuarioFirma);
        txvUsuariFirma.setPaintFlags(txvUsuariFirma.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The label falls back to "Usuario" when negocio is null or its contact name is null or
        // empty. For example, an empty contact gives "X: Usuario", and a contact "Ana" gives "X:
        // Ana".
        String userName = negocio != null ? negocio.getNombreContacto() : "";
        userName = userName != null ? userName : "";
        userName = userName.isEmpty() ? "Usuario" : negocio.getNombreContacto();
        txvUsuariFirma.setText(String.format("X: %s", userName));
        SignaturePad signaturePad = dialog.findViewById(R.id.signaturePad);
        Button btnSave = dialog.findViewById(R.id.btnGuardarFirma);
        btnSave.setOnClickListener(new FirmaSaveClick(this, signaturePad, dialog));
        dialog.show();
    }

    /**
     * requestCode is sent back to onActivityResult with the picked image. The bottom sheet is
     * closed only when a rationale is needed.
     */
    public final void pickImageWithPermission(final int requestCode, final BottomSheetDialog dialog) {
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Calling startActivityForResult on the fragment routes the result to this
                        // fragment's onActivityResult.
                        startActivityForResult(Intent.createChooser(intent, "Seleccionar imagen"), requestCode);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, final PermissionToken token) {
                        if (dialog != null) {
                            dialog.cancel();
                        }

                        String label = "Debes de conseder permiso de almacenamiento para seleccionar la imagen";
                        Snackbar snackbar = Snackbar.make(binding.imvLogo, label, Snackbar.LENGTH_LONG);

                        snackbar.setAction("Conceder", new PermissionRationaleListener(NegocioFragment.this));
                        snackbar.show();
                        // The pending request is cancelled here; the snackbar's "Conceder" action,
                        // handled by PermissionRationaleListener, is what the user can tap next.
                        token.cancelPermissionRequest();
                    }
                }).check();
    }

}
