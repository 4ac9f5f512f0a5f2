/*
 * Declares three selectable kinds: VIDEO, FOLDER and PLAYLIST.
 */
package com.android.ar.ruler.enums

enum class Selected {
    VIDEO, FOLDER, PLAYLIST
}
