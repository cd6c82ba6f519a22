// Stands in for com.quexin.pickmedialib's picker result (a library no registry serves).
package com.quexin.pickmedialib;

import android.content.Intent;

import com.doris.media.picker.result.MediaPickerResult;

import java.util.ArrayList;

public class PickerMediaResult extends MediaPickerResult {
    public PickerMediaResult(int resultCode, Intent intent) {
        super(resultCode, intent);
    }

    public ArrayList<MediaModel> getMediaList() {
        ArrayList<MediaModel> data = new ArrayList<>();
        for (String path : paths) data.add(new MediaModel(path));
        return data;
    }
}
