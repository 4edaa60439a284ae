/*
 * Turns the outcome of writing the catalogue PDF into a bot reply and, on success, hands the file
 * to the share sheet.
 */
package app.bot;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.meldarex.emprendamos.bot.BotNotificationService;

import pdf.print.PdfPrinter;

import java.io.File;

/**
 * Bot answer to "@catalogo", told by ReportCreator when the catalogue PDF is written: a reply
 * cannot carry a file, so it replies that the catalogue follows and opens the share sheet with the
 * PDF (through the app's FileProvider) to send it; if the PDF could not be made it replies so.
 */
public class CatalogoCallback implements PdfPrinter.Callback {

    public final BotNotificationService service;
    public final Replier replier;

    public CatalogoCallback(BotNotificationService service, Replier replier) {
        this.service = service;
        this.replier = replier;
    }

    @Override
    public void onPdfWritten(File file) {
        reply("Le enviamos nuestro catálogo de productos");
        // The authority must match the app's FileProvider and the file must lie in a folder it
        // exposes, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(service, service.getPackageName() + ".fileprovider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("application/pdf");
        // Lets the app chosen in the sheet read the content URI without a storage permission of
        // its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(shareIntent, "Enviar catálogo");
        // A service has no task of its own, so starting an activity from it needs this flag.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(chooser);
    }

    @Override
    public void onPdfFailed() {
        reply("No se pudo generar el catálogo, intente más tarde");
    }

    public final void reply(String text) {
        try {
            // A failed reply is only logged, so onPdfWritten goes on to open the share sheet.
            replier.a(service.getApplicationContext(), text);
        } catch (Exception e) {
            Log.e(BotNotificationService.TAG, "No se pudo responder el catálogo", e);
        }
    }
}
