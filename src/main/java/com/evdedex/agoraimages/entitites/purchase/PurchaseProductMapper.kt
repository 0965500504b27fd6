/*
 * Builds PurchaseProductEntity values from backend product or subscription models, taking the id,
 * price and currency from the store item and the rest from the backend model. Every mapper returns
 * null when its model is null, so callers must handle a missing backend entry. Only
 * getSubscriptionEntityFromModel sets the SUBSCRIPTION type; the others keep the INAPP default.
 */
package com.evdedex.agoraimages.entitites.purchase

import com.evdedex.agoraimages.data.network.model.response.purchase.PurchaseProductResponseModel
import com.evdedex.agoraimages.data.network.model.response.purchase.subscriptions.SubscriptionsResponseModel
import com.evdedex.agoraimages.purchase.AIPurchaseProductItem

class PurchaseProductMapper {

    /**
     * The store item supplies the id, price and currency; a null backend model drops the product
     * even when the store item exists.
     */
    fun getPurchaseProductEntityFromModel(model: PurchaseProductResponseModel?, productItem: AIPurchaseProductItem): PurchaseProductEntity? {
        return model?.let { model ->
            PurchaseProductEntity(
                productItem.productId,
                model.name,
                model.imageUrl,
                model.bestSeller,
                model.platform,
                model.credits,
                productItem.price,
                productItem.priceCurrencyCode,
                model.initDate,
                model.endDate
            )
        }
    }

    /**
     * Uses the same field mapping as getSubscriptionEntityFromModel, but the type stays INAPP.
     */
    fun getPurchaseProductEntityFromModel(
        model: SubscriptionsResponseModel?,
        productItem: AIPurchaseProductItem
    ): PurchaseProductEntity? {
        return model?.let { model ->
            PurchaseProductEntity(
                productItem.productId,
                model.name,
                model.imageUrl,
                model.bestSeller,
                model.platform,
                model.credits,
                productItem.price,
                productItem.priceCurrencyCode,
                model.initDate,
                model.endDate
            )
        }
    }

    fun getSubscriptionEntityFromModel(
        model: SubscriptionsResponseModel?,
        productItem: AIPurchaseProductItem
    ): PurchaseProductEntity? {
        return model?.let { model ->
            PurchaseProductEntity(
                productItem.productId,
                model.name,
                model.imageUrl,
                model.bestSeller,
                model.platform,
                model.credits,
                productItem.price,
                productItem.priceCurrencyCode,
                model.initDate,
                model.endDate,
                ProductType.SUBSCRIPTION.type
            )
        }
    }

    /**
     * Returns null only when the list is null; otherwise the entity is built from productItem
     * alone.
     */
    fun getPurchaseProductEntityFromModel(model: List<AIPurchaseProductItem>?, productItem: AIPurchaseProductItem): PurchaseProductEntity? {
        return model?.let {
            PurchaseProductEntity(
                productItem.productId,
                productItem.title,
                productItem.price,
                false
            )
        }
    }

    /**
     * Uses backend data only, so price and currency stay empty strings and the type stays INAPP;
     * PurchaseVerifiedMapper relies on this overload.
     */
    fun getPurchaseProductEntityFromModel(model: PurchaseProductResponseModel?): PurchaseProductEntity? {
        return model?.let { model ->
            PurchaseProductEntity(model.productId, model.name, model.imageUrl, model.bestSeller, model.platform, model.credits)
        }
    }
}
