/*
 * Binds Zd2Fragment's list, ad container and image fields to views in its layout, and sets them
 * back to null on unbind.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crsmbfq.xin.djiweuu.R;

public class Zd2Fragment_ViewBinding implements Unbinder {
  private Zd2Fragment target;

  @UiThread
  public Zd2Fragment_ViewBinding(Zd2Fragment target, View source) {
    this.target = target;
    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type.
    target.funList = Utils.findRequiredViewAsType(source, R.id.funList, "field 'funList'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.qib1 = Utils.findRequiredViewAsType(source, R.id.qib1, "field 'qib1'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A repeated unbind stops here.
    if (target == null) {
      return;
    }
    target.funList = null;
    target.flFeed = null;
    target.qib1 = null;
    target = null;
  }
}
