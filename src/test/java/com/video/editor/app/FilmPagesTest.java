/*
 * Checks the film and article pages against DataRepository's lists. A page is opened with
 * TestSupport.open, and each list is waited on until its adapter holds the expected count. Every
 * tap must start DetailActivity, whose title and content views match the entry at the index the
 * test expects.
 */
package com.video.editor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.video.editor.app.activity.DetailActivity;
import com.video.editor.app.entity.DataModel;
import com.video.editor.app.util.DataRepository;

import app.xin.video.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FilmPagesTest {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView loaded(View root, int id, int rows) {
        RecyclerView list = root.findViewById(id);
        // Waits for an exact item count, so too many rows also keep the wait going.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The page started DetailActivity on the entry, which shows its title and text. */
    private static void assertDetail(Fragment page, DataModel entry) {
        Intent intent = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals(entry.getTitle(), text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals(entry.getContent(), text(detail.getWindow().getDecorView(), R.id.content));
    }

    @Test
    public void tab3ShowsThreePicksAndAListThatOpenDetails() throws Exception {
        Fragment page = TestSupport.open("精选");
        List<DataModel> films = DataRepository.getFeaturedList();
        View root = page.getView();
        RecyclerView rv = loaded(root, R.id.rv, 100);
        // The header shows featured entries 303, 304 and 306. The list's row 2 maps to entry 172.
        assertEquals(films.get(303).getTitle(), text(root, R.id.title));
        assertEquals(films.get(304).getTitle(), text(root, R.id.title1));
        assertEquals(films.get(306).getTitle(), text(root, R.id.title2));
        // img1 belongs to the second pick, entry 304.
        root.findViewById(R.id.img1).performClick();
        ShadowLooper.idleMainLooper();
        assertDetail(page, films.get(304));
        TestSupport.click(rv, 2);
        assertDetail(page, films.get(172));
    }

    @Test
    public void typeShowsFeaturedThenPopularAndOpensDetails() throws Exception {
        Fragment page = TestSupport.open("影视分类");
        View root = page.getView();
        // Row 3 maps to entry 103, so the type page's lists show entries 100 to 199.
        TestSupport.click(loaded(root, R.id.list1, 100), 3);
        assertDetail(page, DataRepository.getFeaturedList().get(103));
        TestSupport.click(root.findViewById(R.id.btnList), 1);
        // FragmentPagerAdapter tags its pages as android:switcher, the pager id and the position.
        // Position 1 is the popular list.
        View second = page.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView();
        TestSupport.click(loaded(second, R.id.list1, 100), 3);
        assertDetail(page, DataRepository.getPopularList().get(103));
    }

    @Test
    public void ta3ListsArticles225To299AndOpensDetail() throws Exception {
        Fragment page = TestSupport.open("文章");
        // Row 4 maps to article 229, so the 75 rows are articles 225 to 299.
        TestSupport.click(loaded(page.getView(), R.id.rv, 75), 4);
        assertDetail(page, DataRepository.getArticles().get(229));
    }

    @Test
    public void popularHoldsTheFeaturedFilmsInAnotherOrder() {
        List<String> featured = new ArrayList<>();
        List<String> popular = new ArrayList<>();
        DataRepository.getFeaturedList().forEach(m -> featured.add(m.getTitle()));
        DataRepository.getPopularList().forEach(m -> popular.add(m.getTitle()));
        assertEquals(new HashSet<>(featured), new HashSet<>(popular));
        // The same titles must appear in a different order within the window 100 to 199 that the
        // type page shows.
        assertNotEquals(featured.subList(100, 200), popular.subList(100, 200));
    }
}
