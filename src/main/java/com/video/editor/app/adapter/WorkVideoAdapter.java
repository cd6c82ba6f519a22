/*
 * Gives VideoTileAdapter each WorkModel's path and title; ToolActivity builds that title from the
 * tool's name and the file name.
 */
package com.video.editor.app.adapter;

import com.video.editor.app.entity.WorkModel;

/**
 * The saved works, under their titles.
 */
public class WorkVideoAdapter extends VideoTileAdapter<WorkModel> {

    @Override
    protected String path(WorkModel item) {
        return item.getPath();
    }

    @Override
    protected String name(WorkModel item) {
        return item.getTitle();
    }
}
