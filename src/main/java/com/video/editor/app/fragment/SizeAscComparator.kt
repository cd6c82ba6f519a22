/*
 * Orders path strings by file length, smallest first.
 */
package com.video.editor.app.fragment

import java.io.File

/**
 * 按照文件大小 升序排列的比较器
 */
class SizeAscComparator<T> : Comparator<T> {
    /**
     * Elements must be Strings or the cast throws; empty or missing paths count as length 0 and
     * sort first.
     */
    override fun compare(o1: T, o2: T): Int {
        val ts1 = o1 as String
        val ts2 = o2 as String
        val t1 = if (ts1.isNotEmpty()) File(ts1).run { if (exists()) length() else 0L } else 0L
        val t2 = if (ts2.isNotEmpty()) File(ts2).run { if (exists()) length() else 0L } else 0L
        return compareValues(t1, t2)
    }
}
