/*
 * Lists articles from DataRepository in a vertical list under a feed ad. Loading is posted to
 * flFeed, runs on a worker thread, then returns to the UI thread to hide the loading view and fill
 * the adapter. Tapping an article stores it in selectedArticle and calls showAd;
 * openSelectedDetail, posted from onPostLoad, opens DetailActivity for that article and clears it.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.video.editor.app.activity.DetailActivity;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.adapter.Article2Adapter;
import com.video.editor.app.util.DataRepository;
import com.video.editor.app.entity.DataModel;

import crsmbfq.xin.djiweuu.R;

import java.util.List;

public class Ta3Fragment extends AdFragment {
   @BindView(R.id.fl_feed)
   FrameLayout flFeed;
   @BindView(R.id.rv)
   RecyclerView rv;
   @BindView(R.id.top1)
   ImageView top1;

   private List<DataModel> articles;
   private DataModel selectedArticle;
   private Article2Adapter articleAdapter;
   private int pendingAction = -1;

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_ta3;
   }

   @Override
   protected void initViews() {
      loadFeedAd(this.flFeed);
      rv.setLayoutManager(new LinearLayoutManager(this.context));
      articleAdapter = new Article2Adapter();
      rv.setAdapter(articleAdapter);
      articleAdapter.setOnItemClickListener((adapter, view, position) -> {
         onArticleItemClick(adapter, view, position);
      });
      scheduleLoad();
      top1.setOnClickListener(v -> onTopClick(v));
   }

   @Override
   protected void onPostLoad() {
      super.onPostLoad();
      this.flFeed.post(() -> openSelectedDetail());
   }

   private void onArticleItemClick(
      BaseQuickAdapter adapter,
      View view,
      int position
   ) {
      // Kept until openSelectedDetail runs; a second tap before then replaces the first choice.
      selectedArticle = articleAdapter.getItem(position);
      showAd();
   }

   private void onTopClick(View v) {
      // The top button leaves nothing pending, so it only shows the ad.
      pendingAction = -1;
      showAd();
   }

   private void showArticles() {
      hideLoading();
      // Shows the fixed range of indices 225 to 299, which is 75 items; subList throws if fewer
      // than 300 articles were returned.
      articleAdapter.setNewInstance(articles.subList(225, 300));
   }

   private void openSelectedDetail() {
      if (selectedArticle != null) {
         DetailActivity.start(context, selectedArticle);
      }

      // Cleared even when already null, so an ad started from the top button opens nothing.
      selectedArticle = null;
   }

   private void scheduleLoad() {
      this.flFeed.post(() -> loadArticlesAsync());
   }

   private void loadArticlesAsync() {
      new Thread(() -> loadArticles()).start();
   }

   private void loadArticles() {
      // Runs on the worker thread: the field is written here and read on the UI thread in
      // showArticles.
      articles = DataRepository.getArticles();
      activity.runOnUiThread(() -> showArticles());
   }
}
