// Stands in for com.quexin.pickmedialib's MediaUtils (a library no registry serves): lists media files
// off the main thread.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.os.Environment;

import com.doris.media.picker.util.MediaFiles;

import java.io.File;
import java.util.ArrayList;

public class MediaUtils {
    public interface Callback {
        void onLoaded(ArrayList<MediaModel> list);
    }

    /** Every video file under shared storage, to the callback on the main thread. */
    public static void loadVideos(Activity activity, Callback callback) {
        load(activity, Environment.getExternalStorageDirectory(), MediaFiles.VIDEO, callback);
    }

    /** The image and video files in folder, to the callback on the main thread. */
    public static void loadMedia(Activity activity, String folder, Callback callback) {
        load(activity, new File(folder), MediaFiles.IMAGE + "|" + MediaFiles.VIDEO, callback);
    }

    private static void load(Activity activity, File dir, String extensions, Callback callback) {
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            for (String path : MediaFiles.list(dir, extensions)) list.add(new MediaModel(path));
            activity.runOnUiThread(() -> callback.onLoaded(list));
        }).start();
    }
}
