/*
 * Plays the file at the "path" extra in a VideoView, with a MediaController for pause and seek,
 * and shows the "title" extra in the top bar. start is the way in and puts both extras.
 */
package com.video.editor.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import app.xin.video.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Plays one video, with the system's controls, under its title.
 */
class VideoPlayer : AppCompatActivity() {

    companion object {
        fun start(context: Context, title: String, path: String) {
            context.startActivity(
                Intent(context, VideoPlayer::class.java).putExtra("title", title).putExtra("path", path)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle(intent.getStringExtra("title"))
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val videoView = findViewById<VideoView>(R.id.video_view)
        videoView.setMediaController(MediaController(this))
        videoView.setVideoPath(intent.getStringExtra("path"))
        // This is called before the video is prepared; VideoView remembers the request and begins
        // playback once preparation completes.
        videoView.start()
    }
}
