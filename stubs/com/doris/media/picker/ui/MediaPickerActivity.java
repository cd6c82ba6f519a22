// Stands in for the picker screen of com.doris.media.picker, which also serves com.quexin.pickmedialib
// (libraries no registry serves): a list (android.R.id.list) of the image or video files under shared
// storage; tapping a row ticks it, up to the cap (one: the tick moves); android.R.id.button1 confirms.
package com.doris.media.picker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.doris.media.picker.util.MediaFiles;

import java.io.File;
import java.util.ArrayList;

public class MediaPickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int max = in.getIntExtra("max", Integer.MAX_VALUE);
        ArrayList<String> paths = MediaFiles.list(Environment.getExternalStorageDirectory(), in.getBooleanExtra("video", false) ? MediaFiles.VIDEO : MediaFiles.IMAGE);
        ArrayList<String> names = new ArrayList<>();
        for (String path : paths) names.add(new File(path).getName());
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setChoiceMode(max == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, max == 1 ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) list.setItemChecked(position, false);
        });
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            ArrayList<String> chosen = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < paths.size(); i++) if (checked.get(i)) chosen.add(paths.get(i));
            setResult(chosen.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent()
                    .putExtra("code", in.getIntExtra("code", -1)).putStringArrayListExtra("paths", chosen));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok);
        setContentView(root);
    }
}
