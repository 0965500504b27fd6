/*
 * Turns a seller network response into a SellerStatusEntity holding the seller's status and its
 * list of missing necessary conditions.
 */
package com.evdedex.agoraimages.entitites.seller

import com.evdedex.agoraimages.data.network.model.response.seller.SellerResponseModel

public class SellerMapper {

    public companion object {
        public fun getSellerStatusEntityFromModel(sellerResponseModel: SellerResponseModel): SellerStatusEntity {
            var sellerStatusEntity: SellerStatusEntity = SellerStatusEntity()
            sellerResponseModel.sellerData.status
            sellerStatusEntity.status = sellerResponseModel.sellerData.status
            // The returned value comes from this two-argument constructor call alone, so the
            // object and status set just above do not reach the caller.
            sellerStatusEntity = SellerStatusEntity(
                    sellerResponseModel.sellerData.status,
                    sellerResponseModel.sellerData.miss_NecessaryConditions)
            return sellerStatusEntity
        }


    }
}
