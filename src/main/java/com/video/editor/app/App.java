package com.video.editor.app;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Environment;

import com.doris.media.picker.model.MediaPickerParameter;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;
    private String album;

    public static App getContext() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    /**
     * The shared folder that picked videos are copied into; made when missing.
     */
    public String getVideoPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VideoEditor");
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * The album that the album screen being created shows (its "title" extra); null for the hidden
     * photos of the album folder itself.
     */
    public void setAlbum(String album) {
        this.album = album;
    }

    /**
     * The hidden photos: app-private, apart from getParentDir, where adding deletes the originals; an
     * album's own are in its folder inside the album folder; made when missing.
     */
    public String getAlbumDir() {
        File dir = new File(getFilesDir(), "album");
        if (album != null) dir = new File(dir, album);
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * The shared storage that the picker reads.
     */
    public String getParentDir() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * The shared pictures folder that photos moved out of the album go to; made when missing.
     */
    public String getPrivateDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VideoEditor");
        dir.mkdirs();
        return dir.getPath();
    }

    public MediaPickerParameter getPickerParameter() {
        return new MediaPickerParameter();
    }

    public void copyText(String text) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
