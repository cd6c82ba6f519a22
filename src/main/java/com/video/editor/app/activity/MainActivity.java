/*
 * Hosts the twelve top-level pages in a non-swipeable pager driven by a horizontal row of title
 * buttons: a tap on button n marks it selected in ChoiceAdapter and shows page n. titles and pages
 * are parallel lists, so the nth title must name the nth fragment.
 */
package com.video.editor.app.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.video.editor.app.adapter.ChoiceAdapter;
import com.video.editor.app.fragment.Page2Fragment;
import com.video.editor.app.fragment.PasswordMakeFragment;
import com.video.editor.app.fragment.PlayerVideoFragment;
import com.video.editor.app.fragment.Ta1Fragment;
import com.video.editor.app.fragment.Ta2Fragment;
import com.video.editor.app.fragment.Ta3Fragment;
import com.video.editor.app.fragment.Tab1Fragment;
import com.video.editor.app.fragment.Tab2Fragment;
import com.video.editor.app.fragment.Tab3Fragment;
import com.video.editor.app.fragment.TypeFragment;
import com.video.editor.app.fragment.VideoEditFragment;
import com.video.editor.app.fragment.Zd2Fragment;

import app.xin.video.R;

import java.util.Arrays;
import java.util.List;

/**
 * Holds every top-level page in one pager; the row of title buttons switches between them.
 */
public class MainActivity extends AppCompatActivity {
    private final List<String> titles = Arrays.asList("剪辑工具", "我的视频", "精选", "影视分类", "视频编辑", "更多工具", "手机互传", "猜影视",
            "文章", "私密相册", "密码生成", "本地视频");
    /**
     * These are built with the activity, but FragmentPagerAdapter calls getItem only for pages its
     * fragment manager does not already hold, so after recreation the restored fragments are shown
     * and these instances go unused for them.
     */
    private final List<Fragment> pages = Arrays.asList(new Tab1Fragment(), new Tab2Fragment(), new Tab3Fragment(),
            new TypeFragment(), new VideoEditFragment(), new Zd2Fragment(), new Ta1Fragment(), new Ta2Fragment(),
            new Ta3Fragment(), new Page2Fragment(), new PasswordMakeFragment(), new PlayerVideoFragment());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        QMUIViewPager pager = findViewById(R.id.main_pager);
        // With swiping off, the button row is the only way to change page, which keeps the
        // selected button and the page in step.
        pager.setSwipeable(false);
        // With this behaviour only the current page reaches the resumed state, so
        // BaseFragment.onFragmentResume runs when a page is shown, not for the pages beside it.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return pages.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }
        });
        ChoiceAdapter choiceAdapter = new ChoiceAdapter(titles);
        RecyclerView btnList = findViewById(R.id.btnList);
        btnList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        btnList.setAdapter(choiceAdapter);
        choiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            choiceAdapter.setSelectedPosition(position);
            // false switches straight to the page without scrolling across the ones between.
            pager.setCurrentItem(position, false);
        });
    }
}
