/*
 * Fills TypeChildFragment's single list field from the R.id.list1 view. findRequiredViewAsType
 * throws, naming the field, if that view is missing or is not a RecyclerView.
 */
package com.video.editor.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.xin.video.R;

public class TypeChildFragment_ViewBinding implements Unbinder {

    @UiThread
    public TypeChildFragment_ViewBinding(TypeChildFragment typeChildFragment, View view) {
        typeChildFragment.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
