package com.evdedex.agoraimages.entitites.media

import com.evdedex.agoraimages.data.network.model.response.media.MediaImageDetailsResponseModel

class MediaDetailEntityMapper {

    /**
     * The conversion itself is done by the response model's toMediaDetailEntity.
     */
    fun fromMediaDetailsResponseModel(model: MediaImageDetailsResponseModel): MediaImageDetailEntity {
        return model.toMediaDetailEntity()
    }

}
