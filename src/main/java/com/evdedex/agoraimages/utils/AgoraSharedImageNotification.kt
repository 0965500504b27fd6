/*
 * A shared-image notification that adds the user id, media id and star count.
 */
package com.evdedex.agoraimages.utils

class AgoraSharedImageNotification(
        val userId:String,
        val mediaId:String,
        val stars: Int
) : AgoraNotification() {
}
