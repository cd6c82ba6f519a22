/*
 * Binds PasswordMakeFragment to its layout by finding each view by id and assigning the fragment's
 * fields. It also routes clicks from eight views to target.onClick: the four type checkboxes, plus
 * the start, copy, previous and next buttons. Every listener is a DebouncingOnClickListener, which
 * filters out rapid repeated taps before they reach onClick. Every lookup is required, so a
 * missing id or a wrong view type throws during construction, with a message naming the field or
 * method.
 */
package com.video.editor.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import toolbox.xin.app.R;

public class PasswordMakeFragment_ViewBinding implements Unbinder {
  @UiThread
  public PasswordMakeFragment_ViewBinding(final PasswordMakeFragment target, View source) {
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    // One View variable is reused for each lookup that needs both a field assignment and a click
    // listener.
    View view;
    // The checkbox is found as a plain View and then cast, because the same object serves as the
    // bound field and as the click source. The description string names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.cb_num, "field 'cbNum' and method 'onClick'");
    target.cbNum = Utils.castView(view, R.id.cb_num, "field 'cbNum'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so onClick can switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_letter, "field 'cbLetter' and method 'onClick'");
    target.cbLetter = Utils.castView(view, R.id.cb_letter, "field 'cbLetter'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_num_letter, "field 'cbNumLetter' and method 'onClick'");
    target.cbNumLetter = Utils.castView(view, R.id.cb_num_letter, "field 'cbNumLetter'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_num_letter_icon, "field 'cbNumLetterIcon' and method 'onClick'");
    target.cbNumLetterIcon = Utils.castView(view, R.id.cb_num_letter_icon, "field 'cbNumLetterIcon'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    // The four buttons have no field in the fragment, so only their listener is attached and the
    // view is not stored.
    view = Utils.findRequiredView(source, R.id.qib_start, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_pre, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Does nothing, so the fields and click listeners stay attached after unbind.
   */
  @Override
  public void unbind() {
  }
}
