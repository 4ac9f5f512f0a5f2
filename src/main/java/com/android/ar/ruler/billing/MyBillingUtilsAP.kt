/*
 * Keeps the app's premium status, backed by a stored boolean preference and exposed as a plain
 * flag and a LiveData, using FunSolBillingHelper for the store. setUpConnection first loads the
 * stored flag, then builds the helper with two subscription product IDs and three in-app product
 * keys, starts it, and attaches purchase-event listeners. When the client is ready, it fetches
 * active purchases, waits three seconds, and then on the main thread rewrites the preference, the
 * flag and the LiveData from what the helper reports. The price getters and purchase methods all
 * go through billingHelper, so they return an empty string or do nothing until setUpConnection has
 * run.
 */
package com.android.ar.ruler.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.example.newvideoplayer.utils.MyPreferencesForPremium
import com.funsol.iap.billing.BillingClientListener
import com.funsol.iap.billing.BillingEventListener
import com.funsol.iap.billing.FunSolBillingHelper
import com.funsol.iap.billing.model.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MyBillingUtilsAP {
     /**
      * Stays null until setUpConnection runs; every use below is a safe call, so before that point
      * the price getters return "" and the purchase methods do nothing.
      */
     var billingHelper: FunSolBillingHelper? = null

    // Use MutableLiveData to notify UI when status changes
    var isPremium = MutableLiveData<Boolean>(false)
     /**
      * A property named isPurchased gets a JVM getter called isPurchased(), which would clash with
      * the function of the same name further down; renaming the getter avoids that signature
      * conflict.
      */
     @get:JvmName("isPurchasedFlag")
     var isPurchased = false
     var pref: MyPreferencesForPremium? = null
     /**
      * Set to true once the ready check finishes or the client fails to start, and never set back
      * to false here; on an init error the flag loaded from storage stays as it was.
      */
     var premiumInitialized: Boolean = false

    /**
     * Loads only the stored flag; isPremium is not touched here, so it stays false until the ready
     * check in setUpConnection sets it.
     */
    fun init(activity: Context){
        pref= MyPreferencesForPremium(activity)
        isPurchased = pref!!.getBooleanPreferences(USER_PREMIUM, false)
    }

    /**
     * Repeats init's read, so callers need not call init first; each call builds and initializes a
     * new helper that replaces the previous one.
     */
    fun setUpConnection(activity: Context) {
        pref = MyPreferencesForPremium(activity)
        isPurchased = pref!!.getBooleanPreferences(USER_PREMIUM, false)
        Log.i(TAG, "setUpConnection: ");
        // The subscription keys are product IDs, and prices and subscribe calls pick a base plan
        // and offer inside them; the in-app keys are the same keys the lifetime getters and
        // purchase methods use.
        billingHelper = FunSolBillingHelper(activity)
            .setSubKeys(mutableListOf(WEEKLY_PRODUCT_ID, MONTHLY_PRODUCT_ID))
            .setInAppKeys(mutableListOf(LIFETIME_KEY, LIFETIME_OFFER_30, LIFETIME_OFFER_50))
            .enableLogging()
            .setBillingClientListener(object : BillingClientListener {
                override fun onClientReady() {
                    Log.i("billing", "onClientReady: Called when client ready after fetch products details and active product against user")
                    // Runs on a coroutine scope tied to no lifecycle; awaiting the async right
                    // away makes the fetch, the pause and the status check run strictly in that
                    // order.
                    CoroutineScope(Dispatchers.IO).launch {
                        val fetchData = async {
                            billingHelper?.fetchActivePurchases()
                        }
                        fetchData.await()
                        // The premium checks below are read only after this fixed 3000 ms pause
                        // following the fetch.
                        delay(3000)
                        // Setting LiveData.value must happen on the main thread, which is why the
                        // status update switches to Main.
                        withContext(Dispatchers.Main) {
                            Log.d(TAG, "allPrices: ${billingHelper?.getAllProductPrices()}")
                            Log.i(TAG, "onClientReady: ");
                            // Owning either an in-app product or a subscription counts as premium;
                            // a null helper yields false on both checks and falls into the
                            // non-premium branch.
                            if (billingHelper?.isInAppPremiumUser() == true ||
                                billingHelper?.isSubsPremiumUser() == true) {
                                Log.i(TAG, "setUpConnection: is Premium");
                                pref?.setBooleanPreferences(USER_PREMIUM, true)
                                isPurchased = true
                                Log.d("Premium3Activity", "observers: called 1 ")
                                isPremium.value = true
                            }else{
                                Log.i(TAG, "setUpConnection: is not Premium");
                                pref?.setBooleanPreferences(USER_PREMIUM, false)
                                isPurchased = false
                                isPremium.value = false
                            }
                            // Set after the flag and LiveData, so anything that sees this as true
                            // also sees the final status.
                            premiumInitialized = true
                        }
                    }
                }

                override fun onPurchasesUpdated() {
                    Log.i("billing", "onPurchasesUpdated: called when user latest premium status fetched ")
                }
                override fun onClientInitError() {
                    premiumInitialized = true
                    Log.i("billing", "onClientInitError: Called when client fail to init")
                }
            })

        // The client listener is attached before initialize; purchase events arrive through the
        // separate event listener attached next.
        billingHelper?.initialize()

        // Attach the helper's event listener to handle purchase events
        attachListeners(activity)
    }

    private fun attachListeners(activity: Context) {
        billingHelper?.setBillingEventListener(object : BillingEventListener {
            // A single purchase in the PURCHASED state grants premium, while a list holding only
            // pending or other states changes nothing; postValue is used because this callback is
            // not forced onto the main thread.
            override fun onProductsPurchased(purchases: MutableList<out Purchase>) {
                if (purchases.none { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                    Log.i(TAG, "onProductsPurchased: no completed purchase")
                    return
                }

                isPurchased = true
                Log.d("Premium3Activity", "observers: called 2")
                isPremium.postValue(true)
                pref?.setBooleanPreferences(USER_PREMIUM, true)
            }

            // Same rule as for new purchases: only a completed purchase sets premium, and nothing
            // here ever clears it.
            override fun onPurchaseAcknowledged(purchase: Purchase) {
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    Log.i(TAG, "onPurchaseAcknowledged: purchase not completed")
                    return
                }
                isPurchased = true
                Log.d("Premium3Activity", "observers: called 3")
                isPremium.postValue(true)
                pref?.setBooleanPreferences(USER_PREMIUM, true)
            }

            // Consumption does not change premium status.
            override fun onPurchaseConsumed(purchase: Purchase) {}

            // Errors are only logged and never change the premium flag or preference; the else
            // branch covers any other enum value.
            override fun onBillingError(error: ErrorType) {
                when (error) {
                    ErrorType.CLIENT_NOT_READY -> Log.d(TAG, "onBillingError: CLIENT_NOT_READY")
                    ErrorType.CLIENT_DISCONNECTED -> Log.d(TAG, "onBillingError: CLIENT_DISCONNECTED")
                    ErrorType.PRODUCT_NOT_EXIST -> Log.d(TAG, "onBillingError: PRODUCT_NOT_EXIST")
                    ErrorType.BILLING_ERROR -> Log.d(TAG, "onBillingError: BILLING_ERROR")
                    ErrorType.USER_CANCELED -> Log.d(TAG, "onBillingError: USER_CANCELED")
                    ErrorType.SERVICE_UNAVAILABLE -> Log.d(TAG, "onBillingError: SERVICE_UNAVAILABLE")
                    ErrorType.BILLING_UNAVAILABLE -> Log.d(TAG, "onBillingError: BILLING_UNAVAILABLE")
                    ErrorType.ITEM_UNAVAILABLE -> Log.d(TAG, "onBillingError: ITEM_UNAVAILABLE")
                    ErrorType.DEVELOPER_ERROR -> Log.d(TAG, "onBillingError: DEVELOPER_ERROR")
                    ErrorType.ERROR -> Log.d(TAG, "onBillingError: ERROR")
                    ErrorType.ITEM_ALREADY_OWNED -> Log.d(TAG, "onBillingError: ITEM_ALREADY_OWNED")
                    ErrorType.ITEM_NOT_OWNED -> Log.d(TAG, "onBillingError: ITEM_NOT_OWNED")
                    ErrorType.SERVICE_DISCONNECTED -> Log.d(TAG, "onBillingError: SERVICE_DISCONNECTED")
                    ErrorType.ACKNOWLEDGE_ERROR -> Log.d(TAG, "onBillingError: ACKNOWLEDGE_ERROR")
                    ErrorType.ACKNOWLEDGE_WARNING -> Log.d(TAG, "onBillingError: ACKNOWLEDGE_WARNING")
                    ErrorType.OLD_PURCHASE_TOKEN_NOT_FOUND -> Log.d(TAG, "onBillingError: OLD_PURCHASE_TOKEN_NOT_FOUND")
                    else -> {}
                }
            }
        })
    }

    /**
     * Returns the in-memory flag, which starts from storage and is then updated by the ready check
     * and purchase events.
     */
    fun isPurchased(): Boolean {
        return isPurchased
    }

    /**
     * An empty offer key asks for the base plan price; "" is returned when the helper is null or
     * has no price for the key, for example before product details load.
     */
    val weeklyFullPrice: String get() {
        return billingHelper?.getProductPriceByKey(WEEKLY_BASE_PLAN_KEY,"")?.price?:""
    }

    val weeklyPrice30: String get() {
        return billingHelper?.getProductPriceByKey(WEEKLY_BASE_PLAN_KEY, WEEKLY_OFFER_30)?.price?:""

    }

    val weeklyPriceWithTrial: String get() {
        return billingHelper?.getProductPriceByKey(WEEKLY_BASE_PLAN_KEY, WEEKLY_OFFER_TRIAL)?.price?:""

    }

    val monthlyFullPrice: String get() {
        return billingHelper?.getProductPriceByKey(MONTHLY_BASE_PLAN_KEY,"")?.price?:""

    }

    val monthlyPrice50: String get() {
        return billingHelper?.getProductPriceByKey(MONTHLY_BASE_PLAN_KEY, MONTHLY_OFFER_50)?.price?:""

    }

    val monthlyPrice30: String get() {
        return billingHelper?.getProductPriceByKey(MONTHLY_BASE_PLAN_KEY, MONTHLY_OFFER_30)?.price?:""

    }

    /**
     * Lifetime products are in-app items, so only the product key is passed and no offer key.
     */
    val lifeTimeFullPrice: String get() {
        return billingHelper?.getProductPriceByKey(LIFETIME_KEY)?.price?:""

    }

    val lifeTimePrice50: String get() {
        return billingHelper?.getProductPriceByKey(LIFETIME_OFFER_50)?.price?:""

    }

    val lifeTimePrice30: String get() {
        return billingHelper?.getProductPriceByKey(LIFETIME_OFFER_30)?.price?:""

    }

    /**
     * Subscribe calls pass a base plan key and an offer key, with "" meaning no offer; the outcome
     * arrives through the event listener, not through a return value.
     */
    fun subscribeWeeklyFullPrice(activity: Activity) {
        billingHelper?.subscribe(activity,WEEKLY_BASE_PLAN_KEY,"")
    }

    fun subscribeWeeklyPrice30(activity: Activity) {
        billingHelper?.subscribe(activity,WEEKLY_BASE_PLAN_KEY, WEEKLY_OFFER_30)
    }

    fun subscribeWeeklyPriceWithTrial(activity: Activity) {
        billingHelper?.subscribe(activity,WEEKLY_BASE_PLAN_KEY, WEEKLY_OFFER_TRIAL)
    }

    fun subscribeMonthlyFullPrice(activity: Activity) {
        billingHelper?.subscribe(activity,MONTHLY_BASE_PLAN_KEY,"")
    }

    fun subscribeMonthlyPrice50(activity: Activity) {
        billingHelper?.subscribe(activity,MONTHLY_BASE_PLAN_KEY, MONTHLY_OFFER_50)
    }

    fun subscribeMonthlyPrice30(activity: Activity) {
        billingHelper?.subscribe(activity,MONTHLY_BASE_PLAN_KEY, MONTHLY_OFFER_30)
    }

    /**
     * The lifetime purchase result also comes back through onProductsPurchased, which sets premium
     * once the purchase is completed.
     */
    fun purchaseLifeTimeFullPrice(activity: Activity) {
        billingHelper?.buyInApp(activity,LIFETIME_KEY,false)
    }

    fun purchaseLifeTimePrice50(activity: Activity) {

        billingHelper?.buyInApp(activity,LIFETIME_OFFER_50,false)
    }

    fun purchaseLifeTimePrice30(activity: Activity) {
        billingHelper?.buyInApp(activity,LIFETIME_OFFER_30,false)
    }


    // User Premium
    const val USER_PREMIUM = "USER_PREMIUM"
    const val TAG = "Billing_TAG"
    /**
     * Product IDs are registered through setSubKeys, while the base plan and offer keys below are
     * used only with getProductPriceByKey and subscribe.
     */
    const val WEEKLY_PRODUCT_ID = "premium"
    const val WEEKLY_BASE_PLAN_KEY = "weekly"
    const val WEEKLY_OFFER_30 = "weekly30"
    const val WEEKLY_OFFER_TRIAL = "weeklytrial"

    const val MONTHLY_PRODUCT_ID = "premium_monthly"
    const val MONTHLY_BASE_PLAN_KEY = "monthly"
    const val MONTHLY_OFFER_50 = "monthly50"
    const val MONTHLY_OFFER_30 = "monthy30"

    /**
     * These three keys are registered as in-app products and each one is bought on its own with
     * buyInApp.
     */
    const val LIFETIME_KEY = "lifetime_sub"
    const val LIFETIME_OFFER_50 = "lifetime_50"
    const val LIFETIME_OFFER_30 = "lifetime_30"


}
