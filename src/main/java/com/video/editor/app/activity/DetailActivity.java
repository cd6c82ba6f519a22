/*
 * Displays one DataModel passed whole in the intent. start stores it under "model", and onCreate
 * reads it back with getSerializableExtra, fills the title and content texts, and has Glide load
 * the image, showing ic_empty until it arrives.
 */
package com.video.editor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.video.editor.app.entity.DataModel;

import app.xin.video.R;

/**
 * Shows one entry: its title, image and text.
 */
public class DetailActivity extends AppCompatActivity {

    public static void start(Context context, DataModel model) {
        context.startActivity(new Intent(context, DetailActivity.class).putExtra("model", model));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The cast needs the extra that start puts in; opened without it, model is null and the
        // next line throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        ((TextView) findViewById(R.id.title)).setText(model.getTitle());
        ((TextView) findViewById(R.id.content)).setText(model.getContent());
        Glide.with(this).load(model.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) findViewById(R.id.img));
    }
}
