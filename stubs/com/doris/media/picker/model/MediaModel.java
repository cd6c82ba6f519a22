// Stands in for com.doris.media.picker's media item (a library no registry serves).
package com.doris.media.picker.model;

import java.io.File;

public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return new File(path).getName();
    }
}
