/*
 * Orders path strings by last-modified time, newest first.
 */
package com.video.editor.app.fragment

import java.io.File

/**
 * 按照修改时间 降序排列的比较器
 */
class ModifiedTimeDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Swapping o1 and o2 reverses the order: times 100 and 200 give compareValues(200, 100) >
        // 0, so the newer file comes first.
        val ts1 = o2 as String
        val ts2 = o1 as String
        val t1 = if (ts1.isNotEmpty()) File(ts1).run { if (exists()) lastModified() else 0L } else 0L
        val t2 = if (ts2.isNotEmpty()) File(ts2).run { if (exists()) lastModified() else 0L } else 0L
        return compareValues(t1, t2)
    }
}
