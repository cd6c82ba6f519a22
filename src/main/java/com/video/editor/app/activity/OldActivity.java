package com.video.editor.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.video.editor.app.util.TransferState;

import app.xin.video.R;

/**
 * Stand-in for the link to the other phone (a device, not rebuilt here): takes a target and a
 * content, records them as the send under way and opens TransmissionActivity.
 */
public class OldActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old);
        EditText target = findViewById(R.id.et_target);
        EditText content = findViewById(R.id.et_content);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            if (target.getText().length() == 0 || content.getText().length() == 0) {
                Toast.makeText(this, "请填写接收方和内容", Toast.LENGTH_SHORT).show();
                return;
            }
            TransferState.sendingTarget = target.getText().toString();
            TransferState.sendingContent = content.getText().toString();
            startActivity(new Intent(this, TransmissionActivity.class));
            finish();
        });
    }
}
