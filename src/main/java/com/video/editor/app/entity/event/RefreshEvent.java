package com.video.editor.app.entity.event;

/**
 * Posted when the app's videos change; the video lists reload on it.
 */
public class RefreshEvent {
}
