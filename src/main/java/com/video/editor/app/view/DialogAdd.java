/*
 * The layout and the confirm button are set up in the constructor. setImgListener must be called
 * before a non-empty name is confirmed, because the listener is called without a null check.
 */
package com.video.editor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import app.xin.video.R;

/**
 * Asks for a new album's name.
 */
public class DialogAdd extends Dialog {
    private ImgListener listener;

    public DialogAdd(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_add);
        EditText name = findViewById(R.id.et_name);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String folderName = name.getText().toString();
            // Only an exactly empty field is refused. A name of spaces passes.
            if (folderName.isEmpty()) {
                Toast.makeText(context, "请输入相册名称", Toast.LENGTH_SHORT).show();
            } else {
                dismiss();
                listener.onClick(folderName);
            }
        });
    }

    /**
     * Returns this, so the call can be chained after construction and before show.
     */
    public DialogAdd setImgListener(ImgListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ImgListener {
        void onClick(String folderName);
    }
}
