/*
 * Keeps every picture the app stores as its own file in the app's Pictures folder, so a path saved
 * with a record stays valid and the backup can copy the folder whole. Pictures come in as a picked
 * or shared URI (copyUriToFile), a bitmap (saveBitmap) or an existing file shrunk for storage
 * (compressImage); all three write through newImageFile, which creates the folder if it is missing
 * and picks a unique time-stamped name. getRealPath turns a URI into text that can be stored and
 * later turned back into a URI for openInputStream. Several public methods only forward to these
 * under other names.
 */
package app.export;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers for the pictures of clients, suppliers, articles and the business: they are kept
 * as files in the app's Pictures folder (getExternalFilesDir(DIRECTORY_PICTURES)), which the backup
 * copies.
 */
public class FileUtils2 {

    /**
     * Log tag for createImageFile's failure message.
     */
    private static final String TAG = FileUtils2.class.getSimpleName();

    /** Name of the pictures folder inside the app's external files folder. */
    public static String folder = Environment.DIRECTORY_PICTURES;

    /** folder under the name some callers use. */
    public static String imagePath = folder;

    /** Longest side, in pixels, of a picture saved by compressImage. */
    private static final int MAX_IMAGE_SIZE = 1024;

    /**
     * Path of the file behind a content URI as the media provider reports it, or the URI itself as
     * text when the provider reports no path. Either result can be given to Uri.parse and then to
     * copyUriToFile.
     */
    public static String getRealPath(ContentResolver resolver, Uri uri) {
        String path = null;
        // A file URI already carries the path, so no provider query is needed.
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            // Only the DATA column is requested; some providers do not offer it.
            Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // getColumnIndex gives -1 when the provider left the column out, and
                    // moveToFirst is false for an empty result, both leaving path null.
                    if (index != -1 && cursor.moveToFirst()) {
                        path = cursor.getString(index);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (path == null || !new File(path).canRead()) {
            return uri.toString();
        }
        return path;
    }

    /** getRealPath under the names some callers use. */
    public static String resolvePath(ContentResolver resolver, Uri uri) {
        return getRealPath(resolver, uri);
    }

    public static String getPath(ContentResolver resolver, Uri uri) {
        return getRealPath(resolver, uri);
    }

    /** createImageFile under the name some callers use. */
    public static File createTempImageFile(Context context) {
        return createImageFile(context);
    }

    /** copyUriToFile under the names some callers use. */
    public static File copyToFile(Context context, Uri uri) throws IOException {
        return copyUriToFile(context, uri);
    }

    public static File createFileFromUri(Context context, Uri uri) throws IOException {
        return copyUriToFile(context, uri);
    }

    /**
     * A new, empty file for a picture in the Pictures folder, named by the current time.
     * Null when the folder cannot be written.
     */
    public static File createImageFile(Context context) {
        // Turns the IOException into a null result, so callers must check for null before using
        // the file.
        try {
            return newImageFile(context, ".jpg");
        } catch (IOException e) {
            // getMessage can be null, and Log.d does not accept a null message.
            Log.d(TAG, e.getMessage() != null ? e.getMessage() : "Error desconocido");
            return null;
        }
    }

    /**
     * Copies the picture behind the URI into a new file in the Pictures folder and returns it.
     * The URI may be a content URI, a file URI or a plain path.
     */
    public static File copyUriToFile(Context context, Uri uri) throws IOException {
        // The new file is always named .jpg; the bytes are copied as they are, not re-encoded.
        File target = newImageFile(context, ".jpg");
        try (InputStream in = openInputStream(context, uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
        return target;
    }

    /**
     * Saves the bitmap as a PNG file in the Pictures folder and returns it.
     */
    public static File saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File target = newImageFile(context, ".png");
        try (OutputStream out = new FileOutputStream(target)) {
            // PNG is lossless, so the quality argument has no effect; compress reports false when
            // the bitmap cannot be written.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("No se pudo guardar la imagen");
            }
        }
        return target;
    }

    /**
     * Writes a smaller JPEG copy of the picture in a new file of the Pictures folder: the longest
     * side is scaled down to MAX_IMAGE_SIZE pixels and the quality is 80. The source is kept.
     */
    public static File compressImage(Context context, File source) throws IOException {
        // decodeFile gives null rather than throwing when the file is missing or not an image.
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("No se pudo leer la imagen " + source.getAbsolutePath());
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longest = Math.max(width, height);
        if (longest > MAX_IMAGE_SIZE) {
            // Worked case: a 4000 x 3000 picture gives scale 1024 / 4000 = 0.256 and a 1024 x 768
            // result; a 800 x 600 picture keeps its size and is only re-encoded.
            float scale = (float) MAX_IMAGE_SIZE / longest;
            // Filtering is on so the scaled picture is smoothed instead of sampled pixel by pixel.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
        }
        File target = newImageFile(context, ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                throw new IOException("No se pudo guardar la imagen");
            }
        }
        return target;
    }

    /**
     * Creates an empty file in the Pictures folder named IMG_<date and time> with the suffix.
     */
    private static File newImageFile(Context context, String suffix) throws IOException {
        // getExternalFilesDir returns null when the shared storage is not available.
        File dir = context.getExternalFilesDir(folder);
        if (dir == null) {
            throw new IOException("No hay almacenamiento externo disponible");
        }
        // An existing folder is reused; the folder is created only on first use.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("No se pudo crear la carpeta " + dir.getAbsolutePath());
        }
        // Locale.US keeps the digits ASCII whatever the device language, so names look like
        // IMG_yyyyMMdd_HHmmss_.
        String prefix = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
        // createTempFile inserts a random part between prefix and suffix and creates the file
        // empty, so two pictures in the same second still get different names.
        return File.createTempFile(prefix, suffix, dir);
    }

    /**
     * Opens the URI for reading: content and file URIs through the content resolver, a URI without
     * a scheme as a plain path.
     */
    private static InputStream openInputStream(Context context, Uri uri) throws IOException {
        // Uri.parse of a plain path such as "/storage/x.jpg" has no scheme, and its path is the
        // file path, as getRealPath can return.
        if (uri.getScheme() == null) {
            return new FileInputStream(uri.getPath());
        }
        // The resolver opens content URIs and file URIs alike; it may return null instead of
        // throwing, which is turned into an IOException here.
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("No se pudo abrir " + uri);
        }
        return in;
    }
}
