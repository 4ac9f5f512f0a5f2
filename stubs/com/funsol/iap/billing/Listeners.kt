// Stand-in for the Funsol billing helper (a JitPack library, not served here): its listener interfaces.
package com.funsol.iap.billing

import com.android.billingclient.api.Purchase
import com.funsol.iap.billing.model.ErrorType

interface BillingClientListener {
    fun onClientReady()
    fun onPurchasesUpdated()
    fun onClientInitError()
}

interface BillingEventListener {
    fun onProductsPurchased(purchases: MutableList<out Purchase>)
    fun onPurchaseAcknowledged(purchase: Purchase)
    fun onPurchaseConsumed(purchase: Purchase)
    fun onBillingError(error: ErrorType)
}
