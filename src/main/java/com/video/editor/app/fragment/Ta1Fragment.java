/*
 * Shows a feed ad and two image buttons. Each tap stores a code in pendingAction and calls showAd;
 * handlePendingAction, posted from onPostLoad, then picks an activity from the shared static
 * TransferState and resets the code. qib2 sets code 1 and qib1 sets code 2.
 */
package com.video.editor.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.video.editor.app.activity.NewActivity;
import com.video.editor.app.activity.OldActivity;
import com.video.editor.app.activity.TransmissionActivity;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.util.TransferState;

import crsmbfq.xin.djiweuu.R;

public class Ta1Fragment extends AdFragment {
   @BindView(R.id.fl_feed)
   FrameLayout flFeed;
   @BindView(R.id.qib1)
   ImageView qib1;
   @BindView(R.id.qib2)
   ImageView qib2;

   /**
    * -1 means nothing is pending; onReceiveClick sets 1 and onSendClick sets 2.
    */
   private int pendingAction = -1;

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_ta1;
   }

   @Override
   protected void initViews() {
      loadFeedAd(this.flFeed);
      qib1.setOnClickListener(v -> onSendClick(v));
      qib2.setOnClickListener(v -> onReceiveClick(v));
   }

   @Override
   protected void onPostLoad() {
      super.onPostLoad();
      this.flFeed.post(() -> handlePendingAction());
   }

   private void onSendClick(View v) {
      pendingAction = 2;
      showAd();
   }

   private void onReceiveClick(View v) {
      pendingAction = 1;
      showAd();
   }

   private void handlePendingAction() {
      if (pendingAction != -1) {
         Intent intent;
         if (pendingAction == 1) {
            // A send counts as running only when both target and content are non-empty; otherwise
            // NewActivity opens, and during a send a wait toast appears instead.
            if (TransferState.sendingTarget.isEmpty() || TransferState.sendingContent.isEmpty()) {
               intent = new Intent(activity, NewActivity.class);
               startActivity(intent);
            } else {
               Toast.makeText(activity, "正在发送中，请稍后...", Toast.LENGTH_SHORT).show();
            }
         } else if (pendingAction == 2) {
            // Order matters here: a running send goes to TransmissionActivity before receiveStatus
            // is looked at, and a receiveStatus of 1 replaces OldActivity with a wait toast.
            if (!TransferState.sendingTarget.isEmpty() && !TransferState.sendingContent.isEmpty()) {
               intent = new Intent(activity, TransmissionActivity.class);
               startActivity(intent);
            } else if (TransferState.receiveStatus != 1) {
               intent = new Intent(activity, OldActivity.class);
               startActivity(intent);
            } else {
               Toast.makeText(activity, "正在接收中，请稍后...", Toast.LENGTH_SHORT).show();
            }
         }
      }
      // Reset for every code, so a later pass here with no new tap does nothing.
      pendingAction = -1;
   }
}
