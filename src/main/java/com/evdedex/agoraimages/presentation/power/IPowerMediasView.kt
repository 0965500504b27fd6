/*
 * Declares the callbacks a view implements for a power action on media: one for the powered media
 * result, one for the credit check, and two request methods that take String callbacks.
 */
package com.evdedex.agoraimages.presentation.power

import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

interface IPowerMediasView {

    fun onSuccessPowerMedia(media: MediaDetailEntity)

    fun onSuccessCheckCredits(currentCoins: Int, powerCost: Int)

    fun powerMedia(callback: (media: String) -> Unit)

    fun checkCredits(callback: (media: String) -> Unit)
}
