package com.video.editor.app.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A work saved from a tool screen: its title and the video's path.
 */
public class WorkModel extends LitePalSupport {
    private long id;
    private String title;
    private String path;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
