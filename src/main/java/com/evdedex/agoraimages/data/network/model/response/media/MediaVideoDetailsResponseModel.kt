/*
 * Extends the base media details with video-only fields, each null by default and assignable only
 * within this class.
 */
package com.evdedex.agoraimages.data.network.model.response.media

class MediaVideoDetailsResponseModel: MediaDetailsResponseModel() {
    var fps: Float? = null
        private set
    var orientation: String? = null
        private set
    var duration: Long? = null
        private set
    var videos: MediaVideosResponseModel? = null
        private set
}
