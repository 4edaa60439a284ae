/*
 * Robolectric shadows that make an HTML report printable and viewable in a JVM test. Loading HTML
 * into a WebView stores the page and queues the client's load callbacks.
 * createPrintDocumentAdapter turns that page into text lines, and the adapter writes them as a
 * PDFBox PDF to the descriptor the printer hands over. PdfBoxRenderer then loads that file with
 * PDFBox. Its openPage builds a real Page whose constructor is replaced by RenderedPage, which
 * shares the renderer's document. onLayout has to run before onWrite for the page size to apply;
 * otherwise pages are Letter.
 */
package com.meldarex.emprendamos;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.text.Html;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test stand-ins for the two renderers the PDF reports need and Robolectric lacks: the WebView's
 * HTML renderer (Robolectric's WebView gives no print adapter and finishes no page load by itself)
 * and PdfRenderer's (native pdfium). For a report from print to ReporteActivity use all three:
 * {@code @Config(shadows = {ShadowPrintingWebView.class,
 * ShadowPrintingWebView.PdfBoxRenderer.class, ShadowPrintingWebView.RenderedPage.class})}.
 * <p>
 * This WebView shadow: loading HTML (loadDataWithBaseURL, loadData, loadUrl) finishes the page on
 * the main looper, so the WebViewClient gets onPageStarted/onPageFinished as on a device;
 * createPrintDocumentAdapter gives an adapter that lays the loaded page's text out into a PDF with
 * PDFBox, page size from the print attributes. Tags, styles and scripts are dropped; the data a
 * script would render (a JSON value assigned in it, e.g. a report's {@code var detalle = [...]})
 * is laid out too, one line per row with the row's values. The page content is written unpacked,
 * as a plain renderer may. {@link #lastHtml} is the HTML the app handed over. Everything the app
 * does around it (its client, the printer, the file, the viewer) runs unchanged.
 */
@Implements(WebView.class)
public class ShadowPrintingWebView extends ShadowWebView {

    /**
     * Captures the body of each script element, case-insensitively and across lines; the lazy
     * group stops at the first closing tag.
     */
    private static final Pattern SCRIPT = Pattern.compile("(?is)<script[^>]*>(.*?)</script>");
    /**
     * Matches an '=' followed by optional spaces and an opening '[' or '{', so end() - 1 is the
     * index of that bracket.
     */
    private static final Pattern JSON_VALUE = Pattern.compile("=\\s*[\\[{]");

    /** The HTML last loaded into any WebView, as the app handed it over. */
    public static String lastHtml = "";

    /**
     * Per-view page, empty until something is loaded; pageText reads it when an adapter is
     * created.
     */
    private String html = "";

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // The page is stored before the inherited load runs, and the callbacks are only posted, so
        // the client sees them once the main looper runs, after this call returns.
        loaded(data);
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        loaded(data);
        super.loadData(data, mimeType, encoding);
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        // A URL's content is never fetched, so the page is empty and a later print yields one
        // blank page.
        loaded("");
        super.loadUrl(url);
    }

    /** Keeps the page and has Robolectric's load post the page-load callbacks to the main looper. */
    private void loaded(String data) {
        // Null data becomes empty so that pageText never receives null.
        html = data == null ? "" : data;
        lastHtml = html;
        performSuccessfulPageLoadClientCallbacks();
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        // The text is taken now, so a later load into this view does not change an adapter already
        // handed out.
        return new TextPrintAdapter(documentName, pageText(html));
    }

    /** The page's visible text, one entry a line, followed by the rows of the script data. */
    public static List<String> pageText(String html) {
        List<String> lines = new ArrayList<>();
        // Order matters: whole head, style and script elements go first (\1 pairs each closing tag
        // with its opener), then line-ending tags become newlines, cell ends become two spaces,
        // and any other tag becomes a space. For example, "<tr><td>A</td><td>B</td></tr>" becomes
        // "  A   B  \n", which trims to "A   B".
        String body = html.replaceAll("(?is)<(head|style|script)[^>]*>.*?</\\1>", " ")
                .replaceAll("(?i)<br[^>]*>|</(p|div|tr|h\\d|table)>", "\n")
                .replaceAll("(?i)</t[dh]>", "  ")
                .replaceAll("<[^>]*>", " ");
        for (String line : body.split("\n")) {
            // fromHtml decodes entities such as &amp; line by line, and trim drops the padding
            // that the tag replacement left behind.
            String text = Html.fromHtml(line, Html.FROM_HTML_MODE_LEGACY).toString().trim();
            if (!text.isEmpty()) {
                lines.add(text);
            }
        }
        // Scripts are searched in the original HTML, since they were removed from the body text
        // above.
        Matcher script = SCRIPT.matcher(html);
        while (script.find()) {
            Matcher value = JSON_VALUE.matcher(script.group(1));
            // Every assignment in a script is tried, so several data values each add their rows in
            // order of appearance.
            while (value.find()) {
                // Parsing starts at the bracket and reads one value, so the trailing ';' and any
                // code after it are left unread. Lenient mode also accepts single-quoted strings
                // and unquoted names.
                JsonReader reader = new JsonReader(new StringReader(script.group(1).substring(value.end() - 1)));
                reader.setLenient(true);
                try {
                    addRows(JsonParser.parseReader(reader), lines);
                } catch (RuntimeException notJson) {
                    // script code, not data
                }
            }
        }
        return lines;
    }

    /**
     * An array gives one line per element, and any other value gives a single line. An object row
     * lists only its values in entry order, each followed by two spaces. Primitives are unquoted,
     * while JSON null and nested values appear as JSON text. For example,
     * [{"a":"x","b":2,"c":null}] gives "x  2  null", and an empty object row adds an empty line.
     */
    private static void addRows(JsonElement data, List<String> lines) {
        List<JsonElement> rows = new ArrayList<>();
        if (data.isJsonArray()) {
            data.getAsJsonArray().forEach(rows::add);
        } else {
            rows.add(data);
        }
        for (JsonElement row : rows) {
            StringBuilder line = new StringBuilder();
            if (row.isJsonObject()) {
                for (Map.Entry<String, JsonElement> cell : row.getAsJsonObject().entrySet()) {
                    line.append(cell.getValue().isJsonPrimitive() ? cell.getValue().getAsString() : cell.getValue()).append("  ");
                }
            } else {
                line.append(row.isJsonPrimitive() ? row.getAsString() : row.toString());
            }
            lines.add(line.toString().trim());
        }
    }

    /** Print adapter of the stood-in renderer: writes the lines on pages of the laid-out size. */
    static final class TextPrintAdapter extends PrintDocumentAdapter {

        /**
         * All sizes are in PDF points (72 per inch), so the margin is half an inch. A Letter page
         * (792 pt tall) holds (792 - 72) / 12 = 60 lines.
         */
        private static final float FONT_SIZE = 9f;
        private static final float LEADING = 12f;
        private static final float MARGIN = 36f;

        private final String name;
        private final List<String> lines;
        /**
         * Used as is when onLayout never ran or the attributes carry no media size.
         */
        private PDRectangle pageSize = PDRectangle.LETTER;

        TextPrintAdapter(String name, List<String> lines) {
            this.name = name;
            this.lines = lines;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                             LayoutResultCallback callback, Bundle extras) {
            PrintAttributes.MediaSize size = newAttributes.getMediaSize();
            if (size != null) {
                // Mils are thousandths of an inch, so multiplying by 72 / 1000 gives points; 8500
                // mils gives 612 pt.
                pageSize = new PDRectangle(size.getWidthMils() * 72f / 1000f, size.getHeightMils() * 72f / 1000f);
            }
            // Reports the layout as changed on every call and leaves the page count unset.
            callback.onLayoutFinished(new PrintDocumentInfo.Builder(name)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                            WriteResultCallback callback) {
            // try-with-resources closes the document whether writing succeeds or fails.
            try (PDDocument document = new PDDocument()) {
                PDType1Font font = PDType1Font.HELVETICA;
                float width = pageSize.getWidth() - 2 * MARGIN;
                List<String> wrapped = new ArrayList<>();
                for (String line : lines) {
                    // Characters are replaced before wrapping so that width measurement only meets
                    // characters the font can encode.
                    wrap(font, printable(font, line), width, wrapped);
                }
                // At least one line per page, so the loop still advances when the margins leave no
                // room.
                int perPage = Math.max(1, (int) ((pageSize.getHeight() - 2 * MARGIN) / LEADING));
                // The start == 0 term yields one blank page for an empty text. For 130 lines at 60
                // per page, starts are 0, 60 and 120, giving three pages.
                for (int start = 0; start == 0 || start < wrapped.size(); start += perPage) {
                    PDPage page = new PDPage(pageSize);
                    document.addPage(page);
                    try (PDPageContentStream content = new PDPageContentStream(document, page,
                            PDPageContentStream.AppendMode.OVERWRITE, false)) {
                        content.beginText();
                        content.setFont(font, FONT_SIZE);
                        content.setLeading(LEADING);
                        // PDF y grows upward, so text starts at the top margin and each newLine
                        // moves down by LEADING.
                        content.newLineAtOffset(MARGIN, pageSize.getHeight() - MARGIN);
                        for (String line : wrapped.subList(start, Math.min(wrapped.size(), start + perPage))) {
                            content.showText(line);
                            content.newLine();
                        }
                        content.endText();
                    }
                }
                ByteArrayOutputStream pdf = new ByteArrayOutputStream();
                document.save(pdf);
                FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
                out.write(pdf.toByteArray());
                out.flush();
                // Every page is written and reported whatever range was requested.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException e) {
                // Only IOException is reported to the callback; other exceptions propagate to the
                // caller.
                callback.onWriteFailed(e.getMessage());
            }
        }

        /**
         * Each character is tried alone against the font's encoding, and any the font cannot
         * encode becomes '?'. A surrogate pair is two chars, so an emoji becomes "??".
         */
        private static String printable(PDType1Font font, String line) {
            StringBuilder text = new StringBuilder();
            for (char c : line.toCharArray()) {
                try {
                    font.encode(String.valueOf(c));
                    text.append(c);
                } catch (IOException | IllegalArgumentException notInFont) {
                    text.append('?');
                }
            }
            return text.toString();
        }

        /**
         * Widths in glyph units are divided by 1000 and multiplied by the font size to get points.
         * Lines are cut at characters, not words, and each chunk except the last fills as much of
         * the width as fits.
         */
        private static void wrap(PDType1Font font, String line, float width, List<String> out) throws IOException {
            String rest = line;
            while (font.getStringWidth(rest) / 1000 * FONT_SIZE > width) {
                int cut = rest.length() - 1;
                // cut never goes below 1, so every chunk holds at least one character and rest
                // always shrinks, ending the loop.
                while (cut > 1 && font.getStringWidth(rest.substring(0, cut)) / 1000 * FONT_SIZE > width) {
                    cut--;
                }
                out.add(rest.substring(0, cut));
                rest = rest.substring(cut);
            }
            out.add(rest);
        }
    }

    /**
     * Stand-in for PdfRenderer, whose renderer (pdfium) is native and absent here: the document is
     * read with PDFBox, which also draws each page into the bitmap. Use together with
     * {@link RenderedPage}.
     */
    @Implements(PdfRenderer.class)
    public static class PdfBoxRenderer {

        /**
         * The real PdfRenderer, passed on as the outer instance when a Page is constructed.
         */
        @RealObject
        private PdfRenderer realRenderer;
        private PDDocument document;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // The whole PDF is read from the descriptor at this point.
            document = PDDocument.load(new FileInputStream(input.getFileDescriptor()));
        }

        @Implementation
        protected int getPageCount() {
            return document.getNumberOfPages();
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // The reflective call runs RenderedPage's constructor instead of the native one, which
            // is why both shadows must be configured together.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ReflectionHelpers.ClassParameter.from(PdfRenderer.class, realRenderer),
                    ReflectionHelpers.ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() throws IOException {
            document.close();
        }
    }

    /** A page of {@link PdfBoxRenderer}: size in points, drawn by PDFBox at the bitmap's width. */
    @Implements(PdfRenderer.Page.class)
    public static class RenderedPage {

        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Pages share the renderer's document rather than loading their own, so closing the
            // renderer closes what its pages draw from.
            this.document = ((PdfBoxRenderer) Shadow.extract(renderer)).document;
            this.index = index;
        }

        @Implementation
        protected int getWidth() {
            // The media box is in points, truncated to int; a Letter page gives 612 by 792.
            return (int) document.getPage(index).getMediaBox().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) document.getPage(index).getMediaBox().getHeight();
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            // The scale is the bitmap width over the page width, where 1.0 is 72 dpi. A 1224-pixel
            // bitmap over a 612-pt page draws at scale 2.0. The clip, matrix and mode are not
            // applied, and the page always starts at the bitmap's top left.
            BufferedImage image = new PDFRenderer(document).renderImage(index, (float) destination.getWidth() / getWidth());
            // Only the overlap is copied, because rounding can make the image and the bitmap
            // differ by a pixel.
            int width = Math.min(image.getWidth(), destination.getWidth());
            int height = Math.min(image.getHeight(), destination.getHeight());
            // getRGB gives packed ARGB ints with a stride of width, the layout setPixels expects.
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            destination.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        @Implementation
        protected void close() {
        }
    }
}
