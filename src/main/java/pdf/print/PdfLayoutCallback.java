/*
 * Carries the print pipeline on after layout. onLayoutFinished opens dir/name for writing and
 * starts the adapter's write pass over every page. Each of the three write outcomes closes the
 * descriptor before it reports. Every path ends in exactly one callback call: onPdfWritten with
 * the file, or onPdfFailed, which also covers a failed or cancelled layout and a file that cannot
 * be opened.
 */
package pdf.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Layout result of a PdfPrinter run: once the adapter has laid the document out with the printer's
 * attributes, asks it to write all pages into dir/name and reports the written file to the callback.
 */
public class PdfLayoutCallback extends PrintDocumentAdapter.LayoutResultCallback {

    public static final String TAG = "PdfLayoutCallback";

    public final PdfPrinter printer;
    public final PrintDocumentAdapter adapter;
    public final File dir;
    public final String name;
    public final PdfPrinter.Callback callback;

    public PdfLayoutCallback(PdfPrinter printer, PrintDocumentAdapter adapter, File dir, String name,
                             PdfPrinter.Callback callback) {
        this.printer = printer;
        this.adapter = adapter;
        this.dir = dir;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        final File file = new File(dir, name);
        final ParcelFileDescriptor descriptor;
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // MODE_TRUNCATE empties an older file of the same name, so a shorter document does not
            // keep the trailing bytes of an earlier one.
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (IOException e) {
            Log.e(TAG, "Cannot open " + file, e);
            callback.onPdfFailed();
            return;
        }
        // From here on the anonymous callback owns the descriptor and closes it in every outcome,
        // because the write may finish after this method has returned.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        close(descriptor);
                        // A null or empty page array means nothing was written, and it is reported
                        // as a failure even though the write finished.
                        if (pages != null && pages.length > 0) {
                            callback.onPdfWritten(file);
                        } else {
                            callback.onPdfFailed();
                        }
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        close(descriptor);
                        Log.e(TAG, "Write failed: " + error);
                        callback.onPdfFailed();
                    }

                    @Override
                    public void onWriteCancelled() {
                        close(descriptor);
                        callback.onPdfFailed();
                    }
                });
    }

    @Override
    public void onLayoutFailed(CharSequence error) {
        Log.e(TAG, "Layout failed: " + error);
        callback.onPdfFailed();
    }

    @Override
    public void onLayoutCancelled() {
        callback.onPdfFailed();
    }

    /**
     * A close error is only logged, so it never stops the callback call that follows it.
     */
    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException e) {
            Log.e(TAG, "Cannot close the PDF file", e);
        }
    }
}
