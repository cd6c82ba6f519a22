/*
 * Shows the "paths" list from createIntent in a ViewPager2 built in code, with one full-size
 * ImageView page per path that Glide fills when the page is bound. The pager opens on the "index"
 * extra.
 */
package com.video.editor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the photos, starting at the given one.
 */
public class ImgPreviewActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, ArrayList<String> paths, int index) {
        return new Intent(context, ImgPreviewActivity.class).putStringArrayListExtra("paths", paths).putExtra("index", index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> paths = getIntent().getStringArrayListExtra("paths");
        ViewPager2 pager = new ViewPager2(this);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // ViewPager2 rejects pages that do not fill it, so both sizes must stay
                // MATCH_PARENT.
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Glide.with the activity ties each load to the activity's lifecycle, so loads
                // stop when it is destroyed.
                Glide.with(ImgPreviewActivity.this).load(paths.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return paths.size();
            }
        });
        // This runs after the adapter is set, so the item count is known and ViewPager2 clamps the
        // index into range: index 5 with 3 paths opens the last page. false jumps there without
        // the scroll animation.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
        setContentView(pager);
    }
}
