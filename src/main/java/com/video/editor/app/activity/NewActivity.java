package com.video.editor.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.video.editor.app.util.TransferState;

import app.xin.video.R;

/**
 * Stand-in for the link to the other phone (a device, not rebuilt here): waits to receive, with
 * receiveStatus 1 while it is open.
 */
public class NewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);
        TransferState.receiveStatus = 1;
    }

    @Override
    protected void onDestroy() {
        TransferState.receiveStatus = 0;
        super.onDestroy();
    }
}
