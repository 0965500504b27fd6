/*
 * Runs a phone-number edit screen: the user types the number twice, picks a country prefix for
 * both fields, and on save the number is checked against a format and against its confirmation
 * before it goes out through validatePhoneObservable. Whoever subscribes through
 * validatePhonenumber and getDefaultPhonePrefixByLocale gets the user's input, and answers through
 * onSuccessValidatePhonenumber, onSuccessGetDefaultPhonePrefixByLocale or onDomainError. phone and
 * requestId are shared by the save button, the RxBus listeners and state restore. Both subjects
 * are PublishSubjects and do not replay, so subscribers must register before onViewCreated emits
 * and before save is pressed.
 */
package com.evdedex.agoraimages.presentation.editProfile

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentEditPhoneNumberBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.phone.PhonePrefixEntity
import com.evdedex.agoraimages.presentation.editProfile.phoneNumber.PhonePrefixSearchActivity
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.TYPE_WHITE_SNACKBAR
import com.evdedex.agoraimages.utils.extensions.snackbar
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

class EditPhoneNumberFragment : NewBaseFragment(), IEditPhoneNumberFragment {

    private var phoneStream: Observable<String>? = null
    /**
     * Set from the save button, from RxBus USER_PHONE or from the saved bundle, and passed on to
     * the verify screen.
     */
    private var phone: String? = null
    /**
     * While non-null, the save button skips validation and opens the verify screen directly.
     */
    private var requestId: String? = null
    /**
     * Emits a number only after it passes the format and confirmation checks; anything emitted
     * before a subscriber exists is lost.
     */
    private val validatePhoneObservable: PublishSubject<String> =
        PublishSubject.create()
    private val defaultPrefixObservable = PublishSubject.create<String>()

    private lateinit var mBinding: FragmentEditPhoneNumberBinding

