/*
 * Provides the common fragment lifecycle. onAttach keeps the host context and activity under two
 * names each, and onCreateView inflates and binds. onViewCreated runs initView, initViews and
 * initKotlinWidget in that order, then joins EventBus; onDestroyView leaves EventBus and closes
 * any loading dialog. The other hooks are empty for subclasses to fill: onFragmentResume follows
 * each onResume, and AdFragment.showAd calls the four load hooks. One loading dialog is held at a
 * time, while tip dialogs close themselves.
 */
package com.video.editor.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Inflates getLayoutId(), binds it with ButterKnife and calls the init hooks. A fragment with
 * {@link Subscribe} methods is registered with EventBus while its view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Context context;
    protected Activity mActivity;
    protected Activity activity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Each pair of names points at the same objects, set from attach on; before onAttach they
        // are null.
        this.mContext = this.context = context;
        this.mActivity = this.activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves attaching to the fragment manager; attaching here as well would give the
        // view a parent twice and throw.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViews();
        initKotlinWidget();
        // EventBus.register throws for a class without @Subscribe methods, so registration is
        // skipped then. The isRegistered check keeps a view recreated on a still-registered
        // fragment from registering twice, which also throws.
        if (hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean hasSubscribers() {
        // getMethods sees only public methods, inherited ones included, which matches EventBus's
        // own rule that subscriber methods be public.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissing here keeps the dialog from outliving the view it was shown over.
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initKotlinWidget() {
    }

    protected void onFragmentResume() {
    }

    protected void onLazyLoad() {
    }

    protected void onLazyInit() {
    }

    protected void onPostLoad() {
    }

    protected void onShow() {
    }

    protected void openPicker() {
    }

    protected void showLoading(String message) {
        // The previous dialog is closed first because only one reference is kept, and an older
        // dialog would otherwise stay on screen.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showStatus(String message) {
        showLoading(message);
    }

    protected void refreshOpBar() {
        hideLoading();
    }

    protected void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(View view, String message) {
        showTip(view, message);
    }

    /**
     * Shows the message in a tip dialog that the given view closes a moment later.
     */
    protected void showTip(View view, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(message)
                .create();
        tip.show();
        // The tip is not kept in loadingDialog, so hideLoading never closes it; only this delayed
        // dismiss after 1.5 s does.
        view.postDelayed(tip::dismiss, 1500);
    }
}
