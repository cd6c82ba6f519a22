/*
 * Shows a feed ad above a two-page screen: a horizontal list of the titles in tabTitles acts as
 * page buttons, and a pager below holds SimiFragment and Album2Fragment. Tapping a title marks it
 * as selected in ChoicePageAdapter and moves the pager to the same index. The link between the two
 * is purely by index, so the order of tabTitles must match the order in which initFragments adds
 * the fragments.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.adapter.ChoicePageAdapter;
import com.video.editor.app.base.BaseFragment;

import toolbox.xin.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Page2Fragment extends AdFragment {
    /**
     * Index 0 selects the first fragment added in initFragments and index 1 the second; adding a
     * title without a matching fragment would move the pager to an index it cannot serve.
     */
    private String[] tabTitles = {"相片", "视频"};
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    private ArrayList<BaseFragment> fragments;
    @BindView(R.id.btnList)
    RecyclerView btnList;
    private  ChoicePageAdapter choiceAdapter;




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page2;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        choiceAdapter = new ChoicePageAdapter(Arrays.asList(tabTitles));
        btnList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        btnList.setAdapter(choiceAdapter);
        choiceAdapter.setOnItemClickListener((adapter, view, position) -> onChoiceClick(adapter,view,position));

        // Runs after the title list is wired, so the pager has its pages before any tap can reach
        // onChoiceClick.
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new SimiFragment());
        fragments.add(new Album2Fragment());
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        pager.setAdapter(new PageFragmentAdapter(getChildFragmentManager(), fragments));
        // With swiping off, only title taps change pages, so the selection shown in choiceAdapter
        // cannot drift from the pager.
        pager.setSwipeable(false);
    }

    /**
     * Serves the prebuilt fragment instances by position instead of creating new ones, so getCount
     * and getItem follow whatever list was passed in.
     */
    private class PageFragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public PageFragmentAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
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

    private void onChoiceClick(BaseQuickAdapter adapter, View view, int position) {
        choiceAdapter.setSelectedPosition(position);
        // The false argument jumps straight to the page without the smooth scroll.
        pager.setCurrentItem(position, false);

    }
}
