/*
 * Shows the users who powered one media item in a Compose screen, and lets the viewer like, follow
 * or unfollow them or power the media too. Screen events are pushed into PublishSubjects, and the
 * view-interface methods checkCredits, powerMedia, getUsersPoweredMedia, likeUser, followUser and
 * unfollowUser subscribe a callback to each one. Results come back through the onSuccess methods
 * and onDomainError, which write to Compose MutableState fields that the screen reads. Those
 * subscriptions must exist before onViewCreated emits the media id, because a PublishSubject drops
 * events that arrive with no subscriber.
 */
package com.evdedex.agoraimages.presentation.power.userlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentComposeBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.user.LikeUserEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.power.PowerMediasDelegate
import com.evdedex.agoraimages.tracking.MediaEventsTracker
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.snackbar
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class PoweredByUserListFragment : NewBaseFragment(), IPoweredByUserListView {

    /**
     * Read from the arguments written by newInstance. When it is null, nothing is loaded and the
     * power and like paths send nothing.
     */
    private val mediaId by optArgument<String>(KEY_MEDIA_ID)
    /**
     * Each subject only reaches subscribers present at emission time; nothing is replayed.
     */
    private val checkCreditsStream = PublishSubject.create<String>()
    private val powerMediaStream = PublishSubject.create<String>()
    private val getUsersStream = PublishSubject.create<String>()
    internal val likeUserStream = PublishSubject.create<String>()
    internal val followUserStream = PublishSubject.create<String>()
    internal val unfollowUserStream = PublishSubject.create<String>()
    private var powerMediaDelegate: PowerMediasDelegate? = null
    private lateinit var binding: FragmentComposeBinding

    internal val isLoadingFragment = mutableStateOf(false)
    internal val isLoadingPower = mutableStateOf(false)
    internal val userList = mutableStateOf<List<UserProfileEntity>>(emptyList())
    /**
     * Keyed by user id, these hold the Compose state the screen passed in with a click, so later
     * results or errors can update that row. A click replaces the entry and nothing removes it.
     */
    internal val userLikeActionStates = mutableMapOf<String, MutableState<Boolean>>()
    internal val userFollowActionStates = mutableMapOf<String, MutableState<Boolean>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_compose, container, false)
        val session = Session.getInstance()
        // A logged-out viewer is handed to the screen as an empty id.
        val userId = if (session.isUserLoggedIn) session.profileEntity.id else null


        binding.composeView.setContent {
            PoweredByUserListScreen(
                userId ?: "",
                userList.value,
                isLoadingFragment.value,
                isLoadingPower.value,
                { user, isStarredState ->
                    if (!user.isStarred) {
                        // Liking is one-way: only an unstarred user triggers it, and the entity
                        // and button are marked starred before the request. A LikeUserError
                        // reverts both. A user without an id is stored under an empty key and no
                        // request is sent.
                        user.isStarred = true
                        isStarredState.value = true
                        userLikeActionStates[user.id ?: ""] = isStarredState
                        user.id?.let { likeUserStream.onNext(it) }
                    }
                },
                { userId, isFollowingState ->
                    isFollowingState.value = !isFollowingState.value
                    // The state was flipped first, so its new value picks the request. For
                    // example, true becomes false and sends an unfollow.
                    userFollowActionStates[userId] = isFollowingState
                    if (isFollowingState.value) {
                        followUserStream.onNext(userId)
                    } else {
                        unfollowUserStream.onNext(userId)
                    }
                },
                {
                    // Cleared by the dialog cancel, the not-enough-credits branch, a power success
                    // or any error.
                    isLoadingPower.value = true
                    onPowerMediaButtonClicked()
                },
                { user ->
                    navigateToProfile(user)
                },
                {
                    (activity as? BaseNavigationActivity)?.popNewFragment()
                }
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs the delegate is null, and every dialog call through it is skipped.
        powerMediaDelegate = PowerMediasDelegate(requireContext())
        mediaId?.let {
            // The spinner stays on until onSuccessGetUsersPoweredMedia or an error clears it.
            isLoadingFragment.value = true
            getUsersStream.onNext(it)
        }
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        SessionLifecycleManager.setCurrentScene("USERS_POWERED_MEDIA_LIST")
    }

    override fun onFragmentBackButtonPressed(): Boolean {
        (activity as? BaseNavigationActivity)?.popNewFragment()
        return true
    }

    /**
     * Each call adds another subscriber, and every subscriber runs for each emission.
     */
    override fun checkCredits(func: (String) -> Unit) {
        checkCreditsStream.subscribe {
            func(it)
        }.addTo(disposables)
    }

    /**
     * Equal amounts are enough: 10 coins against a cost of 10 opens the confirmation, while 9
     * shows the not-enough-credits dialog and clears both flags. Confirming emits the media id on
     * powerMediaStream, and cancelling only clears the flags.
     */
    override fun onSuccessCheckCredits(currentCoins: Int, powerCost: Int) {
        if (currentCoins >= powerCost && mediaId != null) {
            powerMediaDelegate?.showPowerConfirmationDialog(
                powerCost,
                { powerMediaStream.onNext(mediaId!!) },
                {
                    isLoadingFragment.value = false
                    isLoadingPower.value = false
                }
            )
        } else {
            showNotEnoughCreditsDialog(powerCost)
            isLoadingFragment.value = false
            isLoadingPower.value = false
        }
    }

    override fun powerMedia(func: (String) -> Unit) {
        powerMediaStream.subscribe {
            func(it)
        }.addTo(disposables)
    }

    override fun onSuccessPowerMedia(media: MediaDetailEntity) {
        MediaEventsTracker(
            context = requireContext(),
            mediaDetailEntity = media
        ).sendPowerMediaEvent()
        isLoadingPower.value = false
        // The confirmation fragment is built before this one is popped, then pushed as a modal.
        val poweredFragment = navigator?.navigateToPowerMediaConfirmationFragment()
        popFragmentWithResultOk()
        poweredFragment?.let { navigationActivity?.pushModalFragment(it, it.fragmentTag) }
    }

    override fun getUsersPoweredMedia(func: (String) -> Unit) {
        getUsersStream.subscribe { 
            func(it)
        }.addTo(disposables)
    }

    override fun onSuccessGetUsersPoweredMedia(users: List<UserProfileEntity>) {
        isLoadingFragment.value = false
        userList.value = users
    }

    /**
     * Subscribes only when mediaId is present, pairing every liked profile id with this media.
     */
    override fun likeUser(func: (profileId: String, mediaId: String) -> Unit) {
        mediaId?.let { mediaId ->
            likeUserStream.subscribe { profileId ->
                func(profileId, mediaId)
            }.addTo(disposables)
        }
    }

    /**
     * The update reaches only users whose like click stored a state.
     */
    override fun onSuccessLikeUser(likeUserEntity: LikeUserEntity) {
        // Update the mutableState if it exists.
        userLikeActionStates[likeUserEntity.userId]?.value = likeUserEntity.isStarred
    }

    override fun followUser(func: (String) -> Unit) {
        followUserStream.subscribe { 
            func(it)
        }.addTo(disposables)
    }

    override fun unfollowUser(func: (String) -> Unit) {
        unfollowUserStream.subscribe { 
            func(it)
        }.addTo(disposables)
    }

    /**
     * The follow state was already flipped on click, so success just writes the confirmed value.
     */
    override fun onSuccessToggleFollow(profileId: String, value: Boolean) {
        // Update the mutableState if it exists.
        userFollowActionStates[profileId]?.value = value
    }

    override fun onDomainError(errorEntity: ErrorEntity) {
        when (errorEntity) {
            is ErrorEntity.NotEnoughCreditsError -> showNotEnoughCreditsDialog(errorEntity.creditsCost)
            is ErrorEntity.AddPowerToMediaError -> showError()
            is ErrorEntity.GetPoweredMediaError -> showError()
            is ErrorEntity.ProfileAlreadyLikedError -> { } // already liked, no ui changes needed
            is ErrorEntity.LikeUserError -> {
                // Revert the UI to the previous state (not liked).
                userList.value.find { it.id == errorEntity.profileId }?.isStarred = false
                userLikeActionStates[errorEntity.profileId]?.value = false
                showError()
            }

            is ErrorEntity.FollowUnfollowError -> {
                // Current follow state of the profile named in the error entity.
                val currentFollowState = userFollowActionStates[errorEntity.profileId]?.value ?: true
                val newFollowState = !currentFollowState
                // Update profileList for consistency.
                userList.value.find { it.id == errorEntity.profileId }?.imFollowing = newFollowState
                // Update userFollowActionStates for UI reflection.
                userFollowActionStates[errorEntity.profileId]?.value = newFollowState
                showError()
            }

            else -> showError()
        }
        // reset all flags
        isLoadingFragment.value = false
        isLoadingPower.value = false
    }

    /**
     * The base handling runs first, then the spinners stop so the screen does not stay blocked.
     */
    override fun onGenericError() {
        super.onGenericError()
        isLoadingFragment.value = false
        isLoadingPower.value = false
    }

    /**
     * Starts the power flow. onSuccessCheckCredits continues it once the credit check answers.
     */
    internal fun onPowerMediaButtonClicked() {
        mediaId?.let { checkCreditsStream.onNext(it) }
    }

    private fun showNotEnoughCreditsDialog(powerCost: Int) {
        // The positive button opens the credit purchase screen.
        powerMediaDelegate?.showNotEnoughCreditsDialog(
            powerCost,
            onPositiveButtonClick = { navigateToBuyCredits() }
        )
    }

    internal fun navigateToProfile(user: UserProfileEntity) {
        // The profile is opened by the user's id, which may be null.
        val profileFragment = navigator?.navigateToProfileFragment(user.id)
        profileFragment?.let { navigationActivity?.pushFragment(it, it.fragmentTag) }
    }

    /**
     * The observer turns a "current_credits" value into an Int with toIntOrNull and returns null
     * for any other tag or unparsable text. The screen is pushed through the context cast to
     * BaseNavigationActivity.
     */
    private fun navigateToBuyCredits() {
        navigator?.navigateToGetCredits(requireContext())?.apply {
            startObserve { (tag, value) ->
                when (tag) {
                    "current_credits" -> value.toIntOrNull()
                    else -> null
                }
            }
        }?.also {
            (context as BaseNavigationActivity).pushFragment(it, it.fragmentTag)
        }
    }

    /**
     * The snackbar is skipped when isActive() is false. The message defaults to the generic
     * fatal-error string.
     */
    private fun showError(error: String = getString(R.string.Generic_FatalError)) {
        if (isActive()) snackbar(error)
    }

    companion object {
        private const val KEY_MEDIA_ID = "mediaId"

        /**
         * Stores the id under the same key that optArgument reads into mediaId.
         */
        fun newInstance(mediaId: String) = PoweredByUserListFragment().apply {
            arguments = Bundle().also {
                it.putString(KEY_MEDIA_ID, mediaId)
            }
        }
    }
}
