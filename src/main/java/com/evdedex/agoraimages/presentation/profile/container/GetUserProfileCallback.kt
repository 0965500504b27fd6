/*
 * Wraps a user-name callback and passes each received name to func unchanged.
 */
package com.evdedex.agoraimages.presentation.profile.container

internal class GetUserProfileCallback(val func: (String)  -> Unit)  : (String) -> Unit {
    override fun invoke(userName: String) {
        func(userName)
    }
}
