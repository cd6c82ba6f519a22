/*
 * Checks the MainActivity pages that lead to the video tools and to playback. Each test builds a
 * fresh MainActivity with open and taps list tiles or buttons. It answers the media picker with
 * pick or cancelPick and reads the intents the activity started. Tool routes are checked by class
 * name and the path extra, and playback by VideoPlayer's title and path extras.
 */
package com.video.editor.app;

import static com.video.editor.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.doris.media.picker.ui.MediaPickerActivity;
import com.video.editor.app.activity.AlbumActivity;
import com.video.editor.app.activity.MainActivity;
import com.video.editor.app.activity.VideoPlayer;
import com.video.editor.app.activity.video.*;
import com.video.editor.app.entity.WorkModel;

import app.xin.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class EditorPagesTest {
    /**
     * Set by open. Every started intent is read from act.
     */
    private ActivityController<MainActivity> main;
    private MainActivity act;

    @Test
    public void tab2ListsPickedVideosCopiedInOnlyWithThePermissionAndPlaysOne() {
        denyStorage();
        placeFile("DCIM/a.mp4");
        placeFile("DCIM/b.mp4");
        View page = open("我的视频");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv)).getAdapter();
        // Picked videos are copied into the app's video folder under their own names.
        File copy = new File(App.getInstance().getVideoPath(), "a.mp4");
        Runnable addTwo = () -> {
            click(page, R.id.qib_add);
            pick(act, 0, 1);
            waitUntil(() -> { // the copies end, then the loading dialog goes, with the permission or without
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return !ShadowDialog.getLatestDialog().isShowing();
            });
            // The copies exist whether or not storage access was granted.
            assertTrue(copy.exists() && new File(copy.getParent(), "b.mp4").exists());
        };
        addTwo.run();
        // Waits 0.3 s of real time before idling, so the empty list is checked after background
        // loading could have posted.
        LockSupport.parkNanos(300_000_000);
        ShadowLooper.idleMainLooper();
        assertTrue(adapter.getData().isEmpty());
        grantStorage();
        addTwo.run();
        waitUntil(() -> adapter.getData().size() == 2);
        // Tapping the first entry plays the copy, not the original in DCIM.
        tap(page, R.id.rv, 0);
        assertPlays("a.mp4", copy.getPath());
    }

    @Test
    public void tab1ToolsAndFirstButtonOpenTheirScreensOnThePickedVideoAndSecondButtonTheAlbum() {
        View page = open("剪辑工具");
        // Tiles 0 to 5 each open their tool, and qib1, the seventh route, opens CcActivity.
        assertRoutes(page, R.id.qib1, DivisionActivity.class, MirrorActivity.class, SplicingVideoActivity.class,
                SpeedActivity.class, InvertedActivity.class, WatermarkActivity.class, CcActivity.class);
        click(page, R.id.qib2);
        assertEquals(AlbumActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void videoEditToolsAndStartButtonOpenTheirScreensOnThePickedVideo() {
        assertRoutes(open("视频编辑"), R.id.qib_start, CcActivity.class, SplicingVideoActivity.class, FilterActivity.class,
                MirrorActivity.class, CompressActivity.class, SpeedActivity.class, CutActivity.class);
    }

    @Test
    public void zd2ToolsAndButtonOpenTheirScreensOnThePickedVideo() {
        assertRoutes(open("更多工具"), R.id.qib1, FilterActivity.class, DivisionActivity.class, SplicingVideoActivity.class,
                WatermarkActivity.class, SpeedActivity.class, ChangeCoverActivity.class, CcActivity.class);
    }

    @Test
    public void worksSavedFromToolScreensShowOnVideoEditNewestFirstAndPlay() {
        String path = placeFile("DCIM/a.mp4").getPath();
        View page = open("视频编辑");
        // Tile 5 opens SpeedActivity and tile 0 CcActivity. Saving on each one finishes that
        // screen.
        for (int tile : new int[]{5, 0}) {
            tap(page, R.id.funList, tile);
            pick(act, 0);
            Intent intent = started();
            Class<? extends Activity> screen = tile == 5 ? SpeedActivity.class : CcActivity.class;
            Activity tool = Robolectric.buildActivity(screen, intent).setup().get();
            assertEquals(path, shadowOf((VideoView) tool.findViewById(R.id.video_view)).getVideoPath());
            click(tool.findViewById(R.id.btn_save), 0);
            assertTrue(tool.isFinishing());
        }
        // Pausing and resuming makes the page reload its works.
        main.pause().resume();
        RecyclerView works = page.findViewById(R.id.work_rv);
        // Titles are the tool name, a space and the file name. Newest first puts the speed work,
        // saved first, at index 1.
        assertEquals("视频变速 a.mp4", ((WorkModel) ((BaseQuickAdapter<?, ?>) works.getAdapter()).getData().get(1)).getTitle());
        tap(page, R.id.work_rv, 0);
        assertPlays("画面尺寸 a.mp4", path);
    }

    /** A pick, cancelled or completed, clears the code, so a work's tap then plays it. */
    @Test
    public void videoEditPendingPickCode() {
        // A work saved ahead of time gives the works list an entry to tap after each pick.
        String path = placeFile("DCIM/a.mp4").getPath();
        WorkModel work = new WorkModel();
        work.setTitle("w");
        work.setPath(path);
        work.save();
        View page = open("视频编辑");
        tap(page, R.id.funList, 2);
        cancelPick(act);
        tap(page, R.id.work_rv, 0);
        assertPlays("w", path);
        tap(page, R.id.funList, 2);
        pick(act, 0);
        assertEquals(FilterActivity.class.getName(), started().getComponent().getClassName());
        tap(page, R.id.work_rv, 0);
        assertPlays("w", path);
        tap(page, R.id.funList, 0);
        // peek leaves the picker intent in place so that pick can still answer it. With code 7
        // added, the pick starts no tool, so the picker intent stays the latest.
        shadowOf(act).peekNextStartedActivityForResult().intent.putExtra("code", 7);
        pick(act, 0);
        assertEquals(MediaPickerActivity.class.getName(), started().getComponent().getClassName());
        tap(page, R.id.work_rv, 0);
        assertPlays("w", path);
    }

    private View open(String title) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        act = main.get();
        return TestSupport.open(act, title).getView();
    }

    private static void click(View parent, int id) {
        (id == 0 ? parent : parent.findViewById(id)).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View page, int listId, int position) {
        RecyclerView list = page.findViewById(listId);
        // Waits until the row is bound, because the list fills asynchronously.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView, 0);
    }

    /** The latest activity started (the picker's own when nothing followed it); forgets the others. */
    private Intent started() {
        Intent intent = shadowOf(act).getNextStartedActivity();
        shadowOf(act).clearNextStartedActivities();
        return intent;
    }

    private void assertPlays(String title, String path) {
        Intent intent = started();
        assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(path, intent.getStringExtra("path"));
    }

    /** Each tile, then the button, picks the one video; the named tool screen opens on it. */
    private void assertRoutes(View page, int buttonId, Class<?>... tools) {
        String path = placeFile("DCIM/a.mp4").getPath();
        for (int i = 0; i < tools.length; i++) {
            // Tools 0 to 5 are reached through the six tiles and the seventh through the button.
            // pick(act, 0) chooses the one placed video.
            if (i < 6) tap(page, R.id.funList, i);
            else click(page, buttonId);
            pick(act, 0);
            Intent intent = started();
            assertEquals(tools[i].getName(), intent.getComponent().getClassName());
            assertEquals(path, intent.getStringExtra("path"));
        }
    }
}
