package com.video.editor.app.activity.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import app.xin.video.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.video.editor.app.entity.WorkModel
import java.io.File

/**
 * Stand-in for the video processing, which no package served here does: a tool screen shows the
 * picked video under the tool's name, and saving records that video, unchanged, as a work.
 */
abstract class ToolActivity(private val titleRes: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tool)
        val path = intent.getStringExtra("path")!!
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle(titleRes)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val videoView = findViewById<VideoView>(R.id.video_view)
        videoView.setVideoPath(path)
        videoView.start()
        findViewById<View>(R.id.btn_save).setOnClickListener {
            val work = WorkModel()
            work.title = getString(titleRes) + " " + File(path).name
            work.path = path
            work.save()
            finish()
        }
    }
}

internal inline fun <reified T : ToolActivity> Context.toolIntent(path: String) =
    Intent(this, T::class.java).putExtra("path", path)
