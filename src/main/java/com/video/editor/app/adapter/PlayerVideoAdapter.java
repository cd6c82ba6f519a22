/*
 * Feeds VideoTileAdapter each MediaModel's path, which Glide loads as the thumbnail, and its name
 * for the caption.
 */
package com.video.editor.app.adapter;

import com.quexin.pickmedialib.MediaModel;

/**
 * The local videos.
 */
public class PlayerVideoAdapter extends VideoTileAdapter<MediaModel> {

    @Override
    protected String path(MediaModel item) {
        return item.getPath();
    }

    @Override
    protected String name(MediaModel item) {
        return item.getName();
    }
}
