/*
 * Holds the PrintAttributes for one print-to-file run and declares the callback through which
 * PdfLayoutCallback reports its single outcome.
 */
package pdf.print;

import android.print.PrintAttributes;

import java.io.File;

/**
 * Prints a PrintDocumentAdapter (e.g. a WebView's) into a PDF file: holds the page setup handed to
 * the adapter's layout pass; PdfLayoutCallback then has the adapter write all pages to the file.
 */
public class PdfPrinter {

    public final PrintAttributes attributes;

    public PdfPrinter(PrintAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Told when the PDF file has been written, or when layout or writing failed.
     */
    public interface Callback {

        /**
         * Receives the file at dir/name once every page has been written.
         */
        void onPdfWritten(File file);

        void onPdfFailed();
    }
}
