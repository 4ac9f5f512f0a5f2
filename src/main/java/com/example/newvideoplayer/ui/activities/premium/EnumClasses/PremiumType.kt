/*
 * Lists the premium purchase options as fixed named constants.
 */
package com.example.newvideoplayer.ui.activities.premium.EnumClasses

enum class PremiumType {
    THREE_PACKAGE,
    WEEKLY_30,
    WEEKLY_TRIAL,
    MONTHLY_30,
    MONTHLY_50,
    LIFETIME_30,
    LIFETIME_50,
}
