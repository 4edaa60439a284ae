package app.export;

import pdf.print.PdfPrinter;

/**
 * Write callback that holds only the report owner.
 */
public final class ReportWriteCallback
        implements PdfPrinter.Callback {

    public final ReportOwner owner;

    public ReportWriteCallback(ReportOwner owner) {
        this.owner = owner;
    }
}
