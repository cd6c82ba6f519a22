/*
 * Presents a grid of video-editing functions plus one extra button, and each tap calls showAd
 * before the video picker is opened. A tap stores a request code in pendingRequestCode. When
 * onLazyLoad runs, requestPendingAction launches the picker with that code. onPickerResult then
 * maps the returned code to an editor screen and clears the stored code.
 */
package com.video.editor.app.fragment;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.video.editor.app.activity.video.CcActivity;
import com.video.editor.app.activity.video.ChangeCoverActivity;
import com.video.editor.app.activity.video.CompressActivity;
import com.video.editor.app.activity.video.CutActivity;
import com.video.editor.app.activity.video.DivisionActivity;
import com.video.editor.app.activity.video.FilterActivity;
import com.video.editor.app.activity.video.InvertedActivity;
import com.video.editor.app.activity.video.MirrorActivity;
import com.video.editor.app.activity.video.SpeedActivity;
import com.video.editor.app.activity.video.SplicingVideoActivity;
import com.video.editor.app.activity.video.WatermarkActivity;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.adapter.EditFunAdapter;
import com.video.editor.app.decoration.GridSpaceItemDecoration;

import crsmbfq.xin.djiweuu.R;

import java.util.Arrays;

public class Zd2Fragment extends AdFragment {


    @BindView(R.id.funList)
    RecyclerView funList;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.qib1)
    ImageView qib1;

    private EditFunAdapter funAdapter;

    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;

    /**
     * -1 means no picker request is waiting; any other value is the code the next picker launch
     * carries.
     */
    private int pendingRequestCode = -1;


    /**
     * Six tile icons, so tile positions run from 0 to 5 and each position is also its request
     * code.
     */
    private Integer[] funIcons = {
            R.mipmap.zd2_3,
            R.mipmap.dz1_4,
            R.mipmap.zd2_5,
            R.mipmap.zd2_6,
            R.mipmap.zd2_7,
            R.mipmap.zd2_8

    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zd2;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Registered in onAttach so the launcher exists before the fragment is created, as the
        // Activity Result API requires.
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), result -> onPickerResult(result));
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);


        funList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns, with the dp spacing values converted to pixels for the screen density.
        funList.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 20), QMUIDisplayHelper.dp2px(mContext, 48)));
        funAdapter = new EditFunAdapter(Arrays.asList(funIcons));
        funList.setAdapter(funAdapter);

        funAdapter.setOnItemClickListener((adapter, view, position) -> {
            // For example, the fourth tile (position 3) later opens WatermarkActivity with 1 as
            // its last argument.
            pendingRequestCode = position;
            showAd();
        });

        qib1.setOnClickListener(v -> {
            // 6 sits past the last tile position and opens CcActivity once a video is picked.
            pendingRequestCode = 6;
            showAd();
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Posting to flFeed defers the launch to a later pass of the main thread's message loop
        // instead of running it inside onLazyLoad.
        flFeed.post(() -> {
            requestPendingAction();
        });
    }

    private void requestPendingAction() {
        // With no stored request there is nothing to launch, so an onLazyLoad not preceded by a
        // tap does nothing.
        if (pendingRequestCode == -1) {
            return;
        }
        pickerLauncher.launch(new MediaPickerParameter()
                .video()
                .requestCode(pendingRequestCode));
    }

    private void onPickerResult(MediaPickerResult result) {
        // When no video was picked, no editor opens and the method returns before the reset below.
        if (!result.isPicker()) {
            return;
        }
        switch (result.getRequestCode()) {

            case 0:
                FilterActivity.Companion.start(mActivity, result.getFirstPath());
                break;

            case 1:
                DivisionActivity.Companion.start(mActivity, result.getFirstPath());
                break;

            case 2:
                SplicingVideoActivity.Companion.start(mActivity, result.getFirstPath());
                break;
            case 3:
                // Cases 3 and 11 both open WatermarkActivity and differ only in the last argument:
                // 1 here and 0 below.
                WatermarkActivity.Companion.start(mActivity, result.getFirstPath(), 1);
                break;
            case 4:
                SpeedActivity.Companion.start(mActivity, result.getFirstPath());
                break;
            case 5:
                ChangeCoverActivity.Companion.start(mActivity, result.getFirstPath());
                break;
            case 6:
                CcActivity.Companion.start(mActivity, result.getFirstPath());

                break;
            case 7:
                CutActivity.Companion.start(mActivity, result.getFirstPath());
                break;
            case 8:
                CompressActivity.Companion.start(mContext, result.getFirstPath());
                break;
            case 9:
                MirrorActivity.start(mActivity, result.getFirstPath());

                break;
            case 10:
                InvertedActivity.Companion.start(mActivity, result.getFirstPath());
                break;
            case 11:
                WatermarkActivity.Companion.start(mActivity, result.getFirstPath(), 0);
                break;
        }
        // Clearing after the dispatch keeps a later onLazyLoad from reopening the picker with the
        // same code.
        pendingRequestCode = -1;
    }

}
