// Stands in for com.quexin.pickmedialib's media item (a library no registry serves).
package com.quexin.pickmedialib;

import com.doris.media.picker.util.MediaFiles;

public class MediaModel extends com.doris.media.picker.model.MediaModel {
    public MediaModel(String path) {
        super(path);
    }

    /** 2 for a video, 1 for an image. */
    public int getType() {
        return MediaFiles.is(getName(), MediaFiles.VIDEO) ? 2 : 1;
    }
}
