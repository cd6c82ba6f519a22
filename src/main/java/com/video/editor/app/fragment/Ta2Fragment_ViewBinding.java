/*
 * Binds Ta2Fragment's feed container and its two image buttons by id for ButterKnife.
 * findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain all three.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crsmbfq.xin.djiweuu.R;

public class Ta2Fragment_ViewBinding implements Unbinder {
   /**
    * Runs on the UI thread against the inflated layout root passed in as source.
    */
   @UiThread
   public Ta2Fragment_ViewBinding(Ta2Fragment ta2Fragment, View source) {
      ta2Fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
      ta2Fragment.qib2 = Utils.findRequiredViewAsType(source, R.id.qib2, "field 'qib2'", ImageView.class);
      ta2Fragment.top1 = Utils.findRequiredViewAsType(source, R.id.top1, "field 'top1'", ImageView.class);
   }

   @Override
   public void unbind() {
      // This binding keeps no references to release.
   }
}
