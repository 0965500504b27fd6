/*
 * Builds the credits purchase screen from state and callbacks passed in by the caller. A
 * free-credit timer stays pinned at the top. Below it, a scrolling column shows the credit product
 * carousel, a premium subscription card and a support sentence with a clickable link. The only
 * state kept here is the scroll position, and every user action is passed back out through a
 * callback. getSubscriptionBenefits turns one subscription package into two or three benefit lines
 * for the card, and the preview renders the screen with sample products and no subscriptions.
 */
package com.evdedex.agoraimages.presentation.credits.purchase

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.purchase.PurchaseProductEntity
import com.evdedex.agoraimages.entitites.purchase.SubscriptionPurchase
import com.evdedex.agoraimages.presentation.credits.components.CreditsCarousel
import com.evdedex.agoraimages.presentation.credits.components.FreeCreditTimerComponent
import com.evdedex.agoraimages.ui.components.AnnotatedClickableText
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.dark
import com.evdedex.agoraimages.ui.theme.orange
import com.evdedex.agoraimages.ui.theme.yellow
import com.revenuecat.purchases.models.Period

/**
 * Draws whatever it is given and holds no purchase state of its own, so the caller must supply
 * fresh lists, loading flags and timer values on each recomposition. The `modifier` parameter is
 * applied only to the inner scrolling column, not to the outer white column or the timer.
 */
@Composable
internal fun GetCreditsPurchaseScreen(
    freeCreditsAmount: Int,
    freeCreditsIntervalHours: Int,
    nextFreeCredit: Long,
    onGetFreeCreditClicked: () -> Unit,
    progress: Float,
    waitingTime: String,
    isLoadingProducts: Boolean,
    products: List<PurchaseProductEntity>,
    isLoadingSubscriptions: Boolean,
    subscriptions: List<SubscriptionPurchase>,
    onProductSelected: (PurchaseProductEntity) -> Unit,
    onGetPremiumAccountClicked: () -> Unit,
    onSupportLinkClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    MaterialTheme {
        // The timer is placed in this outer column, outside the scrolling column below, so it
        // stays in view while the products and subscriptions scroll.
        Column(
            modifier = Modifier.background(Color.White),
        ) {
            // The free-credit inputs are forwarded under the timer's own parameter names:
            // nextFreeCredit becomes waitTime and freeCreditsIntervalHours becomes
            // freeCreditsInterval.
            FreeCreditTimerComponent(
                waitTime = nextFreeCredit,
                progress = progress,
                waitingTimeText = waitingTime,
                onFreeCreditsButtonClicked = { onGetFreeCreditClicked() },
                freeCreditsAmount = freeCreditsAmount,
                freeCreditsInterval = freeCreditsIntervalHours
            )
            // rememberScrollState keeps the scroll offset across recompositions, so updates to the
            // timer or the product lists do not reset the user's scroll position.
            Column(
                modifier = modifier.verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.size(24.dp))
                // Product loading and the empty-list case are left to the carousel; this screen
                // only passes isLoadingProducts and the list through.
                CreditsCarousel(
                    products = products,
                    isLoadingProducts = isLoadingProducts,
                    onProductSelected = onProductSelected,
                )
                Spacer(Modifier.size(40.dp))
                // The subscription flag is checked on its own, so the card area can still show a
                // spinner after the carousel has finished loading, or the other way round.
                if (isLoadingSubscriptions) {
                    // The box keeps a fixed 160dp height while loading. Its TopStart alignment is
                    // overridden by the spinner's own align(Center), so the 40dp indicator sits in
                    // the middle.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.Center),
                            color = dark,
                            strokeWidth = 2.dp
                        )
                    }
                } else {
                    // Once loading has finished, an empty list renders nothing here, leaving only
                    // the 40dp and 32dp spacers on either side.
                    if (subscriptions.isNotEmpty()) {
                        // Modifier order matters: the first padding is an outer 16dp margin
                        // outside the yellow rounded background, and the second padding insets the
                        // content inside it.
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .background(yellow, RoundedCornerShape(8.dp))
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 18.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // first() cannot throw here because the list was just checked to be
                            // non-empty. The title price always comes from the first subscription,
                            // even when several are listed below.
                            val subscription = subscriptions.first()
                            Row {
                                Text(
                                    text = stringResource(
                                        R.string.Credits_GetPremium_Title,
                                        subscription.subscriptionPackage.product.price.formatted
                                    ),
                                    modifier = Modifier.weight(1f),
                                    color = dark,
                                    style = appTypography.h6.copy(
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                                Image(
                                    painter = painterResource(R.drawable.ic_premium),
                                    contentDescription = "",
                                    modifier = Modifier.size(24.dp)
                                )
                            }
                            Text(
                                text = stringResource(R.string.Settings_PremiumSubtitle),
                                modifier = Modifier.fillMaxWidth(),
                                color = dark,
                                style = appTypography.body1
                            )
                            Spacer(Modifier.size(24.dp))
                            // Each subscription adds a price line, its benefit lines and a 24dp
                            // spacer, so the last spacer also separates the final entry from the
                            // button.
                            subscriptions.forEach { subscriptionPurchase ->
                                val subscriptionText = when (subscriptionPurchase.subscriptionPackage.product.period?.unit) {
                                    // The `!!` on period holds in this branch and the next,
                                    // because a non-null MONTH or YEAR unit means period itself is
                                    // not null. For example, a period value of 1 selects the
                                    // quantity-1 plural form, and the formatted price and that
                                    // same value are both passed as format arguments.
                                    Period.Unit.MONTH -> pluralStringResource(
                                        R.plurals.Credits_Premium_Price_Period_Month,
                                        subscriptionPurchase.subscriptionPackage.product.period!!.value,
                                        subscriptionPurchase.subscriptionPackage.product.price.formatted,
                                        subscriptionPurchase.subscriptionPackage.product.period!!.value
                                    )
                                    // A yearly period with value 1 uses the yearly plural resource
                                    // in the same way. A null period, or any other unit, drops to
                                    // the else branch and shows only the formatted price.
                                    Period.Unit.YEAR -> pluralStringResource(
                                        R.plurals.Credits_Premium_Price_Period_Year,
                                        subscriptionPurchase.subscriptionPackage.product.period!!.value,
                                        subscriptionPurchase.subscriptionPackage.product.price.formatted,
                                        subscriptionPurchase.subscriptionPackage.product.period!!.value
                                    )
                                    else -> subscriptionPurchase.subscriptionPackage.product.price.formatted
                                }
                                Text(
                                    text = subscriptionText,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = dark,
                                    textAlign = TextAlign.Center,
                                    style = appTypography.h5.copy(
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                                // getSubscriptionBenefits returns three lines, or two for the
                                // package with the monthly identifier. Each line has its "• "
                                // prefix removed and is shown centered under the price.
                                getSubscriptionBenefits(subscriptionPurchase).forEach {
                                    Text(
                                        text = it,
                                        modifier = Modifier.fillMaxWidth(),
                                        color = dark,
                                        textAlign = TextAlign.Center,
                                        style = appTypography.body1
                                    )
                                }
                                Spacer(Modifier.size(24.dp))
                            }
                            // The button does not pass along which subscription was shown, so the
                            // caller decides which package to buy. Both elevations are 0dp, so the
                            // button stays flat when pressed.
                            Button(
                                onClick = { onGetPremiumAccountClicked() },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(45.dp),
                                elevation = ButtonDefaults.elevation(
                                    defaultElevation = 0.dp,
                                    pressedElevation = 0.dp
                                ),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = dark),
                            ) {
                                // Unlike the other texts on this screen, this label is a literal
                                // string and not a string resource.
                                Text(
                                    text = "GET PREMIUM ACCOUNT",
                                    color = Color.White,
                                    textAlign = TextAlign.Center,
                                    style = appTypography.h5.copy(
                                        fontWeight = FontWeight.Bold
                                    ),
                                )
                            }
                        }
                    }
                }
                // The 32dp gap below the card area is drawn whether the card, the spinner or
                // nothing was shown above it.
                Spacer(Modifier.size(32.dp))
                // The link text is substituted into the support sentence, and the same resource is
                // passed as `annotatedText`. Both must use the same string or the clickable span will
                // not match any part of the text.
                val supportText = stringResource(R.string.Credits_SupportText, stringResource(R.string.Credits_SupportText_Link))
                val supportTextLink = stringResource(R.string.Credits_SupportText_Link)
                // The string that `AnnotatedClickableText` hands to `onClick` is forwarded
                // unchanged to `onSupportLinkClicked`.
                AnnotatedClickableText(
                    completeText = supportText,
                    annotatedText = supportTextLink,
                    spanStyle = SpanStyle(
                        color = orange,
                        textDecoration = TextDecoration.Underline
                    ),
                    onClick = { email -> onSupportLinkClicked(email) },
                    modifier = Modifier.padding(horizontal = 36.dp),
                    style = appTypography.body2.copy(
                        textAlign = TextAlign.Center
                    ),
                )
                // The bottom spacer leaves 48dp of scrollable space below the support text.
                Spacer(Modifier.size(48.dp))
            }
        }
    }
}

