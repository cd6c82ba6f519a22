/*
 * Lists local videos in a two-column grid and shows at most eight at a time.
 * checkPermissionAndLoad runs from initViews, every onResume and every RefreshEvent. It either
 * loads videos through MediaUtils into onVideosLoaded, or shows an empty view whose button
 * requests storage permission. A tap on a video or on refresh only records the request in
 * selectedVideo or pendingIndex and calls showAd. playPendingVideo, posted from onLazyInit, then
 * carries out the request by showing a random window of eight videos or opening the player, and
 * clears both fields.
 */
package com.video.editor.app.fragment;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.util.PermissionUtils;
import com.video.editor.app.activity.VideoPlayer;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.adapter.PlayerVideoAdapter;
import com.video.editor.app.decoration.GridSpaceItemDecoration;
import com.video.editor.app.entity.event.RefreshEvent;

import toolbox.xin.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerVideoFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_video)
    QMUIEmptyView emptyVideo;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_refresh)
    QMUIAlphaImageButton qibRefresh;

    private PlayerVideoAdapter videoAdapter;
    /**
     * Holds the full loaded list; the adapter only ever receives this list or a subList window of
     * it.
     */
    private List<MediaModel> videos = new ArrayList<>();

    private int pendingIndex = -1; // 不为 -1 时刷新列表，否则播放选中的视频
    /**
     * Set by a grid tap and cleared in playPendingVideo; it is used only when pendingIndex is -1.
     */
    private MediaModel selectedVideo;

    // ---------------- 生命周期 ----------------
    @Override
    public void onResume() {
        super.onResume();
        // Re-checking on every resume lets a permission granted while the screen was hidden lead
        // to a load.
        checkPermissionAndLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_video;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        // The column count of 2 matches the span passed to GridSpaceItemDecoration, which adds
        // 10dp of spacing both ways.
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(
                2,
                QMUIDisplayHelper.dp2px(context, 10),
                QMUIDisplayHelper.dp2px(context, 10)
        ));
        videoAdapter = new PlayerVideoAdapter();
        rv.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener((adapter, view, position) -> onVideoClick(adapter,view,position));
        qibRefresh.setOnClickListener(this::onRefreshClick);

        checkPermissionAndLoad();
    }

    // ---------------- 权限检查与请求 ----------------
    private void checkPermissionAndLoad() {
        // This check accepts only MANAGE_EXTERNAL_STORAGE, while loadVideos also accepts
        // WRITE_EXTERNAL_STORAGE.
        if (PermissionUtils.isGranted(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {

            loadVideos();
        } else {

            // The arguments are: no loading spinner, an empty title, the explanation text, the
            // button label, and the button's click handler.
            emptyVideo.show(
                    false,
                    "",
                    "未授予储存权限，无法获取本地视频",
                    "去授权",
                    this::requestStoragePermission
            );
        }
    }

    private void requestStoragePermission(View view) {
        // Once the permission request succeeds, retryLoadVideos loads the list directly without
        // re-checking through checkPermissionAndLoad.
        PermissionUtils.requestPermission(activity, "获取本地视频", this::retryLoadVideos, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void retryLoadVideos() {
        loadVideos();
    }

    // ---------------- rv 视频点击处理 ----------------
    private void onVideoClick(BaseQuickAdapter adapter, View view, int position) {

        // Only records the video; playback waits until playPendingVideo runs.
        selectedVideo = videoAdapter.getItem(position);
        showAd();

    }

    // ---------------- 刷新按钮 ----------------
    private void onRefreshClick(View view) {
        // Only eight videos are ever shown, so a refresh can change something only when more than
        // eight are loaded. Setting pendingIndex to 0 marks the request as a list shuffle.
        if (videos.size() > 8) {
            pendingIndex = 0;
            showAd();
        } else {
            showToast("已找到所有视频，无须刷新");
        }
    }

    // ---------------- 视频加载回调 ----------------
    private void onVideosLoaded(ArrayList<MediaModel> videos) {
        emptyVideo.hide(); // 先隐藏 empty 视图
        hideLoading();
        // Replaces the stored list, so later refreshes pick windows from this load.
        this.videos = videos;

        // With 20 videos the first 8 are shown, with 5 all 5 are shown, and with 0 the adapter
        // gets the empty list plus the empty_view layout.
        if (videos.size() > 8) {
            videoAdapter.setNewInstance(this.videos.subList(0, 8));
        } else if (this.videos.size() > 0 && this.videos.size() <= 8) {
            videoAdapter.setNewInstance(this.videos);
        } else {
            videoAdapter.setNewInstance(this.videos);
            videoAdapter.setEmptyView(R.layout.empty_view);
        }

    }

    // ---------------- 刷新列表或播放选中视频 ----------------
    private void playPendingVideo() {
        // A pending refresh is checked first, so it wins if both a refresh and a video tap were
        // recorded.
        if (pendingIndex != -1) {
            Random rand = new Random();
            // nextInt(size - 7) gives a start from 0 to size - 8, so every window of 8 may come up.
            int randomValue = rand.nextInt(videos.size() - 7);
            // With 20 videos the start is 0 to 12, so the furthest window is 12 to 19 and the
            // subList end of 20 stays within the size.
            videoAdapter.setNewInstance(videos.subList(randomValue, randomValue + 8));
        } else if (selectedVideo != null) {
            VideoPlayer.Companion.start(activity, selectedVideo.getName(), selectedVideo.getPath());
        }
        // Both requests are cleared whichever branch ran, so a later call does nothing until
        // another tap.
        pendingIndex = -1;
        selectedVideo = null;
    }

    // ---------------- 加载本地视频 ----------------
    private void loadVideos() {
        // Either permission allows loading; if neither is granted, nothing happens and the current
        // view is left as it is.
        if (PermissionUtils.isGranted(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE) || PermissionUtils.isGranted(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MediaUtils.loadVideos(activity, this::onVideosLoaded);
        }
    }

    /**
     * Delivered on the main thread, so the view updates in checkPermissionAndLoad run where the UI
     * requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        checkPermissionAndLoad();
    }

    @Override
    protected void onLazyInit() {
        // Posting through flFeed defers the pending action to the main thread's queue, after the
        // current lazy-init pass.
        flFeed.post(this::playPendingVideo);
    }
}
