// Stands in for com.doris.media.picker's picker request (a library no registry serves): one item unless
// the caller sets a maximum.
package com.doris.media.picker.model;

public class MediaPickerParameter {
    public boolean isVideo;
    public int maxCount = 1, code;

    public MediaPickerParameter video() {
        isVideo = true;
        return this;
    }

    public MediaPickerParameter max(int max) {
        maxCount = max;
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        code = requestCode;
        return this;
    }
}
