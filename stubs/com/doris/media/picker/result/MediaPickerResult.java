// Stands in for com.doris.media.picker's picker result (a library no registry serves).
package com.doris.media.picker.result;

import android.app.Activity;
import android.content.Intent;

import com.doris.media.picker.model.MediaModel;

import java.util.ArrayList;

public class MediaPickerResult {
    private final boolean picker;
    private final int code;
    protected final ArrayList<String> paths;

    public MediaPickerResult(int resultCode, Intent intent) {
        picker = resultCode == Activity.RESULT_OK;
        code = intent == null ? -1 : intent.getIntExtra("code", -1);
        paths = picker ? intent.getStringArrayListExtra("paths") : new ArrayList<>();
    }

    public boolean isPicker() {
        return picker;
    }

    public int getRequestCode() {
        return code;
    }

    public ArrayList<MediaModel> getData() {
        ArrayList<MediaModel> data = new ArrayList<>();
        for (String path : paths) data.add(new MediaModel(path));
        return data;
    }

    public String getFirstPath() {
        return paths.get(0);
    }
}
