/*
 * Extracts a zip file into a directory, and before writing anything checks that each entry's
 * resolved path stays inside that directory.
 */
package app.action;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {
    /**
     * An IOException from checkInside stops the extraction, and entries written before it stay on
     * disk. Existing files are overwritten, because FileOutputStream truncates them.
     */
    public static void unzip(String zipFile, String descDir) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry zipEntry;
            String name;
            while ((zipEntry = inZip.getNextEntry()) != null) {
                name = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    // Directory entries end in "/", which is cut off here, so "img/" becomes
                    // "img".
                    name = name.substring(0, name.length() - 1);
                    File folder = new File(descDir + File.separator + name);
                    checkInside(descDir, folder);
                    folder.mkdirs();
                } else {
                    File file;
                    file = new File(descDir + File.separator + name);
                    checkInside(descDir, file);
                    if (!file.exists()) {
                        // Parent directories are created because a file entry can come before its
                        // directory entry, or the archive may have no directory entry at all.
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[1024];
                        int len;
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, so each file receives only its own bytes.
                        while ((len = inZip.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            out.flush();
                        }
                    } finally {
                        out.close();
                    }
                }
            }
        } finally {
            inZip.close();
        }
    }

    private static void checkInside(String descDir, File target) throws IOException {
        // Canonical paths resolve ".." and symbolic links, so an entry like "../x" resolves to a
        // path outside the directory and is rejected.
        String basePath = new File(descDir + File.separator).getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator matters: with a base of "/data/out", the path "/data/out2/x" must
        // not count as inside.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + target.getPath());
        }
    }
}
