/*
 * Turns amounts and dates into display text and gives the screens small UI and file helpers, all
 * static and stateless. Amounts use Locale.US formatting so digits and separators never depend on
 * the device, while dates use SimpleDateFormat in the device locale. The currency symbol and
 * default date pattern are read from AppSettings on each call, so a settings change shows in the
 * next text. The alias methods only forward, so changing a base method changes its alias too.
 */
package ads.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.print.PrintAttributes;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.meldarex.emprendamos.R;

import app.export.AppSettings;
import app.export.DialogClickListener;
import app.export.PdfType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: amounts and dates as text, dates from picker values,
 * toasts, the yes/no confirm dialog, print attributes for the PDF reports and the path of a picked
 * file.
 */
public final class AdUtils {

    private AdUtils() {
    }

    /**
     * Amount for display: the currency symbol from the settings in front of the value with two
     * decimals and thousands separators, e.g. "C$1,250.50". A null amount shows as zero.
     */
    public static String formatPrice(Double amount) {
        // Unboxing a null Double would throw, so null is turned into 0.0 first and shows as the
        // symbol plus 0.00.
        double value = amount == null ? 0.0 : amount;
        // Locale.US fixes the comma for thousands and the dot for decimals on any device; 1250.5
        // gives 1,250.50 after the symbol.
        return AppSettings.currencySymbol + String.format(Locale.US, "%,.2f", value);
    }

    /** formatPrice under the name some callers use. */
    public static String formatMoney(Double amount) {
        return formatPrice(amount);
    }

    /**
     * Amount for an input field: two decimals with a dot and no symbol or separators, so the form
     * can parse the text back with Double.parseDouble, e.g. "1250.50".
     */
    public static String formatCurrency(double amount) {
        // A device locale could give a decimal comma, which Double.parseDouble rejects; 3.456
        // rounds to 3.46.
        return String.format(Locale.US, "%.2f", amount);
    }

    /**
     * Formats a date with a SimpleDateFormat pattern; a null date gives an empty text.
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat per call means no instance is shared across threads; month and
        // day names follow the device locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Formats a date with the date format chosen in the settings.
     */
    public static String formatDate(Date date) {
        return formatDateWithPattern(date, AppSettings.dateFormat);
    }

    /**
     * Formats the current date and time with the given pattern.
     */
    public static String formatCurrentDate(String pattern) {
        return formatDateWithPattern(getCurrentDate(), pattern);
    }

    /**
     * Formats a time in milliseconds since the epoch with the given pattern.
     */
    public static String formatMillis(String pattern, long millis) {
        // The millis count from the epoch in UTC, and the text shows them in the device's default
        // time zone.
        return formatDateWithPattern(new Date(millis), pattern);
    }

    /** formatMillis under the name some callers use. */
    public static String formatPattern(String pattern, long millis) {
        return formatMillis(pattern, millis);
    }

    /** formatDateWithPattern under the name some callers use. */
    public static String formatDate(Date date, String pattern) {
        return formatDateWithPattern(date, pattern);
    }

    /**
     * The current date and time.
     */
    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * Date at midnight for the values a DatePicker gives; the month is zero-based as in Calendar.
     */
    public static Date createDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, milliseconds included, which the six-argument set would
        // otherwise keep from now.
        calendar.clear();
        // Calendar is lenient by default, so an out-of-range day rolls over: day 32 of month 0
        // becomes day 1 of month 1.
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        return calendar.getTime();
    }

    /**
     * Today at 23:59:59.999, the end of a date range that includes today.
     */
    public static Date getEndOfToday() {
        // Starts from now in the default time zone and replaces only the time fields, so the date
        // stays today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * A number left-padded with zeros to four digits, as sale and payment codes are shown, e.g.
     * 12 gives "0012".
     */
    public static String formatPadded4(int number) {
        // Longer numbers are not cut, so 12345 stays 12345, and a sign counts toward the width, so
        // -5 gives -005.
        return String.format(Locale.US, "%04d", number);
    }

    /**
     * The value, or the default text when the value is null or blank.
     */
    public static String valueOrDefault(String value, String defaultValue) {
        // trim() makes a text of only spaces count as blank, but a non-blank value is returned
        // untrimmed.
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Shows a long toast with the message.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds, without showing it, a dialog with a title, a message and the buttons "Si" (positive)
     * and "No" (negative) that call the listener. The buttons exist only after show(), so callers
     * that color or relabel them do it after showing the dialog.
     */
    public static AlertDialog createConfirmDialog(Context context, String title, String message,
                                                  DialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        // Each method reference is evaluated here, so a null listener throws when the dialog is
        // built, not on click.
        builder.setPositiveButton("Si", listener::onPositiveClick);
        builder.setNegativeButton("No", listener::onNegativeClick);
        return builder.create();
    }

    /**
     * Page setup for the PDF reports: letter size for PDF_TYPE_CARTA, A5 (about half a letter page)
     * for PDF_TYPE_VOUCHER (payment receipts); 600 dpi and no margins, the HTML carries its own.
     */
    public static PrintAttributes createPrintAttributes(PdfType type) {
        // Any other type, null included, gets letter size.
        PrintAttributes.MediaSize mediaSize = type == PdfType.PDF_TYPE_VOUCHER
                ? PrintAttributes.MediaSize.ISO_A5
                : PrintAttributes.MediaSize.NA_LETTER;
        return new PrintAttributes.Builder()
                .setMediaSize(mediaSize)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
    }

    /**
     * Path of a file picked with a document chooser. A file URI gives its own path; a content URI
     * gives the path the provider reports, or, when it reports none that can be read, the path of
     * a copy made in the app's cache folder. Null when the content cannot be read.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        // A URI with no scheme is read as a plain path, like a file URI, and no provider is
        // queried.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        String dataPath = null;
        // A null projection asks for all columns so DATA can be found if the provider has it; the
        // cursor itself may be null.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameIndex != -1) {
                        name = cursor.getString(nameIndex);
                    }
                    // Providers without a DATA column give index -1 and leave dataPath null.
                    int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (dataIndex != -1) {
                        dataPath = cursor.getString(dataIndex);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // A reported path is used only if this process can read it; otherwise the content is
        // copied.
        if (dataPath != null && new File(dataPath).canRead()) {
            return dataPath;
        }
        if (name == null || name.isEmpty()) {
            name = "archivo";
        }
        // getName() keeps only the last path segment, so a name like x/y.pdf becomes y.pdf inside
        // the cache folder; a later pick with the same name replaces that copy.
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                // Copies in 8 KB chunks; read returns -1 at the end, and each write uses only the
                // bytes just read.
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            }
        } catch (IOException e) {
            // Any IOException from opening, reading or writing gives null instead of a path.
            return null;
        }
        return copy.getAbsolutePath();
    }
}
