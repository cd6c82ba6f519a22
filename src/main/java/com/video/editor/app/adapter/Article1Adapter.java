/*
 * Binds each DataModel to an item_article row: the title goes into the text view and Glide loads
 * the image, showing ic_empty until it arrives. Article2Adapter and TypesAdapter reuse it
 * unchanged.
 */
package com.video.editor.app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.video.editor.app.entity.DataModel;

import app.xin.video.R;

/**
 * Rows of entries, each with its image and title.
 */
public class Article1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Article1Adapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel model) {
        holder.setText(R.id.title, model.getTitle());
        Glide.with(getContext()).load(model.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
    }
}
