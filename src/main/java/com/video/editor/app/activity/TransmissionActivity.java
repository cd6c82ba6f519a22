package com.video.editor.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.video.editor.app.util.TransferState;

import app.xin.video.R;

/**
 * Stand-in for the link to the other phone (a device, not rebuilt here): shows the send under way
 * until the user ends it, which clears it.
 */
public class TransmissionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transmission);
        TextView info = findViewById(R.id.tv_info);
        info.setText("发送给 " + TransferState.sendingTarget + "：" + TransferState.sendingContent);
        findViewById(R.id.btn_end).setOnClickListener(v -> {
            TransferState.sendingTarget = "";
            TransferState.sendingContent = "";
            finish();
        });
    }
}
