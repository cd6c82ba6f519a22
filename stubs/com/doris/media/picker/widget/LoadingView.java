// Stands in for com.doris.media.picker's LoadingView (a library no registry serves): a progress
// indicator (android.R.id.progress), or a message with a permission button (android.R.id.button1).
package com.doris.media.picker.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingView extends FrameLayout {
    private final ProgressBar progress;
    private final LinearLayout permission;
    private final Button button;
    private final GradientDrawable border = new GradientDrawable();

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        progress.setId(android.R.id.progress);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        permission = new LinearLayout(context);
        permission.setOrientation(LinearLayout.VERTICAL);
        permission.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText("需要存储权限才能查看图片");
        permission.addView(message);
        button = new Button(context);
        button.setId(android.R.id.button1);
        button.setText("去授权");
        border.setStroke(2, 0xFF888888);
        button.setBackground(border);
        permission.addView(button);
        addView(permission, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        permission.setVisibility(GONE);
    }

    public void showLoading() {
        show(false);
    }

    public void showPermission() {
        show(true);
    }

    private void show(boolean permissionShown) {
        setVisibility(VISIBLE);
        progress.setVisibility(permissionShown ? GONE : VISIBLE);
        permission.setVisibility(permissionShown ? VISIBLE : GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setPermissionBtnColor(int color) {
        button.setTextColor(color);
    }

    public void setPermissionBtnBorderColor(int color) {
        border.setStroke(2, color);
    }

    public void setPermissionBtnClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
