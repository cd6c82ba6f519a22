/*
 * A callback handed the DataModel chosen from a list.
 */
package com.video.editor.app.util;

import com.video.editor.app.entity.DataModel;

public interface TypeSelectListener {
    void onTypeSelected(DataModel model);
}
