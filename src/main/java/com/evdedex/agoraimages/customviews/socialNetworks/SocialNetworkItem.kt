/*
 * Renders a 32dp clickable icon for one social network entry and opens the matching destination
 * when tapped. Each entry is a Pair whose first value is the network key and whose second is the
 * handle or address; getResId picks the icon and onClick picks the action from the same key.
 * Instagram and email go to their own Navigator methods, while every other key is opened in a
 * browser.
 */
package com.evdedex.agoraimages.customviews.socialNetworks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.extensions.toLFacebookUrl
import com.evdedex.agoraimages.utils.extensions.toLPatreonUrl
import com.evdedex.agoraimages.utils.extensions.toLTiktokUrl
import com.evdedex.agoraimages.utils.extensions.toLTwitterUrl
import com.evdedex.agoraimages.utils.extensions.toLYoutubeUrl
import com.evdedex.agoraimages.utils.extensions.toLinkedinUrl
import com.evdedex.agoraimages.utils.extensions.toTelegramUrl
import com.evdedex.agoraimages.utils.navigation.Navigator

@Composable
fun SocialNetworkItem(socialNetwork: Pair<String, String>) {
    val context = LocalContext.current

    Image(
        painter = painterResource(id = getResId(socialNetwork)),
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .clickable {
                // LocalContext must be a BaseNavigationActivity here or the cast throws
                // ClassCastException; only its applicationContext is passed on.
                onClick(socialNetwork, context as BaseNavigationActivity)
            }
    )
}

private fun onClick(item: Pair<String, String>, activity: BaseNavigationActivity) {
    when (item.first) {
        "instagram" -> Navigator().navigateToInstagramProfile(activity.applicationContext, item.second)
        "email" -> Navigator().navigateToEmailClient(activity.applicationContext, item.second, null, null)
        else -> {
            // Keys with no URL builder, such as website or nftMarket, send the second value to the
            // browser exactly as given.
            val url = when (item.first) {
                "facebook" -> item.second.toLFacebookUrl()
                "linkedin" -> item.second.toLinkedinUrl()
                "twitter" -> item.second.toLTwitterUrl()
                "youtube" -> item.second.toLYoutubeUrl()
                "patreon" -> item.second.toLPatreonUrl()
                "telegram" -> item.second.toTelegramUrl()
                "tiktok" -> item.second.toLTiktokUrl()
                else -> item.second
            }

            Navigator().navigateToBrowser(activity.applicationContext, url)
        }
    }
}

/**
 * Unknown keys, and instagram itself, fall through to the Instagram icon; for example, ("website",
 * value) shows ic_website while onClick opens value unchanged.
 */
private fun getResId(item: Pair<String, String>): Int =
    when (item.first) {
        "facebook" -> R.drawable.ic_facebook
        "linkedin" -> R.drawable.ic_linkedin
        "twitter" -> R.drawable.ic_twitter
        "youtube" -> R.drawable.ic_youtube
        "telegram" -> R.drawable.ic_telegram
        "patreon" -> R.drawable.ic_patreon
        "website" -> R.drawable.ic_website
        "tiktok" -> R.drawable.ic_tiktok
        "email" -> R.drawable.ic_email
        "nftMarket" -> R.drawable.ic_nft
        else -> R.drawable.ic_instagram
    }
