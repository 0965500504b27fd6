/*
 * Builds a modal bottom sheet for picking a collection for a media item: a header with a title and
 * a create action, then either a spinner or a horizontal row of collections, then a snackbar host.
 * The header and the list share the sheet state and the listener, and the snackbar host state is
 * created inside the sheet content and handed to the header's dialog. The list watches its scroll
 * position and, when the user scrolls onto the last item while nothing is loading, asks the
 * listener for more collections, passing the last item's updatedAt value. Paging therefore depends
 * on the caller updating collectionsState and isLoading.
 */
package com.evdedex.agoraimages.customviews.collections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.media.actionsbar.IPhotoActionClickedListener
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import androidx.compose.runtime.rememberCoroutineScope

/**
 * Adds a [ModalBottomSheetLayout] containing a [CollectionsList].
 */
@ExperimentalMaterialApi
@ExperimentalCoroutinesApi
@ExperimentalTextApi
@Composable
fun CollectionsBottomSheet(
    state: ModalBottomSheetState,
    collectionsState: MutableState<List<CollectionEntity>>,
    listener: IPhotoActionClickedListener,
    isLoading: Boolean,
    mediaId: String
) {
    // Remembered across recompositions and passed to every list item, so coroutines launched by
    // items are cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Held here rather than inside CollectionsList, so the scroll position survives when the list
    // branch is swapped out for the spinner and back.
    val lazyListState = rememberLazyListState()
    val sheetShape = RoundedCornerShape(10.dp)
    // The trailing content lambda is empty, so this composable draws nothing behind the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            val snackbarHostState = remember { SnackbarHostState() }
            HeaderModalBottomSheet(state, listener, snackbarHostState)
            if (collectionsState.value.isEmpty() && isLoading) {
                // The spinner is shown while an empty list is still loading.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = colorResource(id = R.color.agora_orange))
                }
            } else {
                // Also taken when the list is empty and not loading, which shows an empty row.
                CollectionsList(
                    collectionsState = collectionsState,
                    coroutineScope,
                    listener,
                    state,
                    lazyListState,
                    isLoading,
                    mediaId
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.generic_separation_XXL)))
            SnackbarHost(hostState = snackbarHostState)
        },
        sheetState = state,
        sheetShape = sheetShape ) {
    }
}

/**
 * Content of the BottomSheet containing just a Text as title and a button to create a new collection.
 */
@ExperimentalMaterialApi
@Composable
private fun HeaderModalBottomSheet(
    state: ModalBottomSheetState,
    listener: IPhotoActionClickedListener,
    snackbarHostState: SnackbarHostState
) {
    // The title takes weight 1f, so it fills the free width and pushes the create text to the end
    // of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.generic_separation_M)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.Collections_Pick_title),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
            fontSize = 15.sp
        )

        // EditTextDialog receives this same state object, so it sees the change made by the click
        // on the create text below.
        val openDialog = remember { mutableStateOf(false) }
        EditTextDialog( openDialog = openDialog, state, listener, snackbarHostState )

        Text(
            text = stringResource(id = R.string.Collections_Pick_create),
            modifier = Modifier.clickable { openDialog.value = true },
            color = colorResource(id = R.color.agora_orange),
            fontWeight = FontWeight.SemiBold,
            fontSize = 15.sp,
            letterSpacing = 0.sp
        )
    }
}

/**
 * List of collections.
 * - [collectionsState] has the collections data to be shown. The items are defined within [CollectionListItem].
 * - [coroutineScope] is passed on to each item.
 */
@ExperimentalMaterialApi
@ExperimentalCoroutinesApi
@ExperimentalTextApi
@Composable
private fun CollectionsList(
    collectionsState: MutableState<List<CollectionEntity>>,
    coroutineScope: CoroutineScope,
    listener: IPhotoActionClickedListener,
    sheetState: ModalBottomSheetState,
    lazyListState: LazyListState,
    isLoading: Boolean,
    mediaId: String
) {

    // Only start and top use these values; end and bottom padding are set to zero below.
    val horizontalPadding = dimensionResource(id = R.dimen.generic_separation_XS)
    val verticalPadding = dimensionResource(id = R.dimen.generic_separation_XS)
    LazyRow(
        modifier = Modifier
            .padding(start = horizontalPadding, end = 0.dp, top = verticalPadding, bottom = 0.dp)
            .fillMaxWidth(),
        state = lazyListState
    ) {

        // Reading collectionsState.value here makes the row recompose whenever the caller replaces
        // the list.
        items(collectionsState.value) { element ->

            Column(
                modifier = Modifier.padding(dimensionResource(id = R.dimen.generic_separation_XS)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val context = LocalContext.current
                CollectionListItem(element, context, coroutineScope, listener, sheetState, mediaId)
            }
        }
    }

    // Scrolling has reached the last item while nothing is loading
    val reachedEnd = remember(lazyListState) {
        // derivedStateOf only changes when the combined boolean changes. For example, while
        // scrolling through 10 items it stays false until index 9 becomes visible, so the effect
        // below does not restart on every scroll frame.
        derivedStateOf { lazyListState.isScrollInProgress && lazyListState.isScrolledToEnd() }
    }
    // Keyed only on the boolean, so isLoading is read when the effect restarts. If loading ends
    // while the row is still at the end, the key does not change and no new request is made until
    // reachedEnd turns false and then true again.
    LaunchedEffect(reachedEnd.value) {
        if (reachedEnd.value && !isLoading) {
            // last() needs a non-empty list. It is reached only after the row reports a visible item
            // at the final index, which an empty row never does.
            listener.onLoadMoreCollections(collectionsState.value.last().updatedAt)
        }
    }
}

/**
 * With 12 items and the last visible item at index 11, this returns true. An empty row has no
 * visible items, so lastOrNull gives null and the result is false.
 */
fun LazyListState.isScrolledToEnd(): Boolean {
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
    return lastItem != null && lastItem.index == layoutInfo.totalItemsCount - 1
}
