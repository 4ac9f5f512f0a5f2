package com.android.ar.ruler.room.repositories

import java.io.File
import java.util.Comparator

// Orders files newest first by last-modified time.
class PrivateDirectoryFileComparator<T> : Comparator<File> {
    override fun compare(f1: File, f2: File): Int {
        // Arguments swapped for descending order; missing files report 0 and sort last.
        return compareValues(f2.lastModified(),f1.lastModified())
    }
}
