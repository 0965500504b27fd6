/*
 * Base notification record; the manager dispatches on kind, and the optional action callback
 * defaults to null.
 */
package com.evdedex.agoraimages.utils

open class AgoraNotification(
        var title: String = "",
        var profileImage: String? = "",
        var actionImage: String? = "",
        var kind: String = "",
        val res: Int = 0,
        val actionRes:Int = 0,
        var action: (() -> Unit)? = null
)
