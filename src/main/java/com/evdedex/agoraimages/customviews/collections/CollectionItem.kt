/*
 * Renders one collection tile: a square card showing the collection's cover image, with the
 * collection name beneath it, inside a white clickable column. Tapping the tile launches a
 * coroutine in the caller's scope. That coroutine passes the collection id and the given media id
 * to the listener's onMediaSave, then hides the bottom sheet. The scope, sheet state and listener
 * all come from the caller, so the tile holds no state of its own.
 */
package com.evdedex.agoraimages.customviews.collections

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.media.actionsbar.IPhotoActionClickedListener
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.utils.extensions.toStringResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CollectionListItem(
    item: CollectionEntity, context: Context,
    coroutineScope: CoroutineScope,
    listener: IPhotoActionClickedListener,
    state: ModalBottomSheetState,
    mediaId: String
) {
    Column(

        modifier = Modifier
            .background(Color.White)
            .clickable {
                // The caller's scope is needed because ModalBottomSheetState.hide is a suspend
                // function and cannot be called straight from the click lambda.
                coroutineScope.launch {
                    listener.onMediaSave(item.id, mediaId)
                    // onMediaSave is called before hide, so the save callback is issued before the
                    // sheet begins to close.
                    state.hide()
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card and the image both use collection_height for width and height, which makes a
        // square thumbnail; zero elevation keeps it flat on the white background.
        Card(
            modifier = Modifier
                .height(dimensionResource(R.dimen.collection_height))
                .width(dimensionResource(R.dimen.collection_height))
                .background(Color.White),

            shape = RoundedCornerShape(10.dp),
            elevation = 0.dp
        ) {
            Image(
                painter = if (item.coverImage.isNullOrEmpty()) {
                    painterResource(R.drawable.collection_placeholder)
                } else {
                    // Otherwise Coil loads coverImage asynchronously, and ContentScale.Crop fills
                    // the square and trims whatever overflows.
                    rememberAsyncImagePainter(
                        model = item.coverImage
                    )

                },
                contentScale = ContentScale.Crop,
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(R.dimen.collection_height))
                    .width(dimensionResource(R.dimen.collection_height))
            )

        }
        // The box is the same width as the card, so the name is centred under the thumbnail and
        // truncated at that width.
        Box(
            modifier = Modifier
                .padding(
                    dimensionResource(R.dimen.generic_separation_XS)
                )
                .width(dimensionResource(R.dimen.collection_height)),
            contentAlignment = Alignment.Center
        ) {
            // One line with Ellipsis overflow cuts a long name short and ends it with an ellipsis.
            Text(
                text = item.name.toStringResource(context),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
