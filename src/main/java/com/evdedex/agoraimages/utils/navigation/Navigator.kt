/*
 * Gathers the app's navigation helpers in one stateless class. Methods that open a screen build an
 * Intent and start it, either as a plain startActivity or through startActivityForResult on an
 * Activity or a Fragment. Whichever one starts it later receives the result in its
 * onActivityResult under the request code passed here. Methods that return a Fragment only build
 * the instance, mostly through ViewFactory; the Navigator never attaches it, so the caller must
 * place it in a container. Intents for outside apps and system settings add FLAG_ACTIVITY_NEW_TASK
 * so they can be started from a Context that is not an Activity.
 */
package com.evdedex.agoraimages.utils.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.entitites.contest.PhaseEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.share.ShareEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.wall.WallItemVideoEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.collections.CollectionsFragment
import com.evdedex.agoraimages.presentation.completeprofile.CompleteProfileActivity
import com.evdedex.agoraimages.presentation.contests.container.ContestContainerFragment
import com.evdedex.agoraimages.presentation.contests.detail.ContestDetailFragment
import com.evdedex.agoraimages.presentation.contests.detail.photos.ContestGalleryFragment
import com.evdedex.agoraimages.presentation.contests.detail.photos.ContestPhasesFragment
import com.evdedex.agoraimages.presentation.contests.filterparticipants.FilterContestsFragment
import com.evdedex.agoraimages.presentation.contests.list.ContestListFragment
import com.evdedex.agoraimages.presentation.credits.purchase.GetCreditsPurchaseFragment
import com.evdedex.agoraimages.presentation.discover.DiscoverFragment
import com.evdedex.agoraimages.presentation.editProfile.EditEmailFragment
import com.evdedex.agoraimages.presentation.editProfile.EditProfileFragment
import com.evdedex.agoraimages.presentation.editProfile.phoneNumber.PhonePrefixSearchActivity
import com.evdedex.agoraimages.presentation.fullscreen.FullscreenActivity
import com.evdedex.agoraimages.presentation.gallery.GalleryScreenFragment
import com.evdedex.agoraimages.presentation.guess.GuessTheWinnerActivity
import com.evdedex.agoraimages.presentation.inmaintenance.InMaintenanceActivity
import com.evdedex.agoraimages.presentation.legal.LegalItemsListFragment
import com.evdedex.agoraimages.presentation.login.recoverpassword.RecoverPasswordFragment
import com.evdedex.agoraimages.presentation.login.welcome.WelcomeActivity
import com.evdedex.agoraimages.presentation.mediadetail.MediaDetailFragment
import com.evdedex.agoraimages.presentation.medialist.MediaListFragment
import com.evdedex.agoraimages.presentation.medialist.MediaListScreenFragment
import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import com.evdedex.agoraimages.presentation.medialist.behavior.PaginationBehaviorFactory
import com.evdedex.agoraimages.presentation.notificationSettings.NotificationsSettingsFragment
import com.evdedex.agoraimages.presentation.power.confirmation.PowerMediasConfirmationFragment
import com.evdedex.agoraimages.presentation.power.onboarding.PowerMediasOnboardingFragment
import com.evdedex.agoraimages.presentation.power.userlist.PoweredByUserListFragment
import com.evdedex.agoraimages.presentation.profile.UserRelationshipsFragment
import com.evdedex.agoraimages.presentation.profile.container.ProfileFragment
import com.evdedex.agoraimages.presentation.settings.SettingsFragment
import com.evdedex.agoraimages.presentation.subscriptions.SubscriptionsFragment
import com.evdedex.agoraimages.presentation.subscriptions.VerificationFragment
import com.evdedex.agoraimages.presentation.upload.UploadActivity
import com.evdedex.agoraimages.presentation.video.CoverSelectionActivity
import com.evdedex.agoraimages.presentation.wall.WallContainerFragment
import com.evdedex.agoraimages.presentation.webview.ParamWebViewFragment
import com.evdedex.agoraimages.presentation.webview.WebViewFragment
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.ViewFactory
import com.evdedex.agoraimages.utils.video.TrimType
import com.evdedex.agoraimages.utils.video.TrimVideo

