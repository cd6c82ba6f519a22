/*
 * Turns taps on a grid of editing tools and two image buttons into an editor screen for one picked
 * video. Each tap only stores a number in pendingAction and calls showAd(). When onShow runs,
 * openPendingAction either opens the album or launches a video picker with that number as its
 * request code. The picker's result comes back through onMediaPicked, which uses the same number
 * to choose the editor. pickLauncher must be registered in onAttach before any of this can run.
 */
package com.video.editor.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.doris.media.picker.model.MediaPickerParameter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaResult;
import com.video.editor.app.activity.AlbumActivity;
import com.video.editor.app.activity.video.CcActivity;
import com.video.editor.app.activity.video.CompressActivity;
import com.video.editor.app.activity.video.CutActivity;
import com.video.editor.app.activity.video.DivisionActivity;
import com.video.editor.app.activity.video.InvertedActivity;
import com.video.editor.app.activity.video.MirrorActivity;
import com.video.editor.app.activity.video.SpeedActivity;
import com.video.editor.app.activity.video.SplicingVideoActivity;
import com.video.editor.app.activity.video.WatermarkActivity;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.adapter.EditFunAdapter;
import com.video.editor.app.decoration.GridSpaceItemDecoration;

import app.xin.video.R;

import java.util.Arrays;

public class Tab1Fragment extends AdFragment {

    @BindView(R.id.funList)
    RecyclerView funList;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib1)
    ImageView qib1;
    @BindView(R.id.qib2)
    ImageView qib2;

    /**
     * Holds the last tap's choice until onShow uses it, with -1 meaning nothing is pending. Grid
     * taps store 0 to 5, qib1 stores 6 and qib2 stores 7.
     */
    private int pendingAction = -1;

    private EditFunAdapter adapter;
    /**
     * There are six icons, so grid positions run from 0 to 5. Each position later becomes the
     * picker request code, so position 3, for example, ends in SpeedActivity.
     */
    private Integer[] functionIcons = {R.mipmap.zd1_5, R.mipmap.zd1_6, R.mipmap.zd1_7, R.mipmap.zd1_8, R.mipmap.zd1_9, R.mipmap.zd1_10};

    /**
     * It is registered in onAttach, so it already exists by the time any click in initView can
     * lead to launch().
     */
    private ActivityResultLauncher<MediaPickerParameter> pickLauncher;

    /**
     * Runs from the post in onShow. Pending value 7 skips the picker and opens AlbumActivity. Any
     * other pending value launches a video-only picker with that value as its request code, and
     * onMediaPicked reads it back through getRequestCode().
     */
    private void openPendingAction() {
        if (pendingAction != -1) {
            if (pendingAction == 7) {
                startActivity(new Intent(mContext, AlbumActivity.class));
            } else {
                MediaPickerParameter request = new MediaPickerParameter();
                request.video();
                request.requestCode(pendingAction);
                pickLauncher.launch(request);
            }
        }
        // It is reset on every path, so a later onShow with no new tap opens nothing.
        pendingAction = -1;
    }

    /**
     * The position is stored instead of acted on here, so nothing opens until onShow runs.
     */
    private void onFunctionItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingAction = position;
        showAd();
    }

    /**
     * The value 6 is one past the last grid position, so the video picked after this button opens
     * CcActivity.
     */
    private void onFirstQibClick(View view) {
        pendingAction = 6;
        showAd();
    }

    /**
     * The value 7 never reaches the picker, because openPendingAction opens AlbumActivity for it.
     */
    private void onSecondQibClick(View view) {
        pendingAction = 7;
        showAd();
    }

    /**
     * Nothing happens unless result.isPicker() is true. Each case opens its editor with the first
     * entry of result.getMediaList(), so an empty list there throws IndexOutOfBoundsException. A
     * number with no case is ignored.
     */
    private void onMediaPicked(PickerMediaResult result) {
        if (result.isPicker()) {
            int type = result.getRequestCode();
            switch (type) {
                case 0:
                    DivisionActivity.Companion.start(mContext, result.getMediaList().get(0).getPath());
                    break;
                case 1:
                    MirrorActivity.start(mContext, result.getMediaList().get(0).getPath());
                    break;
                case 2:
                    SplicingVideoActivity.Companion.start(mContext, result.getMediaList().get(0).getPath());
                    break;
                case 3:
                    SpeedActivity.Companion.start(mContext, result.getMediaList().get(0).getPath());
                    break;
                case 4:
                    InvertedActivity.Companion.start(mContext, result.getMediaList().get(0).getPath());
                    break;
                case 5:
                    // The same editor is opened by case 9 with 1 as its third argument, so 0 and 1
                    // pick two modes of WatermarkActivity.
                    WatermarkActivity.Companion.start(mContext, result.getMediaList().get(0).getPath(), 0);
                    break;
                case 6:
                    CcActivity.Companion.start(mContext, result.getMediaList().get(0).getPath());
                    break;
                case 7:
                    CutActivity.Companion.start(mContext, result.getMediaList().get(0).getPath());
                    break;
                case 8:
                    // This is the only case that passes mActivity instead of mContext.
                    CompressActivity.Companion.start(mActivity, result.getMediaList().get(0).getPath());
                    break;
                case 9:
                    WatermarkActivity.Companion.start(mContext, result.getMediaList().get(0).getPath(), 1);
                    break;

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab1;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The callback forwards every picker result, whatever its request code, to onMediaPicked.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
            onMediaPicked(result);
        });
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);
        funList.setLayoutManager(new GridLayoutManager(mActivity, 3));

        // The 3 here must match the three columns of the GridLayoutManager. The two spacings are
        // 16 dp and 10 dp, converted to pixels for this screen.
        funList.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mActivity, 16), QMUIDisplayHelper.dp2px(mActivity, 10)));
        // The array order fixes the positions, and so it fixes which editor each icon opens.
        adapter = new EditFunAdapter(Arrays.asList(functionIcons));
        funList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            onFunctionItemClick(adapter1, view, i);
        });
        qib1.setOnClickListener(view -> {
            onFirstQibClick(view);
        });
        qib2.setOnClickListener(view -> {
            onSecondQibClick(view);
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Posting delays openPendingAction until the view's message queue reaches it, after onShow
        // has returned.
        flFeed.post(() -> {
            openPendingAction();
        });
    }
}
