/*
 * Declares the two toggle values, SELECTED and UNSELECTED.
 */
package com.android.ar.ruler.enums

enum class ToggleState {
    SELECTED, UNSELECTED
}