/**
 * This class contains different utility methods to navigate across the application
 *
 * It is not statefull, so their methods can be invoked directly
 */
class Navigator {

    companion object {
        /**
         * Request code for every launch of BaseNavigationActivity and for WelcomeActivity launches
         * that don't pass their own code, so results from those screens reach onActivityResult
         * under 9999.
         */
        const val DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING = 9999
        const val REQUEST_CODE_LOGIN = 1005
        /**
         * Request code used by navigateToCompleteProfile; the calling fragment's onActivityResult
         * matches on it.
         */
        const val COMPLETE_PROFILE_CODE = 1006
    }


    // region Activity Navigation ------------------------------------------------------------------
    fun navigateToBaseNavigationActivity(activity: Activity) {
        // Only this overload adds flags. CLEAR_TOP finishes any activities stacked above an
        // existing BaseNavigationActivity instead of adding a second copy, and NO_ANIMATION skips
        // the transition. The other overloads start it with no extra flags.
        val intentToLaunch = BaseNavigationActivity.getCallingIntent(activity)
        intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivityForResult(activity, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING)
    }

    fun navigateToBaseNavigationActivity(activity: Activity, tabPosition: Int) {
        // Same start as the plain overload but with a tab index passed to the calling intent and
        // without the clear-top and no-animation flags.
        val intentToLaunch = BaseNavigationActivity.getCallingIntent(activity, tabPosition)
        startActivityForResult(activity, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING)
    }

    fun navigateToBaseNavigationActivity(activity: Activity, tabPosition: Int, secundaryTabPosition: Int) {
        // Adds a second tab index to the primary one, for screens with nested tabs.
        val intentToLaunch = BaseNavigationActivity.getCallingIntent(activity,tabPosition,secundaryTabPosition)
        startActivityForResult(activity, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING)
    }

    fun navigateToBaseNavigationActivityWithWebviewLaunched(activity: Activity, url: String, title: String) {
        // The url and title travel in the calling intent so the activity can open a web view as
        // soon as it starts.
        val intentToLaunch = BaseNavigationActivity.getCallingIntent(activity, url, title)
        startActivityForResult(activity, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING)
    }

    fun navigateToBaseNavigationActivityWithParamWebView(activity: Activity, paramKey: String, title: String) {
        // Both String parameters give this call the same getCallingIntent overload as the url
        // variant, with paramKey sitting where the url goes. The extra "param" is the only thing
        // that sets the two intents apart.
        val intentToLaunch = BaseNavigationActivity.getCallingIntent(activity, paramKey, title).putExtra("param", paramKey)
        startActivityForResult(activity, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING)
    }

    fun navigateToBaseNavigationActivity(activity: Activity, route: Int,  routeId: String){
        // Chosen over the two-tab overload because the second argument is a String; route and
        // routeId go to the calling intent together.
        val intentToLaunch = BaseNavigationActivity.getCallingIntent(activity, route, routeId)
        startActivityForResult(activity, intentToLaunch, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING)
    }
    //endregion

    //region Fragment Navigation ------------------------------------------------------------------

    fun navigateToWallFragment(): WallContainerFragment {
        // Fragment factories from here on build and return the screen without showing it.
        return ViewFactory.createWallContainer()
    }

    fun navigateToRequestFragment(): ContestContainerFragment {
        return ViewFactory.createContainerContests()
    }

    fun navigateToContestList(status: String, videoPlayerManager: String): ContestListFragment {
        return ViewFactory.createListContests(status, videoPlayerManager)
    }

    fun navigateToFilterContests(): FilterContestsFragment {
        return ViewFactory.createFilterContests()
    }

    fun navigateToContestDetailFragment(requestId: String): ContestDetailFragment {
        return ViewFactory.createDetailContest(requestId)
    }

