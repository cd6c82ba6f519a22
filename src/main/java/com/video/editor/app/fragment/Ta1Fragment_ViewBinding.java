/*
 * Binds Ta1Fragment's feed container and its two image buttons by id for ButterKnife.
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

public class Ta1Fragment_ViewBinding implements Unbinder {
   /**
    * Runs on the UI thread against the inflated layout root passed in as source.
    */
   @UiThread
   public Ta1Fragment_ViewBinding(Ta1Fragment ta1Fragment, View source) {
      ta1Fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
      ta1Fragment.qib1 = Utils.findRequiredViewAsType(source, R.id.qib1, "field 'qib1'", ImageView.class);
      ta1Fragment.qib2 = Utils.findRequiredViewAsType(source, R.id.qib2, "field 'qib2'", ImageView.class);
   }

   @Override
   public void unbind() {
      // This binding keeps no references to release.
   }
}
