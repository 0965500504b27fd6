/*
 * An uploaded-photo notification that adds the user id, a reassignable media id and the star
 * count.
 */
package com.evdedex.agoraimages.utils

class AgoraUploadPhotoNotification(
        val userId:String,
        var mediaId:String,
        val stars: Int
) : AgoraNotification() {

}
