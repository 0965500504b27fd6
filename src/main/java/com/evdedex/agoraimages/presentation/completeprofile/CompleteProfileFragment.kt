/*
 * Shows a profile-completion form that reveals only the email, name and city fields the profile
 * still lacks, and turns user actions into events for a collaborator registered through
 * ICompleteDataFragment. The collaborator subscribes with onGetUserProfile, updateProfile and
 * checkEmail, then reports results back through the onSuccess and onError methods. When the stored
 * email is "-", submitting first validates the email locally, then checks its availability, and
 * only an available address goes on to fill the entity from the inputs and emit it for saving.
 * Email changes made in a separate fragment come back over RxBus.
 */
package com.evdedex.agoraimages.presentation.completeprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentCompleteProfileBinding
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.FragmentUtils
import com.evdedex.agoraimages.utils.InputFiltersFactory
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.TYPE_WHITE_SNACKBAR
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.isValidEmail
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.extensions.visible
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * Fragment to complete profile.
 * Here we set the views and the listeners.
 * We get the data from the {@param ICompleteDataFragment}
 */
class CompleteProfileFragment : NewBaseFragment(), ICompleteDataFragment {

  private var mActivity: CompleteProfileActivity? = null
  lateinit var mBinding: FragmentCompleteProfileBinding
  private var mUserProfileEntity: UserProfileEntity? = null
  /**
   * PublishSubjects deliver only to callbacks already subscribed when onNext fires, so the
   * matching register method must run first or the event is lost.
   */
  private val userStream: PublishSubject<Any> = PublishSubject.create()
  private val updateUserStream: PublishSubject<UserProfileEntity> = PublishSubject.create()
  private val checkEmailStream: PublishSubject<String> = PublishSubject.create()
  /**
   * Null when the "userProfile" argument is absent, which triggers a fetch in onCreateView.
   */
  private val userProfileEntity: UserProfileEntity? by optArgument("userProfile")


  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    mActivity = activity as CompleteProfileActivity?
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = DataBindingUtil.inflate(
      inflater, R.layout.fragment_complete_profile, container, false
    )
    // The delegate is read-only, so its value is copied into a field that later responses and
    // edits replace.
    mUserProfileEntity = userProfileEntity
    setListeners()
    setViews()
    if (userProfileEntity == null) {
      // Only requests the profile when none was passed; onGetUserProfile must be registered before
      // this point.
      userStream.onNext(Any())
    }
    SessionLifecycleManager.setCurrentScene(scene)
    return mBinding.root
  }

  override fun onGetUserProfile(func: () -> Unit) {
    // Each call adds another subscription, all cleared through disposables.
    userStream.subscribe { func() }.addTo(disposables)
  }

  override fun onSuccessGetUserProfile(data: UserProfileEntity) {
    mUserProfileEntity = data
    setViews()
  }

  override fun updateProfile(func: (data: UserProfileEntity) -> Unit) {
    updateUserStream.subscribe { func(it) }.addTo(disposables)
  }

  override fun onUpdateProfileSuccess(data: UserProfileEntity) {
    mUserProfileEntity = data
    hideLoadingDialog()
    finishActivityWithResultOk()
  }

  override fun checkEmail(func: (email: String) -> Unit) {
    // The loading dialog stays open until an unavailable result or a successful update hides it.
    checkEmailStream.subscribe { email -> showLoadingDialog(); func(email) }.addTo(disposables)
  }

  override fun onCheckEmailSuccess(data: AvailabilityEntity) {
    if (!data.isAvailable) {
      hideLoadingDialog()
      snackbar(
        getString(R.string.Signup_ExistingEmail_Title), TYPE_WHITE_SNACKBAR
      )
    } else updateProfile()

  }

  override fun onErrorEmailChecked(onError: AvailabilityEntity) {
    if (!onError.isAvailable)
      snackbar(getString(R.string.Signup_emailError), TYPE_WHITE_SNACKBAR)
  }

  private fun setViews() {
    // With no profile yet, every field keeps its layout visibility until onSuccessGetUserProfile
    // calls this again.
    if (mUserProfileEntity != null) {
      setEmailView()
      setNameView()
      setLocationView()
    }
  }

  private fun setEmailView() {
    mUserProfileEntity?.let {
      // "-" counts as a missing email, just like null; for example, email "-" shows the field and
      // its verification text.
      if (it.email != null && it.email != "-") {
        mBinding.fragmentCompleteProfileEmail.gone()
        mBinding.fragmentCompleteProfileVerificationText.gone()
      } else {
        mBinding.fragmentCompleteProfileEmail.visible()
        mBinding.fragmentCompleteProfileVerificationText.visible()
      }
    }
  }


  private fun setNameView() {
    if (TextUtils.isEmpty(mUserProfileEntity?.name)) {
      mBinding.fragmentCompleteProfileName.addInputFilter(InputFiltersFactory.getAlphanumericInputFilterForNames())
      mBinding.fragmentCompleteProfileName.visible()
      // On Next, an empty visible city picker is opened and the action is consumed; otherwise
      // false lets default IME handling continue.
      mBinding.fragmentCompleteProfileName.getEditText().setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT && mBinding
            .fragmentCompleteProfileCityPicker.visibility == View.VISIBLE && mBinding
            .fragmentCompleteProfileCityPicker
            .getContent()
            .isEmpty()
        ) {
          mBinding.fragmentCompleteProfileCityPicker.performClick()
          return@setOnEditorActionListener true
        }
        false
      }
    } else mBinding.fragmentCompleteProfileName.visibility = View.GONE
  }

  private fun setLocationView() {
    // Only null shows the picker; an empty description still hides it.
    if (mUserProfileEntity?.locationDescription == null)
      mBinding.fragmentCompleteProfileCityPicker.visibility = View.VISIBLE
    else mBinding.fragmentCompleteProfileCityPicker.visibility = View.GONE
  }

  private fun setListeners() {

    // The field is not typed into. Focusing it opens the edit-email fragment, and clearing focus
    // lets a later tap fire again.
    mBinding.fragmentCompleteProfileEmail.getEditText().setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        navigateToEditEmail()
        mBinding.fragmentCompleteProfileEmail.getEditText().clearFocus()
      }
    }

    mBinding.fragmentCompleteProfileProgressButton.setOnButtonClickListener {
      val email = mBinding.fragmentCompleteProfileEmail.getContent()
      // Only the "-" placeholder forces validation; a null email skips it and saves directly.
      if (mUserProfileEntity?.email == "-") emailValidation(email)
      else updateProfile()
    }

    mBinding.fragmentCompleteProfileSubmitWithoutCompletingButton.setOnClickListener {
      val email = mBinding.fragmentCompleteProfileEmail.getContent()
      // Skipping is blocked by the same email rule; a valid, available email then saves through
      // onCheckEmailSuccess rather than just finishing.
      if (mUserProfileEntity?.email == "-") emailValidation(email)
      else finishActivityWithResultOk()
    }

    // After an email arrives here, the entity no longer holds "-", so the next submit skips
    // validation.
    RxBus.listen(String::class.java, subscriptionID = EventIDs.USER_EMAIL.id)
        .subscribe { email ->
          mUserProfileEntity?.email = email
          mBinding.fragmentCompleteProfileEmail.setContent(email)
        }
        .addTo(disposables)
  }

  private fun emailValidation(email: String) {
    // Empty input shows a dialog, a malformed address shows a snackbar, and only a well-formed one
    // is sent for the availability check.
    if (email.isNotEmpty()) {
      if (email.isValidEmail()) {
        checkEmailStream.onNext(email)
      } else
        snackbar(
          getString(R.string.Login_Error_InvalidEmail), TYPE_WHITE_SNACKBAR
        )
    } else {
      // Nothing is shown if the fragment has no context.
      context?.let { AlertDialog.Builder(it) }
          ?.setMessage(context?.getString(R.string.CompleteProfile_EmailMandatory))
          ?.setPositiveButton(R.string.Generic_Ok) { dialog, _ -> dialog.dismiss() }
          ?.create()
          ?.show()
    }
  }

  private fun updateProfile() {
    // Each fill step writes only into fields the profile lacks or the user supplied.
    mUserProfileEntity?.let {
      fillName()
      fillLocation()
      fillEmail()
      updateUserStream.onNext(mUserProfileEntity!!)
    }
  }

  private fun navigateToEditEmail() {
    // Hard cast: the host must be CompleteProfileActivity.
    val activity = activity as CompleteProfileActivity
    FragmentUtils.addFragmentToActivity(
        activity.getSupportFragmentManager(),
        activity.navigator.navigatetoEditEmailFragment() as Fragment,
        R.id.activity_complete_profile_content_frame_layout
    )
  }

  private fun fillLocation() {
    val content = mBinding.fragmentCompleteProfileCityPicker.getContent()
    // An empty picker leaves any existing description untouched.
    if (content.isNotEmpty()) mUserProfileEntity?.locationDescription = content
  }

  private fun fillName() {
    val name = mBinding.fragmentCompleteProfileName.getContent()
    // The entered name is used only when the profile name is null or empty and the input is
    // non-empty.
    if (mUserProfileEntity?.name.isNullOrEmpty() && name.isNotEmpty()) mUserProfileEntity?.name =
        name
  }

  private fun fillEmail() {
    val email = mBinding.fragmentCompleteProfileEmail.getContent()
    // "-" is neither null nor empty, so a placeholder email is not replaced here; it changes only
    // through the RxBus listener.
    if (mUserProfileEntity?.email.isNullOrEmpty() && email.isValidEmail()) mUserProfileEntity?.email =
        email
  }

  /**
   * Passed to SessionLifecycleManager when the view is created.
   */
  override fun getScene(): String = "COMPLETE_PROFILE"

  companion object {
    fun newInstance() = CompleteProfileFragment()
  }
}
