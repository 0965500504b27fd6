// Stand-in for RevenueCat's entry point (com.revenuecat.purchases:purchases), for tests and the
// start command: RevenueCat's servers, and the Play Store behind them, can't be reached here. This
// class takes the place of the library's Purchases; the rest of the served library (offerings,
// packages, prices, customer info, errors, purchase params and its callback helpers) stays in use.
// Subscriptions are not rebuilt: the current offering holds the three plans the app names
// ($rc_monthly, $rc_three_month, $rc_annual) at one plain price a month, every purchase ends unpaid
// unless a test's own call put its plan in [paid], and a paid plan is active from then on. Answers
// come on the main thread, as the library's do.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.PurchaseType
import com.revenuecat.purchases.models.PurchasingData
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions
import java.util.Date
import org.json.JSONObject

class Purchases private constructor(private var appUserID: String?) {

    /** Plans (product ids) whose purchase a test's own call has set paid. */
    val paid = mutableSetOf<String>()
    private val active = mutableMapOf<String, Date>()
    private val main = Handler(Looper.getMainLooper())

    private val offering = "default".let { id ->
        Offering(id, "Premium", emptyMap(), listOf(
            Package("\$rc_monthly", PackageType.MONTHLY, Plan("\$rc_monthly", 1, Period.Unit.MONTH, "P1M"), id),
            Package("\$rc_three_month", PackageType.THREE_MONTH, Plan("\$rc_three_month", 3, Period.Unit.MONTH, "P3M"), id),
            Package("\$rc_annual", PackageType.ANNUAL, Plan("\$rc_annual", 12, Period.Unit.YEAR, "P1Y"), id)
        ))
    }

    fun logIn(newAppUserID: String, callback: LogInCallback? = null) {
        appUserID = newAppUserID
        main.post { callback?.onReceived(customerInfo(), false) }
    }

    fun getOfferings(listener: ReceiveOfferingsCallback) {
        main.post { listener.onReceived(Offerings(offering, mapOf(offering.identifier to offering))) }
    }

    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        val plan = purchaseParams.builder.product?.id.orEmpty()
        main.post {
            if (plan !in paid) {
                callback.onError(PurchasesError(PurchasesErrorCode.PaymentPendingError, "the store took no payment"), false)
            } else {
                active[plan] = Date(System.currentTimeMillis() + 31L * 24 * 3600 * 1000)
                callback.onCompleted(StoreTransaction(null, listOf(plan), ProductType.SUBS, System.currentTimeMillis(), "token.$plan",
                    PurchaseState.PURCHASED, true, null, JSONObject(), null as String?, null, PurchaseType.GOOGLE_PURCHASE, null, null, null),
                    customerInfo())
            }
        }
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        main.post { callback.onReceived(customerInfo()) }
    }

    private fun customerInfo() = Date().let { now ->
        CustomerInfo(EntitlementInfos(emptyMap()), active.toMap(), active.mapValues { now }, now, 3, now, appUserID ?: "", null, null, JSONObject().put("subscriber", JSONObject()))
    }

    /** One plan of the offering, priced at 0.99 a month. */
    private class Plan(override val id: String, months: Int, unit: Period.Unit, iso: String) : StoreProduct {
        override val type = ProductType.SUBS
        override val price = Price("€%.2f".format(java.util.Locale.US, 0.99 * months), 990_000L * months, "EUR")
        override val name = "Premium"
        override val sku = id
        override val title = "Premium"
        override val description = "Premium"
        override val period = Period(if (unit == Period.Unit.YEAR) 1 else months, unit, iso)
        override val subscriptionOptions: SubscriptionOptions? = null
        override val defaultOption: SubscriptionOption? = null
        override val purchasingData = object : PurchasingData {
            override val productId = id
            override val productType = ProductType.SUBS
        }
        override val presentedOfferingIdentifier: String? = null
        override val presentedOfferingContext: PresentedOfferingContext? = null
        override fun copyWithOfferingId(offeringId: String) = this
        override fun copyWithPresentedOfferingContext(presentedOfferingContext: PresentedOfferingContext?) = this
    }

    companion object {
        var logLevel: LogLevel = LogLevel.INFO

        lateinit var sharedInstance: Purchases
            private set

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID).also { sharedInstance = it }
    }
}
