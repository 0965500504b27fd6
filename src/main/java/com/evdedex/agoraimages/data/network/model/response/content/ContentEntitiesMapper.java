/*
 * Turns a delete-media response model into its entity, copying the deleted item's id and type.
 */
package com.evdedex.agoraimages.data.network.model.response.content;

import com.evdedex.agoraimages.entitites.content.DeleteMediaResponseEntity;

/**
 * The class *ContentEntitiesMapper*.
 */
public class ContentEntitiesMapper {

    public static DeleteMediaResponseEntity getEntityFromDeleteMediaResponseModel(
            DeleteMediaResponseModel model) {

        DeleteMediaResponseEntity out = new DeleteMediaResponseEntity();

        // A null model or null data still yields a new entity with no id or type set, never null.
        if(model != null && model.getData() != null) {
            out.setMediaId(model.getData().getId());
            out.setType(model.getData().getType());
        }

        return out;

    }

}
