/*
 * Checks that MainActivity's button list and its main pager stay in step: there is one button per
 * pager page, and clicking each button, from the last down to the first, makes that page current
 * and shows its fragment resumed and visible on screen.
 */
package com.video.editor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.video.editor.app.activity.MainActivity;

import app.xin.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void everyPageOpensFromItsButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView buttons = activity.findViewById(R.id.btnList);
        QMUIViewPager pager = activity.findViewById(R.id.main_pager);
        int count = pager.getAdapter().getCount();
        assertEquals(count, buttons.getAdapter().getItemCount());
        for (int i = count - 1; i >= 0; i--) {
            TestSupport.click(buttons, i);
            assertEquals(i, pager.getCurrentItem());
            // The tag follows FragmentPagerAdapter's naming of page fragments, built from the
            // pager's view id and the page index.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + i);
            assertTrue(page.isResumed() && page.getView().isShown());
        }
    }
}
