/*
 * Page layouts that AdUtils.createPrintAttributes turns into print settings; reports use CARTA.
 */
package app.export;

public enum PdfType {
    PDF_TYPE_VOUCHER,
    PDF_TYPE_CARTA
}
