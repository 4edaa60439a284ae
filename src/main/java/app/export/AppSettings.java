/*
 * Process-wide defaults for numbers, currency, dates and flags, held as public static fields that
 * any code can reassign at run time.
 */
package app.export;

public class AppSettings {

    public static String defaultNumber = "0";

    public static String currencySymbol = "C$";
    public static String dateFormat = "dd/MM/yyyy";
    public static String noValue = "NO";

    public static boolean enabled = false;
    public static boolean active = true;
}
