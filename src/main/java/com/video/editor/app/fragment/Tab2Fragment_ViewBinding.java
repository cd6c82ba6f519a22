/*
 * Fills Tab2Fragment's list, add button and ad container by looking up their ids in the given
 * view. findRequiredViewAsType throws, naming the field, if a view is missing or has another type.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import app.xin.video.R;

public class Tab2Fragment_ViewBinding implements Unbinder {


    @UiThread
    public Tab2Fragment_ViewBinding(Tab2Fragment fragment, View view) {
        fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        fragment.qibAdd = Utils.findRequiredViewAsType(view, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    /**
     * Left empty, so the bound fields are never cleared.
     */
    @Override
    public void unbind() {
    }
}
