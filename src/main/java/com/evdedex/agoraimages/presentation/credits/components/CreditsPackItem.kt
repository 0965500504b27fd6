/*
 * Draws one credits pack card for a horizontal pager, scaling and fading it by its distance from
 * the pager's scroll position. The caller passes this card's page index and the shared PagerState,
 * from which the card derives its offset and whether it is the selected page. The model's popular
 * flag adds a badge, its credit count drives a plural label, and its price fills the buy button,
 * whose click goes to the caller's callback.
 */
package com.evdedex.agoraimages.presentation.credits.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.credits.CreditsPackUiModel
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.dark
import com.evdedex.agoraimages.ui.theme.green
import com.evdedex.agoraimages.ui.theme.light
import com.evdedex.agoraimages.ui.theme.orange

import kotlin.math.abs

/**
 * Reads pagerState during composition and inside the graphics layer, so the card updates as the
 * pager scrolls, with no state of its own.
 */
@Composable
fun CreditsPackItem(
    creditsUiModel: CreditsPackUiModel,
    onClickBuyButton: () -> Unit,
    page: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    MaterialTheme {
        // Distance in pages between this card and the scroll position. With currentPage 1,
        // fraction 0.3 and page 2 it is abs(-1 + 0.3) = 0.7.
        val pageOffset =
            abs((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction)
        // Compares whole pages only, so the border switches at once while the scale changes
        // smoothly with the fraction.
        val isSelected = page == pagerState.currentPage

        Box(
            modifier = modifier
                .width(230.dp)
                .graphicsLayer {
                    // Shrink and fade the item as it moves away from the current page
                    lerp(
                        start = 0.85f,
                        stop = 1f,
                        fraction = 1f - pageOffset.coerceIn(0f, 1f)
                    ).also { scale ->
                        scaleX = scale
                        // Continuing the example, an offset of 0.7 gives fraction 0.3 and scale
                        // 0.85 + 0.15 × 0.3 = 0.895. Offsets of one page or more clamp to 0.85,
                        // the smallest scale and alpha.
                        scaleY = scale
                        alpha = scale
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The badge is centred at the top of the Box with zIndex 2, so it draws over the card,
            // which is inset by the Column's outer 10dp padding.
            if (creditsUiModel.isPopular) {
                Text(
                    modifier = Modifier
                        .clip(RoundedCornerShape(40.dp))
                        .background(green)
                        .padding(horizontal = 19.dp, vertical = 6.dp)
                        .align(Alignment.TopCenter)
                        .zIndex(2f),
                    text = stringResource(id = R.string.Credits_MostPopular).uppercase(),
                    color = Color.White,
                    style = appTypography.subtitle2
                )
            }
            // The inner top padding of 36dp leaves room under the badge. The border width is 0dp
            // with a transparent colour on cards that are not selected.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .border(
                        width = if (isSelected) 3.dp else 0.dp,
                        color = if (isSelected) Color(0xFFCFCFCF) else Color.Transparent,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(16.dp),
                        ambientColor = dark,
                        spotColor = dark,
                    )
                    .background(light)
                    .padding(start = 12.dp, top = 36.dp, end = 12.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The empty content description hides the image from accessibility services.
                Image(
                    painter = painterResource(id = R.drawable.ic_credits_big),
                    contentDescription = ""
                )
                // The credit count both picks the plural form and fills the number in the text.
                val buyPackAmountText =
                    pluralStringResource(
                        R.plurals.Credits_BuyPackAmount,
                        creditsUiModel.credits,
                        creditsUiModel.credits
                    )
                Text(
                    text = buyPackAmountText,
                    fontWeight = FontWeight.Bold,
                    style = appTypography.h6,
                    color = dark
                )

                Spacer(modifier = Modifier.size(26.dp))

                // The zero elevations keep the button flat on the card.
                Button(
                    onClick = { onClickBuyButton() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp)),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = orange
                    )
                ) {
                    // The price is inserted as given by the model, with no formatting here.
                    Text(
                        text = stringResource(id = R.string.Credits_Pack_BuyButton, creditsUiModel.price),
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        style = appTypography.body1
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun CreditsPackItemPreview() {
    // The pager starts at page 0 and this card is page 2, so the offset is 2. It clamps to scale
    // 0.85 with no border.
    CreditsPackItem(
        CreditsPackUiModel(
            "50 credits",
            50,
            "€5.95",
            true
        ),
        {},
        2,
        rememberPagerState(
            pageCount = { 3 }
        )
    )
}
