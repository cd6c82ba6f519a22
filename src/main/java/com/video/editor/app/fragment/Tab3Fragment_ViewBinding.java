/*
 * Fills Tab3Fragment's eight view fields, which are the ad container, the list, three images and
 * three titles, from their ids in the given view. findRequiredViewAsType throws, naming the field,
 * if any of them is missing or has the wrong type.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import app.xin.video.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Tab3Fragment_ViewBinding(Tab3Fragment fragment, View view) {
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        // Tab3Fragment uses img, img1 and img2 as click targets for entries 303, 304 and 306.
        fragment.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
        fragment.img1 = Utils.findRequiredViewAsType(view, R.id.img1, "field 'img1'", QMUIRadiusImageView2.class);
        fragment.img2 = Utils.findRequiredViewAsType(view, R.id.img2, "field 'img2'", QMUIRadiusImageView2.class);
        // Each title is filled with the entry shown in its matching image.
        fragment.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        fragment.title1 = Utils.findRequiredViewAsType(view, R.id.title1, "field 'title1'", TextView.class);
        fragment.title2 = Utils.findRequiredViewAsType(view, R.id.title2, "field 'title2'", TextView.class);
    }

    /**
     * Does nothing, so all eight fields stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
