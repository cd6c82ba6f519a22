/*
 * Fills Tab1Fragment's four view fields by looking up their ids in the inflated layout and casting
 * each view to the field's type. findRequiredViewAsType throws if an id is missing or has the
 * wrong type, and its message names the field.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.xin.video.R;

public class Tab1Fragment_ViewBinding implements Unbinder {

    @UiThread
    public Tab1Fragment_ViewBinding(Tab1Fragment tab1Fragment, View view) {
        tab1Fragment.funList = Utils.findRequiredViewAsType(view, R.id.funList, "field 'funList'", RecyclerView.class);
        tab1Fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        tab1Fragment.qib1 = Utils.findRequiredViewAsType(view, R.id.qib1, "field 'qib1'", ImageView.class);
        tab1Fragment.qib2 = Utils.findRequiredViewAsType(view, R.id.qib2, "field 'qib2'", ImageView.class);
    }

    /**
     * unbind does nothing, so the fragment's fields keep pointing at the views.
     */
    @Override
    public void unbind() {
    }
}
