/*
 * Static helpers for the files behind backup and restore: recursive copy, delete and zip of folder
 * trees under the shared-storage folder, plus the MIME lookups and pick-a-file intents used to
 * bring a backup or CSV file back in. The intent builders chain from an extension to a MIME type
 * (getMimeType), then to a single-type or multi-type GET_CONTENT intent (getFileChooserIntent),
 * optionally wrapped in the system chooser. zipDirectory depends on the shared static sourcePath,
 * which the caller must set to the root of the tree before the first call so that entry names come
 * out relative to it.
 */
package app.export;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Static file helpers for the backup and restore code and the photo forms: delete, copy and zip
 * files and folders, and the intents that let the user pick a file.
 */
public class FileUtils {

    /**
     * Log tag used by deleteFile.
     */
    public static final String TAG = FileUtils.class.getSimpleName();

    /** Folder of the app on the shared storage. */
    public static String basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/emprendamos";

    /** Folder that zipDirectory makes the entry names relative to; set before zipping. */
    public static String sourcePath;

    /**
     * Deletes the file at the path if there is one. Returns whether a file was deleted.
     */
    public static boolean deleteFile(String path) {
        // Null or empty input counts as nothing deleted and never touches storage.
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        // The && short-circuits, so a missing file is not deleted and the result is false.
        boolean deleted = file.exists() && file.delete();
        if (deleted) {
            Log.d(TAG, "Eliminado " + path);
        }
        return deleted;
    }

    /**
     * Copies the contents of one file to another, replacing it.
     */
    public static void copy(File source, File target) throws IOException {
        // try-with-resources closes both streams even when a read or write fails; FileOutputStream
        // truncates an existing target before anything is written.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    /**
     * Copies the folder, with everything below it, into the target folder, so that "a/Pictures"
     * copied into "b" gives "b/Pictures". A missing source copies nothing.
     */
    public static void copyDirectory(File source, File targetParent) throws IOException {
        if (source == null || !source.exists()) {
            return;
        }
        File target = new File(targetParent, source.getName());
        if (source.isDirectory()) {
            // An existing target folder is reused, so the copy merges into it and same-named files
            // are overwritten; a plain file already at the target path makes mkdirs fail and the
            // copy stop.
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("No se pudo crear la carpeta " + target.getAbsolutePath());
            }
            // listFiles gives null for a folder that cannot be read, which then copies as empty.
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyDirectory(child, target);
                }
            }
        } else {
            copy(source, target);
        }
    }

    /**
     * Deletes the folder with everything below it. Returns whether the folder is gone.
     */
    public static boolean deleteDirectory(File directory) {
        // A missing folder counts as already gone, so null and absent input both return true.
        if (directory == null || !directory.exists()) {
            return true;
        }
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                // Depth first, because File.delete only removes a folder once it is empty.
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        // Only the top folder's deletion decides the result; if any child stayed, the folder is
        // not empty and this returns false.
        return directory.delete();
    }

    /**
     * Writes every file below the folder into the zip, named by its path relative to sourcePath,
     * e.g. "Pictures/a.jpg" for sourcePath/Pictures/a.jpg. The stream is left open.
     */
    public static void zipDirectory(File directory, ZipOutputStream zos) throws IOException {
        // Null when the path is not a folder or cannot be listed, in which case nothing is
        // written.
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        // One buffer serves every file of this call; nested folders get their own through
        // recursion.
        byte[] buffer = new byte[8192];
        for (File child : children) {
            if (child.isDirectory()) {
                // Folders add no entries of their own, so an empty folder does not appear in the
                // zip.
                zipDirectory(child, zos);
                continue;
            }
            // URI paths use '/' whatever the platform, which is what zip entry names need; a file
            // that is not below sourcePath keeps its full absolute path as the name.
            String name = new File(sourcePath).toURI().relativize(child.toURI()).getPath();
            zos.putNextEntry(new ZipEntry(name));
            try (InputStream in = new FileInputStream(child)) {
                int length;
                while ((length = in.read(buffer)) > 0) {
                    zos.write(buffer, 0, length);
                }
            }
            // Each entry must be closed before putNextEntry opens the next one on the same stream.
            zos.closeEntry();
        }
    }

    /**
     * MIME type for a file extension, e.g. "application/zip" for "zip"; any type when the
     * extension is not known.
     */
    public static String getMimeType(String extension) {
        // The platform map answers null for an extension it does not know.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null) {
            if ("zip".equalsIgnoreCase(extension)) {
                type = "application/zip";
            } else if ("csv".equalsIgnoreCase(extension)) {
                type = "text/csv";
            } else {
                // A wildcard type lets any file be chosen when the extension is unknown.
                type = "*/*";
            }
        }
        return type;
    }

    /**
     * The MIME types that files with the extension arrive with from different apps; CSV files come
     * as several text and spreadsheet types.
     */
    public static String[] getMimeTypes(String extension) {
        // A picker filters on the MIME type the providing app reports, so all these types are
        // listed to let the same CSV through from different sources.
        if ("csv".equalsIgnoreCase(extension)) {
            return new String[]{"text/csv", "text/comma-separated-values", "application/csv",
                    "text/plain", "application/vnd.ms-excel"};
        }
        return new String[]{getMimeType(extension)};
    }

    /**
     * Intent to pick an openable file of one of the MIME types.
     */
    public static Intent getFileChooserIntent(String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // With several types the main type must be the wildcard and EXTRA_MIME_TYPES narrows the
        // choice; one type is used directly. An empty array also falls back to the wildcard.
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        return intent;
    }

    /**
     * Intent to pick an openable file of the MIME type.
     */
    public static Intent createOpenFileIntent(String mimeType) {
        return getFileChooserIntent(new String[]{mimeType});
    }

    /**
     * Intent to pick an openable file with the extension.
     */
    public static Intent getFileIntent(String extension) {
        // For example "zip" becomes "application/zip" and then a single-type intent.
        return createOpenFileIntent(getMimeType(extension));
    }

    /**
     * Wraps the intent in the system chooser.
     */
    public static Intent createChooser(Intent intent) {
        return Intent.createChooser(intent, "Seleccionar archivo");
    }

    /**
     * Folder where the backup zips are written: the app's folder on the external storage.
     */
    public static File getBackupDir(Context context) {
        // Needs no storage permission; Android returns null when the shared storage is not
        // mounted.
        return context.getExternalFilesDir(null);
    }
}
