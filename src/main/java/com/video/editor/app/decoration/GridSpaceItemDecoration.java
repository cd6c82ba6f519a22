/*
 * Splits the column gap among each row's tiles so every tile gets the same total margin, and puts
 * the row gap above every tile except those in the first row. Worked example with spanCount 3 and
 * horizontal 30: column 0 gets left 0 and right 20, column 1 gets 10 and 10, column 2 gets 20 and
 * 0. Each tile therefore gives up 20.
 */
package com.video.editor.app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the tiles of a grid with spanCount columns: horizontal between columns, vertical between
 * rows.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontal;
    private final int vertical;

    public GridSpaceItemDecoration(int spanCount, int horizontal, int vertical) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        // Positions below spanCount form the first row and get no top gap.
        outRect.top = position >= spanCount ? vertical : 0;
    }
}
