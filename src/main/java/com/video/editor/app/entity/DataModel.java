package com.video.editor.app.entity;

import java.io.Serializable;

/**
 * A film or an article: its title and its short text. The data ships no images, so getImg() is
 * null and Glide shows the placeholder.
 */
public class DataModel implements Serializable {
    private final String title;
    private final String content;

    public DataModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return null;
    }
}
