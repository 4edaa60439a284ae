/*
 * Adapts PdfPrinter's callback to a ReportOwner, forwarding the written file or the failure
 * unchanged and doing nothing else.
 */
package app.export;

import pdf.print.PdfPrinter;

import java.io.File;

public final class ReportWriteCallback
        implements PdfPrinter.Callback {

    public final ReportOwner owner;

    public ReportWriteCallback(ReportOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onPdfWritten(File file) {
        owner.onReportWritten(file);
    }

    @Override
    public void onPdfFailed() {
        owner.onReportFailed();
    }
}
