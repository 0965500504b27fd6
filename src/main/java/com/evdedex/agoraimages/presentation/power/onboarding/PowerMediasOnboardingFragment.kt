/*
 * Shows an onboarding screen built with Compose that lets the user spend credits to power one
 * media item, and links its button to outside logic through two Rx subjects. Pressing the button
 * sets the loading flag and emits the media id on checkCreditsStream. The handler registered
 * through checkCredits answers with onSuccessCheckCredits, which opens either a confirmation
 * dialog or a not-enough-credits dialog. Confirming emits on powerMediaStream, and
 * onSuccessPowerMedia then tracks the event, closes this fragment, pushes a confirmation fragment
 * and broadcasts the powered media.
 */
package com.evdedex.agoraimages.presentation.power.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentComposeBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.mediadetail.GlobalMediaStreams
import com.evdedex.agoraimages.presentation.power.PowerMediasDelegate
import com.evdedex.agoraimages.tracking.MediaEventsTracker
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.snackbar
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class PowerMediasOnboardingFragment : NewBaseFragment(), IPowerMediasOnboardingView {

    /**
     * Compose state, so the screen redraws when it changes; it becomes true on a button press and
     * false on success, cancel, too few credits or an error.
     */
    private val isLoadingFragment = mutableStateOf(false)
    private lateinit var binding: FragmentComposeBinding
    private var mContext: Context? = null

    private var powerMediaDelegate: PowerMediasDelegate? = null

    /**
     * Null when newInstance was given null; the button is then hidden and a press would emit
     * nothing.
     */
    private val mediaId: String? by optArgument(KEY_MEDIA_ID)

    /**
     * A PublishSubject drops emissions that arrive before anyone subscribes, so checkCredits and
     * powerMedia must be called before the user can press the button.
     */
    private val checkCreditsStream: PublishSubject<String> = PublishSubject.create()
    private val powerMediaStream: PublishSubject<String> = PublishSubject.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContext = requireContext()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_compose, container, false)
        binding.composeView.setContent {
            // Reading isLoading.value inside the composable is what makes it redraw when
            // isLoadingFragment changes.
            val isLoading = remember { isLoadingFragment }
            PowerMediasOnboardingScreen(
                isLoading = isLoading.value,
                showButton = (mediaId != null),
                onButtonPressed = {
                    isLoadingFragment.value = true
                    onPowerMediaButtonClicked()
                },
                onClosePressed = {
                    (activity as? BaseNavigationActivity)?.popNewFragment()
                }
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs the delegate is null, and the dialog calls made through ?. do nothing.
        powerMediaDelegate =
            requireContext().let {
                PowerMediasDelegate(it)
            }
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        // The scene name is set again on each resume.
        SessionLifecycleManager.setCurrentScene("ONBOARDING_POWER")
    }

    override fun onFragmentBackButtonPressed(): Boolean {
        (activity as? BaseNavigationActivity)?.popNewFragment()
        return true
    }

    /**
     * Each call adds another subscription, so calling it twice runs func twice per press;
     * subscriptions are collected in disposables.
     */
    override fun checkCredits(func: (mediaId: String) -> Unit) {
        checkCreditsStream
            .subscribe { func.invoke(it) }
            .addTo(disposables)
    }

    override fun onSuccessCheckCredits(currentCoins: Int, powerCost: Int) {
        // For example, 10 coins against a cost of 5 opens the confirmation dialog, while 3 coins
        // against 5 shows the not-enough-credits dialog; a null mediaId also takes the else
        // branch.
        if (currentCoins >= powerCost && mediaId != null) {
            // Loading stays on after a confirmed dialog and is cleared only by the power result or
            // by an error.
            powerMediaDelegate?.showPowerConfirmationDialog(
                powerCost = powerCost,
                onPositiveButtonClick = {
                    powerMediaStream.onNext(mediaId!!)
                },
                onNegativeButtonClick = {
                    isLoadingFragment.value = false
                }
            )
        } else {
            showNotEnoughCreditsDialog(powerCost)
            isLoadingFragment.value = false
        }
    }

    override fun powerMedia(func: (mediaId: String) -> Unit) {
        powerMediaStream
            .subscribe { func.invoke(it) }
            .addTo(disposables)
    }

    override fun onSuccessPowerMedia(media: MediaDetailEntity) {
        mContext?.let {
            MediaEventsTracker(it, media).sendPowerMediaEvent()
        }

        // hide progress bar
        isLoadingFragment.value = false

        // navigate to confirmation Fragment
        val confirmationFragment = navigator?.navigateToPowerMediaConfirmationFragment()
        // The confirmation fragment is obtained before this fragment is popped, and it is pushed
        // as a modal afterwards.
        popFragmentWithResultOk()
        confirmationFragment?.let {
            navigationActivity?.pushModalFragment(it, it.fragmentTag)
        }

        // Notify GlobalMediaStreams that the media was powered
        GlobalMediaStreams.mediaPoweredStream.onNext(media)
    }

    override fun onDomainError(errorEntity: ErrorEntity) {
        // Error types that match no branch show nothing, but they still clear the loading flag
        // below.
        when (errorEntity) {
            is ErrorEntity.NotEnoughCreditsError -> {
                showNotEnoughCreditsDialog(errorEntity.creditsCost)
            }
            is ErrorEntity.AddPowerToMediaError -> {
                showError()
            }
            is ErrorEntity.GetPoweredMediaError -> showError()
            else -> {}
        }
        isLoadingFragment.value = false
    }

    override fun onGenericError() {
        super.onGenericError()
        isLoadingFragment.value = false
    }

    /**
     * Does nothing when mediaId is null, so the spinner set by the button would then stay on.
     */
    internal fun onPowerMediaButtonClicked() {
        mediaId?.let {
            checkCreditsStream.onNext(it)
        }
    }

    /**
     * The dialog's positive button leads to the buy-credits flow; no negative action is passed.
     */
    private fun showNotEnoughCreditsDialog(powerCost: Int) {
        powerMediaDelegate?.showNotEnoughCreditsDialog(
            powerCost = powerCost,
            onPositiveButtonClick = {
                navigateToBuyCredits()
            }
        )
    }

    private fun navigateToBuyCredits() {
        val getCreditsFragment = navigator?.navigateToGetCredits(requireContext())
        getCreditsFragment?.startObserve { result ->
            when (result.first) {
                "current_credits" -> {
                    val newCreditsBalance = result.second.toIntOrNull()
                }
                else -> { /** do nothing */ }
            }
        }
        getCreditsFragment?.let {
            (context as BaseNavigationActivity).pushFragment(it, it.fragmentTag)
        }
    }

    /**
     * When no message is given, the generic fatal-error string resource is used.
     */
    private fun showError(error: String = getString(R.string.Generic_FatalError)) {
        snackbar(error)
    }

    companion object {
        private const val KEY_MEDIA_ID = "mediaId"
        /**
         * The id is stored only when it is non-null, which is why mediaId reads as null otherwise.
         */
        fun newInstance(mediaId: String?): PowerMediasOnboardingFragment {
            val args = Bundle()
            mediaId?.let { args.putString(KEY_MEDIA_ID, it) }
            val fragment = PowerMediasOnboardingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
