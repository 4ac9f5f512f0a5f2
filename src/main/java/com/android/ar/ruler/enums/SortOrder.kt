/*
 * Declares two sort directions, ASCENDING first, then DESCENDING.
 */
package com.android.ar.ruler.enums

enum class SortOrder {
    ASCENDING,
    DESCENDING;
}
