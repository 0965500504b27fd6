/*
 * Drives a two-button rating banner on the wall through a series of states. Each call to
 * changeLayerBanner2Actions reads the entity's kind and takes one of two paths. It either fills
 * the entity's four texts from string resources and pushes them to the banner view, or ends the
 * flow by hiding the banner and storing setShowRate(false). THIRD first opens the app's store
 * listing, and SIXTH first opens a Zendesk support request screen through sendTicket. bindWall is
 * the entry point used when a row is bound.
 */
package com.evdedex.agoraimages.presentation.wall.adapter.viewholder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.recyclerview.widget.RecyclerView

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.AIBannerComponent2Actions
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.ViewHolderBanner2ActionsWallBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.wall.BannerEntity
import com.evdedex.agoraimages.utils.extensions.gone

import java.util.Locale

import zendesk.support.request.RequestActivity

class Banner2ActionsViewHolder(
    val binding: ViewHolderBanner2ActionsWallBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindWall(bannerEntity: BannerEntity) {
        changeLayerBanner2Actions(bannerEntity)
    }

    /**
     * The texts are written into the passed entity itself, so the caller's object keeps them
     * afterwards. Any kind with no branch here falls to else and changes nothing.
     */
    fun changeLayerBanner2Actions(bannerEntity: BannerEntity) {
        when (bannerEntity.kind) {
            AIBannerComponent2Actions.AiBannerComponentState.ZERO -> {
                bannerEntity.title =
                    binding.root.context.getString(R.string.Wall_CustomBanner_EnjoyingTitle)
                bannerEntity.subtitle =
                    binding.root.context.getString(R.string.Wall_CustomBanner_EnjoyingBody)
                bannerEntity.textButtonLeft =
                    binding.root.context.getString(R.string.Wall_CustomBanner_EnjoyingNotButton)
                bannerEntity.textButtonRight =
                    binding.root.context.getString(R.string.Wall_CustomBanner_EnjoyingYesButton)
                binding.viewHolderWallBanner2ActionsItem.updatedValues(bannerEntity)
            }
            AIBannerComponent2Actions.AiBannerComponentState.FIRST -> {
                bannerEntity.title =
                    binding.root.context.getString(R.string.Wall_CustomBanner_RatingTitle)
                bannerEntity.subtitle =
                    binding.root.context.getString(R.string.Wall_CustomBanner_RatingAndroidBody)
                bannerEntity.textButtonLeft =
                    binding.root.context.getString(R.string.Wall_CustomBanner_RatingNoThanksButton)
                bannerEntity.textButtonRight =
                    binding.root.context.getString(R.string.Wall_CustomBanner_RatingRateButton)
                binding.viewHolderWallBanner2ActionsItem.updatedValues(bannerEntity)
            }
            // SECOND and FIFTH only close the flow. The same hide-and-store pair also ends THIRD
            // and SIXTH, so a closed banner stays off through the stored preference.
            AIBannerComponent2Actions.AiBannerComponentState.SECOND -> {
                removeBanner()
                UserPrefs.getInstance(binding.root.context).setShowRate(false)
            }
            AIBannerComponent2Actions.AiBannerComponentState.THIRD -> {
                // The store link is built from the running app's own package name, so it targets
                // whatever package this build is installed as.
                val appPackageName = binding.root.context.packageName
                // If no activity can handle the link, the exception is swallowed, and the banner
                // is still hidden and the preference still stored below.
                try {
                    binding.root.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    /* do nothing */
                }
                removeBanner()
                UserPrefs.getInstance(binding.root.context).setShowRate(false)
            }
            AIBannerComponent2Actions.AiBannerComponentState.FORTH -> {
                bannerEntity.title =
                    binding.root.context.getString(R.string.Wall_CustomBanner_FeedbackTitle)
                bannerEntity.subtitle =
                    binding.root.context.getString(R.string.Wall_CustomBanner_FeedbackBody)
                bannerEntity.textButtonLeft =
                    binding.root.context.getString(R.string.Wall_CustomBanner_FeedbackNoThanksButton)
                bannerEntity.textButtonRight =
                    binding.root.context.getString(R.string.Wall_CustomBanner_FeedbackGiveButton)
                binding.viewHolderWallBanner2ActionsItem.updatedValues(bannerEntity)
            }
            AIBannerComponent2Actions.AiBannerComponentState.FIFTH -> {
                removeBanner()
                UserPrefs.getInstance(binding.root.context).setShowRate(false)
            }
            AIBannerComponent2Actions.AiBannerComponentState.SIXTH -> {
                // The support screen is launched before the banner is hidden, using the item
                // view's context.
                sendTicket()
                removeBanner()
                UserPrefs.getInstance(binding.root.context).setShowRate(false)
            }
            else -> { }
        }
    }

    private fun sendTicket() {
        // The version tag is formatted with Locale.US, so the text does not change with the device
        // language.
        val appVersion = String.format(Locale.US, "Version %s", "3.9.0")
        // Release and SDK level are combined; for example, release "13" with SDK 33 gives "Android
        // 13, Version 33".
        val tag = String.format(
            Locale.US, "Android %s, Version %s",
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT
        )
        val userName = Session.getInstance().profileEntity.userName
        // A null profile email is replaced by an empty string so that withTags receives four
        // non-null values.
        val userEmail = if (Session.getInstance().profileEntity.email != null) {
            Session.getInstance().profileEntity.email
        } else {
            ""
        }
        // The tags are passed in the order version, device, email, user name, under a fixed
        // subject.
        RequestActivity.builder()
            .withRequestSubject("Android Ticket")
            .withTags(appVersion, tag, userEmail, userName)
            .show(binding.root.context)
    }

    /**
     * Only the banner view inside this row is hidden; the adapter's item list is not touched here.
     */
    fun removeBanner() {
        binding.viewHolderWallBanner2ActionsItem.gone()
    }
}
