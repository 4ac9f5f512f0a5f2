package com.android.ar.ruler.helpers

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtil {
    /** Writes [bitmap] as a JPEG at [path], making its folder if needed; false when it can't be written. */
    fun saveOnDisk(bitmap: Bitmap, path: String): Boolean = try {
        File(path).parentFile?.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    } catch (e: IOException) {
        false
    }
}
