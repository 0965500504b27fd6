/*
 * Builds and shows the credit popups over the activity held in context: out of credits, purchase
 * success and free credit. Each show method configures an AIPopUpNotificationView through its
 * Builder and stores it in currentPopupView. For the two dialog cases, it hands that view to a new
 * non-cancelable AIPopUpDialogFragment shown through the activity's support fragment manager.
 * After a purchase tied to a contest, the button callbacks go through returnToContestUpload back
 * to the contest detail screen. The context must be a FragmentActivity, since every show method
 * casts it.
 */
package com.evdedex.agoraimages.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.evdedex.agoraimages.AgoraApplication
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.customviews.AIPopUpNotificationView
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.contests.detail.ContestDetailFragment
import com.evdedex.agoraimages.presentation.dialogs.AIPopUpDialogFragment
import com.evdedex.agoraimages.tracking.AnalyticsTracker
import com.evdedex.agoraimages.utils.extensions.TextViewColorSpan
import io.reactivex.disposables.CompositeDisposable

class AgoraDialogsManager(val context: Context) {
    /**
     * Last view built by any show method; each call replaces it, so it only refers to the most
     * recent popup.
     */
    private var currentPopupView: AIPopUpNotificationView? = null
    val disposables = CompositeDisposable()

    /**
     * The primary button opens the get-credits screen for the given contest, which may be null,
     * only when context is a BaseNavigationActivity; otherwise the tap does nothing, and close
     * does nothing either.
     */
    fun showOutOfCreditsPopup(contestEntity: ContestEntity?) {
        currentPopupView = AIPopUpNotificationView.Builder(context)
            .withTitle(context.getString(R.string.Credits_OverTitle))
            .withSubtitle(context.getString(R.string.Credits_OverText))
            .withPrimaryButtonText(context.getString(R.string.Credits_OverButton))
            .withImageDrawableRes(R.drawable.ic_no_credits)
            .withListener(object : AIPopUpNotificationView.PopupInterface {
                override fun onPrimaryButtonClicked() {
                    if (context is BaseNavigationActivity) {
                        val fragment = context.navigator.navigateToGetCredits(
                            context,
                            contestEntity
                        )
                        context.pushFragment(fragment, fragment.fragmentTag)
                    }
                }

                override fun onCloseClicked() {

                }
            })
            .build()
        val transaction = (context as FragmentActivity).supportFragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        // Records the popup as a screen view with the analytics tracker each time this method
        // runs.
        AnalyticsTracker.getInstance().trackScreen(context.getString(R.string.screen_credits_get_popup))
    }

    fun showPurchaseSuccessDialog(
        creditsEarned: Int,
        iconUrl: String?,
        contest: ContestEntity?,
        onCloseAction: () -> Unit
    ) {
        // Created before the builder so the listener below can dismiss it from any of the three
        // buttons.
        val fragment = AIPopUpDialogFragment()
        val builder = AIPopUpNotificationView.Builder(context)
            .withTitle(context.getString(R.string.Credits_Purchase))
            .withPrimaryButtonText(context.getString(R.string.Generic_Continue_Button))
            .withListener(object : AIPopUpNotificationView.PopupInterface {
                override fun onPrimaryButtonClicked() {
                    fragment.dismiss()
                    // The return to the upload flow, and with it onCloseAction, happens only when
                    // a contest was passed; otherwise the dialog just closes.
                    contest?.let { returnToContestUpload(onCloseAction) }
                }

                override fun onSecondaryButtonClicked() {
                    fragment.dismiss()
                    contest?.let { returnToContestUpload(onCloseAction) }
                }

                override fun onCloseClicked() {
                    fragment.dismiss()
                    contest?.let { returnToContestUpload(onCloseAction) }
                }

            })
        val amountText =
            context.resources.getQuantityString(
                R.plurals.Credits_BuyPackAmount,
                creditsEarned,
                creditsEarned
            )
        // Keeps the text from the first occurrence of the number to the end, so a string reading
        // "You got 5 credits" yields "5 credits", which is colored yellow; if the digits are
        // absent, indexOf returns -1 and substring throws.
        val onlyNumberPart = amountText.substring(amountText.indexOf(creditsEarned.toString()))
        builder.withSubtitleSpan(
            amountText,
            TextViewColorSpan(onlyNumberPart, R.color.yellow_credits)
        )
        // A null or empty URL falls back to the bundled gold credit icon.
        if (iconUrl.isNullOrEmpty()) {
            builder.withImageDrawableRes(R.drawable.ic_credit_gold)
        } else {
            builder.withImageUrl(iconUrl)
        }
        currentPopupView = builder.build()

        fragment.customView = currentPopupView
        // Not cancelable, so back presses and outside taps leave it up; only the listener's
        // dismiss calls close it.
        fragment.isCancelable = false
        (context as FragmentActivity).supportFragmentManager.let {
            fragment.show(
                it,
                "dialog_show_purchase_completed"
            )
        }
    }

    /**
     * Puts the credits earned in a plural title and passes intervalHours as both format arguments
     * of the message; both buttons only dismiss.
     */
    fun showFreeCreditDialog(creditsEarned: Int, intervalHours: Int) {
        val fragment = AIPopUpDialogFragment()
        currentPopupView = AIPopUpNotificationView.Builder(context)
            .withTitle(
                context.resources.getQuantityString(
                    R.plurals.Credits_Free_Popup_Title,
                    creditsEarned,
                    creditsEarned
                )
            )
            .withSubtitle(
                context.getString(
                    R.string.Credits_Free_Popup_Message,
                    intervalHours,
                    intervalHours
                )
            )
            .withPrimaryButtonText(context.getString(R.string.Generic_Accept))
            .withListener(object : AIPopUpNotificationView.PopupInterface {
                override fun onPrimaryButtonClicked() {
                    fragment.dismiss()
                }

                override fun onCloseClicked() {
                    fragment.dismiss()
                }
            })
            .build()
        fragment.customView = currentPopupView
        fragment.isCancelable = false
        (context as FragmentActivity).supportFragmentManager.let {
            fragment.show(
                it,
                "dialog_show_free_credit"
            )
        }
    }

    private fun returnToContestUpload(onCloseAction: () -> Unit) {
        // Reads the application's current activity, not the context this manager was built with.
        if (AgoraApplication.instance
                ?.currentActivity is FragmentActivity
        ) {
            val sfm =
                (AgoraApplication.instance?.currentActivity as FragmentActivity).supportFragmentManager
            // Expects the second fragment in that manager to be a BaseFragment; with fewer than
            // two fragments or another type, this line throws.
            val currentFragment = (sfm.fragments[1] as BaseFragment)
            // Matches by simple class name; only on a match does it open upload with the contest
            // preselected and then run onCloseAction.
            if (currentFragment.javaClass.simpleName == "ContestDetailFragment") {
                (currentFragment as ContestDetailFragment).navigateToUploadWithContestSelected()
                onCloseAction()
            }
        }
    }
}
