package com.video.editor.app.fragment;

import android.Manifest;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.doris.media.picker.model.MediaPickerParameter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaResult;
import com.quexin.pickmedialib.util.PermissionUtils;
import com.video.editor.app.App;
import com.video.editor.app.activity.VideoPlayer;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.adapter.PlayerAdapter;
import com.video.editor.app.util.FileCopier;
import com.video.editor.app.decoration.GridSpaceItemDecoration;
import com.video.editor.app.entity.event.RefreshEvent;

import app.xin.video.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab listing the copied videos. As in the other tabs, clicks store a choice and call showAd(),
 * and openPendingAction acts on it from onShow.
 */
public class Tab2Fragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private ActivityResultLauncher<MediaPickerParameter> pickLauncher;


    private PlayerAdapter adapter;
    private MediaModel selectedItem;
    /**
     * -1 means no pending action. Only 2, set by the add button, leads to a launch.
     */
    private int pendingAction = -1;

    /**
     * With an action pending, the picker is launched and any selected item is dropped. With none,
     * the selected item is played only if its getType() equals 2. Both fields are cleared every
     * time, so each click is used at most once.
     */
    private void openPendingAction() {
        if (pendingAction != -1) {
            if (pendingAction == 2) {
                MediaPickerParameter request = new MediaPickerParameter();
                request.video();
                request.max(9);
                request.requestCode(pendingAction);
                pickLauncher.launch(request);
            }
        } else {
            if (selectedItem != null && selectedItem.getType() == 2) {
                VideoPlayer.Companion.start(mActivity, selectedItem.getName(), selectedItem.getPath());
            }
        }
        pendingAction = -1;
        selectedItem = null;
    }

    private void onAddClick(View view) {
        pendingAction = 2;
        showAd();
    }

    private void onPickResult(PickerMediaResult result) {
        if (result.isPicker()) {
            showLoading("视频过大,请稍等...");
            int type = result.getRequestCode();
            // The copies run on a worker thread, so the loading dialog shows while they last.
            new Thread(() -> {
                if (type == 2) {
                    for (MediaModel item : result.getMediaList()) {
                        // Each picked entry is copied to "<videoPath>/<getName()>", and that same
                        // path is then scanned into the media index.
                        FileCopier.copyFile(item.getPath(), App.getInstance().getVideoPath() + "/" + item.getName());//文件间拷贝
                        MediaScannerConnection.scanFile(mActivity, new String[]{App.getInstance().getVideoPath() + "/" + item.getName()}, null, null);
                    }
                }
                // A RefreshEvent is posted 500 ms after the copies. refresh() below reloads the list
                // on the main thread when it receives one, and hideLoading runs once that load
                // delivers, or at once without the permission.
                rv.postDelayed(() -> {
                    EventBus.getDefault().post(new RefreshEvent());
                }, 500);
            }).start();

        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        selectedItem = this.adapter.getItem(i);
        showAd();
    }

    private void onMediaLoaded(ArrayList list) {
        hideLoading();
        adapter.setNewInstance(list);
    }

    /**
     * Loads only when either permission is granted. Otherwise the list is left as it is and
     * the loading dialog is hidden.
     */
    private void checkStoragePermission() {
        if (PermissionUtils.isGranted(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                || PermissionUtils.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadLocalMedia();
        } else {
            hideLoading();
        }
    }

    private void loadLocalMedia() {
        MediaUtils.loadMedia(mActivity, App.getInstance().getVideoPath(), list -> {
            onMediaLoaded(list);
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);
        qibAdd.setOnClickListener(view -> {
            onAddClick(view);
        });
        pickLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
            onPickResult(result);
        });
        adapter = new PlayerAdapter();
        rv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 20), QMUIDisplayHelper.dp2px(mContext, 20)));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            onItemClick(adapter, view, i);
        });
        adapter.setEmptyView(R.layout.empty_view);
        checkStoragePermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        checkStoragePermission();
    }

    /**
     * Reloads on every resume, so videos added while the tab was hidden show up.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        checkStoragePermission();
    }

    @Override
    protected void onShow() {
        super.onShow();
        rv.post(() -> {
            openPendingAction();
        });
    }
}
