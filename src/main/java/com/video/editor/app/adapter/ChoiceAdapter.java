/*
 * Draws the titles as buttons and remembers one selected position. setSelectedPosition redraws
 * every row, and each row compares its own position with it to choose white on primary or the
 * normal colours.
 */
package com.video.editor.app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.xin.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of title buttons; the selected one is drawn in the primary colour.
 */
public class ChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = 0;

    public ChoiceAdapter(List<String> titles) {
        // The titles are copied into a new ArrayList, so a fixed-size list such as Arrays.asList
        // can be passed in while the adapter's data stays changeable.
        super(R.layout.item_choice, new ArrayList<>(titles));
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String title) {
        // The position comes from the title's first match in the data, so two equal titles would
        // both take the first one's position.
        boolean selected = getItemPosition(title) == selectedPosition;
        holder.setText(R.id.tv_choice, title)
                .setTextColorRes(R.id.tv_choice, selected ? R.color.white : R.color.textPrimary)
                .setBackgroundResource(R.id.tv_choice, selected ? R.color.colorPrimary : R.color.choiceNormal);
    }
}
