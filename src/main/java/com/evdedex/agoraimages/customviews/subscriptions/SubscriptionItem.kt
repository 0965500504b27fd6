/*
 * Draws one subscription card for a horizontal pager, scaling and fading it by its distance from
 * the pager's current position and outlining it only while it is the current page. The package
 * identifier picks the icon and whether an extra benefit line is shown. A badge appears when the
 * item's marked popular package equals its own. The card lists the formatted price, the
 * description, the benefit lines and the credit count. The only outside state it reads is the
 * PagerState, so `page` must be an index within that same pager.
 */
package com.evdedex.agoraimages.customviews.subscriptions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.purchase.SubscriptionPurchase
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.dark
import com.evdedex.agoraimages.ui.theme.light
import com.evdedex.agoraimages.ui.theme.lightGray
import kotlin.math.abs
import kotlin.ranges.coerceIn

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SubscriptionItem(
  item: SubscriptionPurchase,
  page: Int,
  pagerState: PagerState
) = MaterialTheme(typography = appTypography) {

  // This uses only the integer currentPage, so the border switches on at a page boundary while
  // scale and alpha change smoothly with the swipe fraction.
  val isCentered = page == pagerState.currentPage

  // This is the signed distance of this page from the pager's current scroll position, turned
  // positive. For example, currentPage 2 with fraction 0.3 gives 0.7 for page 3 and 1.3 for page
  // 1.
  val offset = abs(pagerState.currentPage - page + pagerState.currentPageOffsetFraction)

  Box(
    modifier = Modifier
      .width(260.dp)
      .graphicsLayer {

        // Shrink and fade pages as they move away from the current one
        val s =
          lerp(
            0.85f,
            1f,
            1f - offset.coerceIn(0f, 1f)
          )

        // One factor drives alpha and both scales. With offset 0.7 the fraction is 0.3, so
        // lerp(0.85, 1, 0.3) gives 0.895. Any offset of 1 or more is clamped and gives the minimum
        // of 0.85.
        this.alpha = s
        this.scaleX = s
        this.scaleY = s

      },
    contentAlignment = Alignment.TopStart
  ) {


    // The badge is shown only when both identifier strings match exactly. Its zIndex of 2 keeps it
    // above the card column, which is declared later in the Box.
    if(item.mostPopularSubscription == item.subscriptionPackage.identifier) {
      Text(
        stringResource(R.string.Credits_MostPopular).uppercase(),
        style = appTypography.subtitle2,
        color = Color.White,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier
          .clip(RoundedCornerShape(40.dp))
          .background(Color.Black)
          .padding(horizontal = 19.dp, vertical = 6.dp)
          .align(Alignment.TopCenter)
          .zIndex(2f)
      )
    }

    // Any identifier outside the three listed falls back to the three-month icon, so the card
    // never lacks an image.
    val drawable = when (item.subscriptionPackage.identifier) {
      "\$rc_monthly" -> R.drawable.ic_premium_1month
      "\$rc_annual" -> R.drawable.ic_premium_1year
      "\$rc_three_month" -> R.drawable.ic_premium_3months
      else -> {
        R.drawable.ic_premium_3months
      }
    }

    Image(
      painter = painterResource(id = drawable),
      contentDescription = null,
      modifier = Modifier
        .align(Alignment.TopEnd)
        .padding(20.dp)
        .zIndex(2f)
    )

    // The outer 10.dp padding leaves space inside the 260.dp Box for the border and shadow. For
    // pages that are not centered, the border width drops to 0.dp.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(10.dp)
        .border(
          if (isCentered) 3.dp else 0.dp,
          color = Color.Black,
          shape = RoundedCornerShape(16.dp)
        )
        .shadow(
          elevation = 4.dp,
          shape = RoundedCornerShape(16.dp),
          clip = false,
          ambientColor = dark,
          spotColor = dark
        )
        .background(
          light
        )
        .padding(
          start = 12.dp,
          top = 20.dp,
          end = 12.dp,
          bottom = 16.dp
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {

      // This block holds the price and the description, separated from the benefits below by a
      // thin divider.
      Column(
        modifier = Modifier
          .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {

        // The price text comes already formatted from the product, so no currency handling is done
        // here.
        Text(
          text = item.subscriptionPackage.product.price.formatted,
          fontSize = 54.sp,
          fontWeight = FontWeight.SemiBold,
          modifier = Modifier.padding(
            start = 0.dp,
            top = 25.dp,
            end = 0.dp,
            bottom = 5.dp
          ),
        )

        Text(
          text = item.subscriptionPackage.product.description,
          fontSize = 15.sp,
          fontWeight = FontWeight.SemiBold,

          modifier = Modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 20.dp
          ),
        )

        Divider(modifier = Modifier.padding(horizontal = 10.dp), color = lightGray, thickness = .2.dp)
      }


      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
      ) {

        Text(
          stringResource(R.string.Subscriptions_Benefit2),
          fontSize = 12.sp,
          modifier = Modifier.padding(
              start = 0.dp,
              top = 0.dp,
              end = 0.dp,
              bottom = 8.dp
          )
        )

        // This benefit is hidden only for the monthly identifier. Annual, three-month and
        // unrecognised packages all show it.
        if(item.subscriptionPackage.identifier != "\$rc_monthly") {
          Text(
            stringResource(R.string.Subscriptions_Benefit6),
            fontSize = 12.sp,
            modifier = Modifier.padding(
              start = 0.dp,
              top = 0.dp,
              end = 0.dp,
              bottom = 8.dp
            )
          )
        }

        // The item's credits fill the placeholder in the string resource through stringResource's
        // format arguments.
        Text(
          stringResource(R.string.Subscriptions_Benefit4, item.credits),
          fontSize = 12.sp
        )
      }
    }
  }
}
