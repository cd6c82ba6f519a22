/*
 * Fills Page2Fragment's pager, title list and feed container by id from the inflated layout. Each
 * lookup is required, so a missing id or a view of the wrong type fails at bind time with the
 * quoted field name in the message. unbind does nothing, so the fields stay set afterwards.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import toolbox.xin.app.R;

public class Page2Fragment_ViewBinding implements Unbinder {
  @UiThread
  public Page2Fragment_ViewBinding(Page2Fragment target, View source) {
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
