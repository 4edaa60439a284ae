package app.export;

import java.io.File;

/**
 * Told by ReportWriteCallback whether the report PDF was written.
 */
public interface ReportOwner {

    /**
     * The report PDF has been written to file.
     */
    void onReportWritten(File file);

    /**
     * The report PDF could not be laid out or written.
     */
    void onReportFailed();
}
