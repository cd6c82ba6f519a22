package com.video.editor.app.adapter;

/**
 * The app's videos.
 */
public class PlayerAdapter extends PlayerVideoAdapter {
}
