/*
 * Wires SimiFragment's views for ButterKnife: it looks up the RecyclerView for the rv field and
 * sends clicks on the qib_add view to onClick. findRequiredView and findRequiredViewAsType throw
 * if a view is missing or has the wrong type.
 */
package com.video.editor.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crsmbfq.xin.djiweuu.R;

public class SimiFragment_ViewBinding implements Unbinder {
   @UiThread
   public SimiFragment_ViewBinding(SimiFragment simiFragment, View source) {
      simiFragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
      View view = Utils.findRequiredView(source, R.id.qib_add, "method 'onClick'");
      // ButterKnife's debouncing listener drops further clicks until the main thread's next pass,
      // so a quick double tap calls onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            simiFragment.onClick(v);
         }
      });
   }

   /**
    * Leaves rv and the click listener in place.
    */
   @Override
   public void unbind() {
      // This binding keeps no references to release.
   }
}
