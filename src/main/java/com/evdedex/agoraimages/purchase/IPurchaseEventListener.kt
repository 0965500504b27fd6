/*
 * Callbacks a purchase provider raises on setup, disconnect and unsupported features, and to hand
 * product lists to the emitter a caller supplied.
 */
package com.evdedex.agoraimages.purchase

import io.reactivex.ObservableEmitter

interface IPurchaseEventListener {
    fun onPurchaseServiceSetupSuccess()
    fun onPurchaseServiceDisconnected()
    fun onFeatureNotSupported()
    fun onProductsReceived(
        detailProductList: List<AIPurchaseProductItem>?,
        emitter: ObservableEmitter<List<AIPurchaseProductItem>>
    )

    /**
     * The emitter is nullable here, unlike in onProductsReceived, so an implementation must
     * tolerate receiving no emitter.
     */
    fun onNoProductsAvailable(emitter: ObservableEmitter<List<AIPurchaseProductItem>>?)
}
