/*
 * Opens a PDF named by a path in the launching intent and lays every page out as a bitmap in a
 * vertical, scrollable column. onCreate builds the ScrollView and the LinearLayout first, then
 * reads the path and the optional title from the extras. It passes the File to showPages through
 * the file field, and showPages appends one ImageView per page to pages, so both fields must be
 * set before it runs. With no path the screen shows a toast and closes without rendering anything.
 * An IOException while opening is logged and toasted, and the column stays empty.
 */
package com.meldarex.emprendamos.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

/**
 * Shows a generated report PDF: the file path comes in extra REPORTE_SERIALIZER and the title in
 * REPORTE_TITULO_SERIALIZER; every page is rendered with PdfRenderer into an ImageView, one below
 * the other.
 */
public class ReporteActivity extends AppCompatActivity {

    public static final String TAG = "ReporteActivity";
    public static final String REPORTE_SERIALIZER = "REPORTE_SERIALIZER";
    public static final String REPORTE_TITULO_SERIALIZER = "REPORTE_TITULO_SERIALIZER";

    public File file;
    public LinearLayout pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScrollView scrollView = new ScrollView(this);
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        setContentView(scrollView);

        Bundle extras = getIntent().getExtras();
        // The extras Bundle may be absent, so both lookups fall back to null instead of calling
        // getString on a null Bundle.
        String path = extras != null ? extras.getString(REPORTE_SERIALIZER) : null;
        String title = extras != null ? extras.getString(REPORTE_TITULO_SERIALIZER) : null;
        if (title != null) {
            setTitle(title);
        }
        if (path == null) {
            Toast.makeText(this, "No se encontró el reporte", Toast.LENGTH_LONG).show();
            // finish only schedules the close, so the return is what keeps onCreate from building
            // a File out of a null path.
            finish();
            return;
        }
        file = new File(path);
        showPages();
    }

    /**
     * Renders each page of the file at the screen's width into its own ImageView.
     */
    public void showPages() {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int width = screenWidth > 0 ? screenWidth : page.getWidth();
                    // The height keeps the page's aspect ratio at the chosen width: a 612×792 page
                    // at 1080 px gives 1080*792/612 = 1397 after integer division. The two
                    // Math.max calls keep a zero-width page from dividing by zero and keep the
                    // bitmap from getting a zero height.
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // PDF pages have no background of their own, so the page is drawn on white.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pages.addView(imageView);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "No se pudo abrir " + file, e);
            Toast.makeText(this, "No se pudo abrir el reporte", Toast.LENGTH_LONG).show();
        }
    }
}
