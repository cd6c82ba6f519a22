/*
 * Dialog action that only dismisses its dialog; used as the cancel button of the
 * storage-permission explanation dialog.
 */
package com.video.editor.app.fragment

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object PermissionCancelListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
