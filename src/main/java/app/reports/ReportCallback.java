package app.reports;

import java.util.HashMap;

/**
 * Callback invoked on the main thread when report generation completes.
 */
public interface ReportCallback {
    void onResult(HashMap<String, String> result);
}
