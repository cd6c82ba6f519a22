/*
 * Shows two tab buttons above a pager holding two TypeChildFragment pages, types 0 and 1. A tapped
 * button selects itself and switches the pager to the same index. This fragment is the pages'
 * TypeSelectListener: a selection is stored and showAd() is called. onShow then posts
 * openPendingDetail, which opens DetailActivity for the stored entry.
 */
package com.video.editor.app.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.video.editor.app.activity.DetailActivity;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.adapter.ChoiceAdapter;
import com.video.editor.app.util.TypeSelectListener;
import com.video.editor.app.base.BaseFragment;
import com.video.editor.app.entity.DataModel;

import app.xin.video.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TypeFragment extends AdFragment implements TypeSelectListener {

    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.pager)
    QMUIViewPager pager;

    private ChoiceAdapter typeAdapter;
    /**
     * Index 0 maps to the page of type 0 and index 1 to type 1, so a button's position is also its
     * page number.
     */
    private String[] tabTitles = {"精选影视", "人气影视"};
    private ArrayList<BaseFragment> childFragments;
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

    private void initPager() {
        childFragments = new ArrayList<>();
        // Passing this makes onTypeSelected receive taps from both pages.
        childFragments.add(TypeChildFragment.newInstance(0, this));
        childFragments.add(TypeChildFragment.newInstance(1, this));
        pager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), childFragments));
        // With swiping turned off, only the buttons change the page.
        pager.setSwipeable(false);
    }

    @Override
    protected void initView() {
        initPager();
        typeAdapter = new ChoiceAdapter(Arrays.asList(tabTitles));
        btnList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        btnList.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener((adapter, view, i) -> {
            onTabClick(adapter, view, i);
        });
    }


    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        typeAdapter.setSelectedPosition(position);
        // false switches pages without the scroll animation.
        pager.setCurrentItem(position, false);
    }


    private void openPendingDetail() {
        if (selectedModel != null) {
            DetailActivity.start(mContext, selectedModel);
        }
        selectedModel = null;
    }

    @Override
    protected void onShow() {
        // Posting on btnList runs openPendingDetail after onShow returns.
        btnList.post(() -> openPendingDetail());
    }

    @Override
    public void onTypeSelected(DataModel model) {
        selectedModel = model;
        showAd();
    }

    /**
     * Returns the fragments built in initPager rather than creating new ones in getItem, so
     * getCount is always the list size, 2.
     */
    private class FragmentListPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentListPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
