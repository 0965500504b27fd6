/*
 * A starred-media notification that adds the user id, star count and media id.
 */
package com.evdedex.agoraimages.utils

class AgoraStarredNotification(
        val userId:String,
        val stars: Int,
        val mediaId:String
) : AgoraNotification() {

}
