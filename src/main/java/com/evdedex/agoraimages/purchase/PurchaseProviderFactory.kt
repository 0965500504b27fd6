/*
 * Builds a PurchaseGooglePlayProvider as the IPurchaseProvider, passing it the Android context and
 * the listener that receives its events.
 */
package com.evdedex.agoraimages.purchase

import android.content.Context
import com.evdedex.agoraimages.purchase.providers.PurchaseGooglePlayProvider

class PurchaseProviderFactory {
    fun createGoogleProvider(context: Context, listener: IPurchaseEventListener): IPurchaseProvider {
        return PurchaseGooglePlayProvider(
            context,
            listener
        )
    }
}
