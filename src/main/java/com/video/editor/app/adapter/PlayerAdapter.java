package com.video.editor.app.adapter;

import com.quexin.pickmedialib.p;

/**
 * The app's videos.
 */
public class PlayerAdapter extends VideoTileAdapter<p> {

    @Override
    protected String path(p item) {
        return item.f();
    }

    @Override
    protected String name(p item) {
        return item.e();
    }
}
