/*
 * Wraps a string callback as a function object that forwards each call unchanged.
 */
package com.evdedex.agoraimages.presentation.login.agoralogin

internal class GetMyProfileHandler(private val func : (String) -> Unit) : (String) -> Unit {

    override operator fun invoke(p1: String) {

        func.invoke(p1)

    }
}
