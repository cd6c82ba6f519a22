// Stands in for com.quexin.pickmedialib's picker request (a library no registry serves).
package com.quexin.pickmedialib;

import com.doris.media.picker.model.MediaPickerParameter;

public class r extends MediaPickerParameter {
    public void j() {
        video();
    }

    public void g(int max) {
        max(max);
    }

    public void i(int requestCode) {
        requestCode(requestCode);
    }
}
