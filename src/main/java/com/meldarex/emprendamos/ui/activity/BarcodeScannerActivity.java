/*
 * Scans one barcode with the back camera and hands its text back to the caller. Decode results and
 * errors arrive off the UI thread and are moved onto it. A successful read sets the result with
 * the text under "result" and finishes. The preview starts in onResume and restarts on a tap of
 * the view, and the camera is released in onPause.
 */
package com.meldarex.emprendamos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.ErrorCallback;
import com.budiyev.android.codescanner.ScanMode;
import com.meldarex.emprendamos.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.List;

public final class BarcodeScannerActivity extends AppCompatActivity {
    public CodeScanner codeScanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_barcode_scanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        this.codeScanner = new CodeScanner(this, scannerView);


        this.codeScanner.setCamera(CodeScanner.CAMERA_BACK);

        // Every format the scanner supports is accepted.
        List<BarcodeFormat> formats = CodeScanner.ALL_FORMATS;

        this.codeScanner.setFormats(formats);

        // SAFE auto-focus mode is selected, with auto-focus on and flash off below.
        this.codeScanner.setAutoFocusMode(AutoFocusMode.SAFE);

        // SINGLE stops the preview after one decode; tapping the view calls startPreview to scan
        // again.
        this.codeScanner.setScanMode(ScanMode.SINGLE);

        this.codeScanner.setAutoFocusEnabled(true);

        this.codeScanner.setFlashEnabled(false);

        this.codeScanner.setDecodeCallback(new DecodeCallback() {
            public final void onDecoded(final Result result) {
                BarcodeScannerActivity.this.runOnUiThread(new Runnable() {
                    public final void run() {
                        Intent intent = new Intent();
                        intent.putExtra("result", result.getText());
                        // -1 is Activity.RESULT_OK, the code ArticuloFormActivity requires before
                        // reading "result".
                        BarcodeScannerActivity.this.setResult(-1, intent);
                        BarcodeScannerActivity.this.finish();
                    }
                });
            }
        });

        this.codeScanner.setErrorCallback(new ErrorCallback() {
            // After a camera error the activity stays open, and the toast is the only report.
            public final void onError(final Exception it) {
                BarcodeScannerActivity.this.runOnUiThread(new Runnable() {
                    public final void run() {
                        Toast.makeText(BarcodeScannerActivity.this, "Camera initialization error: " + it.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        scannerView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                BarcodeScannerActivity.this.codeScanner.startPreview();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        this.codeScanner.startPreview();
    }

    @Override
    public void onPause() {
        // Resources are released before super.onPause, so the camera is free once this screen
        // leaves the foreground.
        this.codeScanner.releaseResources();
        super.onPause();
    }
}
