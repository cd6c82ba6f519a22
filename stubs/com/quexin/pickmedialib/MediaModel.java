// Stands in for com.quexin.pickmedialib's media item (a library no registry serves).
package com.quexin.pickmedialib;

public class MediaModel extends com.doris.media.picker.model.MediaModel {
    public MediaModel(String path) {
        super(path);
    }
}