    companion object {
        @JvmStatic
        fun newInstance(): EditPhoneNumberFragment = EditPhoneNumberFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the keys written in onSaveInstanceState; both stay null on first creation.
        phone = savedInstanceState?.getString("PHONE")
        requestId = savedInstanceState?.getString("REQUEST_ID")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_phone_number,
            container,
            false
        )
        // Must run after mBinding is inflated, since every listener is attached through it.
        setListeners()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the locale's country code to subscribers already registered via
        // getDefaultPhonePrefixByLocale; a later subscriber misses it.
        defaultPrefixObservable.onNext(Locale.getDefault().country)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            PhonePrefixSearchActivity.REQUEST_CODE_PHONE_PREFIX_SEARCH -> onPrefixResultReceived(resultCode, data)
        }
    }

    /**
     * RESULT_CODE_ERROR shows a generic error, RESULT_OK applies the chosen prefix, and any other
     * result code is ignored.
     */
    private fun onPrefixResultReceived(resultCode: Int, data: Intent?) {
        when (resultCode) {
            PhonePrefixSearchActivity.RESULT_CODE_ERROR -> {
                val errorMessage = getString(R.string.Generic_FatalError)
                snackbar(errorMessage)
            }
            Activity.RESULT_OK -> {
                data?.let {
                    val prefix: PhonePrefixEntity? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            it.getParcelableExtra(
                                "prefix",
                                PhonePrefixEntity::class.java
                            )
                        else
                            it.getParcelableExtra("prefix")
                    onPrefixSelected(prefix)
                }

            }
        }
    }

    private fun onPrefixSelected(prefix: PhonePrefixEntity?) {
        prefix?.let {
            // Both fields get the same prefix, so the number and its confirmation always share a
            // country; the label is the country code, a space, then the prefix.
            mBinding.editPhoneNumber.setDropdownData(
                prefix.prefix,
                prefix.countryCode + " " + prefix.prefix
            )

            mBinding.editPhoneNumberConfirm.setDropdownData(
                prefix.prefix,
                prefix.countryCode + " " + prefix.prefix
            )
        }
    }

    override fun getDefaultPhonePrefixByLocale(func: (String) -> Unit) {
        defaultPrefixObservable.subscribe(func)
            .addTo(disposables)
    }

    override fun onSuccessGetDefaultPhonePrefixByLocale(prefix: PhonePrefixEntity) {
        onPrefixSelected(prefix)
    }

    override fun onErrorGetDefeaultPhonePrefixByLocale() {

    }



    private fun setListeners() {

        mBinding.editPhoneNavbar.setLeftIconOnClickListener {
            fragmentNavigation?.popNewFragment()
        }

        mBinding.editPhoneNumberSaveBtn.setOnButtonClickListener {
            if (requestId == null) {
                phone = mBinding.editPhoneNumber.getContent()
                val confirmPhone = mBinding.editPhoneNumberConfirm.getContent()
                Log.d("PHONES", "$phone -- $confirmPhone")

                // Builds ^\+\d{10,13}$: a plus sign followed by 10 to 13 digits and nothing else,
                // so +441234567890 (12 digits) passes while the same digits without the plus fail.
                val pattern = "^\\" + "+\\d{10,13}$"
                val p = Pattern.compile(pattern)
                if (p.matcher(phone).matches() ) {
                    // Plain string equality, so the confirmation must match character for
                    // character.
                    if(phone == confirmPhone){
                        validatePhoneObservable.onNext(phone!!)
                    } else {
                        val message = getString(R.string.VerifyPhone_Values)
                        snackbar(message, TYPE_WHITE_SNACKBAR)
                    }

                } else {
                    val message = getString(R.string.VerifyPhone_ValidNumber)
                    snackbar(message, TYPE_WHITE_SNACKBAR)
                }
            } else {
                // Reached once a request id exists, for example restored after rotation, so the
                // user goes straight to verification.
                if(phone != null && requestId != null){
                    navigateToVerifyPhoneFragment(phone!!, requestId!!)
                }
            }
        }

        // These subscriptions let other screens set phone and requestId; they are disposed with
        // disposables.
        RxBus.listen(String::class.java, EventIDs.USER_PHONE.id)
            .subscribe { phone = it }
            .addTo(disposables)

        RxBus.listen(String::class.java, EventIDs.USER_PHONE_REQUEST_ID_VERIFICATION.id)
            .subscribe { requestId = it }
            .addTo(disposables)

        // Both dropdowns open the same search; its result comes back through onActivityResult and
        // updates both fields.
        mBinding.editPhoneNumber.setOnDropdownClicked {
            navigator?.launchPhoneNumberPrefixSearchActivity(this)
        }

        mBinding.editPhoneNumberConfirm.setOnDropdownClicked {
            navigator?.launchPhoneNumberPrefixSearchActivity(this)

        }

    }

    override fun validatePhonenumber(func: (String) -> Unit) {
        // Hands the number to the subscriber, then shows the loading dialog, which
        // onSuccessValidatePhonenumber or onDomainError hides.
        validatePhoneObservable.subscribe {
            func(it)
            showLoadingDialog()
            hideSoftKeyboard()
        }.addTo(disposables)
    }

    override fun onSuccessValidatePhonenumber(requestId: String) {
        hideLoadingDialog()
        // Pairs the number stored at save time with the request id just returned.
        if (phone != null) navigateToVerifyPhoneFragment(phone!!, requestId)
    }

    private fun navigateToVerifyPhoneFragment(phone: String, requestId: String) {
        // Pushes only if the navigator returns a fragment.
        val fragment = navigator?.navigateToVerifyPhoneFragment(phone, requestId)
        fragment?.let {
            fragmentNavigation?.pushFragment(it, getFragmentTag())
        }
    }

    /**
     * Any other error type only hides the dialog and keyboard, with no message; the
     * concurrent-verification error also leaves the screen.
     */
    override fun onDomainError(errorEntity: ErrorEntity) {
        hideLoadingDialog()
        hideSoftKeyboard()
        if (errorEntity is ErrorEntity.GenericPhoneValidationError) {
            val message = getString(R.string.Generic_Error)
            snackbar(message, TYPE_WHITE_SNACKBAR)
        } else if (errorEntity is ErrorEntity.GenericPhoneAlreadyVerifiedError) {
            val message = getString(R.string.VerifyPhone_PhoneAlreadyVerified)
            snackbar(message, TYPE_WHITE_SNACKBAR)

        } else if (errorEntity is ErrorEntity.ConcurrentVerificationsNotAllowedError) {
            val message = getString(R.string.VerifyPhone_TryAgainIn5Minutes)
            snackbar(message, TYPE_WHITE_SNACKBAR)
            fragmentNavigation?.popNewFragment()
        }
    }

    /**
     * Keeps phone and requestId across recreation; onCreate reads them back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putString("PHONE", phone)
            putString("REQUEST_ID", requestId)
        }

    }
}
