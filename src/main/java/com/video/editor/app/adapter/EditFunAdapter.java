/*
 * Binds a list of drawable resource ids to item_edit_fun tiles, setting each tile's image from its
 * id. The given list itself becomes the adapter's data, so a tile's position is its index in that
 * list.
 */
package com.video.editor.app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.xin.video.R;

import java.util.List;

/**
 * The tool grid: one tile per icon, in the given order.
 */
public class EditFunAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public EditFunAdapter(List<Integer> icons) {
        super(R.layout.item_edit_fun, icons);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer icon) {
        holder.setImageResource(R.id.iv, icon);
    }
}
