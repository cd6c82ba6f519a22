/*
 * Drives the page that TestSupport opens by the title 私密相册 through its dialogs: setting the single
 * password, adding albums, opening an album with that password, changing the password and deleting
 * an album by long press. It also starts the photo screens with the intent an opened album sends,
 * to see what each one lists. The helpers share the activity, the SimiFragment view and the album
 * adapter that open() stores, so open() must run first in every test. Dialogs are found through
 * AlbumTest and answered by typing into their focusable fields in order.
 */
package com.video.editor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.video.editor.app.activity.AlbumActivity;
import com.video.editor.app.activity.AlbumPhotoActivity;
import com.video.editor.app.adapter.Album1Adapter;
import com.video.editor.app.adapter.AlbumAdapter;
import com.video.editor.app.entity.AlbumModel;
import com.video.editor.app.fragment.Album2Fragment;
import com.video.editor.app.fragment.Page2Fragment;
import com.video.editor.app.fragment.SimiFragment;

import app.xin.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Page2Test {
    private Activity activity;
    private Page2Fragment page2;
    private View simi;
    private Album1Adapter albums;

    private void open() {
        page2 = (Page2Fragment) TestSupport.open("私密相册");
        activity = page2.requireActivity();
        // The SimiFragment child's view holds the add button and the album list; if no such child
        // exists, simi stays null and the next line fails.
        for (Fragment f : page2.getChildFragmentManager().getFragments()) if (f instanceof SimiFragment) simi = f.requireView();
        albums = (Album1Adapter) ((RecyclerView) simi.findViewById(R.id.rv)).getAdapter();
    }

    private void add() {
        simi.findViewById(R.id.qib_add).performClick();
        // Idling runs whatever the click queued on the main thread before the next dialog lookup.
        ShadowLooper.idleMainLooper();
    }

    private View album() {
        // Waits until at least one album is listed, because the first row is the album that every
        // test acts on.
        TestSupport.waitUntil(() -> !albums.getData().isEmpty());
        return ((RecyclerView) simi.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView;
    }

    private void change() {
        album().performClick();
        // Opens the album's dialog and picks 修改密码 there, which leads to the change-password
        // dialog.
        AlbumTest.click(AlbumTest.dialog(), "修改密码");
    }

    /** Types texts into the latest dialog's fields in order and confirms; returns the toast shown. */
    private static String enter(String... texts) {
        View dialog = AlbumTest.dialog();
        // getFocusables(FOCUS_FORWARD) returns the dialog's focusable views in order, and the cast
        // assumes they are the EditTexts, so texts[i] fills the i-th field; passing more texts
        // than there are fields throws.
        ArrayList<View> fields = dialog.getFocusables(View.FOCUS_FORWARD);
        for (int i = 0; i < texts.length; i++) ((EditText) fields.get(i)).setText(texts[i]);
        // Resetting first means the returned text can only come from a toast shown by this
        // confirm.
        ShadowToast.reset();
        AlbumTest.click(dialog, "确定");
        return ShadowToast.getTextOfLatestToast();
    }

    /** The photos that an album screen lists, after it added the first photo on storage when add is set. */
    private static List<String> photos(Class<? extends AlbumActivity> screen, Intent intent, boolean add) {
        // setup() takes the screen through create, start and resume, and the wait below lets its
        // list fill in.
        ActivityController<? extends AlbumActivity> album = Robolectric.buildActivity(screen, intent).setup();
        RecyclerView rv = album.get().findViewById(R.id.recycler_album);
        AlbumAdapter adapter = (AlbumAdapter) rv.getAdapter();
        TestSupport.waitUntil(() -> adapter.getItemCount() > 0);
        if (add) {
            // Clicking the first row asks for a photo; TestSupport.pick answers with row 0, the
            // first image under shared storage in sorted path order, and the wait ends once the
            // adapter has a second entry. For example, with only DCIM/t.jpg placed, the names
            // become "" and "t.jpg.p".
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            ShadowLooper.idleMainLooper();
            TestSupport.pick(album.get(), 0);
            TestSupport.waitUntil(() -> adapter.getItemCount() > 1);
        }
        List<String> names = new ArrayList<>();
        for (String path : adapter.getData()) names.add(new File(path).getName());
        // Destroying the screen makes each call start a fresh one, so a later call with the same
        // intent shows only what was kept.
        album.destroy();
        return names;
    }

    private Intent opened() {
        // Each call removes the oldest started intent that no earlier call has taken from the
        // shadow's queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void albumAddedOnceOpenedAfterThePasswordChangedAndDeleted() {
        open();
        add();
        // The first add asks for the password twice, since none is set yet; later adds take only
        // the album name.
        assertEquals("密码设置成功~", enter("12", "12"));
        add();
        enter("A");
        album();
        add();
        // Adding the name A again is refused and the list keeps a single album.
        assertEquals("相册已存在", enter("A"));
        album().performClick();
        assertEquals(1, albums.getData().size());
        // A wrong password only toasts; the right one then starts AlbumPhotoActivity with the
        // album name as its title.
        assertEquals("密码不正确！", enter("9"));
        enter("12");
        Intent intent = opened();
        assertEquals(AlbumPhotoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("A", intent.getStringExtra("title"));
        TestSupport.placeFile("DCIM/t.jpg");
        // Photos added to album A come back on a fresh screen with the same intent, while album B
        // and the plain AlbumActivity list none of them.
        assertEquals(Arrays.asList("", "t.jpg.p"), photos(AlbumPhotoActivity.class, intent, true));
        assertEquals(Arrays.asList("", "t.jpg.p"), photos(AlbumPhotoActivity.class, intent, false)); // started again
        assertEquals(Arrays.asList(""), photos(AlbumPhotoActivity.class, new Intent().putExtra("title", "B"), false));
        assertEquals(Arrays.asList(""), photos(AlbumActivity.class, new Intent(), false));
        change();
        // Changing the password takes the old password, then the new one twice, and only the new
        // one opens the album afterwards.
        assertEquals("密码重置成功~", enter("12", "34", "34"));
        album().performClick();
        enter("34");
        assertEquals("A", opened().getStringExtra("title"));
        TestSupport.touch(album(), 1000); // a long press opens the delete dialog alone, not the password's
        AlbumTest.click(AlbumTest.dialog(), "删除");
        TestSupport.waitUntil(() -> albums.getData().isEmpty());
        // Deleting also removes the album's row from the LitePal table, which ends up empty.
        assertTrue(LitePal.findAll(AlbumModel.class).isEmpty());
    }

    @Test
    public void passwordRules() {
        open();
        add();
        // Empty or mismatched fields are each refused with their own toast, and no password is
        // stored.
        assertEquals("请输入密码！", enter("", ""));
        assertEquals("两次输入的密码不一致！", enter("1", "2"));
        enter("5 ", "5 "); // kept trimmed, as it is checked
        add();
        enter("A");
        album().performClick();
        assertEquals("请输入密码！", enter(""));
        enter("5");
        assertEquals("A", opened().getStringExtra("title"));
        change();
        // The change dialog checks in order: old password empty, old password wrong, new password
        // empty, then the two new entries unequal, with each later check reached only when the
        // earlier fields pass.
        assertEquals("请输入老密码！", enter(""));
        assertEquals("密码不正确！", enter("6"));
        assertEquals("请输入新密码！", enter("5", ""));
        assertEquals("两次输入的密码不一致！", enter("5", "7", "8"));
    }

    @Test
    public void secondButtonShowsTheVideos() {
        open();
        AlbumTest.click(page2.requireView().findViewById(R.id.btnList), "视频");
        assertEquals(1, ((QMUIViewPager) page2.requireView().findViewById(R.id.pager)).getCurrentItem());
        Fragment videos = page2.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        // Page 1 of the inner pager is an Album2Fragment, found by the same FragmentPagerAdapter
        // tag scheme.
        assertTrue(videos instanceof Album2Fragment && videos.isResumed() && videos.requireView().isShown());
    }
}
