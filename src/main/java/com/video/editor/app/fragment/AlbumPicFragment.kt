/*
 * Shows the album directory's ".p" files in a three-column grid and lets the user add photos,
 * preview them, move them out to the private directory, delete them, multi-select and sort. Loads,
 * picker results and sort changes all run on worker threads. Each refills or re-sorts imagePaths
 * under its lock through sortPaths, copies the list, then posts to the UI thread. There the list
 * is given to the adapter behind an empty-string add tile, so adapter positions run one ahead of
 * imagePaths. EventBus events drive selection mode and sort order.
 */
package com.video.editor.app.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaScannerConnection
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.doris.media.picker.widget.LoadingView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.util.PermissionUtils
import com.video.editor.app.App
import com.vault.album.app.R
import com.video.editor.app.activity.ImgPreviewActivity
import com.video.editor.app.ad.AdFragment
import com.video.editor.app.adapter.AlbumAdapter
import com.video.editor.app.adapter.AlbumAdapterListener
import com.video.editor.app.util.FileCopier
import com.video.editor.app.entity.event.RefshEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import kotlin.concurrent.thread

/**
 * Acts as the AlbumAdapter's listener, so grid taps, selection changes and add-tile requests come
 * back through onItemClick, onSelectionChanged and openPicker.
 */
class AlbumPicFragment : AdFragment(), AlbumAdapterListener {

    private lateinit var adapter: AlbumAdapter

    /**
     * Sorted album paths without the add tile; every read and write here happens inside
     * synchronized(imagePaths), because worker threads fill and sort it.
     */
    private val imagePaths = ArrayList<String>()

    /**
     * Launched from openPicker; its result copies picked media into the album directory.
     */
    private lateinit var pickerLauncher: ActivityResultLauncher<MediaPickerParameter>
    /**
     * Opens ImgPreviewActivity; its result decides whether the album is reloaded.
     */
    private lateinit var previewLauncher: ActivityResultLauncher<Intent>

    // 排序方式：1=修改时间降序 2=修改时间升序 3=文件大小升序 4=文件大小降序
    private var sortType = 1

    override fun getLayoutId(): Int = photo.xin.vault.R.layout.fragment_album_pic