    fun navigateToContestDetailPhase(contestId: String, phaseId: String? = null): MediaListScreenFragment {
        // Kotlin's toString() on a null String? gives the text "null", so with the default phaseId
        // the request model receives "null". For example, navigateToContestDetailPhase("c1")
        // builds SearchMediaRequestModel("null") with pagination for contest "c1". The last
        // argument is fixed at 0.
        return ViewFactory.createContestPhaseMediaListFromDeeplink(SearchMediaRequestModel(phaseId.toString()),
                PaginationBehaviorFactory.getContestPhasesMediaPaginationBehavior(contestId),0)
    }

    fun navigateToContestDetailFragment(contestEntity: ContestEntity): ContestDetailFragment {
        return ViewFactory.createDetailContest(contestEntity)
    }

    fun navigateToContestPhases(contestEntity: ContestEntity): ContestPhasesFragment {
        return ViewFactory.createPhasesContest(contestEntity)
    }

    fun launchImagePickerIntent(fragment: Fragment, requestCode: Int) {
        // One wildcard type, so the picker sets it as the intent type directly.
        val mimeTypes = arrayOf("image/*")
        launchMediaPickerIntent(fragment, requestCode, mimeTypes)
    }

    fun launchVideoPickerIntent(fragment: Fragment, requestCode: Int) {
        val mimeTypes = arrayOf("video/*")
        launchMediaPickerIntent(fragment, requestCode, mimeTypes)
    }

    fun launchImageAndVideoPickerIntent(fragment: Fragment, requestCode: Int) {
        val mimeTypes = arrayOf("image/*","video/*")
        launchMediaPickerIntent(fragment, requestCode, mimeTypes)
    }

    private fun launchMediaPickerIntent(fragment: Fragment, requestCode: Int, mimeTypes: Array<String>) {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks only for content that can be opened as a
        // stream. The chosen item comes back to the fragment under requestCode.
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (mimeTypes.size == 1) mimeTypes[0] else "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        startActivityForResult(fragment, galleryIntent, requestCode)
    }

    fun navigateToUploadWithContestSelected(fragment: Fragment, contest: ContestEntity, requestCode: Int) {
        // requireActivity() throws IllegalStateException if the fragment is not attached. The
        // result returns to the fragment, not the activity.
        val intent = UploadActivity.getCallingIntent(fragment.requireActivity(), contest)
        startActivityForResult(fragment, intent, requestCode)
    }

    fun navigateToUploadWithResult(activity: Activity, requestCode: Int) {
        val intent = UploadActivity.getCallingIntent(activity)
        startActivityForResult(activity, intent, requestCode)
        // Called right after starting so the enter-from-bottom and exit-to-top animations apply to
        // this transition instead of the default one.
        activity.overridePendingTransition(R.anim.enter_from_bottom, R.anim.exit_to_top)
    }

    fun navigateToUpload(activity: Activity, requestId: Int) {
        val intentToLaunch = UploadActivity.getCallingIntent(activity)
        startActivityForResult(activity, intentToLaunch, requestId)
    }

    fun navigateToUploadWithMedia(activity: Activity, requestId: Int, mediaDetailEntity: MediaDetailEntity?) {
        // The contest slot is left null and only the media, which may itself be null, goes into
        // the intent.
        val intentToLaunch = UploadActivity.getCallingIntent(activity, null, mediaDetailEntity)
        startActivityForResult(activity, intentToLaunch, requestId)
    }

    fun navigateToNotificationsFragment(): Fragment {
        return ViewFactory.createNotifications()
    }

    fun navigateToDiscoverFragment(): DiscoverFragment {
        return ViewFactory.createDiscover()
    }

    fun navigateToPowerMediasOnboardingFragment(mediaId: String? = null): PowerMediasOnboardingFragment {
        return ViewFactory.createPowerMediasOnboardingFragment(mediaId)
    }

    fun navigateToPowerMediaConfirmationFragment(): PowerMediasConfirmationFragment {
        return ViewFactory.createPowerMediaConfirmationFragment()
    }

