/*
 * Subclasses say where an item's video is and what to call it. convert hands the path to Glide,
 * which draws a frame of the video as the thumbnail and shows the choiceNormal colour until then,
 * and it writes the name beneath.
 */
package com.video.editor.app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.xin.video.R;

/**
 * A grid of videos, each tile a thumbnail of the video and its name.
 */
public abstract class VideoTileAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public VideoTileAdapter() {
        super(R.layout.item_video);
    }

    protected abstract String path(T item);

    protected abstract String name(T item);

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        Glide.with(getContext()).load(path(item)).placeholder(R.color.choiceNormal).into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv, name(item));
    }
}
