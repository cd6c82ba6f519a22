// Stands in for com.quexin.pickmedialib's picked item (a library no registry serves).
package com.quexin.pickmedialib;

import com.doris.media.picker.c.a;

public class p extends MediaModel {
    public p(String path) {
        super(path);
    }

    /** 2 for a video, 1 for an image. */
    public int c() {
        return a.is(getName(), a.VIDEO) ? 2 : 1;
    }

    public String e() {
        return getName();
    }

    public String f() {
        return getPath();
    }
}
