/*
 * Shows a feed ad and two image buttons. Each tap stores a code in pendingAction and calls showAd;
 * handlePendingAction, posted from onPostLoad, acts on the code and then resets it to -1.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.video.editor.app.activity.GuessActivity;
import com.video.editor.app.ad.AdFragment;

import crsmbfq.xin.djiweuu.R;

public class Ta2Fragment extends AdFragment {
   @BindView(R.id.fl_feed)
   FrameLayout flFeed;
   @BindView(R.id.qib2)
   ImageView qib2;
   @BindView(R.id.top1)
   ImageView top1;

   private String title = "猜影视名字";
   /**
    * -1 means nothing is pending; top1 sets 1 and qib2 sets 2.
    */
   private int pendingAction = -1;

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_ta2;
   }

   @Override
   protected void initViews() {
      loadFeedAd(this.flFeed);
      top1.setOnClickListener(v -> onTop1Click(v));
      qib2.setOnClickListener(v -> onGuessClick(v));
   }

   @Override
   protected void onPostLoad() {
      super.onPostLoad();
      this.flFeed.post(() -> handlePendingAction());
   }

   private void onTop1Click(View v) {
      pendingAction = 1;
      showAd();
   }

   private void onGuessClick(View v) {
      pendingAction = 2;
      showAd();
   }

   private void handlePendingAction() {
      if (pendingAction != -1) {
         // Only code 2, set by qib2, starts an activity: GuessActivity with the fixed title and
         // the value 2.
         if (pendingAction == 2) {
            GuessActivity.Companion.start(this.context, this.title, 2);
         }
      }

      pendingAction = -1;
   }
}
