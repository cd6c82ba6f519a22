package com.video.editor.app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;

import app.xin.video.R;

/**
 * The grid of local videos: a thumbnail and the name of each.
 */
public class PlayerVideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public PlayerVideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel video) {
        Glide.with(getContext()).load(video.getPath()).placeholder(R.color.choiceNormal).into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv, video.getName());
    }
}
