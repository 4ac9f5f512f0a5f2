// Stand-in for Google Play Billing's Purchase (billingclient isn't served here).
package com.android.billingclient.api

class Purchase(val products: List<String>, val purchaseState: Int) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
