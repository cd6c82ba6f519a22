package com.video.editor.app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.p;

import app.xin.video.R;

/**
 * The app's videos: a thumbnail and the name.
 */
public class PlayerAdapter extends BaseQuickAdapter<p, BaseViewHolder> {

    public PlayerAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, p item) {
        Glide.with(getContext()).load(item.f()).placeholder(R.color.choiceNormal).into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv, item.e());
    }
}
