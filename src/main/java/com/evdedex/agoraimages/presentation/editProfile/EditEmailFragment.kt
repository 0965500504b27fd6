/*
 * Lets the user change the account email by typing it twice, then sends a profile update that
 * carries only the new email and the stored user id. A click emits that update into a subject, and
 * putProfileInfo subscribes the presenter's handler to it, so putProfileInfo must run before
 * clicks can do anything. On success the new email is written to the shared session, published on
 * the event bus and sent to analytics, and a confirmation dialog that cannot be cancelled is
 * shown. On failure the loading indicator is hidden and a snackbar explains the error.
 */
package com.evdedex.agoraimages.presentation.editProfile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.braze.BrazeManager
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.AIDialog
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentEditEmailBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.user.VerifiedStatus
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.completeprofile.CompleteProfileActivity
import com.evdedex.agoraimages.utils.FragmentUtils
import com.evdedex.agoraimages.utils.LoginValidation
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.TYPE_WHITE_SNACKBAR
import com.evdedex.agoraimages.utils.extensions.snackbar

import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class EditEmailFragment : NewBaseFragment(), IEditEmailFragment {

    private lateinit var mContext: Context
    private lateinit var mBinding: FragmentEditEmailBinding
    /**
     * A PublishSubject does not replay items, so any update emitted before putProfileInfo
     * subscribes is lost.
     */
    private val changeProfileObservable = PublishSubject.create<UserProfileEntity>()
    private var mActivity: FragmentActivity? = null

    companion object {
        fun newInstance() = EditEmailFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_email, container, false)
        // The activity and context are cached here because the click listeners and the result
        // callbacks use them later.
        mActivity = requireActivity()
        mContext = requireContext()
        setListeners()
        return mBinding.root
    }

    private fun setListeners() {
        // Only the first field gets availability checking; the confirmation field is just compared
        // with it as text.
        mBinding.fragmentEditEmailEmailTv.checkAvailability = true
        mBinding.fragmentEditEmailButton.setOnButtonClickListener {
            if (validateEmails()) {
                val updateProfile = UserProfileEntity()
                updateProfile.email = mBinding.fragmentEditEmailEmailTv.getContent()
                updateProfile.id = UserPrefs.getInstance(mContext).getUserId()
                // This reaches the subscriber set up in putProfileInfo, which shows the loading
                // dialog and passes the entity on to the presenter.
                changeProfileObservable.onNext(updateProfile)
                hideSoftKeyboard()
            }
        }
        mBinding.fragmentEditEmailNavBar.setLeftIconOnClickListener {
            navigateBack()
        }
    }

    /**
     * The format check runs first, and the match check runs only if the format passes, so at most
     * one field shows an error per attempt. For example, a well-formed address paired with a
     * different confirmation flags only the confirmation field.
     */
    private fun validateEmails(): Boolean {
        var validate = true
        if (!LoginValidation.validateEmail(mBinding.fragmentEditEmailEmailTv.getContent())) {
            mBinding.fragmentEditEmailEmailTv.setError(getString(R.string.Login_Error_InvalidEmail))
            validate = false
        } else if (mBinding.fragmentEditEmailEmailTv.getContent() != mBinding.fragmentEditEmailConfirmEmailTv.getContent()) {
            mBinding.fragmentEditEmailConfirmEmailTv.setError(getString(R.string.Error_EmaislDontMatch))
            validate = false
        }

        return validate
    }

    private fun updateBrazeConstants(it: String) {
        BrazeManager.setUserEmail(mContext, it)
        // After an email change, the analytics profile marks the new address as not verified.
        BrazeManager.updateUserProfileAttribute(mContext, "hasEmailVerified", false)
    }

    private fun navigateBack() {
        // A BaseNavigationActivity host pops through its own method, and a CompleteProfileActivity
        // host pops its support fragment manager's back stack. With any other host, nothing
        // happens.
        if (mActivity is BaseNavigationActivity) {
            (mActivity as BaseNavigationActivity).popNewFragment()
        } else if (mActivity is CompleteProfileActivity && mActivity != null) {
            val fragmentManager = (mActivity as CompleteProfileActivity).supportFragmentManager
            FragmentUtils.popBackStack(fragmentManager)
        }
    }

    private fun showDialog() {
        // The AlertDialog is only a container that cannot be cancelled, and its view is the
        // AIDialog layout. Clearing the decor background lets that layout's own look show through.
        val dialog = AlertDialog.Builder(mContext)
                .setCancelable(false)
                .create()

        val builder = AIDialog.Builder(mContext)
        val v = builder
                .withTitle(getString(R.string.EditAccountEmail_Popup_Title))
                .withSubtitle(getString(R.string.EditAccountEmail_Popup_Body))
                .withButtonText(getString(R.string.EditAccountEmail_Popup_Button))
                .withListener(object : AIDialog.AIDialogInterface {
                    // Both buttons do the same thing: hide the loading dialog that was still
                    // showing, leave the screen, and close the dialog.
                    override fun onCloseClicked() {
                        hideLoadingDialog()
                        navigateBack()
                        dialog.dismiss()
                    }

                    override fun onPrimaryButtonClicked() {
                        hideLoadingDialog()
                        navigateBack()
                        dialog.dismiss()
                    }
                })
                .build()

        dialog.setView(v)
        dialog.window?.decorView?.background = null
        dialog.show()
    }

    override fun putProfileInfo(func: (UserProfileEntity) -> Unit) {
        // The subscription is added to disposables, so it is disposed along with the base
        // fragment's other subscriptions.
        changeProfileObservable.subscribe {
            showLoadingDialog()
            func.invoke(it)
        }.addTo(disposables)
    }

    override fun onSuccessPutProfileInfo(data: UserProfileEntity) {
        val email = data.email
        // If the returned email is null, the session, event bus and analytics are left unchanged.
        // The dialog still appears, and the loading indicator stays until the dialog is closed.
        if (email != null) {
            RxBus.publish((email), EventIDs.USER_EMAIL.id)
            val mSession = Session.getInstance().profileEntity
            mSession.email = data.email
            mSession.emailStatus = data.emailStatus
            updateBrazeConstants(email)
        }
        showDialog()
    }

    override fun onErrorPutProfileInfo() {
        hideLoadingDialog()
        snackbar(getString(R.string.Generic_Error), TYPE_WHITE_SNACKBAR)
    }

    override fun onDomainError(errorEntity: ErrorEntity) {
        hideLoadingDialog()
        // Too many profile updates gets its own message. Every other domain error shows the
        // generic text filled in with the exception's error code.
        if (errorEntity is ErrorEntity.TooManyProfileUpdates) {
            snackbar(getString(R.string.error_user_10042))
        } else {
            snackbar(getString(R.string.error_generic_500, ((errorEntity.originalException as AgoraDomainException).errorCode)))
        }

    }

    /**
     * This scene name identifies the screen to the base fragment.
     */
    override fun getScene(): String? {
        return "EDIT_EMAIL"
    }
}
