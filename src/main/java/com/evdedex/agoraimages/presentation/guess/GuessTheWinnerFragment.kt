/*
 * Shows the guess options with their credit costs and the user's balance, and sends a chosen guess
 * once the user confirms it. Requests go out through three PublishSubjects: the callbacks passed
 * to getGuessOptions, getCredits and guessTheWinner run when the fragment emits into them, and the
 * answers come back through the onSuccess and onError methods. A PublishSubject does not replay,
 * so those callbacks must be registered before onViewCreated emits, or the first options and
 * credits requests are lost. currentWallet and currentGuessSelected are filled by those answers
 * and by option taps, and they feed the credit check in onGuessNowPressed. The screen closes
 * itself by setting an activity result and finishing the host activity.
 */
package com.evdedex.agoraimages.presentation.guess

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.AIGuessView
import com.evdedex.agoraimages.databinding.FragmentGuessTheWinnerBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.guess.GuessEntity
import com.evdedex.agoraimages.entitites.guess.GuessOptionEntity
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.utils.IdentificationUtils
import com.evdedex.agoraimages.utils.URLs
import com.evdedex.agoraimages.utils.extensions.argument
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.setTextWithSpans
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.extensions.toPx
import com.evdedex.agoraimages.utils.extensions.TextViewClickableSpan
import com.evdedex.agoraimages.utils.extensions.visible
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * Screen for picking a guess option and paying its cost in credits. It reports back to the host
 * activity as RESULT_OK with a "guess" extra, as RESULT_CODE_ERROR with an "errorMessage" extra, or
 * as cancelled from the left toolbar icon.
 */
class GuessTheWinnerFragment : NewBaseFragment(), IGuessTheWinnerFragment {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGuessTheWinnerBinding

    /**
     * Option rows in display order, kept so that selection changes and credit errors can reach
     * every row; filled only in onSuccessGetGuessOptions.
     */
    private val guessViewOptions = mutableListOf<AIGuessView>()

    /**
     * Null until the first credits answer arrives; until then onGuessNowPressed treats the balance
     * as 0.
     */
    private var currentWallet: WalletEntity? = null
    /**
     * Starts as the option flagged selected in the options answer and then follows taps; its
     * guessCost sets the button label and is the cost checked against the balance.
     */
    private var currentGuessSelected: GuessOptionEntity? = null

    /**
     * Carries the Int handed unchanged to the getGuessOptions callback.
     */
    private val guessOptionsListStream = PublishSubject.create<Int>()
    /**
     * true shows the spinner before the balance is reloaded; false reloads without it, as after a
     * successful guess.
     */
    private val getCreditsStream = PublishSubject.create<Boolean>()
    /**
     * Carries the confirmed option to the guessTheWinner callback.
     */
    private val guessTheWinnerStream = PublishSubject.create<GuessOptionEntity>()

