package com.evdedex.agoraimages.customviews.media

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * PoweredByBannerStarState<br></br>
 *
 * Mutable state for powered by banner star state.<br></br>
 *
 */
internal class PoweredByBannerStarState(private val view: AIMediaDetailView) :
    () -> MutableState<Boolean?> {
    /**
     * Each call makes a fresh state. Its value is null when no media is loaded.
     */
    override fun invoke(): MutableState<Boolean?> =
        mutableStateOf(view.mediaDetailEntity?.lastPowerUserIsStarred)
}
