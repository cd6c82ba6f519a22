// Stands in for com.quexin.pickmedialib's media helper (a library no registry serves): lists a
// folder's media files off the main thread; adds files to the media index.
package com.quexin.pickmedialib;

import android.app.Activity;

import com.doris.media.picker.c.a;

import java.io.File;
import java.util.ArrayList;

public class q {
    public interface Callback<T> {
        void a(ArrayList<T> list);
    }

    public static void w(Activity activity, String folder, Callback<p> callback) {
        load(activity, new File(folder), a.IMAGE + "|" + a.VIDEO, callback);
    }

    public static void x(Activity activity, String path) {
        a.j(activity, path);
    }

    @SuppressWarnings("unchecked")
    static <T> void load(Activity activity, File dir, String extensions, Callback<T> callback) {
        new Thread(() -> {
            ArrayList<T> list = new ArrayList<>();
            for (String path : a.list(dir, extensions)) list.add((T) new p(path));
            activity.runOnUiThread(() -> callback.a(list));
        }).start();
    }
}
