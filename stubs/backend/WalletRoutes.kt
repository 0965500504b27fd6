// Stand-in for the app's own REST backend, for tests and the start command (not part of the app):
// wallet and free credit with its waiting time, products and purchase verification (unpaid unless a
// test marks the store token paid), public and private params, the app version check, and events.
package com.evdedex.agoraimages.backendstub

import com.google.gson.JsonParser

fun Routes.walletRoutes(s: BackendState) {
    get("wallet.v2/wallet", Access.USER) { s.wallet(user) }
    post("wallet.v2/wallet/coins/free") {
        if (user.lastFreeCreditAt != 0L && now() < user.lastFreeCreditAt + s.freeCreditInterval()) fail(4015, 429, "free credit not available yet")
        user.coins += s.param("free_coins_amount")?.toIntOrNull() ?: 1
        user.lastFreeCreditAt = now()
        s.wallet(user)
    }

    fun product(p: Product) = s.obj(
        "productId" to p.productId, "name" to p.name, "imageUrl" to p.imageUrl, "bestSeller" to p.bestSeller,
        "platform" to p.platform, "credits" to p.credits, "initDate" to p.initDate, "endDate" to p.endDate
    )
    get("purchase.v2/purchases/products") {
        val platform = q("platform") ?: fail(13007, 400, "platform required")
        s.products.filter { it.platform.equals(platform, true) && (it.initDate ?: 0) <= now() && (it.endDate ?: Long.MAX_VALUE) >= now() }.map(::product)
    }
    post("purchase.v2/purchases/android/verify/product") {
        val b = json()
        val token = b.str("purchaseToken")?.takeIf { it.isNotEmpty() } ?: fail(13002, 400, "purchase token required")
        val p = s.products.firstOrNull { it.productId == b.str("productId") } ?: fail(13011, 400, "unknown product")
        if (token !in s.paidPurchaseTokens) fail(13013, 400, "the store does not report this purchase as paid")
        if (s.verifiedPurchases.put(token, p.productId) == null) user.coins += p.credits
        s.obj("purchaseToken" to token, "status" to "PAID", "product" to product(p))
    }

    fun param(key: String, value: String?) = s.obj("key" to key, "value" to (value ?: fail(6006, 404, "key $key does not exist")))
    get("params.v3/params/public", Access.OPEN) {
        val keys = q("keys")?.split(",")?.map { it.trim() } ?: fail(6003, 400, "keys required")
        keys.filter { it in s.publicParams }.map { param(it, s.publicParams[it]) }.ifEmpty { fail(6004, 404, "none of the keys exists") }
    }
    get("params.v3/params/public/{key}", Access.OPEN) { param(p("key"), s.publicParams[p("key")]) }
    get("params.v3/params/{key}") { param(p("key"), s.param(p("key"))) }

    get("mobile.v3/android/version", Access.OPEN) {
        fun parts(v: String) = v.split(".").map { it.toIntOrNull() ?: fail(8005, 400, "invalid mobile version") }.plus(listOf(0, 0, 0)).take(3)
        fun older(a: String, b: String) = parts(a).zip(parts(b)).firstOrNull { it.first != it.second }?.let { it.first < it.second } ?: false
        val version = q("version") ?: fail(8007, 400, "version query required")
        val status = when {
            older(version, s.appVersion.minimum) -> "MANDATORY"
            older(version, s.appVersion.latest) -> "RECOMMENDED"
            else -> "OTHER"
        }
        s.obj("mandatory" to (status == "MANDATORY"), "version" to s.appVersion.latest, "status" to status)
    }
    post("mobile.v3/events", Access.OPEN) {
        val event = try { JsonParser.parseString(String(body, Charsets.UTF_8)) } catch (e: Exception) { null }
        if (event == null || !event.isJsonObject) fail(1, 400, "event must be a JSON object")
        s.events += event.asJsonObject
        Unit
    }
}
