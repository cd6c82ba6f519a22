/*
 * Receives the taps that AlbumAdapter forwards and the new selection count after each change.
 */
package com.video.editor.app.adapter;

public interface AlbumAdapterListener {
    void onItemClick(int position);

    void onSelectionChanged(int count);
}
