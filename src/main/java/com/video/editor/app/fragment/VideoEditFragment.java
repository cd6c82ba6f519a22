/*
 * Shows a grid of video-editing functions above a grid of saved works, and routes each tap through
 * showAd before acting on it. A tap on a function tile or the start button stores a request code,
 * and a tap on a work stores that work; each then calls showAd. When onLazyLoad runs,
 * requestPendingAction either opens the video picker with the stored code or plays the stored
 * work, and onPickerResult maps the returned code to an editor screen. pendingRequestCode and
 * workModel are the state these steps share, and the works list is reloaded from the database on
 * every resume.
 */
package com.video.editor.app.fragment;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.video.editor.app.activity.VideoPlayer;
import com.video.editor.app.activity.video.CcActivity;
import com.video.editor.app.activity.video.CompressActivity;
import com.video.editor.app.activity.video.CutActivity;
import com.video.editor.app.activity.video.DivisionActivity;
import com.video.editor.app.activity.video.FilterActivity;
import com.video.editor.app.activity.video.MirrorActivity;
import com.video.editor.app.activity.video.SpeedActivity;
import com.video.editor.app.activity.video.SplicingVideoActivity;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.adapter.EditFunAdapter;
import com.video.editor.app.adapter.WorkVideoAdapter;
import com.video.editor.app.decoration.GridSpaceItemDecoration;
import com.video.editor.app.entity.WorkModel;

import crsmbfq.xin.djiweuu.R;

import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

public class VideoEditFragment extends AdFragment {

    @BindView(R.id.funList)
    RecyclerView funList;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.qib_start)
    QMUIAlphaImageButton qibStart;

    @BindView(R.id.work_rv)
    RecyclerView workRv;

    private EditFunAdapter funAdapter;

    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;

    /**
     * -1 means no picker is pending. Any other value is the request code for the next picker
     * launch, and it is reset when the picker returns.
     */
    private int pendingRequestCode = -1;

    /**
     * Work tapped in the grid, held until requestPendingAction plays it; it is cleared there after
     * every call.
     */
    private WorkModel workModel;

    /**
     * Icons for the six function tiles; a tile's position (0 to 5) becomes its request code, so
     * reordering this array changes which editor each tile opens.
     */
    private Integer[] funIv = {
            R.mipmap.dz1_3,
            R.mipmap.dz1_4,
            R.mipmap.dz1_5,
            R.mipmap.dz1_6,
            R.mipmap.dz1_7,
            R.mipmap.dz1_8,
    };

    private WorkVideoAdapter videoAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering in onAttach puts the launcher in place before the fragment is created, as
        // the Activity Result API requires; registering later would throw.
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), result -> onPickerResult(result));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_edit;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);

        //作品
        workRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Two columns, with the dp spacing values converted to pixels for the screen density.
        workRv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 12), QMUIDisplayHelper.dp2px(mActivity, 32)));
        videoAdapter = new WorkVideoAdapter();
        workRv.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            workModel = videoAdapter.getItem(position);
            showAd();
        });
        videoAdapter.setEmptyView(R.layout.empty_view);
        loadVideos();


        funList.setLayoutManager(new GridLayoutManager(mContext, 3));
        funList.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 64)));
        funAdapter = new EditFunAdapter(Arrays.asList(funIv));
        funList.setAdapter(funAdapter);

        funAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position doubles as the request code, so the third tile (position 2) later opens
            // FilterActivity.
            pendingRequestCode = position;
            showAd();
        });

        qibStart.setOnClickListener(v -> {
            // 6 is one past the last tile position and maps to CutActivity in onPickerResult.
            pendingRequestCode = 6;
            showAd();
        });

    }

    private void loadVideos() {
        // Sorting by id descending puts the most recently saved work first; an empty result shows
        // the empty_view set above.
        List<WorkModel> data = LitePal.order("id desc").find(WorkModel.class);
        Log.d("VideoEditFragment", "loadData: " + data);
        videoAdapter.setNewInstance(data);
    }


    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Posting to flFeed's queue runs the action on a later pass of the main thread's message
        // loop instead of inside onLazyLoad.
        flFeed.post(() -> {
            requestPendingAction();
        });
    }


    private void requestPendingAction() {
        // A pending picker request wins over a tapped work; if both are set, the work is dropped,
        // because workModel is cleared below either way.
        if (pendingRequestCode != -1) {
            pickerLauncher.launch(new MediaPickerParameter()
                    .video()
                    .requestCode(pendingRequestCode));
        } else if (workModel != null) {
            VideoPlayer.Companion.start(mActivity, workModel.getTitle(), workModel.getPath());
        }

        // Clearing here means a tapped work plays at most once per tap.
        workModel = null;
    }

    private void onPickerResult(MediaPickerResult result) {
        // Any result, a cancelled pick too, clears pendingRequestCode, so a later tap on a work
        // plays it.
        if (result.isPicker()) {
            switch (result.getRequestCode()) {
                case 0:
                    CcActivity.Companion.start(mActivity, result.getFirstPath());
                    break;
                case 1:
                    SplicingVideoActivity.Companion.start(mActivity, result.getFirstPath());
                    break;
                case 2:
                    FilterActivity.Companion.start(mActivity, result.getFirstPath());
                    break;
                case 3:
                    MirrorActivity.start(mActivity, result.getFirstPath());

                    break;
                case 4:
                    CompressActivity.Companion.start(mContext, result.getFirstPath());
                    break;
                case 5:
                    SpeedActivity.Companion.start(mActivity, result.getFirstPath());
                    break;
                case 6:
                    CutActivity.Companion.start(mActivity, result.getFirstPath());
                    break;
                case 8:
                    DivisionActivity.Companion.start(mActivity, result.getFirstPath());
                    break;

            }
        }
        pendingRequestCode = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume makes the grid reflect database changes made while another screen
        // was in front.
        loadVideos();
    }
}
