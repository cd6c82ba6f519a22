/*
 * Exercises the password maker page through its views: four type checkboxes that act as a single
 * choice, a start button that makes a password of the typed length, previous and next buttons that
 * step the length between 6 and 30, and a copy button. It also calls PasswordUtils.generate
 * directly. Results are read back as the joined text of a view tree after the main looper has run,
 * so each helper returns what the num field, tv5 or the latest dialog shows.
 */
package com.video.editor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;


import com.video.editor.app.util.PasswordUtils;

import app.xin.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PasswordMakeTest {
    /**
     * JUnit makes a new instance for each test, so this initializer starts a fresh MainActivity
     * every time.
     */
    private final View page = TestSupport.open("密码生成").getView();

    /**
     * Joins a TextView's text with the texts of all its descendants, depth first, while other
     * views add nothing; PlayerVideoTest reuses it.
     */
    static String texts(View view) {
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) text += texts(((ViewGroup) view).getChildAt(i));
        return text;
    }

    private String click(int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return texts(page.findViewById(R.id.num));
    }

    private String start(String typed) {
        ((TextView) page.findViewById(R.id.num)).setText(typed);
        return click(R.id.qib_start);
    }

    private String password() {
        return texts(page.findViewById(R.id.tv5));
    }

    private String tip() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void eachTypeMakesItsPassword() {
        int[] boxes = {R.id.cb_num, R.id.cb_letter, R.id.cb_num_letter, R.id.cb_num_letter_icon};
        String[] alphabets = {"[0-9]", "[a-zA-Z]", "[0-9a-zA-Z]", "\\p{Graph}"};
        for (int t = 0; t < 4; t++) {
            click(boxes[t]);
            // After clicking box t, only that box is checked.
            for (int b = 0; b < 4; b++) assertEquals(b == t, ((CheckBox) page.findViewById(boxes[b])).isChecked());
            start("20");
            // \p{Graph} in Java regex is any visible ASCII character, so the last type may use
            // digits, letters and punctuation.
            assertTrue(password().matches(alphabets[t] + "{20}"));
        }
    }

    @Test
    public void typeAlphabets() {
        String[] kinds = {"[0-9]", "[a-z]", "[A-Z]", "[^0-9a-zA-Z]"};
        // Type i/4 is checked against kind i%4 in a 2000-character password, and the mask, read
        // four digits per type, says which kinds must appear: type 0 digits only, type 1 lower and
        // upper case, type 2 both cases and digits, type 3 all four kinds. The length makes an
        // allowed kind very unlikely to be missing.
        for (int i = 0; i < 16; i++) assertEquals("1000011011101111".charAt(i) == '1', PasswordUtils.generate(i / 4, 2000).matches(".*" + kinds[i % 4] + ".*"));
    }

    @Test
    public void lengthStaysWithin6To30() {
        // The first next click shows 13, so the page starts at length 12.
        for (int n = 13; n <= 30; n++) assertEquals(n + "", click(R.id.qib_next));
        assertEquals("30", click(R.id.qib_next));
        // At 30, one more next keeps 30 and opens a dialog whose text tip() reads.
        assertEquals("密码最长长度为30", tip());
        for (int n = 29; n >= 6; n--) assertEquals(n + "", click(R.id.qib_pre));
        assertEquals("6", click(R.id.qib_pre));
        assertEquals("密码最短长度为6", tip());
        // Each entry is the typed text, then the length used: 45 is clamped to 30 and 3 to 6, and
        // " 12" splits into "" and "12", so an empty field gives 12.
        for (String typed : new String[]{"45 30", "3 6", " 12"}) {
            String[] t = typed.split(" ");
            assertEquals(t[1], start(t[0]));
            assertEquals(t[1], password().length() + "");
        }
        ((TextView) page.findViewById(R.id.num)).setText("");
        assertEquals("13", click(R.id.qib_next)); // an empty field steps from the stored length
    }

    @Test
    public void copyToClipboard() {
        start("12");
        click(R.id.qib_copy);
        assertEquals(password(), App.getInstance().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }
}
