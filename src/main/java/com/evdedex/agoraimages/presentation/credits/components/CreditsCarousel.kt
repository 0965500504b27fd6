/*
 * Shows a horizontally swiped carousel of credit packs to buy, or a spinner while they load, or an
 * empty-state message when there are none. CreditsCarousel picks one of these three views from its
 * two inputs, and a non-empty product list always wins over the loading flag. In the carousel,
 * each product is mapped to a CreditsPackUiModel and drawn by CreditsPackItem. One pager state
 * drives both the pages and the dot indicator row. Tapping a pack's buy button hands the original
 * product back through onProductSelected. The three previews call the composable once for each of
 * these views.
 */
package com.evdedex.agoraimages.presentation.credits.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.credits.CreditsPackUiModel
import com.evdedex.agoraimages.entitites.purchase.PurchaseProductEntity
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.dark

/**
 * The opt-in covers the pager APIs used below, which are marked experimental in this Compose
 * foundation library.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CreditsCarousel(
    products: List<PurchaseProductEntity>,
    isLoadingProducts: Boolean,
    onProductSelected: (PurchaseProductEntity) -> Unit,
    modifier: Modifier = Modifier,
) {
    MaterialTheme {
        val configuration = LocalConfiguration.current
        // The screen width comes from the current configuration, so it is read again when the
        // configuration changes, as on rotation.
        val screenWidth = configuration.screenWidthDp.dp
        val itemWidth = 230.dp
        // Equal side padding leaves exactly one fixed-width page centred on screen. For example, a
        // 400dp screen gives (400 - 230) / 2 = 85dp on each side.
        val horizontalPadding = (screenWidth - itemWidth) / 2

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // Do we have products?
            if (products.isNotEmpty()) {
                // Start on the best seller, -1 when there is none
                val bestSeller = products.indexOfFirst { it.bestSeller }
                // The page count is a lambda reading products.size, so it follows the list passed
                // on each recomposition.
                val pagerState = rememberPagerState(initialPage = bestSeller) { products.size }
                // Carousel
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp).align(Alignment.Center),
                    contentPadding = PaddingValues(horizontal = horizontalPadding),
                    pageSize = PageSize.Fixed(itemWidth),
                    beyondViewportPageCount = 2,
                    pageSpacing = 0.dp
                ) { page ->
                    val product = products[page]
                    // A product with null credits is shown as 0 credits instead of failing.
                    val creditsPack = CreditsPackUiModel(
                        title = product.name,
                        credits = product.credits ?: 0,
                        price = product.price,
                        isPopular = product.bestSeller
                    )
                    // The item gets its own page index and the same pagerState that the indicator
                    // row below reads. The buy callback captures the whole product, so the caller
                    // gets back the entity and not the UI model.
                    CreditsPackItem(
                        creditsUiModel = creditsPack,
                        onClickBuyButton = { onProductSelected(product) },
                        page = page,
                        pagerState = pagerState
                    )
                }
                // Indicators
                Row(
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // One dot is drawn per product, and only the dot for pagerState.currentPage is
                    // dark. With four products on page 2, the third dot is dark and the others are
                    // light grey.
                    repeat(products.size) { iteration ->
                        val color = if (pagerState.currentPage == iteration) dark else Color(0xFFDBDBDB)
                        // The padding comes before clip and background, so only the inner 8dp
                        // square is rounded and filled. Each dot therefore takes 14dp of width.
                        Box(
                            modifier = Modifier
                                .padding(3.dp)
                                .clip(CircleShape)
                                .background(color)
                                .size(8.dp)
                        )
                    }
                }
            } else if (isLoadingProducts) {
                // The spinner box is 160dp tall, the same as the empty-state column. This keeps
                // the layout height the same when switching between these two views.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(40.dp).align(alignment = Alignment.Center),
                        color = dark,
                        strokeWidth = 2.dp
                    )
                }
            } else {
                // This branch is reached only when the list is empty and nothing is loading.
                Column(
                    modifier = Modifier.fillMaxWidth().height(160.dp).padding(horizontal = 26.dp, vertical = 0.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_credits_big),
                        contentDescription = ""
                    )
                    Text(
                        text = stringResource(R.string.Credits_BuyProductsNotAvailableBody),
                        style = appTypography.h6,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}


@PreviewLightDark
@Composable
fun CreditsCarouselPreview() {
    // Four products with rising credit counts fill the carousel branch, so the preview shows
    // several pages and four indicator dots.
    val dummyProducts = listOf(
        PurchaseProductEntity(productId = "", name = "5 credits", credits = 5, price = "1,99€"),
        PurchaseProductEntity(productId = "", name = "25 credits", credits = 25, price = "9,99€"),
        PurchaseProductEntity(productId = "", name = "100 credits", credits = 100, price = "69,99€"),
        PurchaseProductEntity(productId = "", name = "250 credits", credits = 250, price = "99,99€")
    )
    CreditsCarousel(
        products = dummyProducts,
        isLoadingProducts = false,
        onProductSelected = {},
    )
}

@PreviewLightDark
@Composable
fun CreditsCarouselLoadingPreview() {
    // An empty list together with the loading flag previews the spinner branch.
    CreditsCarousel(
        products = emptyList(),
        isLoadingProducts = true,
        onProductSelected = {}
    )
}

@PreviewLightDark
@Composable
fun CreditsCarouselEmptyPreview() {
    // An empty list with loading off falls through to the not-available message.
    CreditsCarousel(
        products = emptyList(),
        isLoadingProducts = false,
        onProductSelected = {}
    )
}
