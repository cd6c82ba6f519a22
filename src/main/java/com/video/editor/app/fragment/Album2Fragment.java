package com.video.editor.app.fragment;

/**
 * Page2's "视频" page: the local videos.
 */
public class Album2Fragment extends PlayerVideoFragment {
}
