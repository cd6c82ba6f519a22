package com.video.editor.app.fragment

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b_2

/**
 * Only dismisses the permission dialog. No permission is requested.
 */
internal object PermissionCancelListener : b_2.b_3 {
    override fun a(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
