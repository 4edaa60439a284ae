/*
 * Builds backup material for the app's database and pictures on device storage. getBackupDirectory
 * resolves a folder under external storage, and backupDatabase closes the Room database and copies
 * its main, -shm and -wal files. copyPictures copies the app's pictures, and writeVersionFile
 * records the database name and version. zipDirectory packs a folder through the mutually
 * recursive addEntry and addDirectoryEntries, and deleteRecursively empties a folder. The activity
 * supplies the application context and the picture folder.
 */
package app.db.converter;

import android.app.Activity;
import android.os.Environment;

import com.meldarex.emprendamos.db.EmprendamosDataBase;

import androidx.room.RoomDatabase;

import app.export.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DatabaseBackup {

    public File storageDir = null;
    public Activity activity;

    public static DatabaseBackup instance;

    public DatabaseBackup(Activity activity) {
        storageDir = Environment.getExternalStorageDirectory();
        this.activity = activity;
        
    }

    /**
     * Returns the emprendamos folder under external storage, creating only that last level;
     * returns null if it is missing and cannot be made.
     */
    public final File getBackupDirectory() {
        File emprendamosDir = new File(storageDir,"//emprendamos");
        if (!emprendamosDir.exists()) {
            if (!emprendamosDir.mkdir()) {
                return null;
            }
        }
        return emprendamosDir;
    }

    public final void backupDatabase(File dst) throws IOException {
        RoomDatabase database = EmprendamosDataBase.getInstance(activity.getApplication());
        // closes the open database so its files can be copied
        database.close();

        File data = Environment.getDataDirectory();
        String currentDBPath = String.format("%s%s", "//data//com.meldarex.emprendamos//databases//", "emprendamos_db");
        String currentDBPathSHM = currentDBPath + "-shm";
        String currentDBPathWAL = currentDBPath + "-wal";

        File currentDB = new File(data, currentDBPath);
        File currentDBSHM = new File(data, currentDBPathSHM);
        File currentDBWAL = new File(data, currentDBPathWAL);

        // All three files are required; if any one is missing, nothing is copied and an
        // IOException is thrown.
        if (currentDB.exists() && currentDBSHM.exists() && currentDBWAL.exists()) {
            // The copies are named emprendamos_db.db, emprendamos_db-shm and emprendamos_db-wal
            // inside dst.
            File backupDB = new File(dst, String.format("%s.db", "emprendamos_db"));
            File backupDBSHM = new File(dst, String.format("%s-shm", "emprendamos_db"));
            File backupDBWAL = new File(dst, String.format("%s-wal", "emprendamos_db"));

            FileUtils.copy(currentDB, backupDB);
            FileUtils.copy(currentDBSHM, backupDBSHM);
            FileUtils.copy(currentDBWAL, backupDBWAL);
        } else {
            throw new IOException("No se han encontrado los archivos de BD");
        }
    }

    /**
     * Copies each top-level entry of the app's external pictures folder into a Pictures subfolder
     * of dst; that subfolder is created even when there is nothing to copy.
     */
    public final void copyPictures(File dst) throws IOException {
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File pictureDST = new File(dst,"//Pictures");
        if(!pictureDST.exists()) {
            pictureDST.mkdir();
        }

        if(pictures != null && pictures.exists()) {
            String[] files = pictures.list();
            if(files != null && files.length > 0) {
                for (String file:files
                ) {
                    File pictureSRC = new File(pictures, file);
                    File dstSRC = new File(pictureDST, file);
                    if(pictureSRC.exists()) {
                        FileUtils.copy(pictureSRC, dstSRC);
                    }
                }
            }
        }
    }

    /**
     * Writes a zip at the path zipDirName. A top-level file becomes an entry with a leading slash,
     * such as /version.txt. A folder keeps its name as a prefix, so Pictures/a.jpg and
     * Pictures/sub/b.jpg keep their paths. Empty folders add no entries, and a null dir returns
     * before the output file is created.
     */
    public final void zipDirectory(File dir, String zipDirName) throws IOException {
        if(dir == null) {
            return;
        }
        FileOutputStream fos = new FileOutputStream(zipDirName);
        ZipOutputStream zos = new ZipOutputStream(fos);
        String[] dirList = dir.list();
        File[] files = dir.listFiles();
        // requireNonNull throws a NullPointerException if dir cannot be listed as a directory.
        for(File file: Objects.requireNonNull(files)) {
            if(file.isDirectory())
                addDirectoryEntries("", file.getAbsolutePath(), zos);
            else
                addEntry("", file.getAbsolutePath(), zos);
        }
        zos.flush();
        // Closing the zip stream also closes the wrapped file stream.
        zos.close();
    }

    /**
     * Creates or overwrites version.txt in dst with two key=value lines: the database name and
     * version 1.
     */
    public final void writeVersionFile(File dst) throws IOException {
        File version = new File(dst,"version.txt");
        FileWriter writer = new FileWriter(version);
        writer.append(String.format("%s=%s\n", "DATABASE_NAME", "emprendamos_db"));
        writer.append(String.format("%s=%s\n", "DATABASE_VERSION", 1));
        writer.flush();
        writer.close();
    }

    public final void addEntry(String root, String filetoZip, ZipOutputStream zos) throws IOException {
        File file = new File(filetoZip);
        if(!file.isDirectory()) {
            byte[] buffer = new byte[1024];
            FileInputStream fis = new FileInputStream(filetoZip);
            // Each file stream is closed once its entry has been written.
            try {
                zos.putNextEntry(new ZipEntry(root + "/" + file.getName()));
                int length;

                // read returns -1 at end of file, which ends the loop; each chunk is at most 1024
                // bytes.
                while ((length = fis.read(buffer)) > 0) {
                    zos.write(buffer, 0, length);
                }
            } finally {
                fis.close();
            }
        } else {
            this.addDirectoryEntries(root, filetoZip, zos);
        }
    }

    public final void addDirectoryEntries(String root, String directoryName, ZipOutputStream zos) throws IOException {
        File d = new File(directoryName);

        if(!d.exists())
            return;

        String[] subfiles = d.list();
        if(subfiles != null) {
            for (String filename : subfiles) {
                String newRoot;
                // The prefix grows by one folder name per level: root "" with folder Pictures
                // gives Pictures, and a nested folder sub then gives Pictures/sub.
                if (root.equals(""))
                    newRoot = d.getName();
                else
                    newRoot = root + "/" + d.getName();
                addEntry(newRoot, directoryName + "/" + filename, zos);
            }
        }
    }

    /**
     * Deletes everything inside dir but not dir itself. Subfolders are emptied first, because a
     * non-empty folder cannot be deleted. A null or missing dir is ignored.
     */
    public final void deleteRecursively(File dir) {
        if(dir == null) {
            return;
        }

        if(!dir.exists()) {
            return;
        }

        File[] files = dir.listFiles();
        for(File file: Objects.requireNonNull(files)) {
            if(file.isDirectory()) {
                deleteRecursively(file);
            }
            file.delete();
        }
    }
}
