/*
 * Builds the app's full-screen modal screens: the NSFW notice, the storage and location permission
 * prompts, the app update prompt and a two-step terms acceptance flow. Every show method
 * configures an AIModalFullScreen (header, app bar, buttons, content view) and hosts it in an
 * EmptyFragment. The fragment is either added to a container through FragmentUtils or pushed
 * through the activity's modal navigation, and the modal is set on it only after that call. Button
 * handlers mostly dismiss by popping the back stack and adjust the nav bar when the activity is a
 * BaseNavigationActivity. The terms flow keeps an RxBus subscription in gdprBackNav across calls.
 */
package com.evdedex.agoraimages.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evdedex.agoraimages.AgoraApplication
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.basemvp.EmptyFragment
import com.evdedex.agoraimages.customviews.AIModalFullScreen
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.splash.RouterActivity
import com.evdedex.agoraimages.presentation.webview.ParamWebViewFragment
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import io.reactivex.disposables.Disposable

/*
 * Class in charge of managing modals for all the application.
 *
 * */

class AgoraModalsManager(
    val context: Context,
    val activity: Activity,
    val supportFragmentManager: FragmentManager
) {

    /**
     * Shared by the text views built in showNsfw; assigned once in init.
     */
    var typeface: Typeface? = null

    /**
     * RxBus subscription created each time the terms modal enters SECOND_STATE; it is disposed and
     * cleared when the user accepts.
     */
    private var gdprBackNav: Disposable? = null

    init {
        // Loaded from AgoraApplication.mContext rather than the constructor's context, so the !!
        // throws NullPointerException if that static has not been set before this manager is
        // constructed.
        typeface = ResourcesCompat.getFont(AgoraApplication.mContext!!, R.font.eina_regular)
    }

    /**
     * Both the top button and the app bar back action pop the modal and show the nav bar again,
     * but only when the activity is a BaseNavigationActivity; for any other activity these clicks
     * do nothing.
     */
    fun showNsfw() {
        val modalScreenReview = AIModalFullScreen(context)
        modalScreenReview.showHeader()
        modalScreenReview.setTitle(context.resources.getString(R.string.Modal_Nsfw_Title))
        modalScreenReview.hideSubtitle()
        modalScreenReview.showAppbar()
        modalScreenReview.setTextAppbar(context.getString(R.string.Nsfw_Navbar_Title))
        modalScreenReview.setTextButtonTop(context.getString(R.string.ModalReviewMode_Button))
        modalScreenReview.hideButtonBottom()
        modalScreenReview.hideAppbarButton()
        modalScreenReview.setOnClickButtonTop {
            if (activity is BaseNavigationActivity) {
                FragmentUtils.popBackStack(supportFragmentManager)
                activity.showNavBar()
            }
        }
        modalScreenReview.setOnClickBackAppbar {
            if (activity is BaseNavigationActivity) {
                FragmentUtils.popBackStack(supportFragmentManager)
                activity.showNavBar()
            }
        }

        // The two texts are stacked in a vertical LinearLayout inside a ScrollView, so text longer
        // than the screen can be scrolled.
        val scrollView = ScrollView(context)
        val lnlyout = LinearLayout(context)
        val lparams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        lparams.gravity = Gravity.TOP
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.TOP

        lnlyout.orientation = LinearLayout.VERTICAL
        scrollView.layoutParams = params
        val textParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Each margin is the generic_separation_L dimension converted to whole pixels, applied on
        // all four sides.
        textParams.setMargins(
            context.resources.getDimension(R.dimen.generic_separation_L).toInt(),
            context.resources.getDimension(R.dimen.generic_separation_L).toInt(),
            context.resources.getDimension(R.dimen.generic_separation_L).toInt(),
            context.resources.getDimension(R.dimen.generic_separation_L).toInt()
        )


        // textParams is one LayoutParams instance shared by both text views, so changing it later
        // affects both.
        val reviewTextTop = TextView(context)
        reviewTextTop.setTextColor(context.resources.getColor(R.color.agora_dark_grey))
        reviewTextTop.layoutParams = textParams
        reviewTextTop.text = context.resources.getText(R.string.Modal_Nsfw_Text)
        reviewTextTop.typeface = typeface
        reviewTextTop.gravity = Gravity.CENTER_HORIZONTAL
        lnlyout.addView(reviewTextTop)

        val reviewTextBottom = TextView(context)
        reviewTextBottom.setTextColor(context.resources.getColor(R.color.agora_dark_grey))
        reviewTextBottom.text = context.resources.getText(R.string.Modal_Nsfw_TextBottom)
        reviewTextBottom.layoutParams = textParams
        reviewTextBottom.typeface = typeface
        reviewTextBottom.gravity = Gravity.CENTER_HORIZONTAL
        lnlyout.addView(reviewTextBottom)

        scrollView.addView(lnlyout)

        modalScreenReview.setView(scrollView)

        // Always added to activity_base_navigation_container, so the calling activity's layout
        // must contain that container.
        val blankFragment = EmptyFragment.newInstance()
        FragmentUtils.addFragmentToActivity(
            supportFragmentManager,
            blankFragment,
            R.id.activity_base_navigation_container,
            0
        )
        // The modal is attached to the fragment only after the add call has been made.
        blankFragment.setView(modalScreenReview)
    }

    /**
     * The activity parameter shadows the class's activity property inside this method. Continue
     * requests camera and storage permissions, with results going to the listener, and then pops
     * the modal without restoring the nav bar. Cancel pops and restores the nav bar. Both buttons
     * act only when the parameter is a BaseNavigationActivity.
     */
    fun showStoragePermissionRequestModal(
        activity: FragmentActivity,
        requeststoragePermissionListener: PermissionsRequester.OnPermissionsRequestedListener
    ) {
        val storageModal = AIModalFullScreen(context)
        storageModal.showHeader()
        storageModal.hideAppbar()
        storageModal.setTitle(context.getString(R.string.Modal_AllowPhotoAccess_Title))
        storageModal.setSubtitle(context.getString(R.string.Modal_AllowPhotoPermission_Body))
        storageModal.setTextButtonTop(context.getString(R.string.Generic_Continue_Button))
        storageModal.setTextButtonBottom(context.getString(R.string.Generic_Cancel))
        storageModal.setOnClickButtonTop {
            if (activity is BaseNavigationActivity) {
                PermissionsRequester.requestCameraAndStoragePermissions(
                    activity,
                    requeststoragePermissionListener
                )
                FragmentUtils.popBackStack(supportFragmentManager)
            }
        }
        storageModal.setOnClickButtonBottom {
            if (activity is BaseNavigationActivity) {
                FragmentUtils.popBackStack(supportFragmentManager)
                activity.showNavBar()
            }
        }
        val storageImage = ImageView(context)
        storageImage.setImageResource(R.mipmap.allow_storage)
        storageImage.scaleType = ImageView.ScaleType.FIT_CENTER
        storageModal.setView(storageImage)

        val storageFragment = EmptyFragment.newInstance()

        // For any other activity type, activityNav is null: the push is skipped, but setView below
        // still runs on a fragment that was never shown.
        val activityNav: BaseNavigationActivity? = if (activity is BaseNavigationActivity) {
            activity
        } else {
            null
        }

        activityNav?.pushModalFragment(storageFragment, storageFragment.getFragmentTag())
        storageFragment.setView(storageModal)

    }

    /**
     * Buttons are guarded by a BaseActivity check, but the fragment is pushed only if the activity
     * implements BaseFragment.FragmentNavigation, so both conditions must hold for the modal to
     * appear and respond.
     */
    fun showLocationPermission(
        activity: FragmentActivity,
        requestLocationPermissionListener: PermissionsRequester.OnSinglePermissionRequestedListener,
        resource: Int
    ) {

        val locationModal = AIModalFullScreen(context)
        locationModal.showHeader()
        locationModal.hideAppbar()
        locationModal.setTitle(context.getString(R.string.Modal_LocationTitle))
        locationModal.setSubtitle(context.getString(R.string.Modal_LocationText))
        locationModal.setTextButtonTop(context.getString(R.string.Modal_LocationButton))
        locationModal.setTextButtonBottom(context.getString(R.string.ModalFullScreen_ActivateNotificationsButton1))
        // Requests fine location with the listener receiving the result, then pops the modal
        // whatever that result turns out to be.
        locationModal.setOnClickButtonTop {
            if (activity is BaseActivity) {
                PermissionsRequester.requestFineLocationPermission(
                    activity,
                    requestLocationPermissionListener
                )
                FragmentUtils.popBackStack(supportFragmentManager)
            }
        }
        locationModal.setOnClickButtonBottom {
            if (activity is BaseActivity) {
                FragmentUtils.popBackStack(supportFragmentManager)
            }
        }
        // Same bottom-aligned, aspect-preserving image layout as the first terms screen.
        locationModal.setView(setImageView(R.mipmap.allow_location))

        val blankFragment = EmptyFragment.newInstance()
        // A system back press pops the modal, the same as the bottom button.
        blankFragment.doOnBackPressed {
            FragmentUtils.popBackStack(supportFragmentManager)
        }
        val activityNav2: BaseFragment.FragmentNavigation? = if (activity is BaseFragment.FragmentNavigation) {
            activity
        } else {
            null
        }
        activityNav2?.pushModalFragment(
            blankFragment,
            blankFragment.fragmentTag
        )
        blankFragment.setView(locationModal)
    }

    /**
     * blocking selects a forced update, which leaves only the top button and no back handler, or a
     * soft update with a dismiss button. res is the container id the fragment is added to. func,
     * when given, replaces the default action of the bottom button.
     */
    fun showUpdateApp(blocking: Boolean, res: Int, func: (() -> Unit)? = null) {
        val updateAppModal = AIModalFullScreen(context)
        updateAppModal.showHeader()
        updateAppModal.setTitle(context.getString(R.string.ModalFullScreen_NewVersionAvailableTitle))
        updateAppModal.setSubtitle(context.getString(R.string.ModalFullScreen_NewVersionAvailableText))
        updateAppModal.setTextButtonTop(context.getString(R.string.ModalFullScreen_NewVersionAvailableButton2))
        updateAppModal.setTextButtonBottom(context.getString(R.string.ModalFullScreen_NewVersionAvailableButton1))
        // Opens this app's store listing, built from its own package name. If no activity can
        // handle the intent, the exception is caught and the code below still dismisses the modal.
        updateAppModal.setOnClickButtonTop {
            val appPackageName = context.packageName
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            } catch (anfe: android.content.ActivityNotFoundException) {

            }

            if (activity is BaseNavigationActivity) {
                activity.onBackPressed()
                activity.setShowingFullModal(false)
            }
        }

        // Both branches hide the modal's app bar and install its toolbar as the support action bar
        // with Up disabled. They differ only in whether the bottom button and the back handler
        // exist.
        if (blocking) {
            updateAppModal.hideButtonBottom()
            updateAppModal.hideAppbar()
            if (activity is BaseNavigationActivity) {
                activity.setSupportActionBar(updateAppModal.getToolbar())
                // The qualified reference is the same activity property; supportActionBar resolves
                // through the smart cast from the BaseNavigationActivity check above.
                this@AgoraModalsManager.activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }

        } else {
            updateAppModal.hideAppbar()
            if (activity is BaseNavigationActivity) {
                activity.setSupportActionBar(updateAppModal.getToolbar())
                this@AgoraModalsManager.activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
            updateAppModal.showButtonBottom()
            updateAppModal.setOnClickButtonBottom {

                // A supplied func wins. Without one, only a RouterActivity routes onward, and for
                // any other activity the click does nothing.
                if (func != null) {
                    func()
                } else {
                    if (activity is RouterActivity)
                        activity.route()
                }
            }
            // Popping here also clears the activity's full-modal flag, matching the top button
            // path.
            updateAppModal.setOnClickBackAppbar {
                if (activity is BaseNavigationActivity) {
                    FragmentUtils.popBackStack(supportFragmentManager)
                    activity.setShowingFullModal(false)
                }
            }
        }


        // The illustration keeps its aspect ratio through CENTER_INSIDE with adjustViewBounds and
        // sits at the bottom of a LinearLayout parent.
        val newVersionLine = ImageView(context)
        newVersionLine.setImageResource(R.mipmap.new_version)
        newVersionLine.scaleType = ImageView.ScaleType.CENTER_INSIDE
        newVersionLine.adjustViewBounds = true
        val newVersionLineParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        newVersionLineParams.gravity = Gravity.BOTTOM
        newVersionLine.layoutParams = newVersionLineParams

        updateAppModal.setView(newVersionLine)
        var params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM

        // The tag is "FORCE_UPDATE" when blocking and "SOFT_UPDATE" otherwise, so the two kinds of
        // update fragment can be told apart.
        val fragmentUpdateApp =
            EmptyFragment.newInstance(if (blocking) "FORCE_UPDATE" else "SOFT_UPDATE")

        FragmentUtils.addFragmentToActivity(
            supportFragmentManager,
            fragmentUpdateApp,
            res,
            0
        )

        fragmentUpdateApp.setView(updateAppModal)

        // The nav bar is hidden after the fragment is added; only the button handlers change the
        // full-modal flag.
        if (activity is BaseNavigationActivity) {
            activity.hideNavBar()
        }
    }

    /**
     * The activity's back handling is disabled, and a system back press on this fragment calls
     * finishAffinity, which finishes every activity in the task below this one. The user can
     * therefore only accept the terms or leave the app. The toolbar left button always returns the
     * modal to FIRST_STATE.
     */
    fun showGDPR(resource: Int) {

        if (activity is BaseNavigationActivity) {
            activity.setShouldEnableBack(false)
        }

        val fragmentGDPR = EmptyFragment.newInstance("GDPR_UPDATE")
        fragmentGDPR.doOnBackPressed {
            activity.finishAffinity()
        }
        val gdprModal = AIModalFullScreen(context)
        gdprModal.hideButtonBottom()
        gdprModal.setOnClickToolbarLeftButton {
            setViewStateGDPR(gdprModal, GDPRStates.FIRST_STATE)
        }
        // The first screen is configured before the fragment is added, so the modal is complete
        // when setView attaches it.
        setViewStateGDPR(gdprModal, GDPRStates.FIRST_STATE)

        FragmentUtils.addFragmentToActivity(
            supportFragmentManager,
            fragmentGDPR,
            resource,
            0
        )

        fragmentGDPR.setView(gdprModal)
    }

    /**
     * Switches one modal between two screens. FIRST_STATE's top button moves to SECOND_STATE, and
     * the toolbar left button set in showGDPR moves back. Each state sets its own title, buttons
     * and content view, overwriting what the other state left.
     */
    private fun setViewStateGDPR(modal: AIModalFullScreen, viewstate: GDPRStates) {
        when (viewstate) {
            GDPRStates.FIRST_STATE -> {

                modal.hideAppbar()
                modal.showHeader()
                modal.setTitle(context.getString(R.string.TermsAndConditions_PopUp_Title))
                modal.setSubtitle(context.getString(R.string.TermsAndConditions_PopUp_Body))
                modal.setTextButtonTop(context.getString(R.string.TermsAndConditions_PopUp_Button))
                modal.setOnClickButtonTop {
                    setViewStateGDPR(modal, GDPRStates.SECOND_STATE)
                }
                // Paired with showButtonTopView in SECOND_STATE, so coming back through the
                // toolbar button reverses it.
                modal.hideButtonTopView()
                modal.setView(setImageView(R.mipmap.gdpr_android))
            }
            GDPRStates.SECOND_STATE -> {


                modal.showAppbar()
                modal.enableBackNavigation()
                modal.setTextAppbar(context.getString(R.string.Settings_termsLabel))
                modal.hideHeader()
                modal.setTextButtonTop(context.getString(R.string.TermsAndConditions_Accept_Button))
                // The subscription is disposed before UPDATE_GDPR is published, so later
                // MODAL_BACK_NAV events no longer reach the web view fragment. The payload is a
                // bare Any(); only the event id carries meaning.
                modal.setOnClickButtonTop {
                    gdprBackNav?.dispose()
                    gdprBackNav = null
                    RxBus.publish(Any(), EventIDs.UPDATE_GDPR.id)
                }
                // The bundle sets up an unchecked, mandatory checkbox with the terms text.
                modal.showButtonTopView(getGdprConfigBundle())

                // The web view is built from the key "terms_conditions_path" and titled with the
                // same label as the app bar.
                val paramWebViewFragment: ParamWebViewFragment = ViewFactory.createParamWebView(
                        "terms_conditions_path",
                        context.getString(R.string.Settings_termsLabel)
                    )
                // Each entry to this state creates a new container and adds a new
                // ParamWebViewFragment.
                var linearLay = LinearLayout(context)
                linearLay.orientation = LinearLayout.HORIZONTAL
                // The generated id lets the fragment transaction target this container. commit
                // only schedules the transaction, so the container is put into the modal below
                // before the fragment is attached.
                linearLay.id = View.generateViewId()
                supportFragmentManager.beginTransaction()
                    .add(linearLay.id, paramWebViewFragment).commit()

                modal.setView(linearLay)

                // Each entry to SECOND_STATE replaces the previous subscription. On each MODAL_BACK_NAV
                // event it hides the web view fragment's own app bar.
                gdprBackNav?.dispose()
                gdprBackNav = RxBus.listen(Any::class.java, EventIDs.MODAL_BACK_NAV.id)
                    .subscribe {
                        paramWebViewFragment.hideAppBar()
                    }
            }
        }
    }

    /**
     * The keys name the checkbox text, its initial checked state (false) and whether it is
     * mandatory (true). This bundle is handed to showButtonTopView in SECOND_STATE.
     */
    private fun getGdprConfigBundle(): Bundle {
        return Bundle().apply {
            putString(
                "keyCheckboxText",
                context.getString(R.string.TermsAndConditions_CheckBox)
            )
            putBoolean("keyCheckboxChecked", false)
            putBoolean("keyCheckboxMandatory", true)
        }
    }

    /**
     * Despite its name, this builds and returns a new ImageView instead of changing an existing
     * one. The image is scaled with CENTER_INSIDE, keeps its aspect ratio through
     * adjustViewBounds, fills its parent and has bottom gravity when placed in a LinearLayout.
     */
    private fun setImageView(resource: Int): ImageView {
        val updateLocation = ImageView(context)
        updateLocation.setImageResource(resource)
        updateLocation.scaleType = ImageView.ScaleType.CENTER_INSIDE
        updateLocation.adjustViewBounds = true
        val updateLocationParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        updateLocationParams.gravity = Gravity.BOTTOM
        updateLocation.layoutParams = updateLocationParams
        return updateLocation
    }
}
