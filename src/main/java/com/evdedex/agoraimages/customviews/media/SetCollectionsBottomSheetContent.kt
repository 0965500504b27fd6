/*
 * Composes the collections bottom sheet, storing its coroutine scope, sheet state and remembered
 * loading and collection states on the view, where the show and hide actions reach them, then
 * hands them to CollectionsBottomSheet.
 */
package com.evdedex.agoraimages.customviews.media

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.ExperimentalTextApi
import kotlinx.coroutines.ExperimentalCoroutinesApi

import com.evdedex.agoraimages.customviews.collections.CollectionsBottomSheet

internal class SetCollectionsBottomSheetContent(private val view: AIMediaDetailView) {

    /**
     * Generate the layout for the content of this bottom sheet.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalCoroutinesApi::class, ExperimentalTextApi::class)
    @Composable
    fun Content() {

        view.scope = rememberCoroutineScope()
        // Starts expanded, so the sheet is shown as soon as this content composes.
        view.state = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)

        view.mutableStateOfLoadingCollections = remember { mutableStateOf(false) }
        view.mutableStateOfCollections = remember { mutableStateOf(mutableListOf()) }

        // Assumes mediaDetailEntity is set before composing; a null loading state counts as not
        // loading.
        CollectionsBottomSheet(view.state!!, view.mutableStateOfCollections!!,
            view, (view.mutableStateOfLoadingCollections?.value ?: false),
            view.mediaDetailEntity!!.id)
    }
}
