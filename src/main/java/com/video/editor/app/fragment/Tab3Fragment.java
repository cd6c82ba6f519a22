/*
 * Shows three featured entries with images and titles, and a list of further entries, all read
 * from DataRepository.getFeaturedList(). The data is loaded on a new thread and bound back on the
 * UI thread. A tap stores the chosen entry in selectedModel and calls showAd(). onShow then posts
 * openPendingDetail, which opens DetailActivity for that entry.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.video.editor.app.activity.DetailActivity;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.adapter.Article1Adapter;
import com.video.editor.app.util.DataRepository;
import com.video.editor.app.entity.DataModel;

import app.xin.video.R;

import java.util.List;

public class Tab3Fragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    @BindView(R.id.img1)
    QMUIRadiusImageView2 img1;
    @BindView(R.id.img2)
    QMUIRadiusImageView2 img2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private Article1Adapter adapter;

    /**
     * It stays null until loadData finishes, so a tap on a top image before then throws a
     * NullPointerException. Reading index 306 needs at least 307 entries.
     */
    private List<DataModel> dataList;
    /**
     * Holds the entry waiting to be opened, and openPendingDetail clears it whether or not it
     * opened anything.
     */
    private DataModel selectedModel;

    private void openPendingDetail() {
        if (selectedModel != null) {
            DetailActivity.start(mContext, selectedModel);
        }
        selectedModel = null;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedModel = this.adapter.getItem(position);
        showAd();
    }

    private void onTopPickClick(View view) {
        // Index 303 is the entry that bindTopItems shows in img and title, so the tap opens what
        // the image shows.
        selectedModel = dataList.get(303);
        showAd();
    }

    private void onSecondPickClick(View view) {
        // Index 304 matches what bindTopItems puts in img1 and title1.
        selectedModel = dataList.get(304);
        showAd();
    }

    private void onThirdPickClick(View view) {
        // Index 306 matches what bindTopItems puts in img2 and title2, and index 305 is shown
        // nowhere.
        selectedModel = dataList.get(306);
        showAd();
    }

    private void bindTopItems() {
        hideLoading();

        Glide.with(mContext).load(dataList.get(303).getImg()).placeholder(R.mipmap.ic_empty).into(img);
        title.setText(dataList.get(303).getTitle());

        Glide.with(mContext).load(dataList.get(304).getImg()).placeholder(R.mipmap.ic_empty).into(img1);
        title1.setText(dataList.get(304).getTitle());

        Glide.with(mContext).load(dataList.get(306).getImg()).placeholder(R.mipmap.ic_empty).into(img2);
        title2.setText(dataList.get(306).getTitle());

        // subList(170, 270) is a view of 100 entries, indices 170 through 269, inside dataList.
        adapter.setNewInstance(dataList.subList(170, 270));
    }

    private void loadData() {
        // This runs on the worker thread. Binding has to go through runOnUiThread because views
        // may only be changed on the main thread.
        dataList = DataRepository.getFeaturedList();
        mActivity.runOnUiThread(() -> {
            bindTopItems();
        });
    }

    private void loadDataAsync() {
        new Thread(() -> loadData()).start();
    }

    private void requestLoad() {
        // The post delays starting the thread until the view's message queue runs it.
        flFeed.post(() -> loadDataAsync());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Article1Adapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            onItemClick(adapter1, view, i);
        });

        img.setOnClickListener(view -> {
            onTopPickClick(view);
        });
        requestLoad();
        img1.setOnClickListener(view -> {
            onSecondPickClick(view);
        });
        requestLoad();
        img2.setOnClickListener(view -> {
            onThirdPickClick(view);
        });
        requestLoad();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The posted call runs after onShow returns and consumes any stored selection.
        flFeed.post(() -> {
            openPendingDetail();
        });
    }
}
