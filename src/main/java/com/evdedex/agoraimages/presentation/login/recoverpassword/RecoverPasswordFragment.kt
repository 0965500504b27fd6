/*
 * Runs the password-recovery screen in two steps. A valid email is first checked for availability,
 * and a recovery request is sent only when the email is not available. User input goes into
 * PublishSubject streams that the presenter subscribes to through checkEmail and passwordRecover.
 * Results come back through the on... callbacks, which set an error on the email field or show a
 * confirmation dialog. The submit button is put into a loading state before the check and restored
 * when a result or the request limit comes back.
 */
package com.evdedex.agoraimages.presentation.login.recoverpassword

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentRecoverPasswordBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.presentation.dialogs.AIDialogFactory
import com.evdedex.agoraimages.presentation.dialogs.AlertDialogFactory
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.isValidEmail
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class RecoverPasswordFragment : NewBaseFragment(), IRecoverPasswordFragment {
    /**
     * Emits a validated email on submit. A PublishSubject drops values sent before anyone
     * subscribes, so checkEmail must run first.
     */
    private val checkEmailStream = PublishSubject.create<String>()
    /**
     * Only onCheckEmailSuccess feeds this stream, so a recovery request always follows a completed
     * email check.
     */
    private val recoverPasswordStream = PublishSubject.create<String>()

    /**
     * Kept so closeDialog can dismiss it; it is replaced each time a recovery succeeds.
     */
    private var confirmationDialog: AlertDialog? = null

    override fun checkEmail(func: (String) -> Unit) {
        // Passes each emitted email to the presenter's callback. An error on the stream is logged
        // and the button is re-enabled, and the subscription joins the base fragment's
        // disposables.
        checkEmailStream
            .subscribeBy(
                onError = { error ->
                    Log.e("RecoverPassword", "checkEmail: $error")
                    enableButton()
                },
                onNext = func
            ).addTo(disposables)
    }

    override fun onCheckEmailSuccess(data: AvailabilityEntity) {
        // Skips all UI work when isAlive() is false; each result callback here starts with the
        // same guard.
        if (!isAlive())
            return
        // An available email has no account, so there is nothing to recover
        if (data.isAvailable) {
            mBinding.fragmentRecoverPasswordEmailEt.setError(getString(R.string.RecoverPassword_EmailNotFound))
            enableButton()
        } else recoverPasswordStream.onNext(mBinding.fragmentRecoverPasswordEmailEt.getContent())
    }

    override fun onErrorEmailChecked(error: Throwable) {
        if (!isAlive()) return
        mBinding.fragmentRecoverPasswordEmailEt.setError(getString(R.string.Generic_FatalError))
        enableButton()
    }

    override fun passwordRecover(func: (String) -> Unit) {
        // Same pattern as checkEmail: the presenter's callback receives each email that
        // onCheckEmailSuccess pushes.
        recoverPasswordStream
            .subscribeBy(
                onError = { error ->
                    Log.e("RecoverPassword", "passwordRecover: $error")
                    enableButton()
                },
                onNext = func
            ).addTo(disposables)
    }

    override fun onPasswordRecoverSuccess() {
        if (!isAlive()) return
        // The dialog's callback runs closeDialog, which dismisses the dialog and leaves the
        // screen.
        confirmationDialog = AlertDialogFactory.fromAIDialog(
            requireContext(),
            AIDialogFactory.getRecoverPasswordDialog(requireContext()) { closeDialog() }
        )
        // Removing the window's default background leaves only the dialog's own layout visible.
        confirmationDialog!!.window?.decorView?.background = null
        confirmationDialog!!.show()
        enableButton()
    }

    override fun onErrorPasswordRecover() {
        if (!isAlive()) return
        mBinding.fragmentRecoverPasswordEmailEt.setError(getString(R.string.Generic_FatalError))
        enableButton()
    }

    override fun onDomainError(errorEntity: ErrorEntity) {
        // Only the per-IP request limit is shown on the field; any other domain error is ignored
        // here.
        if (isAlive() && errorEntity is ErrorEntity.LimitRequestByIp) {
            mBinding.fragmentRecoverPasswordEmailEt.setError(getString(R.string.error_user_12041))
            enableButton()
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentRecoverPasswordBinding
    override fun getScene(): String = "RECOVER_PASSWORD"

    companion object {
        fun newInstance() = RecoverPasswordFragment().apply {
            arguments = Bundle()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recover_password, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners need mBinding, which onCreateView has already assigned by the time this runs.
        setupListeners()
    }

    private fun setupListeners() {
        mBinding.fragmentRecoverPasswordNavbar.setLeftIconOnClickListener { goBack() }
        mBinding.fragmentRecoverPasswordButton.setOnButtonClickListener { onRecoverPasswordClicked() }
    }

    private fun onRecoverPasswordClicked() {
        val email = mBinding.fragmentRecoverPasswordEmailEt.getContent()
        // Clears the previous error before the input is validated again.
        mBinding.fragmentRecoverPasswordEmailEt.hideError()
        // A valid email goes on to the check. The isEmpty branch is reached only for input that
        // isValidEmail rejects, so an empty field gets the mandatory-field error and any other
        // rejected input gets the format error.
        when {
            email.isValidEmail() -> {
                hideSoftKeyboard()
                // The button stays in this state until a result callback calls enableButton.
                loadingButton()
                checkEmailStream.onNext(email)
            }
            TextUtils.isEmpty(email) -> mBinding.fragmentRecoverPasswordEmailEt.setError(getString(R.string.Generic_EmailErrorMandatory))
            else -> mBinding.fragmentRecoverPasswordEmailEt.setError(getString(R.string.Generic_EmailErrorIncorrect))
        }
    }

    private fun closeDialog() {
        // Dismisses the dialog if one was created, then pops this screen.
        confirmationDialog?.dismiss()
        goBack()
    }

    private fun enableButton() {
        mBinding.fragmentRecoverPasswordButton.buttonState = 1
    }

    private fun loadingButton() {
        mBinding.fragmentRecoverPasswordButton.buttonState = 2
    }

    private fun goBack() {
        // Pops the top back-stack entry, returning to the previous screen.
        parentFragmentManager.popBackStack()
    }

    override fun onFragmentBackButtonPressed(): Boolean = true
}
