/*
 * Declares one screen per video tool, each a ToolActivity given its own title string resource, so
 * all eleven share ToolActivity's layout, preview and save. Every start builds its intent with
 * toolIntent, which names the class through its reified type and puts the video under "path".
 * WatermarkActivity alone adds a further extra.
 */
package com.video.editor.app.activity.video

import android.content.Context
import app.xin.video.R

/**
 * Its title, R.string.tool_cc, also becomes the prefix of the saved work's title.
 */
class CcActivity : ToolActivity(R.string.tool_cc) {
    companion object {
        /**
         * No FLAG_ACTIVITY_NEW_TASK is added, so the Context passed in should be an activity;
         * Android refuses this start from a non-activity context without that flag.
         */
        fun start(context: Context, path: String) = context.startActivity(context.toolIntent<CcActivity>(path))
    }
}

class ChangeCoverActivity : ToolActivity(R.string.tool_cover) {
    companion object {
        fun start(context: Context, path: String) = context.startActivity(context.toolIntent<ChangeCoverActivity>(path))
    }
}

class CompressActivity : ToolActivity(R.string.tool_compress) {
    companion object {
        fun start(context: Context, path: String) = context.startActivity(context.toolIntent<CompressActivity>(path))
    }
}

class CutActivity : ToolActivity(R.string.tool_cut) {
    companion object {
        fun start(context: Context, path: String) = context.startActivity(context.toolIntent<CutActivity>(path))
    }
}

class DivisionActivity : ToolActivity(R.string.tool_division) {
    companion object {
        fun start(context: Context, path: String) = context.startActivity(context.toolIntent<DivisionActivity>(path))
    }
}

class FilterActivity : ToolActivity(R.string.tool_filter) {
    companion object {
        fun start(context: Context, path: String) = context.startActivity(context.toolIntent<FilterActivity>(path))
    }
}

class InvertedActivity : ToolActivity(R.string.tool_inverted) {
    companion object {
        fun start(context: Context, path: String) = context.startActivity(context.toolIntent<InvertedActivity>(path))
    }
}

class MirrorActivity : ToolActivity(R.string.tool_mirror) {
    companion object {
        /**
         * This puts start on MirrorActivity itself for Java callers, who would otherwise have to
         * go through MirrorActivity.Companion.
         */
        @JvmStatic
        fun start(context: Context, path: String) = context.startActivity(context.toolIntent<MirrorActivity>(path))
    }
}

class SpeedActivity : ToolActivity(R.string.tool_speed) {
    companion object {
        fun start(context: Context, path: String) = context.startActivity(context.toolIntent<SpeedActivity>(path))
    }
}

class SplicingVideoActivity : ToolActivity(R.string.tool_splicing) {
    companion object {
        fun start(context: Context, path: String) = context.startActivity(context.toolIntent<SplicingVideoActivity>(path))
    }
}

/**
 * The callers pass 0 or 1 as type; it is kept in the intent as "type".
 */
class WatermarkActivity : ToolActivity(R.string.tool_watermark) {
    companion object {
        /**
         * The extra goes on the intent that toolIntent built, next to "path".
         */
        fun start(context: Context, path: String, type: Int) =
            context.startActivity(context.toolIntent<WatermarkActivity>(path).putExtra("type", type))
    }
}
