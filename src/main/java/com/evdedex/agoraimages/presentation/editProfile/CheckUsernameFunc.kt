/*
 * Wraps a String-taking lambda as a function object that passes each username straight to it.
 */
package com.evdedex.agoraimages.presentation.editProfile

internal class CheckUsernameFunc(private val func: (String) -> Unit) : (String) -> Unit {
    override fun invoke(username: String) {
        func(username)
    }
}
