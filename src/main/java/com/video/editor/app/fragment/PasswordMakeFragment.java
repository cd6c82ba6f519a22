/*
 * Implements a password generator screen. Four checkboxes act as one single choice of character
 * set, stored as passwordType 0 to 3. The plus and minus buttons step passwordLength within 6 to
 * 30 and mirror it in the num field, and start clamps a typed length into that range before
 * showing an ad. PasswordUtils.generate builds the text shown in tv5 from these two fields, and
 * the copy button puts that text on the clipboard through App.
 */
package com.video.editor.app.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editor.app.App;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.util.PasswordUtils;

import toolbox.xin.app.R;

public class PasswordMakeFragment extends AdFragment {
    @BindView(R.id.num)
    EditText num;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.cb_num)
    CheckBox cbNum;
    @BindView(R.id.cb_letter)
    CheckBox cbLetter;
    @BindView(R.id.cb_num_letter)
    CheckBox cbNumLetter;
    @BindView(R.id.cb_num_letter_icon)
    CheckBox cbNumLetterIcon;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * The defaults match what the screen falls back to: type 3 is the cb_num_letter_icon case, and
     * 12 is the length start uses when the field is empty.
     */
    private int passwordType = 3;
    private int passwordLength = 12;

    /**
     * Uses whatever type and length are stored at the moment of the call; tv5 then holds the text
     * that copy reads.
     */
    private void refreshPassword() {
        tv5.setText(PasswordUtils.generate(passwordType, passwordLength));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentpassword_make;
    }

    @OnClick(
            {R.id.cb_num, R.id.cb_letter, R.id.cb_num_letter, R.id.cb_num_letter_icon, R.id.qib_next,
                    R.id.qib_pre, R.id.qib_copy, R.id.qib_start}
    )
    public void onClick(View view) {
        // Each checkbox case sets its type and checks only the tapped box, so the four boxes
        // behave like radio buttons even though a CheckBox toggles itself on click.
        switch (view.getId()) {
            case R.id.cb_num:
                passwordType = 0;
                cbNum.setChecked(true);
                cbLetter.setChecked(false);
                cbNumLetter.setChecked(false);
                cbNumLetterIcon.setChecked(false);
                break;
            case R.id.cb_letter:
                passwordType = 1;
                cbNum.setChecked(false);
                cbLetter.setChecked(true);
                cbNumLetter.setChecked(false);
                cbNumLetterIcon.setChecked(false);
                break;
            case R.id.cb_num_letter:
                passwordType = 2;
                cbNum.setChecked(false);
                cbLetter.setChecked(false);
                cbNumLetter.setChecked(true);
                cbNumLetterIcon.setChecked(false);
                break;
            case R.id.cb_num_letter_icon:
                passwordType = 3;
                cbNum.setChecked(false);
                cbLetter.setChecked(false);
                cbNumLetter.setChecked(false);
                cbNumLetterIcon.setChecked(true);
                break;
            case R.id.qib_next:
                // Steps from the typed length; an empty field steps from the stored one.
                if (!TextUtils.isEmpty(num.getText())) passwordLength = Integer.parseInt(num.getText().toString());
                // A value of 29 is the last that may step up, which caps the length at 30.
                if (passwordLength > 29) {
                    showTip(topBar, "密码最长长度为30");
                    return;
                }
                // The pre-increment stores the new length before writing it back, so typing 12 and
                // tapping next leaves both the field and passwordLength at 13.
                num.setText(++passwordLength + "");
                break;
            case R.id.qib_pre:
                // Like next, it reads the field first, so a hand-typed value becomes the base for
                // the step.
                if (!TextUtils.isEmpty(num.getText())) passwordLength = Integer.parseInt(num.getText().toString());
                // A value of 7 is the last that may step down, which keeps the length at 6 or more.
                if (passwordLength < 7) {
                    showTip(topBar, "密码最短长度为6");
                    return;
                }
                // A stored 12 becomes 11 in both the field and passwordLength.
                num.setText(--passwordLength + "");
                break;
            case R.id.qib_start:
                // An empty field resets both the field and passwordLength to the default of 12.
                if (TextUtils.isEmpty(num.getText())) {
                    num.setText("12");
                    passwordLength = 12;
                } else {
                    // A typed 45 is written back as 30 with a tip, and a typed 3 is written back
                    // as 6. The field is then parsed again, so passwordLength takes the clamped
                    // value.
                    if (Integer.parseInt(num.getText().toString()) > 29) {
                        num.setText("30");
                        showTip(topBar, "密码最长长度为30");
                    }
                    if (Integer.parseInt(num.getText().toString()) < 6) {
                        showTip(topBar, "密码最短长度为6");
                        num.setText("6");
                    }
                    passwordLength = Integer.parseInt(num.getText().toString());
                }
                // The ad is shown only after passwordLength has been updated from the field.
                showAd();
                break;
            case R.id.qib_copy:
                // Copies the text currently shown, which is the last generated password and not
                // necessarily one built from the current settings.
                App.getInstance().copyText(tv5.getText().toString());
                break;
        }
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        topBar.setTitle("密码生成器");

    }

    @Override
    protected void onLazyInit() {
        super.onLazyInit();
        // Posting through topBar queues refreshPassword on the main thread, so the first password
        // is generated after this lazy-init pass, using the stored type and length.
        topBar.post(this::refreshPassword);
    }
}
