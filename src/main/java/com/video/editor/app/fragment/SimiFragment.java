/*
 * Lists private albums stored with LitePal in a three-column grid, and puts album creation and
 * album opening behind a password kept through PrefsHelper. Taps never act at once. The add button
 * stores its view id in pendingViewId, and a correct password on an album leaves selectedAlbum
 * set; each then calls showAd. handlePendingClick, posted from onPostLoad, carries out whichever
 * request is set and clears both. loadAlbums reads the table on a worker thread and hands the
 * result to the adapter on the UI thread; it runs from initViews, on every resume and after each
 * add or delete.
 */
package com.video.editor.app.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.video.editor.app.activity.AlbumPhotoActivity;
import com.video.editor.app.ad.AdFragment;
import com.video.editor.app.adapter.Album1Adapter;
import com.video.editor.app.util.DateUtils;
import com.video.editor.app.util.PrefsHelper;
import com.video.editor.app.decoration.GridSpaceItemDecoration;
import com.video.editor.app.entity.AlbumModel;
import com.video.editor.app.view.DialogAdd;

import crsmbfq.xin.djiweuu.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

@SuppressLint("all")
public class SimiFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;

    private Intent intent;
    private Album1Adapter albumAdapter;
    /**
     * Replaced as a whole by each loadAlbums run, and that same list instance is given to the
     * adapter.
     */
    private List<AlbumModel> allAlbums = new ArrayList<>();
    private List<AlbumModel> sortedAlbums;

    /**
     * Album chosen by an item tap; handlePendingClick opens it only when no button id is pending,
     * then clears it.
     */
    private AlbumModel selectedAlbum;
    /**
     * -1 means no pending button; otherwise it holds the id of the clicked view until
     * handlePendingClick reads it.
     */
    private int pendingViewId = -1;

    private PrefsHelper prefs;
    /**
     * Name handed to PrefsHelper in initViews; the password itself is stored there under
     * passwordKey.
     */
    private String privateFolderName = "AlbumPrivate";
    private String passwordKey = "AlbumPrivate_Password";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simi;
    }

    @OnClick({R.id.qib_add})
    public void onClick(View view) {
        // Only the id is remembered here; the add action waits for handlePendingClick after
        // showAd.
        pendingViewId = view.getId();
        showAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, in addition to the single load from initViews.
        loadAlbums();
    }

    @Override
    protected void initViews() {
        prefs = new PrefsHelper(context, privateFolderName);
        // Three columns, the same span count given to the spacing decoration below; both gaps are
        // converted from dp to pixels first.
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 24), QMUIDisplayHelper.dp2px(activity, 20)));
        albumAdapter = new Album1Adapter();
        rv.setAdapter(albumAdapter);

        // A long click deletes an album, and a short click goes through the password check.
        albumAdapter.setOnItemLongClickListener(this::showDeleteAlbumDialog);
        albumAdapter.setOnItemClickListener(this::onAlbumItemClick);
        albumAdapter.setEmptyView(R.layout.empty_layout);

        loadAlbums();
    }

    @Override
    protected void onPostLoad() {
        // Posting to rv runs handlePendingClick on a later pass of the UI loop rather than inside
        // onPostLoad itself.
        rv.post(this::handlePendingClick);
    }

    /**
     * Confirms before deleting the album at position. The position is read when Delete is pressed,
     * so it refers to the adapter contents at that moment. Returning true consumes the long click, so
     * no item click follows it.
     */
    private boolean showDeleteAlbumDialog(BaseQuickAdapter adapter, View view, int position) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("提示信息：");
        builder.setMessage("删除后，本相册下的数据会清空，确定要删除本相册吗？");
        builder.addAction("取消", (dialog, index) -> {
            dialog.dismiss();
        });
        builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                AlbumModel albumModel = albumAdapter.getItem(position);
                // Deletes the row by id first, then removes the item from the adapter so the grid
                // changes before the reload thread returns.
                LitePal.delete(AlbumModel.class, albumModel.getId());
                albumAdapter.remove(albumModel);
                loadAlbums();
                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        builder.show();
        return true;
    }

    /**
     * The album is recorded even when no password is set, but only a stored non-empty password
     * leads to the check dialog and, through it, to opening the album.
     */
    private void onAlbumItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedAlbum = albumAdapter.getItem(position);
        String pwd = prefs.getString(passwordKey, "");
        if (pwd.isEmpty()) {
            return;
        }
        showCheckPasswordDialog(pwd);
    }

    private void handlePendingClick() {
        if (pendingViewId != -1) {
            int id = pendingViewId;
            // Adding needs a password: with none stored, the add press asks for a new password and
            // adds nothing.
            if (id == R.id.qib_add) {
                String password = prefs.getString(passwordKey, "");
                if (password.isEmpty()) {
                    showSetPasswordDialog();
                } else {
                    new DialogAdd(context).setImgListener(new DialogAdd.ImgListener() {
                        @Override
                        public void onClick(String folderName) {
                            // Folder names stay unique; if an album named Trip exists, entering
                            // Trip again gives a toast and saves nothing.
                            List<AlbumModel> existedAlbums = LitePal.where("folderName=?", folderName).find(AlbumModel.class);
                            if (existedAlbums.size() > 0) {
                                showToast("相册已存在");
                            } else {
                                AlbumModel albumModel = new AlbumModel();
                                albumModel.setFolderName(folderName);
                                albumModel.setTime(DateUtils.getTime());
                                albumModel.save();
                            }
                            // Runs after both branches, so the grid refreshes even when nothing
                            // was saved.
                            loadAlbums();
                        }
                    }).show();
                }
            }
        } else if (selectedAlbum != null) {
            intent = new Intent(context, AlbumPhotoActivity.class);
            // The folder name is the only data passed on; AlbumPhotoActivity receives it as the
            // title extra.
            intent.putExtra("title", selectedAlbum.getFolderName());
            startActivity(intent);
        }
        // Both markers are cleared whichever branch ran, so each pass through here performs at
        // most one action.
        pendingViewId = -1;
        selectedAlbum = null;
    }

    private void showSetPasswordDialog() {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        // Neither the back key nor an outside touch closes it; only its cancel and confirm buttons
        // do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_album_private_set_password1);
        dialog.findViewById(R.id.qtv_set_password_cancel).setOnClickListener(v -> dialog.dismiss());
        EditText newPassword = ((EditText) dialog.findViewById(R.id.et_set_password1));
        EditText rePassword = ((EditText) dialog.findViewById(R.id.et_set_password2));
        dialog.findViewById(R.id.qtv_set_password_sure).setOnClickListener(v -> onSetPasswordSure(newPassword, rePassword, dialog, v));
        dialog.show();
    }

    private void onSetPasswordSure(EditText newPassword, EditText rePassword, Dialog dialog, View v) {
        String newPass = newPassword.getText().toString();
        String rePass = rePassword.getText().toString();
        // Only an empty first field is refused. The repeat is compared untrimmed, but the value is
        // stored trimmed, so typing 'ab ' twice stores 'ab'.
        if (newPass.isEmpty()) {
            showToast("请输入密码！");
        } else if (newPass.equals(rePass)) {
            prefs.putString(passwordKey, newPass.trim());
            showToast("密码设置成功~");
            dialog.dismiss();
        } else {
            showToast("两次输入的密码不一致！");
        }
    }

    private void showCheckPasswordDialog(String password) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_album_private_check_password1);
        // Moving to the update dialog passes along the same stored password for the old-password
        // check.
        dialog.findViewById(R.id.qtv_check_password_update).setOnClickListener(v -> onUpdatePasswordClick(dialog, password, v));
        dialog.findViewById(R.id.qtv_check_password_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        EditText checkPassword = ((EditText) dialog.findViewById(R.id.et_check_password));
        dialog.findViewById(R.id.qtv_check_password_sure).setOnClickListener(v -> onCheckPasswordSure(checkPassword, password, dialog, v));
        dialog.show();
    }

    private void onUpdatePasswordClick(Dialog dialog, String password, View v) {
        // The check dialog is dismissed before the update dialog opens, so only one password
        // dialog is on screen.
        dialog.dismiss();
        showUpdatePasswordDialog(password);
    }

    private void showUpdatePasswordDialog(String password) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_album_private_update_password1);
        dialog.findViewById(R.id.qtv_update_password_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        EditText oldPassword = ((EditText) dialog.findViewById(R.id.et_update_password));
        EditText newPassword = ((EditText) dialog.findViewById(R.id.et_update_password1));
        EditText rePassword = ((EditText) dialog.findViewById(R.id.et_update_password2));
        dialog.findViewById(R.id.qtv_update_password_sure).setOnClickListener(v -> onUpdatePasswordSure(oldPassword, newPassword, password, rePassword, dialog, v));
        dialog.show();
    }

    private void onUpdatePasswordSure(EditText oldPassword, EditText newPassword, String password, EditText rePassword, Dialog dialog, View v) {
        String oldPass = oldPassword.getText().toString();
        String newPass = newPassword.getText().toString();
        // The checks run in order and stop at the first failure: old password empty, old password
        // wrong, new password empty, then new and repeat differing. Old, new and repeat are all
        // trimmed before comparing, so ' ab' matches a stored 'ab'.
        if (oldPass.isEmpty()) {
            showToast("请输入老密码！");
        } else if (!oldPass.trim().equals(password)) {
            showToast("密码不正确！");
        } else if (newPass.isEmpty()) {
            showToast("请输入新密码！");
        } else if (newPass.trim().equals(rePassword.getText().toString().trim())) {
            prefs.putString(passwordKey, newPass.trim());
            showToast("密码重置成功~");
            dialog.dismiss();
        } else {
            showToast("两次输入的密码不一致！");
        }
    }

    private void onCheckPasswordSure(EditText checkPassword, String password, Dialog dialog, View v) {
        String enterPass = checkPassword.getText().toString();
        if (enterPass.isEmpty()) {
            showToast("请输入密码！");
        } else if (enterPass.trim().equals(password)) {
            dialog.dismiss();
            showAd();
        } else {
            showToast("密码不正确！");
        }
    }

    private void loadAlbums() {
        // The queries run off the UI thread, and only setNewInstance, which touches the
        // RecyclerView, is posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The grid shows this findAll result, in the table's default order.
                allAlbums = LitePal.findAll(AlbumModel.class);
                sortedAlbums = LitePal.order("id desc").find(AlbumModel.class);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        albumAdapter.setNewInstance(allAlbums);
                    }
                });
            }
        }).start();
    }
}
