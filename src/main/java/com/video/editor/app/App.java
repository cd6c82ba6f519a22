package com.video.editor.app;

import android.app.Application;
import android.os.Environment;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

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
}