    fun navigateToPoweredMediaByUsersListFragment(mediaId: String): PoweredByUserListFragment {
        return ViewFactory.createPowerMediaByUsersListFragment(mediaId)
    }

    fun navigateToProfileFragment(): ProfileFragment {
        // Passes a null user id; the one-argument overload accepts an explicit id.
        return ViewFactory.createProfileFragment(null)
    }

    fun navigateToProfileFragment(userId: String?): ProfileFragment {
        return ViewFactory.createProfileFragment(userId)
    }

    fun navigateToSettingsFragment(user: UserProfileEntity): SettingsFragment =ViewFactory.createSettingsFragment(user)

    fun navigateToSubscriptions(context: Context): SubscriptionsFragment {
        return ViewFactory.createGetSubscriptions(context)
    }

    fun navigateToVerification(): VerificationFragment {
        return ViewFactory.createVerifyAccount()
    }

    fun navigateToLegalFragment(): LegalItemsListFragment {
        // Built directly through newInstance rather than through ViewFactory.
        return LegalItemsListFragment.newInstance()
    }

    fun navigateToEditProfileFragment(isVerificationRequired: Boolean = false): EditProfileFragment {
        return ViewFactory.createEditProfile(isVerificationRequired)
    }

    fun navigatetoEditEmailFragment(): EditEmailFragment {
        return ViewFactory.createEditEmail()
    }

    fun navigateToMediaDetailFragment(mediaId: String,
                                      photoWidth: Int = 0,
                                      photoHeight: Int = 0,
                                      media: MediaDetailEntity? = null,
                                      title: String? = null): MediaDetailFragment {
        // Width and height default to 0 and media and title to null when the caller has none to
        // pass.
        return ViewFactory.createMediaDetail(mediaId, photoWidth, photoHeight, media, title)
    }

    fun navigateToFullScreenActivity(activity: Activity, video: WallItemVideoEntity, index: Int,
                                     playerManagerTag: String){
        // Started with plain startActivity, so no result returns. The index and player manager tag
        // go along with the video.
        val intentToLaunch = FullscreenActivity.getCallingIntentVideo(activity, video, index,
                playerManagerTag)
        activity.startActivity(intentToLaunch)
    }

    fun navigateToFullScreenMediaFragment(mediaUrl: String): Fragment {
        return ViewFactory.createFullScreenMediaFragment(mediaUrl)
    }

    fun navigateToFullScreenVideoFragment(video: WallItemVideoEntity, index: Int): Fragment {
        return ViewFactory.createFullScreenVideoFragment(video,index)
    }

    fun navigateToVideoTrimmer(fragment: Fragment, uri: Uri, minDuration: Long, maxDuration: Long) {
        // The output name is "video_" followed by the current epoch milliseconds, so two trims
        // begun in the same millisecond get the same name.
        val filename = StringBuilder("video_").append(System.currentTimeMillis()).toString()
        // Bounds are set both as a pair and one by one, with the MIN_MAX_DURATION trim type.
        // start(fragment) sends the trimmed result back to that fragment.
        TrimVideo.activity(uri.toString())
                .setMinToMax(minDuration,maxDuration)
                .setMinDuration(minDuration)
                .setMaxDuration(maxDuration)
                .setFileName(filename)
                .setTrimType(TrimType.MIN_MAX_DURATION)
                .start(fragment)
    }

    fun navigateToCoverSelection(fragment: Fragment, context: Context, path: String) {
        // The request code is CoverSelectionActivity's own constant, so onActivityResult must
        // compare against that constant.
        val intentToLaunch = CoverSelectionActivity.getCallingIntent(context, path)
        // The result comes back to the given fragment. The context is only used to build the
        // intent.
        fragment.startActivityForResult(intentToLaunch, CoverSelectionActivity.COVER_SELECTION_REQUEST_CODE)
    }

    fun navigateToWebViewFragment(url: String, title: String? = null, isPlayer: Boolean = false): WebViewFragment{
        // Built directly through newInstance. isPlayer defaults to false and title to null.
        return WebViewFragment.newInstance(url, title, isPlayer)
    }

