package com.evdedex.agoraimages.customviews.socialNetworks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A row of the user's social network icons, one SocialNetworkItem per (network key, handle) pair.
 */
@Composable
fun SocialNetworksComponent(socialNetworks: List<Pair<String, String>>) {
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        socialNetworks.forEach { SocialNetworkItem(it) }
    }
}