// The third benefit is left out for the monthly package
@Composable
fun getSubscriptionBenefits(
    pack: SubscriptionPurchase
) = listOfNotNull(
    stringResource(R.string.Subscriptions_Benefit2)
        .replace("• ", ""),
    if (pack.subscriptionPackage.identifier == "\$rc_monthly")
        null
    else
        stringResource(R.string.Subscriptions_Benefit3)
            .replace("• ", ""),
    stringResource(R.string.Subscriptions_Benefit4, pack.credits)
        .replace("• ", "")
)

/**
 * The preview passes an empty subscriptions list with isLoadingSubscriptions false, so it shows no
 * subscription card, only the timer, the carousel and the support text.
 */
@Preview
@Composable
fun GetCreditsPurchaseScreenPreview() {
    // The sample products use an empty first argument and hard-coded price strings. The lambdas do
    // nothing, so taps in the preview have no effect.
    GetCreditsPurchaseScreen(
        freeCreditsAmount = 1,
        freeCreditsIntervalHours = 24,
        nextFreeCredit = 4000,
        onGetFreeCreditClicked = { },
        progress = 0.4f,
        waitingTime = "--:--",
        isLoadingProducts = false,
        products = listOf(
            PurchaseProductEntity("", credits = 5, name = "5 credits", price = "1,99€"),
            PurchaseProductEntity("", credits = 25, name = "25 credits", price = "9,99€"),
            PurchaseProductEntity("", credits = 100, name = "100 credits", price = "69,99€"),
            PurchaseProductEntity("", credits = 250, name = "250 credits", price = "99,99€")
        ),
        isLoadingSubscriptions = false,
        subscriptions = listOf(),
        onProductSelected = { },
        onGetPremiumAccountClicked = { },
        onSupportLinkClicked = { },
    )
}
