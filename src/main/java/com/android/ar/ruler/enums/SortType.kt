/*
 * Declares three sort keys, ordered NAME, SIZE, then DATE.
 */
package com.android.ar.ruler.enums

enum class SortType {
    NAME,
    SIZE,
    DATE,
}
