/*
 * A LitePal-stored album folder with its name and a time string. The id can be read here but has
 * no setter.
 */
package com.video.editor.app.entity;

import org.litepal.crud.LitePalSupport;

public class AlbumModel extends LitePalSupport {
    private long id;
    private String folderName;
    private String time;

    public long getId() {
        return id;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
