/*
 * Declares three premium durations: WEEKLY, MONTHLY and LIFETIME.
 */
package com.android.ar.ruler.enums

enum class PremiumDuration {
    WEEKLY, MONTHLY,LIFETIME
}