    /**
     * Keyed by ARG_AWARD_ID, the key newInstance writes.
     */
    private val awardId by argument<String>(ARG_AWARD_ID)
    private val mediaId by argument<String>(ARG_MEDIA_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guess_the_winner, container, false)
        return binding.root
    }

    /**
     * Emitting here, after the binding exists, lets the subscribers touch views right away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpToolbar()
        setUpNotEnoughCreditsLink()
        guessOptionsListStream.onNext(5)
        getCreditsStream.onNext(true)
    }

    private fun setUpToolbar() {
        binding.guessTheWinnerNavigationBar.setLeftIconOnClickListener { finishActivityWithResultCancel() }
        binding.guessTheWinnerNavigationBar.setRightIconOnClickListener { onMoreInfoClicked() }
    }

    override fun getGuessOptions(func: (Int) -> Unit) {
        // The subscription joins disposables, so it ends when they are cleared.
        guessOptionsListStream.subscribe { func.invoke(it) }.addTo(disposables)
    }

    /**
     * A divider goes above the first row and one follows each row, so n options give n+1 dividers.
     * first throws NoSuchElementException if no option has selected set. The click listener is
     * attached only here, so the button does nothing until options arrive.
     */
    override fun onSuccessGetGuessOptions(guessOptions: List<GuessOptionEntity>) {
        if (isAlive()) {
            binding.guessTheWinnerGuessOptionsContainer.addView(getDividerView())
            val selectedOption = guessOptions.first { it.selected }
            currentGuessSelected = selectedOption
            binding.guessTheWinnerGuessButton.text = getString(R.string.Guess_GuessNowButton, selectedOption.guessCost)
            guessOptions.forEach { option ->
                val view = AIGuessView(requireContext()).apply {
                    setData(option)
                    setOnSelectionChangedListener { option, state -> onGuessSelectionChanged(option, state) }
                }
                guessViewOptions.add(view)
                binding.guessTheWinnerGuessOptionsContainer.addView(view)
                binding.guessTheWinnerGuessOptionsContainer.addView(getDividerView())
            }
            binding.guessTheWinnerGuessButton.setOnClickListener { onGuessNowPressed() }
        }
    }

    override fun getCredits(func: () -> Unit) {
        // The callback runs on every emission; only the spinner depends on the flag.
        getCreditsStream.subscribe {
            if (it) {
                binding.guessTheWinnerCurrentCreditsLoading.visible()
                binding.guessTheWinnerCurrentCreditsValue.gone()
            }
            func.invoke()
        }.addTo(disposables)
    }

    override fun onSuccessGetCredits(wallet: WalletEntity) {
        if (isAlive()) {
            currentWallet = wallet
            binding.guessTheWinnerCurrentCreditsLoading.gone()
            binding.guessTheWinnerCurrentCreditsValue.visible()
            binding.guessTheWinnerCurrentCreditsValue.text = wallet.coins.toString()
        }
    }

    /**
     * Blocks guessing by disabling the button and every option switch, and shows "-" in place of
     * the balance.
     */
    override fun onErrorGetCredits(throwable: Throwable) {
        if (isAlive()) {
            binding.guessTheWinnerGuessButton.isEnabled = false
            binding.guessTheWinnerCurrentCreditsLoading.gone()
            guessViewOptions.forEach { view -> view.disableSwitch() }
            binding.guessTheWinnerCurrentCreditsValue.visible()
            binding.guessTheWinnerCurrentCreditsValue.text = "-"
            snackbar(getString(R.string.Generic_FatalError))
        }
    }

    /**
     * Each confirmed option shows the progress indicator and disables the button until an answer
     * or hideLoadingDialog re-enables it. func receives the award id, the media id and the
     * option's cost.
     */
    override fun guessTheWinner(func: (String, String, Int) -> Unit) {
        guessTheWinnerStream.subscribe {
            Log.d("_GUESS_THE_WINNER_", "Event received: award=$awardId; media=$mediaId with $it")
            binding.guessTheWinnerGuessInProgress.visible()
            binding.guessTheWinnerGuessButton.isEnabled = false
            func.invoke(awardId, mediaId, it.guessCost)
        }.addTo(disposables)
    }

    override fun onSuccessGuessTheWinner(guessEntity: GuessEntity) {
        if (isAlive()) {
            binding.guessTheWinnerGuessInProgress.gone()
            binding.guessTheWinnerGuessButton.isEnabled = true
            // Refreshes the balance without the spinner before the screen closes.
            getCreditsStream.onNext(false)
            sendGuessEvent(guessEntity)
            val intent = Intent()
            intent.putExtra("guess", guessEntity)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    private fun sendGuessEvent(guessEntity: GuessEntity) {
        // Records the media id, award id and spent credits taken from the returned GuessEntity,
        // not from the fragment arguments.
        val event = AgoraEvent.Builder(context)
            .withEventType("MEDIA")
            .withAction("GUESS_MEDIA")
            .withUser(Session.getInstance().profileEntity)
            .addAttribute("mediaid", guessEntity.mediaId)
            .addAttribute("contestid", guessEntity.awardId)
            .addAttribute("credits", guessEntity.guessCredits)
            .build()
        AnalyticsTracker.sendEvent(event)
    }

    /**
     * GuessMediaError and the two verification errors keep the screen open and re-enable the
     * button. The already-guessed and invalid-phase errors close the screen with a message. Any
     * other error only hides the progress indicator, so the button stays disabled.
     */
    override fun onDomainError(errorEntity: ErrorEntity) {
        if (errorEntity is ErrorEntity.GuessMediaError) {
            snackbar(getString(R.string.Generic_FatalError))
            binding.guessTheWinnerGuessButton.isEnabled = true
        } else if (errorEntity is ErrorEntity.AwardAlreadyGuessed) {
            finishActivityWithError(getString(R.string.error_guess_11133))
        } else if (errorEntity is ErrorEntity.AwardInInvalidPhaseToGuess) {
            finishActivityWithError(getString(R.string.error_guess_11132))
        } else if (errorEntity is ErrorEntity.UserNotVerifiedVoteError || errorEntity is ErrorEntity.EmailNonVerified) {
            showVerifyAccountDialog()
            binding.guessTheWinnerGuessButton.isEnabled = true
        }
        binding.guessTheWinnerGuessInProgress.gone()
    }

    override fun hideLoadingDialog() {
        if (isAlive()) {
            binding.guessTheWinnerGuessInProgress.gone()
            binding.guessTheWinnerGuessButton.isEnabled = true
        }
    }

    /**
     * Options are matched by guessCost, so two options with the same cost count as one. Example:
     * switching on the 20-credit row turns off every row of another cost and relabels the button
     * with 20. The last block depends on getData().selected reflecting each row's current state.
     */
    private fun onGuessSelectionChanged(updatedGuessEntity: GuessOptionEntity, isSelected: Boolean) {
        if (isSelected) {
            currentGuessSelected = updatedGuessEntity
            guessViewOptions.forEach { view ->
                val option = view.getData()
                if (option != null && option.guessCost != updatedGuessEntity.guessCost) {
                    view.updateSelectedState(false)
                }
            }
            binding.guessTheWinnerGuessButton.text = getString(R.string.Guess_GuessNowButton, updatedGuessEntity.guessCost)
        }
        // Keep at least one option selected
        if (guessViewOptions.count { it.getData()?.selected == true } == 0) {
            guessViewOptions.first { it.getData()?.guessCost == updatedGuessEntity.guessCost }.updateSelectedState(true)
        }
    }

    private fun getDividerView(): View {
        val rootView = View(requireContext())
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1.toPx(requireContext()).toInt())
        rootView.layoutParams = layoutParams
        rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.agora_collections_grey))
        return rootView
    }

    private fun setUpNotEnoughCreditsLink() {
        val notEnoughCredits = getString(R.string.Guess_NotEnoughCredits)
        val link = getString(R.string.Guess_NotEnoughCredits_Link)
        // The link follows the message after a space, and only the link text opens the buy-credits
        // screen.
        binding.guessTheWinnerEnoughCredits.setTextWithSpans("$notEnoughCredits $link", TextViewClickableSpan(link, this::navigateToBuyCredits))
    }

    /**
     * Assumes the host is GuessTheWinnerActivity; the unchecked cast throws otherwise. The credits
     * screen reports pairs, and only a "current_credits" pair whose value parses as an integer
     * reloads the balance with the spinner.
     */
    private fun navigateToBuyCredits() {
        val fragment = navigator?.navigateToGetCredits(requireContext())
        fragment?.startObserve {
            if (it.first == "current_credits" && it.second.toIntOrNull() != null) {
                getCreditsStream.onNext(true)
            }
        }
        fragment?.let { (activity as GuessTheWinnerActivity).pushFragment(it, it.getFragmentTag()) }
    }

    private fun onMoreInfoClicked() {
        // Any language string containing "es" gets the Spanish page; every other language gets the
        // English one.
        val currentLanguage = IdentificationUtils.getLanguage()
        val url = when {
            currentLanguage.contains("es") -> URLs.GUESS_THE_WINNER_INFO_ES.url
            else -> URLs.GUESS_THE_WINNER_INFO_EN.url
        }
        val webViewFragment = navigator?.navigateToWebViewFragment(url, getString(R.string.app_name))
        // The safe cast means that with another host activity nothing is shown.
        webViewFragment?.let {
            (activity as? GuessTheWinnerActivity)?.pushModalFragment(it, it.getFragmentTag())
        }
    }

    /**
     * A missing wallet counts as 0 credits and a missing selection as cost 0. Example: a balance
     * of 10 with a cost of 15 opens the not-enough dialog, while a cost of 10 opens the confirm
     * dialog because equal amounts pass.
     */
    private fun onGuessNowPressed() {
        val currentCredits = currentWallet?.coins ?: 0
        val guessCost = currentGuessSelected?.guessCost ?: 0
        if (guessCost > currentCredits) {
            showNotEnoughCreditsDialog()
        } else {
            showConfirmGuessDialog()
        }
    }

    private fun showNotEnoughCreditsDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.Guess_NotEnoughCredits_Popup_Title))
            .setMessage(getString(R.string.Guess_NotEnoughCredits_Popup_Message))
            .setPositiveButton(getString(R.string.Credits_Buy)) { dialog, _ ->
                dialog.dismiss()
                // Reuses the same flow as the inline link, so buying credits here also reloads the
                // balance.
                navigateToBuyCredits()
            }
            .setNegativeButton(getString(R.string.Generic_Cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showConfirmGuessDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.Guess_ConfirmPopup_Title))
            .setMessage(getString(R.string.Guess_ConfirmPopup_Message))
            .setPositiveButton(getString(R.string.Generic_Confirmation)) { dialog, _ ->
                dialog.dismiss()
                // Only confirmation emits the guess, and nothing is sent when no option is
                // selected.
                currentGuessSelected?.let {
                    guessTheWinnerStream.onNext(it)
                }
            }
            .setNegativeButton(getString(R.string.Generic_Cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The message travels in the "errorMessage" extra with the host activity's RESULT_CODE_ERROR
     * code.
     */
    private fun finishActivityWithError(errorMessage: String) {
        val intent = Intent()
        intent.putExtra("errorMessage", errorMessage)
        activity?.setResult(GuessTheWinnerActivity.RESULT_CODE_ERROR, intent)
        activity?.finish()
    }

    /**
     * Shown for the unverified-user and unverified-email errors; the positive button opens profile
     * editing.
     */
    private fun showVerifyAccountDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.Verify_VerifyYourAccount))
            .setMessage(resources.getString(R.string.Guess_VerifyToGuess))
            .setPositiveButton(requireContext().getString(R.string.Verify_MyAccount)) { _, _ -> navigateToEditProfile() }
            .setNegativeButton(requireContext().getString(R.string.Vote_EmailNotVerified_Popup_Button_Cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        dialog.show()
    }

    private fun navigateToEditProfile() {
        val fragment = navigator?.navigateToEditProfileFragment(true)
        // Uses the same unchecked cast to GuessTheWinnerActivity as navigateToBuyCredits.
        fragment?.let { (activity as GuessTheWinnerActivity).pushFragment(it, it.getFragmentTag()) }
    }

    override fun onGenericError() {
        // Do nothing
    }

    companion object {
        val TAG: String = "GuessTheWinnerFragment"
        private const val ARG_MEDIA_ID = "mediaId"
        private const val ARG_AWARD_ID = "awardId"

        /**
         * Keeps both ids in the arguments bundle, so they survive when the fragment is recreated.
         */
        fun newInstance(awardId: String, mediaId: String) =
            GuessTheWinnerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_AWARD_ID, awardId)
                    putString(ARG_MEDIA_ID, mediaId)
                }
            }
    }

}