    /**
     * Both launchers are registered here because the Activity Result API only accepts registration
     * before the fragment is created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        pickerLauncher = registerForActivityResult(MediaPickerContract()) {
            // A cancelled pick does nothing and shows no status.
            if (!it.isPicker) return@registerForActivityResult
            showStatus("正在添加")
            // Copying, deleting and listing run on a plain thread so the main thread is not
            // blocked by file I/O.
            thread {
                val destDir = App.getContext().getAlbumDir()
                // Each item is copied as its name plus ".p", e.g. a media named abc.jpg becomes
                // <albumDir>/abc.jpg.p, which the ".p" filter below then lists.
                it.data.forEach { media ->
                    val copied = FileCopier.copyFile(media.path, "$destDir/${media.name}.p")
                    // The source path is scanned only when the copy succeeded.
                    if (copied) MediaScannerConnection.scanFile(mContext, arrayOf(media.path), null, null)
                    // 删除父目录中已拷贝的原文件
                    val list: List<String> =
                        FileCopier.listPaths(App.getContext().getParentDir());
                    // Only the picked file itself, and only once its copy was made.
                    for (it in list) {
                        if (copied && it == media.path) {
                            FileCopier.deleteFile(it)
                            // The deleted path is scanned again so the media index is updated for
                            // it.
                            MediaScannerConnection.scanFile(mContext, arrayOf(it), null, null)
                            Log.i("AlbumPicFragment", "init: " + media.name + "path:" + it)
                        }

                    }

                }

                // The list is rebuilt from the directory after all copies, so it shows what is on
                // disk, not what was picked. Every load and sort holds imagePaths' lock while it
                // refills or sorts it and takes a copy for the UI thread.
                val paths = synchronized(imagePaths) {
                    imagePaths.clear()
                    val list = File(destDir).list()
                    list?.forEach { name ->
                        if (name.endsWith(".p")) imagePaths.add("$destDir/$name")
                    }
                    sortPaths()
                    ArrayList(imagePaths)
                }
                requireActivity().runOnUiThread {

                    refreshOpBar();
                    val newList = ArrayList<String>()
                    // The empty string at index 0 is the add tile; onItemClick and the long-click
                    // handler treat position 0 as that tile.
                    newList.add("")
                    newList.addAll(paths)
                    adapter.setNewInstance(newList)


                }
            }
        }
        previewLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Any result code other than RESULT_OK leaves the grid unchanged.
                if (it.resultCode == Activity.RESULT_OK) loadAlbumFiles()
            }
    }

    /**
     * Reloads on every resume while MANAGE_EXTERNAL_STORAGE is granted, so files changed elsewhere
     * appear. Without it the loading view shows its permission prompt instead of a list.
     */
    override fun onResume() {
        super.onResume()
        val hasPermission =
            PermissionUtils.isGranted(
                mActivity,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        if (hasPermission) {
            requireView().findViewById<LoadingView>(R.id.loading_view).showLoading()
            loadAlbumFiles()
        } else {
            requireView().findViewById<LoadingView>(R.id.loading_view).showPermission()
        }

    }

    /**
     * Uses requireView throughout, so it must run after the fragment's view exists.
     */
    override fun initKotlinWidget() {
        adapter = AlbumAdapter(this)
        adapter.setOnItemLongClickListener { _, _, idx ->
            // The add tile holds no photo to move or delete.
            if (idx == 0) return@setOnItemLongClickListener true
            // The path is read before the menu opens, so both menu actions act on the pressed
            // item.
            val path = adapter.getItem(idx)
            val builder = QMUIDialog.MenuDialogBuilder(mContext)
            builder.addItems(
                arrayOf(
                    "移出相册",
                    "彻底删除图片"
                ), DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // Index 0 is the first menu entry (move out); any other index deletes.
                    if (which == 0) {
                        moveImageToPrivate(path)
                    } else {
                        showDeleteDialog(path)
                    }
                })
            builder.show()
            return@setOnItemLongClickListener true
        }
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler_album)
        recycler.layoutManager = GridLayoutManager(mContext, 3)
        (recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler.adapter = adapter

        requireView().findViewById<LoadingView>(R.id.loading_view).apply {
            setPermissionBtnColor(ContextCompat.getColor(this@AlbumPicFragment.mContext, photo.xin.vault.R.color.colorPrimary))
            setPermissionBtnBorderColor(ContextCompat.getColor(this@AlbumPicFragment.mContext, photo.xin.vault.R.color.colorPrimary))
            // With WRITE_EXTERNAL_STORAGE already granted this loads straight away; otherwise an
            // explanation dialog comes first and requests the permission only when the user
            // confirms.
            setPermissionBtnClickListener {
                if (PermissionUtils.isGranted(
                        mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    loadAlbumFiles()
                } else {
                    val b = QMUIDialog.MessageDialogBuilder(mActivity)
                    b.setTitle("使用该功能需要以下权限：")
                    b.setMessage(
                        "存储权限/照片权限说明:用于在添加本地图片场景中读取和写入相册和文件内容"
                    )
                    b.addAction("取消", PermissionCancelListener)
                    b.addAction(
                        0,
                        "授权",
                        QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        QMUIDialogAction.ActionListener { dialog, _ ->
                            PermissionUtils.request(
                                this@AlbumPicFragment.mContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            dialog.dismiss()
                        })
                    b.show()
                }
            }
        }

        // 删除选中的图片
        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_album_delete).setOnClickListener {
            // The count in the message is read when the button is tapped, before anything is
            // deleted.
            val builder = QMUIDialog.MessageDialogBuilder(mContext)
            builder.setMessage(
                "确定删除选中的" + adapter.selectedCount() + "个视频吗？"
            )
            builder.addAction("取消", DeleteCancelListener)
            builder.addAction(
                "确定",
                QMUIDialogAction.ActionListener { dialog, _ ->
                    dialog.dismiss()
                    requireView().findViewById<LinearLayout>(R.id.ll_album_op).visibility = View.GONE
                    // The deletion runs in lifecycleScope, so it stops if the fragment's lifecycle
                    // is destroyed.
                    lifecycleScope.launch {
                        showStatus("")
                        // Each selected file is deleted from disk and removed from the adapter,
                        // but imagePaths keeps it. setSortType therefore drops paths that no
                        // longer exist before sorting.
                        adapter.getSelectedPaths().forEach {
                            FileCopier.deleteFile(it)
                            adapter.remove(it)
                        }
                        refreshOpBar()
                        hideSelectMode()
                    }
                })
            builder.show()
        }
    }

    /**
     * Performs the first load when permission is granted; unlike onResume it leaves the loading
     * view as is when permission is missing.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()

        val hasPermission = PermissionUtils.isGranted(
            mActivity,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
        if (hasPermission) {
            requireView().findViewById<LoadingView>(R.id.loading_view).showLoading()
            loadAlbumFiles()
        }
    }

    /** 重新加载相册文件 */
    private fun loadAlbumFiles() {
        // File.list returns null for a missing or unreadable directory; nothing is added then, and
        // the grid shows only the add tile.
        thread {
            val albumPath = App.getContext().getAlbumDir()
            val albumList = File(albumPath).list()
            // Cleared and refilled under the lock, on the worker.
            val paths = synchronized(imagePaths) {
                imagePaths.clear()
                albumList?.forEach { name ->
                    if (name.endsWith(".p")) imagePaths.add("$albumPath/$name")
                }
                sortPaths()
                ArrayList(imagePaths)
            }
            requireActivity().runOnUiThread {
                // The loading view is hidden only once the new list is ready.
                requireView().findViewById<LoadingView>(R.id.loading_view).hide()
                val data = ArrayList<String>()
                data.add("")
                data.addAll(paths)
                adapter.setNewInstance(data)
            }
        }
    }

    override fun openPicker() {
        super.openPicker()
        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_album).post {
            // Posting to the button queues the launch on the main thread; a single pick is capped
            // at 50 items.
            pickerLauncher.launch(App.getContext().pickerParameter.max(50))
        }
    }

