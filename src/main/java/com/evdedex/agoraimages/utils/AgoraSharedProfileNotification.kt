/*
 * A shared-profile notification that adds the sharing user's id and star count.
 */
package com.evdedex.agoraimages.utils

class AgoraSharedProfileNotification(
        val userId:String,
        val stars: Int
) : AgoraNotification() {
}
