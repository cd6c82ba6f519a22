package com.video.editor.app.fragment;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.c.a.i0;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.p;
import com.quexin.pickmedialib.q;
import com.quexin.pickmedialib.r;
import com.quexin.pickmedialib.s;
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
    private ActivityResultLauncher<r> pickLauncher;


    private PlayerAdapter adapter;
    private p selectedItem;
    /**
     * -1 means no pending action. Only 2, set by the add button, leads to a launch.
     */
    private int pendingAction = -1;

    /**
     * With an action pending, the picker is launched and any selected item is dropped. With none,
     * the selected item is played only if its c() equals 2. Both fields are cleared every time, so
     * each click is used at most once.
     */
    private void openPendingAction() {
        int action = pendingAction;
        if (action != -1) {
            if (action == 2) {
                ActivityResultLauncher<r> launcher = pickLauncher;
                r request = new r();
                request.j();
                request.g(9);
                request.i(pendingAction);
                launcher.launch(request);
            }
        } else {
            p selected = selectedItem;
            if (selected != null && selected.c() == 2) {
                VideoPlayer.Companion.start(mActivity, selectedItem.e(), selectedItem.f());
            }
        }
        pendingAction = -1;
        selectedItem = null;
    }

    private void onAddClick(View view) {
        pendingAction = 2;
        showAd();
    }

    private void onPickResult(s result) {
        if (result.d()) {
            showLoading("视频过大,请稍等...");
            int type = result.b();
            // The copies run on a worker thread, so the loading dialog shows while they last.
            new Thread(() -> {
                if (type == 2) {
                    for (p item : result.c()) {
                        // Each picked entry is copied to "<videoPath>/<e()>", and q.x is then called
                        // with that same path.
                        FileCopier.copy(item.f(), App.getInstance().getVideoPath() + "/" + item.e());//文件间拷贝
                        q.x(mActivity, App.getInstance().getVideoPath() + "/" + item.e());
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
     * Loads only when i0.f is true for either permission. Otherwise the list is left as it is and
     * the loading dialog is hidden.
     */
    private void checkStoragePermission() {
        if (i0.f(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                || i0.f(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadLocalMedia();
        } else {
            hideLoading();
        }
    }

    private void loadLocalMedia() {
        q.w(mActivity, App.getInstance().getVideoPath(), list -> {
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
