/*
 * Reloads the profile fragment's gallery when invoked, unless the fragment's state has already
 * been saved.
 */
package com.evdedex.agoraimages.presentation.profile.container

internal class RegisterMediaReloadAction(private val fragment: ProfileFragment) : () -> Unit {

    override fun invoke() {
        // isStateSaved becomes true after the fragment saves its instance state, so late calls do
        // nothing.
        if (!fragment.isStateSaved) fragment.reloadGallery()
    }

}
