/*
 * Drives AlbumActivity under Robolectric, reached through Tab1's button as a user would, with
 * pictures written straight into the album directory by hide. Each test sets the storage
 * permission, seeds files, calls start, and waits on the adapter's list before acting. Menu and
 * dialog entries are found by their shown text. The main looper is idled after each action so that
 * posted work runs.
 */
package com.video.editor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;
import com.video.editor.app.activity.AlbumActivity;
import com.video.editor.app.activity.ImgPreviewActivity;
import com.video.editor.app.adapter.AlbumAdapter;

import app.xin.video.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** AlbumActivity, opened by Tab1's second button. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * Set by start and used by destroy, so every test must call start.
     */
    private ActivityController<AlbumActivity> controller;
    private RecyclerView rv;
    private AlbumAdapter adapter;

    @After
    public void destroy() {
        controller.destroy(); // unregisters the fragment from the shared EventBus
    }

    private AlbumActivity start() {
        View tab1 = TestSupport.open("剪辑工具").getView();
        tab1.findViewById(R.id.qib2).performClick();
        ShadowLooper.idleMainLooper();
        // Builds AlbumActivity from the intent the tab button really started, so it gets the tab's
        // own extras.
        controller = Robolectric.buildActivity(AlbumActivity.class, shadowOf((Activity) tab1.getContext()).getNextStartedActivity()).setup();
        rv = controller.get().findViewById(R.id.recycler_album);
        adapter = (AlbumAdapter) rv.getAdapter();
        return controller.get();
    }

    /**
     * hide("a", 4, 4000) writes a.p, four zero bytes with a modified time of 4000 ms. This gives
     * the sort checks known sizes and times.
     */
    private static void hide(String name, int size, long time) throws Exception {
        File file = new File(App.getContext().getAlbumDir(), name + ".p");
        Files.write(file.toPath(), new byte[size]);
        file.setLastModified(time);
    }

    private View item(int position) {
        // Idles first so a pending list change is laid out. A position without a bound holder
        // returns null, and the call then fails.
        ShadowLooper.idleMainLooper();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int position) {
        item(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void waitFor(String... names) {
        TestSupport.waitUntil(() -> {
            List<String> shown = new ArrayList<>();
            // Names are compared in order with .p removed, so contents and sort order are both
            // checked. A path ending a.jpg.p counts as a.jpg.
            for (String path : adapter.getData()) shown.add(new File(path).getName().replace(".p", ""));
            return shown.equals(Arrays.asList(names));
        });
    }

    private void menu(String action) {
        click(controller.get().getWindow().getDecorView(), "操作");
        click(dialog(), action);
    }

    static View dialog() {
        // Reads the newest dialog, so the caller must have just opened one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the view showing text, or the nearest parent that takes its clicks. */
    static void click(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners() && !(view instanceof QMUIDialogMenuItemView)) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View find(View view, String text) {
        // Searches depth-first and returns the first TextView whose text matches exactly, or null.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void listsAddsPreviewsMovesOutAndDeletes() throws Exception {
        TestSupport.grantStorage();
        hide("old.jpg", 1, 1000);
        File a = TestSupport.placeFile("DCIM/a.jpg"), b = TestSupport.placeFile("DCIM/b.jpg"), other = TestSupport.placeFile("Download/xa.jpg");
        AlbumActivity activity = start();
        // Position 0 is the add tile, an empty path. Tapping it opens the picker, and picking 0
        // and 1 moves a.jpg and b.jpg into the album.
        waitFor("", "old.jpg");
        tap(0);
        TestSupport.pick(activity, 0, 1);
        TestSupport.waitUntil(() -> adapter.getItemCount() == 4);
        File album = new File(App.getContext().getAlbumDir());
        assertTrue(new File(album, "a.jpg.p").exists() && new File(album, "b.jpg.p").exists());
        assertFalse(a.exists() || b.exists());
        assertTrue(other.exists()); // only the picked originals go

        // The preview gets the three pictures without the add tile and opens at index 2, one less
        // than the tapped position 3.
        tap(3);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(adapter.getData().subList(1, 4), preview.getStringArrayListExtra("paths"));
        ViewGroup content = Robolectric.buildActivity(ImgPreviewActivity.class, preview).setup().get().findViewById(android.R.id.content);
        assertEquals(2, ((ViewPager2) content.getChildAt(0)).getCurrentItem());

        // Paths are kept before the list changes. Newest first, old.jpg, dated 1000, sits at
        // position 3.
        String moved = adapter.getItem(3), deleted = adapter.getItem(1);
        item(3).performLongClick();
        click(dialog(), "移出相册");
        assertTrue(new File(App.getContext().getPrivateDir(), "old.jpg").exists());
        item(1).performLongClick();
        click(dialog(), "彻底删除图片");
        click(dialog(), "确定");
        assertFalse(new File(moved).exists() || new File(deleted).exists());
        assertEquals(Arrays.asList("", adapter.getItem(1)), adapter.getData());
    }

    @Test
    public void menuSelectsDeletesAndSorts() throws Exception {
        TestSupport.grantStorage();
        // With sizes a 4, b 2, c 3, d 1 and times a 4000, b 3000, c 1000, d 2000, each sort gives
        // a different order. Newest first is a, b, d, c.
        hide("a", 4, 4000);
        hide("b", 2, 3000);
        hide("c", 3, 1000);
        hide("d", 1, 2000);
        start();
        waitFor("", "a", "b", "d", "c");
        View op = controller.get().findViewById(R.id.ll_album_op);
        menu("选择");
        tap(1);
        assertTrue(op.isShown());
        menu("取消");
        assertFalse(op.isShown());
        menu("选择");
        tap(1);
        // Deletes a, the newest picture, at position 1.
        controller.get().findViewById(R.id.qib_album_delete).performClick();
        click(dialog(), "确定");
        waitFor("", "b", "d", "c");
        // Traced: by size ascending the order is d 1, b 2, c 3; by time ascending it is c 1000, d
        // 2000, b 3000.
        menu("文件大小升序");
        waitFor("", "d", "b", "c");
        menu("文件大小降序");
        waitFor("", "c", "b", "d");
        menu("修改时间升序");
        waitFor("", "c", "d", "b");
        menu("修改时间降序");
        waitFor("", "b", "d", "c");
        menu("全选");
        assertTrue(op.isShown());
        // Select all counts the three pictures but not the add tile. The deletion then empties the
        // directory on disk.
        assertEquals(3, adapter.selectedCount());
        controller.get().findViewById(R.id.qib_album_delete).performClick();
        click(dialog(), "确定");
        waitFor("");
        assertEquals(0, new File(App.getContext().getAlbumDir()).list().length);
    }

    @Test
    public void withoutPermissionTheLoadingViewAsksForAllFilesAccessThenLoads() throws Exception {
        TestSupport.denyStorage();
        hide("a", 1, 1000);
        start();
        // Without storage access, the loading view's button leads through a 授权 dialog to the
        // all-files-access settings. Pausing and resuming after the grant loads the album.
        View ask = controller.get().findViewById(android.R.id.button1);
        assertTrue(ask.isShown());
        TestSupport.touch(ask);
        click(dialog(), "授权");
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(controller.get()).getNextStartedActivity().getAction());
        TestSupport.grantStorage();
        controller.pause().resume();
        waitFor("", "a");
    }
}
