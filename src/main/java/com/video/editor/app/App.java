package com.video.editor.app;

import android.app.Application;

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
}
