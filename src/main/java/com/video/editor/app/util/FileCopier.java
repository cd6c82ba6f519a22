/*
 * Static java.io helpers: a buffered stream copy that reports failure as false, a recursive walk
 * that flattens a folder tree into file paths, and a single-file delete.
 */
package com.video.editor.app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileCopier {

    /**
     * Copies the file at from to to, replacing it; returns whether the copy was made.
     */
    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream. Writing just the count read keeps a short
            // last chunk from adding stale buffer bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Both streams are closed before this point. A copy that fails midway can leave a
            // partly written target.
            return false;
        }
    }

    /**
     * Every file path under dir, sub-folders included.
     */
    public static List<String> listPaths(String dir) {
        List<String> paths = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        // listFiles gives null when dir is not a readable directory, and the result is then an
        // empty list.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    paths.addAll(listPaths(file.getPath()));
                } else {
                    paths.add(file.getPath());
                }
            }
        }
        return paths;
    }

    public static boolean deleteFile(String path) {
        // Reports false instead of throwing when nothing was removed.
        return new File(path).delete();
    }
}
