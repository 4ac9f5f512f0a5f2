/*
 * Holds one process-wide mutable flag, comeFromVideo, which starts as false.
 */
package com.android.ar.ruler.utils

import androidx.annotation.Keep

@Keep
object SharedObject {
    var comeFromVideo = false
}
