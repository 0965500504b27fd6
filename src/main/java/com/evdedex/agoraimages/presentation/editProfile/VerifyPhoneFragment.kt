/*
 * Drives the screen where the user enters the SMS code sent to a phone number. Code entry and
 * "send again" taps become events on two subjects, which a presenter subscribes to through
 * validatePhonenumber and checkPhonenumber. The presenter reports back through
 * onSuccessValidatePhonenumber, onSuccessCheckPhonenumber or onDomainError. The request id starts
 * out from the arguments and is replaced after each resend, while the phone stays fixed. On
 * success the fragment marks the session profile verified, publishes the phone on RxBus and pops
 * two screens; going back publishes the phone and the request id instead.
 */
package com.evdedex.agoraimages.presentation.editProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentVerifyPhoneBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.user.VerifiedStatus
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.TYPE_WHITE_SNACKBAR
import com.evdedex.agoraimages.utils.extensions.argument
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import com.bellato.smsconfirmationview.SmsConfirmationView

import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class VerifyPhoneFragment: NewBaseFragment(), IVerifyPhoneFragment {

    companion object {
        const val USER_PHONE_EXTRA = "userPhoneExtra"
        const val REQUEST_ID_EXTRA = "requestIdExtra"

        /**
         * The phone is read lazily through the argument delegate, while the request id is copied
         * into a field in onCreate so that a resend can overwrite it.
         */
        fun newInstance(phone: String, requestId: String) : VerifyPhoneFragment {
            val fragment = VerifyPhoneFragment()

            val bundle = Bundle().apply {
                putString(USER_PHONE_EXTRA, phone)
                putString(REQUEST_ID_EXTRA, requestId)
            }
            fragment.arguments = bundle

            return fragment
        }
    }

    private var mActivity: BaseNavigationActivity? = null

    private val phone by argument<String>(USER_PHONE_EXTRA)

    /**
     * Stays null if the arguments lack it, and then complete codes are never emitted for checking.
     */
    private var requestId: String? = null

    /**
     * These are PublishSubjects, so anything emitted before the presenter subscribes is lost
     * rather than replayed.
     */
    private val validatePhoneObservable = PublishSubject.create<String>()
    private val checkPhoneObservable = PublishSubject.create<Pair<String, String>>()

    private var mBinding: FragmentVerifyPhoneBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            requestId = it.getString(REQUEST_ID_EXTRA)
        }
        mActivity = navigationActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_phone, container, false)
        mBinding?.verifyPhoneSubtitle?.text = getString(R.string.VerifyPhone_Subtitle, phone)
        setListeners()
        return mBinding?.root
    }

    private fun setListeners() = with(mBinding) {
        // Any edit hides the inline error. A complete code sets buttonState to 1 and emits a
        // (requestId, code) pair. An incomplete code sets it back to 0.
        this?.verifyPhoneSmsCodeView?.setOnChangeListener(object : SmsConfirmationView.OnChangeListener {
            override fun onCodeChange(code: String, isComplete: Boolean) {
                mBinding?.verifyPhoneErrorText?.gone()
                if(isComplete) {
                    mBinding?.verifyPhoneBtn?.buttonState = 1
                    requestId?.run {
                        checkPhoneObservable.onNext(Pair(this, code))
                    }
                } else {
                    mBinding?.verifyPhoneBtn?.buttonState = 0
                }
            }
        })

        // Before popping, the back icon publishes the phone and the current request id on RxBus
        // under their own event ids.
        this?.verifyPhoneNavbar?.setLeftIconOnClickListener {
            RxBus.publish(phone, EventIDs.USER_PHONE.id)
            RxBus.publish(requestId!!, EventIDs.USER_PHONE_REQUEST_ID_VERIFICATION.id)
            hideSoftKeyboard()
            mActivity?.popNewFragment()
        }

        // Only the phone is emitted here; the new request id comes back later through
        // onSuccessValidatePhonenumber.
        this?.verifyPhoneSendAgainBtn?.setOnClickListener {
            validatePhoneObservable.onNext(phone)
            mBinding?.verifyPhoneErrorText?.gone()
        }
    }

    override fun validatePhonenumber(func: (String) -> Unit) {
        // Each call adds another subscriber to the disposables, so calling this twice runs func
        // twice for every resend.
        validatePhoneObservable.subscribe {
            func(it)
        }.addTo(disposables)
    }

    override fun onSuccessValidatePhonenumber(requestId: String) {
        this.requestId = requestId
    }

    override fun checkPhonenumber(func: (Pair<String, String>) -> Unit) {
        // func runs first, then the keyboard is hidden and the loading dialog is shown. Either
        // onSuccessCheckPhonenumber or onDomainError hides the dialog again.
        checkPhoneObservable.subscribe {
            func.invoke(it)
            hideSoftKeyboard()
            showLoadingDialog()
        }.addTo(disposables)
    }

    override fun onSuccessCheckPhonenumber(valid: Boolean) {
        RxBus.publish(phone, EventIDs.USER_PHONE_VERIFIED.id)
        // Writes the status and the phone into the shared session profile so that later reads of
        // the profile see the number as verified.
        Session.getInstance().profileEntity.apply {
            this.phoneStatus = VerifiedStatus.VERIFIED.status
            this.phone = this@VerifyPhoneFragment.phone
        }
        snackbar(getString(R.string.VerifyPhone_Verified), TYPE_WHITE_SNACKBAR)
        hideSoftKeyboard()
        hideLoadingDialog()
        // Pops this screen and the one below it
        mActivity?.popNewFragment()
        mActivity?.popNewFragment()
    }

    override fun onDomainError(errorEntity: ErrorEntity) {
        hideSoftKeyboard()
        hideLoadingDialog()
        // General failures show a snackbar. Concurrent-verification and invalid-code errors go in
        // the inline error text instead, which the next code change hides.
        when (errorEntity) {
            is ErrorEntity.GenericPhoneValidationError -> snackbar(getString(R.string.Generic_Error), TYPE_WHITE_SNACKBAR)
            is ErrorEntity.GenericPhoneAlreadyVerifiedError -> snackbar(getString(R.string.VerifyPhone_PhoneAlreadyVerified), TYPE_WHITE_SNACKBAR)
            is ErrorEntity.PrepaidCardHasNotCreditError -> snackbar(getString(R.string.error_verification_10055), TYPE_WHITE_SNACKBAR)
            is ErrorEntity.ConcurrentVerificationsNotAllowedError -> {
                mBinding?.verifyPhoneErrorText?.text = getString(R.string.VerifyPhone_TryAgainIn5Minutes)
                mBinding?.verifyPhoneErrorText?.visible()
            }
            is ErrorEntity.PhoneValidationInvalidCodeError -> {
                mBinding?.verifyPhoneErrorText?.text = getString(R.string.VerifyPhone_InvalidCode)
                mBinding?.verifyPhoneErrorText?.visible()
            }
            else -> snackbar(getString(R.string.RequestDetail_ContactUsMessage), TYPE_WHITE_SNACKBAR)
        }
    }
}
