/*
 * Declares two media kinds, VIDEO and AUDIO, in that order.
 */
package com.android.ar.ruler.enums

enum class Favorite {
    VIDEO,
    AUDIO;
}
