/*
 * Opens the hidden-photo screen. The "title" extra names the album and is handed to App first, so
 * App.getAlbumDir resolves to that album's folder, or to the top album folder when the title is
 * null. The top bar's menu turns the chosen action into a RefshEvent carrying its index, which is
 * posted on the default EventBus.
 */
package com.video.editor.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.video.editor.app.App;
import com.video.editor.app.entity.event.RefshEvent;
import com.video.editor.app.fragment.AlbumPicFragment;

import app.xin.video.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The hidden photos (AlbumPicFragment) under a top bar whose menu posts the RefshEvent of each action;
 * with a "title", those of that album.
 */
public class AlbumActivity extends AppCompatActivity {
    private static final String[] ACTIONS = {"选择", "全选", "取消", "修改时间降序", "修改时间升序", "文件大小升序", "文件大小降序", "添加"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        String title = getIntent().getStringExtra("title");
        // This runs on every creation, recreation included, so a screen opened later without a
        // title puts App back on the top folder.
        App.getContext().setAlbum(title);
        topBar.setTitle(title == null ? "私密相册" : title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("操作", View.generateViewId()).setOnClickListener(v -> new QMUIDialog.MenuDialogBuilder(this)
                .addItems(ACTIONS, (dialog, which) -> {
                    dialog.dismiss();
                    // which is the item's index in ACTIONS: 0 for "选择" up to 7 for "添加".
                    EventBus.getDefault().post(new RefshEvent(which));
                }).show());
        // On recreation the fragment manager restores the fragment it already holds, and adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_album, new AlbumPicFragment()).commit();
        }
    }
}
