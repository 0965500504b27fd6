/*
 * Composable screen that shows subscription offers in a horizontal pager under a yellow top bar
 * with a back arrow, with one purchase button beneath. The caller owns the mutable states for the
 * selected id, button text, button color and enabled flag. Composing the visible page writes the
 * selected id, text and enabled flag, and the button reads them back in the same screen. The back
 * and purchase clicks reach the callbacks with no arguments, so the caller learns which offer to
 * buy from selectedId.
 */
package com.evdedex.agoraimages.presentation.subscriptions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.subscriptions.SubscriptionItem
import com.evdedex.agoraimages.entitites.purchase.SubscriptionPurchase
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.yellow

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SubscriptionsScreen(
    subscriptions: SnapshotStateList<SubscriptionPurchase>,
    selectedId: MutableState<String>?,
    mCurrentSubscriptionId: String?,
    buttonText: MutableState<String>?,
    buttonColor: MutableState<Color>?,
    purchaseButtonEnabled: MutableState<Boolean>?,
    onPurchaseSubscriptionClicked: () -> Unit,
    popBack: () -> Unit
) {
    // Only the typography is replaced, so titles and the button text use appTypography while
    // colors and shapes keep the theme defaults.
    MaterialTheme(
        typography = appTypography
    ) {
        // The three values centre a fixed-width button by padding it equally on both sides. For
        // example, a 360dp screen gives (360 - 260) / 2 = 50dp per side.
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        val buttonWidth = 260.dp
        val buttonPadding = (screenWidth - buttonWidth) / 2
        // The Scaffold's inner padding lambda argument is ignored below, so the content does not
        // offset itself by the top bar's height.
        Scaffold(
            topBar = {
                TopAppBar (
                    title = {
                            Text(
                                text = "Get Premium",
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                popBack.invoke()
                            }
                        ) {
                            Image(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = null,
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(24.dp)
                            )
                        }
                    },
                    backgroundColor = yellow,
                    contentColor = Color.Black,
                    elevation = 0.dp
                )
            },
            modifier = Modifier
                .padding(bottom = 24.dp)
                .background(yellow)
                .fillMaxSize(),
            content = { _ ->
                Column(modifier = Modifier.fillMaxSize()) {
                    Spacer(modifier = Modifier.height(24.dp))
                    // The page count is a lambda over a snapshot list, so adding or removing
                    // offers changes the number of pages. An empty list gives zero pages, and then
                    // none of the caller's states are written.
                    val pagerState = rememberPagerState(pageCount = { subscriptions.size })
                    // Pages other than the current one are composed only to draw their item, and
                    // the if below skips their state writes.
                    HorizontalPager(state = pagerState) { page ->
                        val subscription = subscriptions[page]
                        // Keep the selection and the purchase button in sync with the visible page
                        if (page == pagerState.currentPage) {
                            // The selection stores the package identifier, but the
                            // current-subscription test below compares the product id, so the two
                            // states key on different fields.
                            selectedId?.value = subscription.subscriptionPackage.identifier
                            // When the visible offer is the one already owned, the button shows
                            // the "current" string and is disabled. Any other offer re-enables it
                            // with the purchase string.
                            if (mCurrentSubscriptionId == subscription.subscriptionPackage.product.id) {
                                buttonText?.value = stringResource(id = R.string.Subscriptions_Current)
                                purchaseButtonEnabled?.value = false
                            } else {
                                buttonText?.value = stringResource(id = R.string.Subscriptions_GetSubscription)
                                purchaseButtonEnabled?.value = true
                            }
                        }
                        // The item gets the page index and the shared pager state along with its
                        // data.
                        SubscriptionItem(
                            item = subscription,
                            page = page,
                            pagerState = pagerState
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // The button is enabled only when the enabled state exists and holds true, so
                    // a null state leaves it disabled. Its background comes from buttonColor,
                    // which this screen reads but never writes.
                    Button(
                        colors = ButtonDefaults.textButtonColors(backgroundColor = buttonColor!!.value),
                        enabled = purchaseButtonEnabled?.value == true,
                        onClick = {
                            onPurchaseSubscriptionClicked.invoke()
                        },
                        modifier = Modifier
                            .padding(start = buttonPadding, end = buttonPadding)
                            .width(buttonWidth)
                            .height(56.dp)
                    ) {
                        // The label is whatever the pager last wrote into buttonText for the
                        // current page, or the caller's own value before any page is composed.
                        Text(
                            text = buttonText?.value!!,
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        )
    }
}
