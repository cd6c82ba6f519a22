/*
 * Lists 100 entries for one category and reports a tapped entry to a listener right away, with no
 * ad. type comes from the arguments Bundle and chooses the featured or the popular list in
 * loadItems. Loading runs on a new thread started from a post on list1, and the adapter is updated
 * back on the UI thread.
 */
package com.video.editor.app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.adapter.TypesAdapter;
import com.video.editor.app.util.DataRepository;
import com.video.editor.app.util.TypeSelectListener;
import com.video.editor.app.entity.DataModel;

import app.xin.video.R;

import java.util.List;

public class TypeChildFragment extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;

    private TypesAdapter adapter;
    /**
     * Read from the arguments in initView. Only 0 and 1 have a case in loadItems, and any other
     * value leaves items null.
     */
    private int type = 0;

    private TypeSelectListener listener;
    private DataModel selectedModel;

    /**
     * type is stored in the Bundle, but the listener is only held in a field on this instance.
     */
    public static TypeChildFragment newInstance(int type, TypeSelectListener listener) {
        TypeChildFragment fragment = new TypeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedModel = this.adapter.getItem(position);
        // The listener is null when the fragment was not built through newInstance, and in that
        // case a tap is ignored.
        if (listener != null) {
            listener.onTypeSelected(selectedModel);
        }
    }

    public void setListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_type;
    }

    @Override
    protected void initView() {
        // getArguments() is non-null only if arguments were set, as newInstance does.
        type = getArguments().getInt("type");
        list1.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TypesAdapter();
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            onItemClick(adapter1, view, i);
        });

        requestLoad();
    }

    private void updateAdapter() {
        adapter.setNewInstance(items);
    }

    /**
     * Written on the worker thread in loadItems and read on the UI thread in updateAdapter.
     */
    private List<DataModel> items;

    private void loadItems() {
        switch (type) {
            case 0:
                // subList(100, 200) covers indices 100 through 199, so it needs at least 200
                // entries.
                items=DataRepository.getFeaturedList().subList(100, 200);
                break;
            case 1:
                items=DataRepository.getPopularList().subList(100, 200);
                break;
        }
        // Switches back to the main thread, because the adapter drives views.
        mActivity.runOnUiThread(() -> {
            updateAdapter();
        });
    }

    private void startLoading() {
        new Thread(() -> loadItems()).start();
    }

    private void requestLoad(){
        list1.post(() -> startLoading());
    }
}
