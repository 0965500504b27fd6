/*
 * Converts a network success-or-not response into a new SuccessOrNotEntity, copying the success
 * flag only when both the model and its inner data are present; otherwise the flag is left unset.
 */
package com.evdedex.agoraimages.data.network.model.response.common;

import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity;

public class CommonEntitiesMapper {

    public static SuccessOrNotEntity getEntityFromSuccessOrNotModel(
            SuccessOrNotResponseModel model) {
        SuccessOrNotEntity entity = new SuccessOrNotEntity();
        if (model != null && model.getData() != null) {
            entity.setSuccess(model.getData().isSuccess());
        }
        return entity;
    }
}
