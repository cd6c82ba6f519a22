/*
 * Keeps the ticked paths in selected and reports every change to the listener. In edit mode a tap
 * on any tile but 0 toggles that path; other taps, and any tap on tile 0, go to onItemClick.
 * selectAll rebuilds the selection, leaving edit mode empties it, and getSelectedPaths hands out a
 * copy.
 */
package com.video.editor.app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.xin.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The hidden photos' grid over their ".p" paths; position 0 (an empty string) is the add tile. In edit
 * mode a tap on a photo toggles its selection.
 */
public class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final AlbumAdapterListener listener;
    private final List<String> selected = new ArrayList<>();
    private boolean editMode;

    public AlbumAdapter(AlbumAdapterListener listener) {
        super(R.layout.item_album);
        this.listener = listener;
        setOnItemClickListener((adapter, view, position) -> {
            if (editMode && position > 0) {
                String path = getItem(position);
                // remove returns false when the path was not ticked, so this one line toggles:
                // tapping a ticked photo unticks it, and tapping again ticks it.
                if (!selected.remove(path)) selected.add(path);
                notifyItemChanged(position);
                listener.onSelectionChanged(selected.size());
            } else {
                listener.onItemClick(position);
            }
        });
    }

    /** Leaving edit mode clears the selection. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) selected.clear();
        notifyDataSetChanged();
        listener.onSelectionChanged(selected.size());
    }

    public void selectAll() {
        selected.clear();
        // This skips the add tile's empty string: for data ["", a, b] the selection becomes [a, b]
        // and the listener hears 2.
        for (String path : getData()) if (!path.isEmpty()) selected.add(path);
        setEditMode(true);
    }

    public int selectedCount() {
        return selected.size();
    }

    public List<String> getSelectedPaths() {
        return new ArrayList<>(selected);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String path) {
        // The add tile shows only its text, a photo shows only its image, and the tick appears
        // only for a selected path.
        holder.setGone(R.id.iv_album, path.isEmpty()).setGone(R.id.tv_add, !path.isEmpty())
                .setGone(R.id.tv_check, !selected.contains(path));
        if (!path.isEmpty()) Glide.with(getContext()).load(path).into((ImageView) holder.getView(R.id.iv_album));
    }
}
