package com.video.editor.app.activity;

/**
 * An album opened from SimiFragment: the hidden photos under the album's name (extra "title").
 */
public class AlbumPhotoActivity extends AlbumActivity {
}
