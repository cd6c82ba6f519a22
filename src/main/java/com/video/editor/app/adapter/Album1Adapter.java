/*
 * Binds each AlbumModel to an item_album1 row, writing its folder name and its time into the row's
 * two text views. Click handling is left to whoever sets listeners on the adapter.
 */
package com.video.editor.app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.video.editor.app.entity.AlbumModel;

import app.xin.video.R;

/**
 * The albums: name and creation time.
 */
public class Album1Adapter extends BaseQuickAdapter<AlbumModel, BaseViewHolder> {
    public Album1Adapter() {
        super(R.layout.item_album1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AlbumModel album) {
        holder.setText(R.id.tv_folder_name, album.getFolderName()).setText(R.id.tv_time, album.getTime());
    }
}
