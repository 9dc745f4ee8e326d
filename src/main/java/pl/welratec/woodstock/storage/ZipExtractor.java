package pl.welratec.woodstock.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a bundled zip (the prepared Realm file) into the app's files directory.
 */
public final class ZipExtractor {
    private ZipExtractor() {
    }

    /**
     * Writes the first file of the zip to filesDir/fileName, replacing any file of that name, and
     * closes the stream. A zip without a file, or a read or write failure, throws
     * UncheckedIOException and leaves no partial file behind.
     */
    public static void unzip(Context context, InputStream zip, String fileName) {
        File target = new File(context.getFilesDir(), fileName);
        // Data goes to this .part file and is renamed onto the target only once it is complete, so
        // fileName never holds a half-written copy.
        File part = new File(context.getFilesDir(), fileName + ".part");
        try (ZipInputStream input = new ZipInputStream(zip)) {
            ZipEntry entry = input.getNextEntry();
            // Directory entries are skipped; only the first file entry is read, and any later
            // entries are ignored.
            while (entry != null && entry.isDirectory()) {
                entry = input.getNextEntry();
            }
            if (entry == null) {
                throw new IOException("no file in the zip");
            }
            try (OutputStream output = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int read = input.read(buffer); read != -1; read = input.read(buffer)) {
                    output.write(buffer, 0, read);
                }
            }
            // By precedence this reads: an existing target must be deleted, and then the rename
            // must succeed.
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot replace " + target);
            }
        } catch (IOException e) {
            // Removes whatever part was written before the failure.
            part.delete();
            throw new UncheckedIOException("Cannot unzip " + fileName, e);
        }
    }
}
