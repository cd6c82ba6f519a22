/*
 * Plays GuessActivity, whose clue is a film's text. An answer is typed and checked, and the result
 * is read from the latest toast. Films come in featured order. A right or wrong answer moves on to
 * the next clue, and a blank answer is refused without moving on.
 */
package com.video.editor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editor.app.activity.GuessActivity;
import com.video.editor.app.entity.DataModel;
import com.video.editor.app.util.DataRepository;

import app.xin.video.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuessTest {
    private static String answer(Activity game, String guess) {
        ((EditText) game.findViewById(R.id.et_answer)).setText(guess);
        game.findViewById(R.id.btn_check).performClick();
        // Returns the latest toast's text, so this only works when checking shows a toast.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String clue(Activity game) {
        return ((TextView) game.findViewById(R.id.tv_clue)).getText().toString();
    }

    @Test
    public void guessTheFilms() {
        Fragment ta2 = TestSupport.open("猜影视");
        ta2.getView().findViewById(R.id.qib2).performClick();
        ShadowLooper.idleMainLooper();
        Activity game = Robolectric.buildActivity(GuessActivity.class, shadowOf(ta2.requireActivity()).getNextStartedActivity()).setup().get();
        assertEquals("猜影视名字", ((QMUITopBarLayout) game.findViewById(R.id.topBar)).getTitleView().getText().toString());
        List<DataModel> films = DataRepository.getFeaturedList();
        assertEquals(films.get(0).getContent(), clue(game));
        // Spaces around the title are accepted.
        assertEquals("回答正确！", answer(game, " " + films.get(0).getTitle() + " "));
        assertEquals(films.get(1).getContent(), clue(game));
        // A wrong answer names the right title in 《》 and still moves on.
        assertEquals("回答错误，答案是《" + films.get(1).getTitle() + "》", answer(game, "x"));
        assertEquals(films.get(2).getContent(), clue(game));
    }

    @Test
    public void emptyAnswerRefused() {
        // Built without an intent, so the game needs no launch extras.
        Activity game = Robolectric.buildActivity(GuessActivity.class).setup().get();
        String first = clue(game);
        // A single space counts as empty, and the clue stays the same.
        assertEquals("请输入影视名字", answer(game, " "));
        assertEquals(first, clue(game));
    }
}
