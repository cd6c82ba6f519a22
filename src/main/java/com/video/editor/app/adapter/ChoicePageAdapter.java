/*
 * Behaves exactly as ChoiceAdapter; the constructor only passes the titles on.
 */
package com.video.editor.app.adapter;

import java.util.List;

public class ChoicePageAdapter extends ChoiceAdapter {
    public ChoicePageAdapter(List<String> titles) {
        super(titles);
    }
}
