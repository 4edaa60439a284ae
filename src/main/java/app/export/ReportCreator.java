/*
 * run gathers the catalogue data on whatever thread executes it: the business header placeholders,
 * one bean per listed article serialised with Gson into the "@detalle@" placeholder, and the
 * template text read from the assets. Each placeholder in the template is then replaced, and the
 * finished page is posted to the main looper, where a WebView loads it and, once loading has
 * finished, a print adapter is laid out into a PdfLayoutCallback that writes the PDF to the file's
 * folder under its name. The only failure reported here is a template that cannot be read; the PDF
 * outcome is left to PdfLayoutCallback.
 */
package app.export;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintDocumentAdapter;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.meldarex.emprendamos.beans.ArticuloReportBeans;
import com.meldarex.emprendamos.db.entity.Articulo;

import ads.util.AdUtils;
import app.bot.CatalogoCallback;
import app.data.repository.ArticuloRepository;
import app.reports.ReportHeaderBase;
import pdf.print.PdfLayoutCallback;
import pdf.print.PdfPrinter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes the article catalogue PDF for the notification bot into the given file, with the
 * catalogue template of the Reports screen (rpt_catalogo_articulo.html, business headers and
 * "@detalle@" rows as ArticuloReportBeans) printed by pdf.print.PdfPrinter. The bot is a service,
 * and ReportPrinter.printHtml needs an activity (progress dialog, permission request), so the page
 * is loaded in a WebView of the service; the callback is told when the file is written.
 */
public final class ReportCreator implements Runnable {

    /**
     * Target PDF; its parent folder and name are handed separately to the layout callback.
     */
    public final File file;
    /**
     * Also supplies the service used as the context for the database, the assets and the WebView.
     */
    public final CatalogoCallback callback;

    public ReportCreator(File file, CatalogoCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The service outlives this task, so its context is used for the WebView created later on
        // the main thread.
        final Context context = callback.service;
        HashMap<String, String> params = new ReportHeaderBase().buildBusinessHeaders();
        ArrayList<ArticuloReportBeans> articulos = new ArrayList<>();
        for (Articulo articulo : new ArticuloRepository(context).listArticulos(true)) {
            ArticuloReportBeans beans = new ArticuloReportBeans();
            beans.setCodigo(articulo.getCodigo());
            beans.setCodigoBarra(articulo.getCodigoBarra());
            beans.setFoto(articulo.getFoto());
            beans.setNombre(articulo.getNombre());
            beans.setDescripcion(articulo.getDescripcion());
            beans.setPrecioCompra(articulo.getPrecioCompra());
            beans.setPrecioVenta(articulo.getPrecioVenta());
            beans.setPrecioVentaCredito(articulo.getPrecioVentaCredito());
            beans.setExistencia(articulo.getCantidad());
            beans.setEstado(articulo.isActivo() ? "Activo" : "Inactivo");
            // An article without a supplier gets an empty supplier name rather than a "null null"
            // text.
            beans.setProveedor(articulo.getProveedor() == null ? ""
                    : articulo.getProveedor().getNombres() + " " + articulo.getProveedor().getApellidos());
            articulos.add(beans);
        }
        // The rows go into the page as JSON text, not as HTML markup.
        params.put("@detalle@", new Gson().toJson(articulos));

        String html;
        try {
            InputStream inputStream = context.getAssets().open("rpt_catalogo_articulo.html");
            // The buffer is sized from available(), and the loop keeps reading because one read
            // call may return fewer bytes than asked for.
            byte[] buffer = new byte[inputStream.available()];
            int read = 0;
            while (read < buffer.length) {
                read += inputStream.read(buffer, read, buffer.length - read);
            }
            inputStream.close();
            html = new String(buffer, "UTF-8");
        } catch (IOException e) {
            Log.e(ReportPrinter.TAG, "No se pudo leer la plantilla del catálogo", e);
            // The callback learns of the failure and no page is built.
            callback.onPdfFailed();
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Every occurrence of each key is replaced; a null value becomes empty text so no
            // "null" appears in the page.
            html = html.replace(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }

        // A WebView must be created and loaded on the main thread.
        final String page = html;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @SuppressLint("SetJavaScriptEnabled")
            @Override
            public void run() {
                WebView webView = new WebView(context);
                // Enabled so scripts in the template can run when the page loads.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Printing waits for onPageFinished; a page still loading would print
                        // incomplete.
                        PdfPrinter printer = new PdfPrinter(AdUtils.createPrintAttributes(PdfType.PDF_TYPE_CARTA));
                        // The adapter prints what this WebView has rendered, under the job name
                        // "Catalogo".
                        PrintDocumentAdapter adapter = view.createPrintDocumentAdapter("Catalogo");
                        adapter.onLayout(null, printer.attributes, null,
                                new PdfLayoutCallback(printer, adapter, file.getParentFile(), file.getName(), callback), null);
                    }
                });
                // The asset base URL lets relative references in the template resolve to files in
                // the app's assets.
                webView.loadDataWithBaseURL("file:///android_asset/", page, "text/html", "UTF-8", "");
            }
        });
    }
}
