/*
 * Binds Ta3Fragment's feed container, list and top image by id for ButterKnife.
 * findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain all three.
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

public class Ta3Fragment_ViewBinding implements Unbinder {
   /**
    * Runs on the UI thread against the inflated layout root passed in as source.
    */
   @UiThread
   public Ta3Fragment_ViewBinding(Ta3Fragment ta3Fragment, View source) {
      ta3Fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
      ta3Fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
      ta3Fragment.top1 = Utils.findRequiredViewAsType(source, R.id.top1, "field 'top1'", ImageView.class);
   }

   @Override
   public void unbind() {
      // This binding keeps no references to release.
   }
}
