/*
 * Runs the profile step of signup. It collects a username, an optional email, social-network links
 * and two consent checkboxes, then signs the user up by email, Facebook or Google. A tap on
 * continue validates the inputs, builds a SimpleUserEntity and emits the username on
 * usernameCheckObservable. The handlers registered through the on... methods run the requests and
 * report back through onSuccessCheckUsername, onSignupSuccess and onSuccessGetMyProfile, and each
 * of these feeds the next subject in the chain. Those handlers must be registered before the first
 * tap, because a PublishSubject drops values that have no subscriber. Email and password live in
 * the companion object, so every instance shares them and they persist between newInstance calls.
 */
package com.evdedex.agoraimages.presentation.login.welcomeprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.AgoraApplication
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.braze.BrazeManager
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentWelcomeProfileBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.auth.SessionEntity
import com.evdedex.agoraimages.entitites.user.SimpleUserEntity
import com.evdedex.agoraimages.entitites.user.SocialNetworks
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.login.welcome.WelcomeActivity
import com.evdedex.agoraimages.utils.InputFiltersFactory
import com.evdedex.agoraimages.utils.LocaleUtils
import com.evdedex.agoraimages.utils.LoginValidation
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.isVisible
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.extensions.toast
import com.evdedex.agoraimages.utils.extensions.visible
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * Acts as the view side of the signup flow and never calls the network itself. It only emits into
 * PublishSubjects and reacts to result callbacks, and every subscription is added to disposables
 * so it ends with them.
 */
class WelcomeProfileFragment : NewBaseFragment(), IAgoraWelcomeProfileFragment {

    /**
     * Assigned in onCreateView; any method that touches it before then throws
     * UninitializedPropertyAccessException, as for any lateinit property.
     */
    lateinit var mBinding: FragmentWelcomeProfileBinding
    private lateinit var mContext: Context
    /**
     * The consent flags are toggled on each checkbox click rather than read from the checkbox, so
     * they match the view only while each click toggles them exactly once. Only acceptedTerms
     * decides whether the continue button is enabled.
     */
    private var acceptedMails: Boolean = false
    private var acceptedTerms: Boolean = false
    private var backNavigationEnabled = false
    /**
     * A non-null Facebook id or Google token from preferences selects the social signup path. When
     * both are set, Facebook wins, because the click handler and onSuccessCheckUsername both test
     * it first.
     */
    private var facebookId: String? = UserPrefs.getInstance(context).facebookUserId()
    private var googleAuthToken: String? = UserPrefs.getInstance(context).googleAuthToken()
    /**
     * Set by one of the fill methods just before the username check, and onSuccessCheckUsername
     * sends this same object on to the signup step.
     */
    private lateinit var userEntity: SimpleUserEntity
    /**
     * Sent as the signuptype analytics attribute; it stays EMAIL unless a tap takes the Facebook
     * or Google branch.
     */
    private var signupType = "EMAIL"
    /**
     * Each subject carries one step of the chain out to the handler registered for it through the
     * matching on... method below.
     */
    private val signupObservable = PublishSubject.create<SimpleUserEntity>()
    private val facebookSignupObservable = PublishSubject.create<SimpleUserEntity>()
    private val googleSignupObservable = PublishSubject.create<SimpleUserEntity>()
    private val myProfileObservable = PublishSubject.create<Boolean>()
    private val pushToOnesignalObservable = PublishSubject.create<String>()
    private val usernameCheckObservable = PublishSubject.create<String>()

