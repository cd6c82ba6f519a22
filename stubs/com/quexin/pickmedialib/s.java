// Stands in for com.quexin.pickmedialib's picker result (a library no registry serves).
package com.quexin.pickmedialib;

import android.content.Intent;

import com.doris.media.picker.result.MediaPickerResult;

import java.util.ArrayList;

public class s extends MediaPickerResult {
    public s(int resultCode, Intent intent) {
        super(resultCode, intent);
    }

    public boolean d() {
        return isPicker();
    }

    public int b() {
        return getRequestCode();
    }

    public ArrayList<p> c() {
        ArrayList<p> data = new ArrayList<>();
        for (String path : paths) data.add(new p(path));
        return data;
    }
}
