/*
 * Pairs a RevenueCat package with its credit count and a most-popular marker string.
 */
package com.evdedex.agoraimages.entitites.purchase

import com.revenuecat.purchases.Package

class SubscriptionPurchase(
    val subscriptionPackage: Package,
    val credits: Int,
    val mostPopularSubscription: String
)
