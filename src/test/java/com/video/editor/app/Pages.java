package com.video.editor.app;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.video.editor.app.activity.MainActivity;
import com.video.editor.app.adapter.ChoiceAdapter;

import app.xin.video.R;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Opens a page from MainActivity by its title button and waits for background loads. */
public class Pages {
    public static Fragment open(String title) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView buttons = activity.findViewById(R.id.btnList);
        int i = ((ChoiceAdapter) buttons.getAdapter()).getData().indexOf(title);
        click(buttons, i);
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + i);
    }

    public static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (ShadowLooper.idleMainLooper(); !condition.getAsBoolean(); ShadowLooper.idleMainLooper()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
