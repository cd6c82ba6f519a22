package com.video.editor.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.doris.media.picker.ui.MediaPickerActivity;
import com.video.editor.app.activity.MainActivity;
import com.video.editor.app.adapter.ChoiceAdapter;

import app.xin.video.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Shared steps of the job tests: pages, files on shared storage, storage permission, the picker screen, waiting. */
public class TestSupport {
    /** Starts MainActivity and opens the page of that title from its button. */
    public static Fragment open(String title) {
        return open(Robolectric.buildActivity(MainActivity.class).setup().get(), title);
    }

    public static Fragment open(MainActivity activity, String title) {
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

    /** A real tap: a finger down and up at the view's centre, dispatched from its window's root. */
    public static void touch(View view) {
        touch(view, 0);
    }

    /** A real touch whose finger stays down holdMillis of the clock (from about 500 ms a long press). */
    public static void touch(View view, long holdMillis) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
            if (holdMillis > 0 && action == MotionEvent.ACTION_DOWN) ShadowLooper.idleMainLooper(holdMillis, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    public static File placeFile(String relativePath) {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), new byte[]{1, 2, 3});
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /** All-files access allowed (Robolectric's default too) and READ/WRITE_EXTERNAL_STORAGE granted. */
    public static void grantStorage() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** All-files access refused (READ/WRITE_EXTERNAL_STORAGE are not granted unless grantStorage ran). */
    public static void denyStorage() {
        allFilesAccess(AppOpsManager.MODE_ERRORED);
    }

    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** Answers the host's pending picker: taps those rows, then confirms. */
    public static void pick(Activity host, int... rows) {
        answer(host, rows, false);
    }

    public static void cancelPick(Activity host) {
        answer(host, new int[0], true);
    }

    private static void answer(Activity host, int[] rows, boolean back) {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, request.intent).setup().get();
        ListView list = picker.findViewById(android.R.id.list);
        for (int row : rows) list.performItemClick(null, row, row);
        if (back) picker.onBackPressed();
        else picker.findViewById(android.R.id.button1).performClick();
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until condition holds; fails after about 5 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 5 s");
            LockSupport.parkNanos(20_000_000);
        }
    }
}