    fun navigateToParamWebViewFragment(paramKey: String, title: String): ParamWebViewFragment {
        return ViewFactory.createParamWebView(paramKey, title)
    }

    fun navigateToCompleteProfile(fragment: NewBaseFragment, userProfileEntity: UserProfileEntity) {
        // requireActivity() throws if the fragment is detached.
        val intent = CompleteProfileActivity.getCallingIntent(fragment.requireActivity())
        // The cast makes putExtra take its Parcelable overload. The key "userProfile" has to match
        // the key the receiving activity reads.
        intent.putExtra("userProfile", userProfileEntity as Parcelable)
        // Started on the fragment itself, so the result arrives in its onActivityResult under
        // COMPLETE_PROFILE_CODE.
        fragment.startActivityForResult(intent, COMPLETE_PROFILE_CODE)
    }

    fun navigateToPhoneNumberFragment(): Fragment {
        return ViewFactory.createPhoneNumberFragment()
    }

    fun navigateToVerifyPhoneFragment(phone: String, requestId: String): Fragment {
        return ViewFactory.createVerifyPhoneFragment(phone, requestId)
    }

    fun launchPhoneNumberPrefixSearchActivity(fragment: NewBaseFragment) {
        // requireContext() throws IllegalStateException when the fragment is not attached.
        val intent = PhonePrefixSearchActivity.getCallingIntent(fragment.requireContext())
        // The request code identifies the chosen phone prefix when it returns to this fragment's
        // onActivityResult.
        startActivityForResult(fragment, intent, PhonePrefixSearchActivity.REQUEST_CODE_PHONE_PREFIX_SEARCH)
    }

    fun navigateToPhonePrefixFragment(): Fragment {
        return ViewFactory.createPhoneNumberPrefixSearchFragment()
    }

    fun launchGuessTheWinnerActivity(fragment: NewBaseFragment, awardId: String, mediaId: String) {
        // awardId and mediaId go into the intent; requireContext() has the same attachment
        // precondition as above.
        val intent = GuessTheWinnerActivity.getCallingIntent(fragment.requireContext(), awardId, mediaId)
        // The request code identifies the Guess The Winner result when it returns to this
        // fragment's onActivityResult.
        startActivityForResult(fragment, intent, GuessTheWinnerActivity.REQUEST_CODE_GUESS_THE_WINNER)
    }

    fun navigateToGuessTheWinnerFragment(awardId: String, mediaId: String): Fragment {
        return ViewFactory.createGuessTheWinnerFragment(awardId, mediaId)
    }

    fun navigateToWelcomeActivity(fragment: Fragment, destinationScreen: Int = WelcomeActivity.LOAD_FRAGMENT_WELCOME,
                                  requestCode: Int = DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING) {
        // Unlike the Activity overload, this one adds no CLEAR_TOP flag, and the caller may choose
        // the request code. Both the destination screen and the code have defaults.
        val intent = WelcomeActivity.getCallingIntent(fragment.requireContext())
        // The extra tells WelcomeActivity which screen to load first; with no argument, it is the
        // welcome screen.
        intent.putExtra(WelcomeActivity.INTENT_EXTRA_VIEW_TO_LOAD, destinationScreen)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        fragment.startActivityForResult(intent, requestCode)
    }

    fun navigateToWelcomeActivity(activity: Activity, destinationScreen: Int = WelcomeActivity.LOAD_FRAGMENT_WELCOME) {
        // The application context only serves to build the intent's component; the launch still
        // goes through the activity, so the result returns to it under the fixed code 9999.
        val intent = WelcomeActivity.getCallingIntent(activity.applicationContext)
        intent.putExtra(WelcomeActivity.INTENT_EXTRA_VIEW_TO_LOAD, destinationScreen)
        // CLEAR_TOP finishes anything above an existing WelcomeActivity in the task, and
        // NO_ANIMATION suppresses the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivityForResult(activity, intent, DEFAULT_REQUEST_CODE_FOR_ERROR_HANDLING)
    }

