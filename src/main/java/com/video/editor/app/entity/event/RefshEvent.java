package com.video.editor.app.entity.event;

/**
 * An action of the album's top-bar menu: 0 select, 1 select all, 2 cancel, 3–6 the four sorts, 7 add.
 */
public class RefshEvent {
    public int type;

    public RefshEvent(int type) {
        this.type = type;
    }
}
