/*
 * Checks the local video page: with storage granted it lists at most eight of the videos placed
 * under DCIM, the refresh button moves the shown window on through the rest, and tapping a row
 * starts the player with that video's title and path. Without all-files access it shows the empty
 * view's text instead. open() places the files and stores the page, so it must run before shown(),
 * which reads that page's adapter.
 */
package com.video.editor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.editor.app.adapter.PlayerVideoAdapter;

import app.xin.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerVideoTest {
    private final List<String> paths = new ArrayList<>();
    private View page;

    private List<String> open(int videos) {
        // Two-digit numbers from v10 keep name order equal to placing order, and paths keeps the
        // full paths in that order for the assertions.
        for (int i = 0; i < videos; i++) paths.add(TestSupport.placeFile("DCIM/v" + (10 + i) + ".mp4").getPath());
        TestSupport.grantStorage();
        page = TestSupport.open("本地视频").getView();
        // Waits until min(videos, 8) rows are listed, which is 8 for twelve videos.
        TestSupport.waitUntil(() -> shown().size() == Math.min(videos, 8));
        return shown();
    }

    private List<String> shown() {
        List<String> shown = new ArrayList<>();
        ((PlayerVideoAdapter) ((RecyclerView) page.findViewById(R.id.rv)).getAdapter()).getData().forEach(v -> shown.add(v.getPath()));
        return shown;
    }

    private Intent click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eightShowRefreshAndTap() {
        open(12);
        assertEquals(paths.subList(0, 8), shown());
        int start = 0;
        // Each refresh must show eight placed videos in a row, and the loop presses until the
        // window starts at index 4, the last start that still fits eight of twelve, giving up
        // after 200 presses.
        for (int i = 0; i < 200 && start < 4; i++) {
            TestSupport.touch(page.findViewById(R.id.qib_refresh));
            start = paths.indexOf(shown().get(0));
            assertEquals(paths.subList(start, start + 8), shown());
        }
        assertEquals(4, start);
        // With the window starting at index 4, row 2 is paths index 6, v16.mp4.
        Intent intent = click(((RecyclerView) page.findViewById(R.id.rv)).findViewHolderForAdapterPosition(2).itemView);
        assertEquals("com.video.editor.app.activity.VideoPlayer", intent.getComponent().getClassName());
        assertEquals("v16.mp4", intent.getStringExtra("title"));
        assertEquals(paths.get(6), intent.getStringExtra("path"));
    }

    @Test
    public void refreshWithEightOrFewer() {
        assertEquals(paths, open(8));
        TestSupport.touch(page.findViewById(R.id.qib_refresh));
        // When every video already shows, refresh only toasts and leaves the list as it was.
        assertEquals("已找到所有视频，无须刷新", ShadowToast.getTextOfLatestToast());
        assertEquals(paths, shown());
    }

    @Test
    public void withoutPermission() {
        TestSupport.denyStorage();
        page = TestSupport.open("本地视频").getView();
        assertEquals("未授予储存权限，无法获取本地视频去授权", PasswordMakeTest.texts(page.findViewById(R.id.empty_video)));
    }
}
