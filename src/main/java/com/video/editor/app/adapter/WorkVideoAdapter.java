package com.video.editor.app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.video.editor.app.entity.WorkModel;

import app.xin.video.R;

/**
 * The saved works: a thumbnail of the video and the title.
 */
public class WorkVideoAdapter extends BaseQuickAdapter<WorkModel, BaseViewHolder> {

    public WorkVideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WorkModel item) {
        Glide.with(getContext()).load(item.getPath()).placeholder(R.color.choiceNormal).into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv, item.getTitle());
    }
}