    override fun onSelectionChanged(count: Int) {
        // The operation bar is shown while at least one item is selected and hidden when none are.
        requireView().findViewById<LinearLayout>(R.id.ll_album_op).visibility =
            if (count > 0) View.VISIBLE else View.GONE
    }

    override fun onItemClick(position: Int) {
        if (position == 0) {
            openPicker()
        } else {
            // The preview gets the list without the add tile, so the index shifts by one. E.g.
            // tapping position 3 opens index 2.
            val data = ArrayList<String>(adapter.data.subList(1, adapter.data.size))
            previewLauncher.launch(ImgPreviewActivity.createIntent(mContext, data, position - 1))
        }
    }

    /**
     * 显示删除确认对话框
     */
    private fun showDeleteDialog(path: String) {
        // Deletes only this one path, from disk and from the adapter; imagePaths keeps it until
        // the next load or sort.
        val builder = QMUIDialog.MessageDialogBuilder(mContext)
        builder.setMessage("确定删除？")
        builder.addAction("取消", CancelDismissListener)
        builder.addAction(
            "确定",
            QMUIDialogAction.ActionListener { dialog, _ ->
                dialog.dismiss()
                FileCopier.deleteFile(path)
                adapter.remove(path)
                showToast(requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_album), "删除成功")
            })
        builder.show()
    }

    /**
     * 取消选择状态
     */
    private fun hideSelectMode() {
        adapter.setEditMode(false)
    }

    /**
     * 长按弹出对话框，选择则将图片移出相册
     */
    private fun moveImageToPrivate(path: String) {
        // lifecycleScope runs on the main dispatcher, so the adapter and views can be touched
        // directly inside the coroutine.
        lifecycleScope.launch {
            showStatus("正在移出")
            try {
                // The name is cut between the last "/" and the last ".", e.g. <albumDir>/abc.jpg.p
                // becomes <privateDir>/abc.jpg.
                val p = App.getContext().getPrivateDir() + "/" +
                        path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."))
                // The source is deleted only after copyFile made the copy; a failed copy throws
                // into the catch below and keeps it.
                check(FileCopier.copyFile(path, p))
                FileCopier.deleteFile(path)
                // Only the new private path is scanned.
                MediaScannerConnection.scanFile(mContext, arrayOf(p), null, null)
                refreshOpBar()
                adapter.remove(path)
                showToast(
                    requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_album),
                    "移出成功"
                )
            } catch (e: Exception) {
                // Any failure, including a failed copy, leaves the source in the album and shows
                // the failure toast.
                e.printStackTrace()
                showToast(
                    requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_album),
                    "移出失败，请联系客服解决"
                )
            }
        }

    }

    /** 处理刷新事件：选择模式、排序与添加图片 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fraRefsh(event: RefshEvent?) {
        // Runs on the main thread. Types 0–2 control selection mode and 3–6 set sort types 1–4; 7
        // opens the picker. A null event or any other type is ignored.
        when (event?.type) {
            0 -> adapter.setEditMode(true)
            1 -> adapter.selectAll()
            2 -> hideSelectMode()
            3 -> setSortType(1)
            4 -> setSortType(2)
            5 -> setSortType(3)
            6 -> setSortType(4)
            7 -> openPicker()
        }
    }

    /** 按当前排序类型对 imagePaths 排序 */
    private fun sortPaths() {
        // Callers invoke this only while holding imagePaths' lock. It sorts in place, and any
        // sortType outside 1–4 leaves the order unchanged.
        when (sortType) {
            1 -> {
                if (imagePaths.size > 1) {
                    imagePaths.sortWith(ModifiedTimeDescComparator())
                }
            }
            2 -> {
                if (imagePaths.size > 1) {
                    imagePaths.sortWith(ModifiedTimeAscComparator())
                }
            }
            3 -> {
                if (imagePaths.size > 1) {
                    imagePaths.sortWith(SizeAscComparator())
                }
            }
            4 -> {
                if (imagePaths.size > 1) {
                    imagePaths.sortWith(SizeDescComparator())
                }
            }
        }
    }

    /** 切换排序并刷新列表 */
    private fun setSortType(type: Int) {
        // Choosing the sort already in use does no work.
        if (sortType == type) return
        sortType = type
        // Re-sorts the in-memory list on a worker thread instead of re-listing the directory.
        thread {
            val paths = synchronized(imagePaths) {
                // Photos moved out or deleted since the last load are gone from disk only.
                imagePaths.retainAll { File(it).exists() }
                sortPaths()
                ArrayList(imagePaths)
            }
            requireActivity().runOnUiThread {
                val data = ArrayList<String>()
                data.add("")
                data.addAll(paths)
                adapter.setNewInstance(data)
            }
        }
    }

}
