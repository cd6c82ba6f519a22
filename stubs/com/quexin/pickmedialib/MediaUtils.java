// Stands in for com.quexin.pickmedialib's MediaUtils (a library no registry serves).
package com.quexin.pickmedialib;

import android.app.Activity;
import android.os.Environment;

import com.doris.media.picker.c.a;

public class MediaUtils {
    /** Every video file under shared storage, to the callback on the main thread. */
    public static void loadVideos(Activity activity, q.Callback<MediaModel> callback) {
        q.load(activity, Environment.getExternalStorageDirectory(), a.VIDEO, callback);
    }
}
