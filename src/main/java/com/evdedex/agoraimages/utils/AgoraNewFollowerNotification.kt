/*
 * A new-follower notification that adds the user id, star count and outgoing status.
 */
package com.evdedex.agoraimages.utils

class AgoraNewFollowerNotification(
        val userId:String,
        val stars: Int,
        val outgoingStatus: String
) : AgoraNotification() {
}
