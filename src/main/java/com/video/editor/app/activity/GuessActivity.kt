/*
 * Runs a guessing game over DataRepository's featured list. index points at the current film, its
 * content is shown as the clue, and each check compares the trimmed answer with that film's title.
 */
package com.video.editor.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.xin.video.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.video.editor.app.util.DataRepository

/**
 * Guess the film: the clue is a featured film's text, the answer its title; each check moves on
 * to the next film.
 */
class GuessActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, title: String, type: Int) {
            context.startActivity(Intent(context, GuessActivity::class.java).putExtra("title", title))
        }
    }

    /**
     * The list is fetched once, on first use in onCreate. index lives only in this instance, so a
     * recreated screen starts at the first film again.
     */
    private val films by lazy { DataRepository.getFeaturedList() }
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guess)
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle(intent.getStringExtra("title"))
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val clue = findViewById<TextView>(R.id.tv_clue)
        val answer = findViewById<EditText>(R.id.et_answer)
        clue.text = films[index].content
        findViewById<View>(R.id.btn_check).setOnClickListener {
            val guess = answer.text.toString().trim()
            val title = films[index].title
            // An empty answer only prompts and leaves the clue as it is; any other answer, right
            // or wrong, moves on.
            val message = when {
                guess.isEmpty() -> "请输入影视名字"
                // The match is exact after trimming, so case and inner spaces count.
                guess == title -> "回答正确！"
                else -> "回答错误，答案是《$title》"
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            if (guess.isNotEmpty()) {
                // Wraps around: with 3 films, index 2 becomes (2 + 1) % 3 = 0.
                index = (index + 1) % films.size
                clue.text = films[index].content
                answer.setText("")
            }
        }
    }
}
