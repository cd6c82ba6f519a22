package com.video.editor.app.fragment

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b_2

/**
 * Only dismisses. The selection and files are left untouched.
 */
internal object DeleteCancelListener : b_2.b_3 {
    override fun a(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