    fun navigateToWelcomeProfileFragment(userDataPair: Pair<String, String>): Fragment {
        // The pair of strings is forwarded untouched; the no-argument overload below builds the
        // screen without user data.
        return ViewFactory.createWelcomeProfile(userDataPair)
    }

    fun navigateToWelcomeProfileFragment(): Fragment {
        return ViewFactory.createWelcomeProfile()
    }

    fun dispatchUrl(activity: Activity, uri: Uri) {
        // There is no resolution check here, so a URI that no installed app handles makes
        // startActivity throw ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun navigateToRecoverPassword(): RecoverPasswordFragment {
        return ViewFactory.createRecoverPassword()
    }

    fun navigateToGetCredits(context: Context): GetCreditsPurchaseFragment{
        return ViewFactory.createGetCredits(context)
    }

    fun navigateToGetCredits(context: Context, comesFromContest: ContestEntity?): GetCreditsPurchaseFragment{
        // ViewFactory takes the contest first and the context second, the reverse of this method's
        // order. The contest may be null.
        return ViewFactory.createGetCredits(comesFromContest,context)
    }

    fun navigateToHashtagGalleryByKeyword(keyword: String): GalleryScreenFragment {
        return ViewFactory.createHashtagGalleryByKeyword(keyword)
    }

    fun navigateToContestGallery(phaseId: String,
                                 mediaListPaginationBehavior: MediaListPaginationBehavior?,
                                 emptyStateViewId: Int?,
                                 title: String? = null,
                                 sectionTitle: String? = null,
                                 titleResId: Int,
                                 mediaCount: Int,
                                 shareData: ShareEntity? = null,
                                 contest: ContestEntity? = null): ContestGalleryFragment {
        // All arguments pass through in the same order. titleResId and mediaCount have no
        // defaults, so every caller must supply them.
        return ViewFactory.createContestGallery(phaseId, mediaListPaginationBehavior, emptyStateViewId, title, sectionTitle,
                titleResId, mediaCount, shareData, contest)
    }

    fun navigateToUserRelationshipsFragment(args: Bundle): UserRelationshipsFragment {
        return ViewFactory.createUserRelationshipsFragment(args)
    }

    fun navigateToMediaListScreen(medias: ArrayList<out MediaDetailEntity>,
                                  mediaId: String?,
                                  requestData: SearchMediaRequestModel,
                                  title: String?,
                                  paginationBehavior: MediaListPaginationBehavior?,
                                  actionsType: Int = 1,
                                  contestPhase: PhaseEntity? = null,
                                  votedMediaId: String? = null,
                                  shareData: ShareEntity? = null,
                                  contestEntity: ContestEntity? = null,
                                  scene: String? = null): MediaListScreenFragment {
        // Arguments pass positionally in the same order, except scene, which is passed by name.
        return ViewFactory.createMediaListScreen(medias, mediaId, requestData, title, paginationBehavior, actionsType,
                contestPhase, votedMediaId, shareData, contestEntity, scene = scene)
    }

    fun navigateToMediaList(medias: ArrayList<out MediaDetailEntity>,
                            mediaId: String?,
                            title: String?,
                            emptyStateViewId: Int,
                            actionsType: Int = 1,
                            votedMediaId: String? = null,
                            contestEntity: ContestEntity? = null,
                            contestVotingDetail: ContestVotingDetailEntity? = null): MediaListFragment {
        // The fourth argument is fixed to false. The last three go by name, so their order here
        // doesn't have to follow the factory's parameter order.
        return ViewFactory.createMediaList(medias, mediaId, title, false, emptyStateViewId,
                actionsType, votedMediaId = votedMediaId, contestEntity = contestEntity,
                contestVotingDetail = contestVotingDetail)
    }

    fun navigateToCollectionGallery(requestData: SearchMediaRequestModel, collection: CollectionEntity, showEditCollection: Boolean): GalleryScreenFragment {
        // The gallery is built from the collection and its name; showEditCollection is forwarded
        // as given.
        return ViewFactory.createCollectionGallery(collection, collection.name, showEditCollection)
    }

