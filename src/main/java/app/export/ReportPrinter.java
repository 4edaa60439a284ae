/*
 * Turns an HTML template from the assets into a PDF report. loadTemplate reads the asset and
 * substitutes tag values, printHtml renders the result in an offscreen WebView whose
 * PrintWebViewClient prints it once the page loads, and generateCartaReport chains the two with
 * CARTA print attributes and a ReportOpener. Results arrive later, on the ReportCallback.
 */
package app.export;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;
import android.print.PrintAttributes;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import ads.util.AdUtils;

public class ReportPrinter {

    public static final String TAG = "m";

    @SuppressLint("SetJavaScriptEnabled")
    public static void printHtml(Activity activity, String html, PrintAttributes attr, ReportCallback callback) throws IOException {

        WebView webView = new WebView(activity);

        // Elimina cualquier archivo anterior
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

        dir.getAbsolutePath();

        // Removes an earlier reporte.pdf, the same name PrintWebViewClient hands to the PDF
        // writer.
        File dst = new File(dir, "reporte.pdf");
        if (dst.exists())
            dst.delete();

        // If the activity is closing, it returns before showing the dialog, and the callback is
        // never called.
        if (activity.isFinishing())
            return;

        final ProgressDialog dialog = new ProgressDialog(activity);

        dialog.setMessage("Por favor espere un momento...");
        dialog.show();

        webView.getSettings().setJavaScriptEnabled(true);

        // The client gets the Documents directory, not the deleted file; the file name is added
        // later in the print chain.
        WebViewClient client = new PrintWebViewClient(activity, webView, dir, attr, dialog, callback);

        webView.setWebViewClient(client);

        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");

    }

    /**
     * Returns the asset's text with every occurrence of each key replaced literally by its value;
     * a null value becomes an empty string, removing the tag. If the asset cannot be read, the
     * text stays empty and the result is "".
     */
    public static String loadTemplate(Activity activity, String filename, HashMap<String, String> tags) {

        String html = "";

        try {

            try {
                InputStream inputStream = activity.getAssets().open(filename);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                html = new String(buffer);
            } catch (IOException e) {
            }

            // HashMap order is unspecified, so when one value contains another key, whether that
            // key is also replaced depends on the order.
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                String key = entry.getKey(), value = entry.getValue();

                key = (key == null ? "" : key);
                value = (value == null ? "" : value);

                html = html.replace(key, value);
            }

            return html;

        } catch (Exception e) {
            Log.e(ReportPrinter.TAG, "ERROR!!! " + e.getMessage());
            return "";
        }
    }

    public static void generateCartaReport(Activity context, String template, HashMap<String, String> tags, String title) throws IOException {

        // CARTA selects the page layout that AdUtils turns into print attributes.
        PrintAttributes attributes = AdUtils.createPrintAttributes(PdfType.PDF_TYPE_CARTA);

        String html = loadTemplate(context, template, tags);

        printHtml(context, html, attributes, new ReportOpener(context, title));
    }

    public interface ReportCallback {
        void onReportReady(File file);

        void onReportError();
    }
}
