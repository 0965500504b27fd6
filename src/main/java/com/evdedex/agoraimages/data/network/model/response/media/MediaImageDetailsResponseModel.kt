/*
 * Media details with an images property that outside code can only read.
 */
package com.evdedex.agoraimages.data.network.model.response.media

class MediaImageDetailsResponseModel : MediaDetailsResponseModel() {
    var images: MediaImagesResponseModel? = null
        private set
}
