/*
 * Sends the profile fragment to its get-credits screen when invoked as an action.
 */
package com.evdedex.agoraimages.presentation.profile.container

internal class UpdateCreditsNavigateAction(private val fragment: ProfileFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateToGetCredits()
    }

}
