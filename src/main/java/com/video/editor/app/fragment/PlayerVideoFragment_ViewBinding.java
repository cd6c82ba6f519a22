/*
 * Assigns PlayerVideoFragment's feed container, grid, empty view and refresh button by id from the
 * inflated layout. Each lookup is required, so a missing id or a wrong view type fails at bind
 * time with the field name in the message. Click handling is set up in the fragment itself rather
 * than here.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import toolbox.xin.app.R;

public class PlayerVideoFragment_ViewBinding implements Unbinder {
  @UiThread
  public PlayerVideoFragment_ViewBinding(PlayerVideoFragment target, View source) {
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.emptyVideo = Utils.findRequiredViewAsType(source, R.id.empty_video, "field 'emptyVideo'", QMUIEmptyView.class);
    target.qibRefresh = Utils.findRequiredViewAsType(source, R.id.qib_refresh, "field 'qibRefresh'", QMUIAlphaImageButton.class);
  }

  /**
   * Does nothing, so the bound fields stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
