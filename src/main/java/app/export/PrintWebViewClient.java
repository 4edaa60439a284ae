/*
 * Prints a WebView to a PDF once its HTML page has finished loading. ReportPrinter.printHtml
 * creates it with a progress dialog, an output directory and a ReportCallback, then loads the
 * HTML. onPageFinished starts the layout through PdfLayoutCallback, and the outcome travels back
 * from PdfPrinter.Callback through ReportWriteCallback and a ReportOwner to the ReportCallback.
 * Every path dismisses the dialog before reporting. Without storage write permission on Android 6
 * or later, it asks for the permission and reports an error at once.
 */
package app.export;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.karumi.dexter.R;

import pdf.print.PdfLayoutCallback;
import pdf.print.PdfPrinter;

import java.io.File;

public final class PrintWebViewClient
        extends WebViewClient {

    public final Activity activity;
    public final WebView webView;
    public final File outputFile;
    public final PrintAttributes attributes;

    public final ProgressDialog dialog;
    public final ReportPrinter.ReportCallback callback;

    public PrintWebViewClient(Activity activity,
                              WebView webView,
                              File outputFile,
                              PrintAttributes attributes,
                              ProgressDialog dialog,
                              ReportPrinter.ReportCallback callback) {

        this.activity = activity;
        this.webView = webView;
        this.outputFile = outputFile;
        this.attributes = attributes;

        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load any link inside itself instead of handing it to
        // another app.
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {

        Activity activity = this.activity;
        WebView webV = this.webView;
        File outputFile = this.outputFile;
        PrintAttributes attributes = this.attributes;

        // Both outcomes close the dialog first, then forward to the caller's callback.
        ReportOwner owner = new ReportOwner() {
            @Override
            public void onReportWritten(File file) {
                dialog.dismiss();
                PrintWebViewClient.this.callback.onReportReady(file);
            }

            @Override
            public void onReportFailed() {
                dialog.dismiss();
                PrintWebViewClient.this.callback.onReportError();
            }
        };

        // Runtime permission checks exist only from Android 6; earlier versions grant the
        // permission at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The grant result goes to the activity under request code 101; this print is reported
            // as failed right away and is not retried from here.
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            dialog.dismiss();
            callback.onReportError();
        } else {
            String jobName = activity.getString(R.string.app_name) + " Document";

            PdfPrinter pdfPrint = new PdfPrinter(attributes);

            PrintDocumentAdapter adapter = webV.createPrintDocumentAdapter(jobName);
            // Same name that ReportPrinter.printHtml deletes beforehand.
            String reportName = "reporte.pdf";

            ReportWriteCallback writeCallback = new ReportWriteCallback(owner);
            // This local callback shadows the field, which is why the owner reaches the caller's
            // callback through PrintWebViewClient.this.
            PrintDocumentAdapter.LayoutResultCallback callback = new PdfLayoutCallback(pdfPrint, adapter, outputFile, reportName, writeCallback);
            // onLayout is called with no old attributes, cancellation signal or extras; the
            // adapter reports its layout to PdfLayoutCallback, which also holds the adapter,
            // output directory and file name.
            adapter.onLayout(null, pdfPrint.attributes, null, callback, null);
        }
    }
}
