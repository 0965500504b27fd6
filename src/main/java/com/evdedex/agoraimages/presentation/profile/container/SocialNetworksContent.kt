/*
 * Renders the social networks from the fragment's current profile, read at composition time.
 */
package com.evdedex.agoraimages.presentation.profile.container

import androidx.compose.runtime.Composable

import com.evdedex.agoraimages.customviews.socialNetworks.SocialNetworksComponent
import com.evdedex.agoraimages.entitites.user.toList

@Composable
internal fun SocialNetworksContent(fragment: ProfileFragment) {

    // Draws nothing when the profile or its socialNetworks is null.
    fragment.mProfileEntity?.socialNetworks?.let {

        val socialNetworks = it.toList()

        SocialNetworksComponent(socialNetworks)

    }

}
