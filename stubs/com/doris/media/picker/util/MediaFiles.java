// Stands in for com.doris.media.picker's media file helper (a library no registry serves): lists media
// files by extension for both picker libraries.
package com.doris.media.picker.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MediaFiles {
    public static final String VIDEO = "mp4|3gp|mkv|avi|mov|webm|flv", IMAGE = "jpg|jpeg|png|gif|webp|bmp";

    public static boolean is(String name, String extensions) {
        return name.toLowerCase().matches(".+\\.(" + extensions + ")");
    }

    /** The files under dir (recursively, by name) whose extension is one of extensions. */
    public static ArrayList<String> list(File dir, String extensions) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) return paths;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) paths.addAll(list(f, extensions));
            else if (is(f.getName(), extensions)) paths.add(f.getPath());
        }
        return paths;
    }
}