    companion object {
        // Shared static state: the two-argument newInstance fills email and password, and
        // setEmailVisibility or a tap on continue may overwrite email later.
        private var email: String = ""
        private var password: String = ""
        private var showEmail: Boolean = false

        // Leaves email and password at whatever a previous call stored.
        fun newInstance(): WelcomeProfileFragment {
            showEmail = true
            return WelcomeProfileFragment()
        }

        // first is taken as the email and second as the password; both are later used by
        // fillUserEntity and LoginValidation.validateSignup.
        fun newInstance(userDataPair: Pair<String, String>): WelcomeProfileFragment {
            email = userDataPair.first
            password = userDataPair.second
            showEmail = false
            return WelcomeProfileFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached so later callbacks, such as span drawing and the referral-token lookups, have a
        // context without calling requireContext again.
        mContext = requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the three setup calls, since each of them reads views from
        // it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome_profile, container, false)
        setViews()
        setListeners()
        setConditionsClicks()
        return mBinding.root
    }

    private fun setViews() {
        setFonts()
        setEmailVisibility()
        setUsernameFilter()
    }

    private fun setFonts() {
        // Force-unwraps the application-wide context, so AgoraApplication.mContext must be set
        // before this view is built.
        val regularFont = ResourcesCompat.getFont(AgoraApplication.mContext!!, R.font.eina_regular)
        mBinding.fragmentWelcomeProfileLegalCheckbox.getCheckBox().typeface = regularFont
        mBinding.fragmentWelcomeProfileMarketingCheckbox.getCheckBox().typeface = regularFont
    }

    private fun setEmailVisibility() {
        // On a social path, a provider email found in preferences is used directly and the email
        // field is hidden; without one, the field is shown so the user can type it. When both
        // paths are active, the Google branch runs last and its result stands.
        if (facebookId != null) {
            if (UserPrefs.getInstance(context).getFacebookEmail() == null) {
                mBinding.fragmentWelcomeProfileEmailTv.visible()
            } else {
                mBinding.fragmentWelcomeProfileEmailTv.gone()
                email = UserPrefs.getInstance(context).getFacebookEmail()!!
            }
        }
        if (googleAuthToken != null) {
            if (UserPrefs.getInstance(context).getGoogleEmail() == null) {
                mBinding.fragmentWelcomeProfileEmailTv.visible()
            } else {
                mBinding.fragmentWelcomeProfileEmailTv.gone()
                email = UserPrefs.getInstance(context).getGoogleEmail()!!
            }
        }
    }

    private fun setUsernameFilter() {
        // Caps usernames at 30 characters and limits them to the factory's
        // alphanumeric-with-underscores filter.
        mBinding.fragmentWelcomeProfileUsernameTv.addInputFilter(InputFilter.LengthFilter(30))
        mBinding.fragmentWelcomeProfileUsernameTv.addInputFilter(InputFiltersFactory.getAlphanumericInputFilterWithUnderscores())
    }

    private fun setListeners() {
        // Tapping the row outside the box flips the box by hand and then runs the same toggle as
        // tapping the box itself, where the native toggle has already happened. Either route
        // therefore toggles the flag once.
        mBinding.fragmentWelcomeProfileMarketingCheckbox.getLayout()?.setOnClickListener {
            mBinding.fragmentWelcomeProfileMarketingCheckbox.getCheckBox()?.isChecked =
                mBinding.fragmentWelcomeProfileMarketingCheckbox.getCheckBox()
                    .isChecked.not()
            acceptMarketingCheckbox()
        }
        mBinding.fragmentWelcomeProfileMarketingCheckbox.getCheckBox()?.setOnClickListener {
            acceptMarketingCheckbox()
        }

        // Same pattern for the legal checkbox, whose flag decides whether continue is enabled.
        mBinding.fragmentWelcomeProfileLegalCheckbox.getLayout()?.setOnClickListener {
            mBinding.fragmentWelcomeProfileLegalCheckbox.getCheckBox()?.isChecked =
                mBinding.fragmentWelcomeProfileLegalCheckbox.getCheckBox()
                    .isChecked.not()
            acceptTermsCheckbox()
        }
        mBinding.fragmentWelcomeProfileLegalCheckbox.getCheckBox()?.setOnClickListener {
            acceptTermsCheckbox()
        }

        mBinding.fragmentWelcomeProfileParticipateButton.getButton()?.setOnClickListener {
            // Resolves email before validation. A stored email, from newInstance or a provider, is
            // replaced by the field only while the field is visible, and an empty one is always
            // taken from the field. Example: with a Google email stored and the field gone, the
            // stored value stays; with nothing stored, whatever was typed is used, and an empty
            // value is then rejected by inputsAreValid.
            if (email.isNotEmpty()) {
                if (mBinding.fragmentWelcomeProfileEmailTv.isVisible()) {
                    email = mBinding.fragmentWelcomeProfileEmailTv.getContent()
                }
            } else {
                email = mBinding.fragmentWelcomeProfileEmailTv.getContent()
            }
            if (inputsAreValid()) {
                // Disabled before any request so repeated taps cannot start a second check.
                // Success leaves the screen, while a taken username and the error callbacks bring
                // the button back through enableContinueButton.
                disableContinueButton()
                val username: String = mBinding.fragmentWelcomeProfileUsernameTv.getContent()

                // Facebook is tested before Google, and only the email path runs LoginValidation.
                // If that validation fails, a generic toast is shown and no username check is
                // started.
                if (isFacebookPath()) {
                    signupType = "FACEBOOK"
                    fillFacebookUserEntity(username)
                    // Only the username goes out for the check; the filled entity waits in
                    // userEntity until onSuccessCheckUsername.
                    usernameCheckObservable.onNext(username)
                } else if (isGooglePath()) {
                    signupType = "GOOGLE"
                    fillGoogleUserEntity(username)
                    usernameCheckObservable.onNext(username)
                } else if (LoginValidation.validateSignup(email, password, username)) {
                    fillUserEntity(username)
                    usernameCheckObservable.onNext(username)
                } else {
                    toast(R.string.Generic_Error)
                }
            }
        }
    }

    private fun getInstagram(): String {
        return mBinding.fragmentWelcomeInstagramEt.getContent()
    }

    private fun getLinkedin(): String {
        return mBinding.fragmentWelcomeLinkedinEt.getContent()
    }

    private fun getTiktok(): String {
        return mBinding.fragmentWelcomeTiktokEt.getContent()
    }

    private fun getUrlSite(): String {
        return mBinding.fragmentWelcomeWebsiteEt.getContent()
    }

    private fun getYoutube(): String {
        return mBinding.fragmentWelcomeYoutubeEt.getContent()
    }

    private fun getFacebook(): String {
        return mBinding.fragmentWelcomeFacebookEt.getContent()
    }

    private fun getTwitter(): String {
        return mBinding.fragmentWelcomeTwitterEt.getContent()
    }

    private fun getTelegram(): String {
        return mBinding.fragmentWelcomeTelegramEt.getContent()
    }

    private fun getNftMarket(): String {
        return mBinding.fragmentWelcomeNftmarketEt.getContent()
    }

    private fun getPatreon(): String {
        return mBinding.fragmentWelcomePatreonEt.getContent()
    }

    /**
     * Builds a SocialNetworks from the ten link fields and maps each empty string to null, so
     * networks left blank are sent as absent. Whitespace-only text is kept as it is, because
     * ifEmpty only tests for length zero.
     */
    private fun getSocialNetworks(): SocialNetworks {
        val socialNetworks = SocialNetworks()
        socialNetworks.instagram = getInstagram().ifEmpty {
            null
        }
        socialNetworks.website = getUrlSite().ifEmpty {
            null
        }
        socialNetworks.linkedin = getLinkedin().ifEmpty {
            null
        }
        socialNetworks.tiktok = getTiktok().ifEmpty {
            null
        }
        socialNetworks.youtube = getYoutube().ifEmpty {
            null
        }
        socialNetworks.facebook = getFacebook().ifEmpty {
            null
        }
        socialNetworks.twitter = getTwitter().ifEmpty {
            null
        }
        socialNetworks.telegram = getTelegram().ifEmpty {
            null
        }
        socialNetworks.nftMarket = getNftMarket().ifEmpty {
            null
        }
        socialNetworks.patreon = getPatreon().ifEmpty {
            null
        }

        return socialNetworks
    }

    /**
     * Starts from a fresh entity so nothing from an earlier tap carries over. A Facebook email in
     * preferences overrides the resolved email, which is itself set only when non-empty. The
     * referral token is copied only when non-empty, and the locale only while the fragment has a
     * context.
     */
    private fun fillFacebookUserEntity(username: String) {
        userEntity = SimpleUserEntity()
        // Reached only on the Facebook path, which the click handler enters only when facebookId
        // is non-null.
        userEntity.facebookId = facebookId!!
        userEntity.username = username
        if (email.isNotEmpty()) {
            userEntity.email = email
        }
        UserPrefs.getInstance(context).getFacebookEmail()?.let {
            userEntity.email = it
        }
        if (!AppPrefs.getInstance(mContext)!!.getReferralToken().isNullOrEmpty()) {
            userEntity.referralToken = AppPrefs.getInstance(mContext)!!.getReferralToken()!!
        }
        context?.let {
            val locale = LocaleUtils.getCurrentLocale(it).toString()
            userEntity.locale = locale
        }
        userEntity.socialNetworks = getSocialNetworks()
        userEntity.acceptMails = acceptedMails
        userEntity.acceptTerms = acceptedTerms
    }

    /**
     * Same assembly as the Facebook variant, with the Google token in place of the Facebook id and
     * the stored Google email taking priority.
     */
    private fun fillGoogleUserEntity(username: String) {
        userEntity = SimpleUserEntity()
        userEntity.googleAuthToken = googleAuthToken!!
        userEntity.username = username
        if (email.isNotEmpty()) {
            userEntity.email = email
        }
        UserPrefs.getInstance(context).getGoogleEmail()?.let {
            userEntity.email = it
        }
        if (!AppPrefs.getInstance(mContext)!!.getReferralToken().isNullOrEmpty()) {
            userEntity.referralToken = AppPrefs.getInstance(mContext)!!.getReferralToken()!!
        }
        context?.let {
            val locale = LocaleUtils.getCurrentLocale(it).toString()
            userEntity.locale = locale
        }
        userEntity.socialNetworks = getSocialNetworks()
        userEntity.acceptMails = acceptedMails
        userEntity.acceptTerms = acceptedTerms
    }

    /**
     * Email path: the constructor takes all core fields at once, and the locale falls back to an
     * empty string when the fragment is detached. The referral token is added afterwards, only
     * when non-empty.
     */
    private fun fillUserEntity(username: String) {
        val locale = if (context != null) LocaleUtils.getCurrentLocale(mContext).toString() else ""
        val socialNetworks = getSocialNetworks()
        userEntity = SimpleUserEntity(
            username, email,
            password, locale,
            acceptedTerms, acceptedMails, socialNetworks
        )
        if (!AppPrefs.getInstance(mContext)!!.getReferralToken().isNullOrEmpty()) {
            userEntity.referralToken = AppPrefs.getInstance(mContext)!!.getReferralToken()!!
        }
    }

    /**
     * Flips the flag, writes it back to the view, then recomputes the continue button, so
     * unchecking terms disables it at once.
     */
    private fun acceptTermsCheckbox() {
        acceptedTerms = acceptedTerms.not()
        mBinding.fragmentWelcomeProfileLegalCheckbox.setChecked(acceptedTerms)
        enableContinueButton()
    }

    private fun acceptMarketingCheckbox() {
        acceptedMails = acceptedMails.not()
        mBinding.fragmentWelcomeProfileMarketingCheckbox.setChecked(acceptedMails)
        enableContinueButton()
    }

    private fun isFacebookPath(): Boolean {
        return facebookId != null
    }

    private fun isGooglePath(): Boolean {
        return googleAuthToken != null
    }

    /**
     * Checks the rules in order and stops at the first one that fails, showing its snackbar and
     * returning false. The username is read from its field, while the email comes from the value
     * resolved in the click handler.
     */
    private fun inputsAreValid(): Boolean {
        return when {
            mBinding.fragmentWelcomeProfileUsernameTv.getContent().isEmpty() -> {
                val errorMessage = resources.getString(R.string.Generic_Username_Mandatory)
                snackbar(errorMessage)
                false
            }
            email.isEmpty() -> {
                val errorMessage = resources.getString(R.string.Generic_EmailErrorMandatory)
                snackbar(errorMessage)
                false
            }
            !mBinding.fragmentWelcomeProfileEmailTv.isAvailableEmail() && email.isEmpty() -> {
                val errorMessage = getString(R.string.Signup_ExistingEmail_Text)
                snackbar(errorMessage)
                false
            }
            else -> true
        }
    }

    /**
     * The button is enabled exactly when acceptedTerms is true. The error paths call this too, so
     * after a failure the button only comes back if terms are still accepted.
     */
    private fun enableContinueButton() {
        if (acceptedTerms) {
            mBinding.fragmentWelcomeProfileParticipateButton.getButton()?.isEnabled = true
        } else {
            mBinding.fragmentWelcomeProfileParticipateButton.getButton()?.isEnabled = false
        }
    }

    private fun disableContinueButton() {
        mBinding.fragmentWelcomeProfileParticipateButton.getButton()?.isEnabled = false
    }

    private fun navigateToBaseNavigationActivity() {
        // Assumes the host is a WelcomeActivity. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
        // BaseNavigationActivity in the task to the front instead of stacking a new one.
        val intent = BaseNavigationActivity.getCallingIntent(activity as WelcomeActivity)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    override fun getScene(): String = "SIGNUP_USERNAME"

    /**
     * A response whose status is false counts as a failure: the button and back arrow come back
     * and a generic error is shown. On success, the session is stored in both Session and
     * UserPrefs before myProfileObservable triggers the profile step.
     */
    override fun onSignupSuccess(data: SessionEntity) {
        mBinding.fragmentAgoraWelcomeProfileProgressbar.visibility = View.GONE
        if (data.status) {
            Session.getInstance().saveSession(data)
            UserPrefs.getInstance(activity).saveSession(data)
            myProfileObservable.onNext(true)
        } else {
            enableContinueButton()
            enableBackNavigationOnError()
            val errorMessage = getString(R.string.error_generic_500)
            snackbar(errorMessage)
        }
    }

    /**
     * Each registration method subscribes the given handler to one subject and adds the
     * subscription to disposables. The handler receives only values emitted after the call.
     */
    override fun onGetMyProfile(func: (Boolean) -> Unit) {
        myProfileObservable.subscribe { func(it) }.addTo(disposables)
    }

    override fun onPushOnelinkUserId(func: (String) -> Unit) {
        pushToOnesignalObservable.subscribe { func(it) }.addTo(disposables)
    }

    /**
     * Final step: saves the profile and, only when it has an id, sends the id to the push handler,
     * syncs Braze and logs the signup event. The keyboard is hidden and the screen is left whether
     * or not the id is present. finishActivityWithResultOk goes back through onBackPressed before
     * BaseNavigationActivity is started.
     */
    override fun onSuccessGetMyProfile(data: UserProfileEntity) {
        Session.getInstance().saveUserInformation(activity, data)
        data.id?.let {
            pushToOnesignalObservable.onNext(it)
            sendUserDataToBraze(data)
            sendSignupEvent(data.id)
        }
        hideSoftKeyboard()
        mBinding.fragmentAgoraWelcomeProfileProgressbar.visibility = View.GONE
        finishActivityWithResultOk()
        navigateToBaseNavigationActivity()
    }

    /**
     * The handler runs first, and the progress bar is shown only after it returns.
     */
    override fun onCheckUsername(func: (String) -> Unit) {
        usernameCheckObservable.subscribe {
            func(it)
            mBinding.fragmentAgoraWelcomeProfileProgressbar.visibility = View.VISIBLE
        }.addTo(disposables)
    }

    /**
     * Ignores results that arrive while the fragment is not active. An available name sends the
     * stored userEntity down the path chosen at tap time; a taken one re-enables the button and
     * shows a snackbar.
     */
    override fun onSuccessCheckUsername(data: AvailabilityEntity) {
        if (isActive()) {
            mBinding.fragmentAgoraWelcomeProfileProgressbar.gone()
            if (data.isAvailable) {
                if (isFacebookPath()) {
                    facebookSignupObservable.onNext(userEntity)
                } else if (isGooglePath()) {
                    googleSignupObservable.onNext(userEntity)
                } else {
                    signupObservable.onNext(userEntity)
                }
            } else {
                enableContinueButton()
                val errorMessage = resources.getString(R.string.Generic_Username_Taken)
                snackbar(errorMessage)
            }
        }
    }

    /**
     * The three error callbacks share one shape: nothing happens when inactive; otherwise the
     * button is recomputed, the base class reports the error and the back arrow is revealed.
     */
    override fun onNoInternetConnectionError() {
        if (isActive()) {
            enableContinueButton()
            super.onNoInternetConnectionError()
            enableBackNavigationOnError()
        }
    }

    override fun onNetworkError(exception: HttpErrorException) {
        if (isActive()) {
            enableContinueButton()
            super.onNetworkError(exception)
            enableBackNavigationOnError()
        }
    }

    override fun onGenericError() {
        if (isActive()) {
            enableContinueButton()
            super.onGenericError()
            enableBackNavigationOnError()
        }
    }

    /**
     * The progress bar stays visible until onSignupSuccess or an error callback hides it.
     */
    override fun onSignup(func: (SimpleUserEntity) -> Unit) {
        signupObservable.subscribe {
            func(it)
            mBinding.fragmentAgoraWelcomeProfileProgressbar.visibility = View.VISIBLE
        }.addTo(disposables)
    }

    override fun onFacebookSignup(func: (SimpleUserEntity) -> Unit) {
        facebookSignupObservable.subscribe {
            func(it)
            mBinding.fragmentAgoraWelcomeProfileProgressbar.visibility = View.VISIBLE
        }.addTo(disposables)
    }

    override fun onGoogleSignup(func: (SimpleUserEntity) -> Unit) {
        googleSignupObservable.subscribe {
            func(it)
            mBinding.fragmentAgoraWelcomeProfileProgressbar.visibility = View.VISIBLE
        }.addTo(disposables)
    }

    /**
     * Builds the legal label from the intro text, the terms link, the localized conjunction and
     * the privacy link. Each span is set right after its append, from length minus the appended
     * length up to length, so it covers exactly that text. Example: an 8-character intro plus its
     * space gives length 9, and a 5-character terms label then gives a span from 9 to 14.
     */
    private fun setConditionsClicks() {
        val contentInitial = resources.getString(R.string.Signup_TermsBox1)

        val spanString =
            SpannableStringBuilder()
        val urlTermsFirst = resources.getString(R.string.Settings_TAC)
        val urlPrivacyPolicy = resources.getString(R.string.Register_PrivacyPolicy)
        spanString.append("$contentInitial ")

        spanString.append(urlTermsFirst)
        // Both links open the host WelcomeActivity's web view with a path key and the visible
        // label, and are drawn in the brand colour without an underline.
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                (activity as WelcomeActivity).navigateToWebview("terms_conditions_path", urlTermsFirst)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.color = ContextCompat.getColor(mContext, R.color.agora_blue)
                textPaint.isUnderlineText = false
            }
        }, spanString.length - urlTermsFirst.length, spanString.length, 0)

