// Stand-in for the Funsol billing helper over Google Play Billing (a JitPack library, not served here): the client
// connects, the store lists no products (no prices) unless a test lists some in storePrices, and the user owns none, so
// the user is unpaid; every purchase flow ends without a purchase.
package com.funsol.iap.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.Purchase
import com.funsol.iap.billing.model.ErrorType

class FunSolBillingHelper(context: Context) {
    class ProductPriceInfo(val price: String)

    private var subKeys = listOf<String>()
    private var inAppKeys = listOf<String>()
    private var clientListener: BillingClientListener? = null
    private var eventListener: BillingEventListener? = null
    private val purchases = mutableListOf<Purchase>()

    fun setSubKeys(keys: MutableList<String>) = apply { subKeys = keys }
    fun setInAppKeys(keys: MutableList<String>) = apply { inAppKeys = keys }
    fun enableLogging() = this
    fun setBillingClientListener(listener: BillingClientListener) = apply { clientListener = listener }
    fun setBillingEventListener(listener: BillingEventListener) = apply { eventListener = listener }

    fun initialize() {
        Handler(Looper.getMainLooper()).post { clientListener?.onClientReady() }
    }

    fun fetchActivePurchases() {
        clientListener?.onPurchasesUpdated()
    }

    fun getAllProductPrices(): List<ProductPriceInfo> = emptyList()

    fun getProductPriceByKey(basePlanKey: String, offerKey: String): ProductPriceInfo? = getProductPriceByKey("$basePlanKey:$offerKey")

    fun getProductPriceByKey(productKey: String): ProductPriceInfo? = storePrices[productKey]?.let { ProductPriceInfo(it) }

    fun isInAppPremiumUser() = purchases.any { p -> p.products.any { it in inAppKeys } }

    fun isSubsPremiumUser() = purchases.any { p -> p.products.any { it in subKeys } }

    fun subscribe(activity: Activity, basePlanKey: String, offerKey: String) = endWithoutPurchase()

    fun buyInApp(activity: Activity, productKey: String, isPersonalConsumable: Boolean) = endWithoutPurchase()

    companion object {
        /** The store's prices, by product key or "basePlan:offer": none here. */
        val storePrices = mutableMapOf<String, String>()
    }

    private fun endWithoutPurchase() {
        Handler(Looper.getMainLooper()).post { eventListener?.onBillingError(ErrorType.PRODUCT_NOT_EXIST) }
    }
}
