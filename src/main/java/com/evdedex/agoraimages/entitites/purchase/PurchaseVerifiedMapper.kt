/*
 * Converts a purchase verification response into PurchaseVerifiedEntity, copying the token and
 * status and mapping the product through the backend-only PurchaseProductMapper overload, so no
 * store price is filled in.
 */
package com.evdedex.agoraimages.entitites.purchase

import com.evdedex.agoraimages.data.network.model.response.purchase.PurchaseVerifyResponseModel

class PurchaseVerifiedMapper {
    fun getPurchaseVerifiedEntityFromResponseModel(model: PurchaseVerifyResponseModel): PurchaseVerifiedEntity {
        return PurchaseVerifiedEntity(
            model.purchaseToken,
            PurchaseProductMapper().getPurchaseProductEntityFromModel(model.product),
            model.status
        )
    }

    /**
     * Gives the same output as the method above, so the product type is INAPP here too.
     */
    fun getSubscriptionVerifiedEntityFromResponseModel(model: PurchaseVerifyResponseModel): PurchaseVerifiedEntity {
        return PurchaseVerifiedEntity(
            model.purchaseToken,
            PurchaseProductMapper().getPurchaseProductEntityFromModel(model.product),
            model.status
        )
    }
}
