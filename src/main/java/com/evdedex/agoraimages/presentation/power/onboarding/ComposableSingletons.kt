/*
 * Holds a reusable composable lambda that draws the close icon from ic_close, with an empty
 * content description, for the powered medias onboarding screen.
 */
package com.evdedex.agoraimages.presentation.power.onboarding

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evdedex.agoraimages.R

internal object `ComposableSingletons$PowerMediasOnboardingScreenKt` {
    // Close icon of the onboarding screen
    internal var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_close),
            ""
        )
    }
}
