package com.video.editor.app.ad;

import android.widget.FrameLayout;

import com.video.editor.app.base.BaseFragment;

/**
 * Stand-in for the ad layer: no ad network is linked. showAd() shows nothing and runs the
 * after-ad hooks at once; the feed ad calls leave their container empty.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        onLazyLoad();
        onLazyInit();
        onPostLoad();
        onShow();
    }

    protected void loadFeedAd(FrameLayout container) {
    }

    protected void showFeedAd(FrameLayout container) {
    }
}