        val and = getString(R.string.generic_AndLabel)
        spanString.append(" $and ")

        spanString.append(urlPrivacyPolicy)
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                (activity as WelcomeActivity).navigateToWebview("privacy_policy_path", urlPrivacyPolicy)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.color = ContextCompat.getColor(mContext, R.color.agora_blue)
                textPaint.isUnderlineText = false
            }
        }, spanString.length - urlPrivacyPolicy.length, spanString.length, 0)

        // LinkMovementMethod is what lets a TextView pass touches to ClickableSpans; without it
        // the links would not respond. The SPANNABLE buffer type keeps the spans in the text.
        mBinding.fragmentWelcomeProfileLegalCheckbox.getTextView().movementMethod = LinkMovementMethod.getInstance()
        mBinding.fragmentWelcomeProfileLegalCheckbox.setText(spanString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Recomputes the continue button, sets backNavigationEnabled, hides the progress bar and shows
     * a back arrow. The arrow calls the activity's onBackPressed, and the as? cast turns the tap
     * into a no-op when the host is not a WelcomeActivity.
     */
    private fun enableBackNavigationOnError() {
        enableContinueButton()
        backNavigationEnabled = true
        mBinding.fragmentAgoraWelcomeProfileProgressbar.gone()
        val backArrowIv = mBinding.ivBackArrow
        backArrowIv.visible()

        backArrowIv.setOnClickListener {
            val callingActivity = activity as? WelcomeActivity
            callingActivity?.onBackPressed()
        }
    }

    /**
     * Finishing here means going back through onFragmentBackButtonPressed, which calls the host's
     * onBackPressed before the base handling runs.
     */
    override fun finishActivityWithResultOk() {
        onFragmentBackButtonPressed()
    }

    override fun onFragmentBackButtonPressed(): Boolean {
        (activity as WelcomeActivity).onBackPressed()
        return super.onFragmentBackButtonPressed()
    }

    /**
     * Maps each domain error to a message. Username-related errors write to the invalid-username
     * label, but only the CheckUsernameError branch makes that label visible. Token, fraud and all
     * other errors show a snackbar. The branches that read an error code expect originalException
     * to be an AgoraDomainException, since the as cast throws otherwise.
     */
    override fun onDomainError(errorEntity: ErrorEntity) {
        when (errorEntity) {
            is ErrorEntity.CheckUsernameError -> {
                mBinding.fragmentWelcomeProfileInvalidUsernameTv.visible()
                mBinding.fragmentWelcomeProfileInvalidUsernameTv.text = getString(
                    R.string.error_user_21028,
                    (errorEntity.originalException as AgoraDomainException).errorCode
                )
            }
            is ErrorEntity.UsernameAlreadyExistError -> {
                mBinding.fragmentWelcomeProfileInvalidUsernameTv.text = getString(R.string.error_user_10007)
            }
            is ErrorEntity.UsernameBlacklistError -> {
                mBinding.fragmentWelcomeProfileInvalidUsernameTv.text = getString(R.string.error_user_10010)
            }
            is ErrorEntity.UserAlreadyExistsByEmailError -> {
                mBinding.fragmentWelcomeProfileInvalidUsernameTv.text = getString(R.string.error_user_10014)
            }
            is ErrorEntity.UserRegisteredByOtherUsernameError -> {
                mBinding.fragmentWelcomeProfileInvalidUsernameTv.text = getString(R.string.error_user_10016)
            }
            is ErrorEntity.TokenRegistrationError -> {
                val errorMessage = getString(
                    R.string.error_user_12020,
                    (errorEntity.originalException as AgoraDomainException).errorCode
                )
                snackbar(errorMessage)
            }

            is ErrorEntity.FraudulentUser -> {
                val errorMessage = getString(R.string.Service_BlockedByIP)
                snackbar(errorMessage)
            }
            else -> {
                val errorMessage = getString(
                    R.string.error_generic_500,
                    (errorEntity.originalException as AgoraDomainException).errorCode
                )
                snackbar(errorMessage)
            }
        }
    }

    /**
     * Logs a USER / SIGNUP_SUCCESS event with the profile held by Session, just saved in
     * onSuccessGetMyProfile, and the signup type. A second event carrying the user id goes through
     * the tracking package's AnalyticsTracker singleton to Braze, only when the id is non-null.
     */
    private fun sendSignupEvent(userId: String?) {
        val agoraEvent = AgoraEvent.Builder(AgoraApplication.mContext!!)
            .withEventType("USER")
            .withAction("SIGNUP_SUCCESS")
            .withUser(Session.getInstance().getProfileEntity())
            .addAttribute("signuptype", signupType)
            .build()
        AnalyticsTracker.sendEvent(agoraEvent)
        userId?.let {
            val bundleBraze = Bundle()
            bundleBraze.putString("userId", userId)
            com.evdedex.agoraimages.tracking.AnalyticsTracker.getInstance()
                .trackBrazeEvent("SignupSuccessfully", bundleBraze)
        }
    }

    /**
     * Runs only while the fragment has a context. The Braze user id is set before the attributes
     * are synced, and the attributes are synced even when the profile has no id.
     */
    private fun sendUserDataToBraze(user: UserProfileEntity) {
        context?.let {
            user.id?.let { userId ->
                BrazeManager.setUserId(mContext, userId)
            }
            BrazeManager.syncUserAttributes(mContext, user)
        }
    }
}
