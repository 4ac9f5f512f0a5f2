/*
 * Declares three audio listing choices, ordered ALL_SONGS, ALBUMS, then ARTISTS.
 */
package com.android.ar.ruler.enums

enum class Audio {
    ALL_SONGS,
    ALBUMS,
    ARTISTS,
}
