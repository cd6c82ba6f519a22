/*
 * Tests the phone-to-phone transfer page: qib1 leads to sending (OldActivity, then
 * TransmissionActivity) and qib2 to receiving (NewActivity). Each button refuses with a toast
 * while the other direction is busy. The busy state lives in TransferState's static fields, so
 * setUp resets them before opening the page. send() starts OldActivity with the intent the page
 * started, fills target and content, and presses send.
 */
package com.video.editor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.video.editor.app.activity.NewActivity;
import com.video.editor.app.activity.OldActivity;
import com.video.editor.app.activity.TransmissionActivity;
import com.video.editor.app.util.TransferState;

import app.xin.video.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private Activity main;
    private View page;

    @Before
    public void setUp() {
        // Static fields can outlive a single test, so each test starts from these values, which
        // the tests treat as idle.
        TransferState.sendingTarget = TransferState.sendingContent = "";
        TransferState.receiveStatus = 0;
        Fragment ta1 = TestSupport.open("手机互传");
        main = ta1.requireActivity();
        page = ta1.getView();
    }

    private Intent click(int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Returns null when the click started no activity, which the refusal checks rely on.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static Activity send(Intent intent, String target, String content) {
        Activity old = Robolectric.buildActivity(OldActivity.class, intent).setup().get();
        ((EditText) old.findViewById(R.id.et_target)).setText(target);
        ((EditText) old.findViewById(R.id.et_content)).setText(content);
        old.findViewById(R.id.btn_send).performClick();
        return old;
    }

    @Test
    public void receiveAndSend() {
        assertOpens(NewActivity.class, click(R.id.qib2));
        Activity old = send(click(R.id.qib1), "phone", "hello");
        // A filled-in send finishes OldActivity and starts TransmissionActivity.
        assertTrue(old.isFinishing());
        Intent sending = shadowOf(old).getNextStartedActivity();
        assertOpens(TransmissionActivity.class, sending);
        // While sending, qib1 goes straight to TransmissionActivity, and qib2 starts nothing and
        // only toasts.
        assertOpens(TransmissionActivity.class, click(R.id.qib1));
        assertNull(click(R.id.qib2));
        assertEquals("正在发送中，请稍后...", ShadowToast.getTextOfLatestToast());
        Activity transmission = Robolectric.buildActivity(TransmissionActivity.class, sending).setup().get();
        // Ending the transmission finishes that screen and clears the sending state, so qib1 opens
        // OldActivity again.
        transmission.findViewById(R.id.btn_end).performClick();
        assertTrue(transmission.isFinishing());
        assertOpens(OldActivity.class, click(R.id.qib1));
    }

    @Test
    public void busyWhileReceivingAndEmptyFieldRefused() {
        // An open NewActivity marks the page as receiving, and destroying it frees qib1 again.
        ActivityController<NewActivity> receiving = Robolectric.buildActivity(NewActivity.class).setup();
        assertNull(click(R.id.qib1));
        assertEquals("正在接收中，请稍后...", ShadowToast.getTextOfLatestToast());
        receiving.destroy();
        Activity old = send(click(R.id.qib1), "phone", "");
        // Empty content is refused with a toast: no activity starts and sendingTarget stays as
        // setUp left it.
        assertEquals("请填写接收方和内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(old).getNextStartedActivity());
        assertEquals("", TransferState.sendingTarget);
    }
}
