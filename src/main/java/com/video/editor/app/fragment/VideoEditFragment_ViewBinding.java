/*
 * Binds the four view fields of VideoEditFragment to views in its inflated layout and releases
 * them on unbind.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import crsmbfq.xin.djiweuu.R;

public class VideoEditFragment_ViewBinding implements Unbinder {
  private VideoEditFragment target;

  @UiThread
  public VideoEditFragment_ViewBinding(VideoEditFragment target, View source) {
    this.target = target;
    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // goes into the error thrown when the view is missing or has another type.
    target.funList = Utils.findRequiredViewAsType(source, R.id.funList, "field 'funList'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.qibStart = Utils.findRequiredViewAsType(source, R.id.qib_start, "field 'qibStart'", QMUIAlphaImageButton.class);
    target.workRv = Utils.findRequiredViewAsType(source, R.id.work_rv, "field 'workRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind returns here without touching the fragment.
    if (target == null) {
      return;
    }
    target.funList = null;
    target.flFeed = null;
    target.qibStart = null;
    target.workRv = null;
    target = null;
  }
}