    /**
     * Opens an e-mail app for the given recipient, only if one is available
     */
    fun navigateToEmailClient(context: Context, email: String, subject: String? = null, body: String? = null){
        val emailIntent = Intent()
        emailIntent.action = Intent.ACTION_SEND
        // EXTRA_EMAIL expects an array of addresses, so the single recipient is wrapped in one.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))

        // Subject and body are added only when non-null, so a null value leaves the extra out
        // entirely rather than storing an empty one.
        subject?.let{ subjectVal: String ->
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectVal)
        }
        body?.let { bodyVal: String ->
            emailIntent.putExtra(Intent.EXTRA_TEXT, bodyVal)
        }

        // The RFC 822 message type limits the chooser to apps that declare they send mail.
        emailIntent.type = "message/rfc822"
        // NEW_TASK lets this start from any Context, not only an Activity.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // When nothing resolves, the method returns without any message to the user.
        if (emailIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(emailIntent)
        }
    }

    fun navigateToInstagramProfile(context: Context, instagramUsername: String) {
        // The emptiness check comes first so [0] is read only when TextUtils.isNotEmpty passes. A
        // leading '@' makes replace drop every '@' in the name before trimming: "@photo_user "
        // becomes "photo_user". "  @photo_user" starts with a space, so only the trim applies and
        // the result is "@photo_user".
        val cleanUsername =  if (TextUtils.isNotEmpty(instagramUsername) && instagramUsername[0] == '@') {
                                    instagramUsername.replace("@", "").trim()
                                 } else { instagramUsername.trim() }
        // The cleaned username goes straight into the path, with no URL encoding.
        val url = Uri.parse("http://instagram.com/_u/$cleanUsername")
        val intent = Intent(Intent.ACTION_VIEW, url).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Setting the package restricts the intent to the Instagram app, so resolveActivity
            // returns null when it is not installed.
            `package` = "com.instagram.android"
        }

        if(intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // The fallback drops the package restriction so any handler of the URL, such as a
            // browser, can open it. No resolution check is made on this path.
            val shareIntent = Intent(Intent.ACTION_VIEW, url)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(shareIntent)
        }

    }

    fun navigateToNotificationSettingsFragment(): NotificationsSettingsFragment {
        return ViewFactory.createNotificationSettings()
    }

    fun navigateToSystemNotificationSettings(context: Context) {
        // The per-app notification settings action exists from API 26 (Android O) on; older
        // versions fall back to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val i = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // EXTRA_APP_PACKAGE tells the settings screen which app's notifications to show.
            i.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(i)

        } else {
            navigateToSystemAppSettings(context)
        }
    }

    private fun navigateToSystemAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package:" URI scheme picks out this app's own details page.
            data = Uri.parse("package:" + context.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }

    fun navigateToCollections(userId: String?): CollectionsFragment {
        return ViewFactory.createCollectionsFragment(userId)
    }

    fun navigateToInMaintenance(context: Context) {
        // Plain startActivity, so no result returns and no flags are added.
        context.startActivity(InMaintenanceActivity.getCallingIntent(context))
    }

    //endregion

    //region Private helper functions -------------------------------------------------------------
    private fun startActivityForResult(activity: Activity, intentToLaunch: Intent, requestCode: Int) {
        // The result goes to this activity's onActivityResult under requestCode.
        activity.startActivityForResult(intentToLaunch, requestCode)
    }

    private fun startActivityForResult(fragment: Fragment, intentToLaunch: Intent, requestCode: Int) {
        // Calls that pass a Fragment land here, so the result goes to the fragment's own
        // onActivityResult rather than its host activity's.
        fragment.startActivityForResult(intentToLaunch, requestCode)
    }

    fun navigateToBrowser(context: Context, url: String?) {
        // A null url does nothing. A non-null one is parsed as is and opened by whatever app
        // handles ACTION_VIEW for it.
        url?.let {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            // NEW_TASK allows the call from a non-Activity Context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }
    }

    //endregion
}
