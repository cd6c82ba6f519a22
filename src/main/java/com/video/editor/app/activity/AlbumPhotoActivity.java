package com.video.editor.app.activity;

/**
 * An album opened from SimiFragment: that album's own hidden photos under its name (extra "title").
 */
public class AlbumPhotoActivity extends AlbumActivity {
}
