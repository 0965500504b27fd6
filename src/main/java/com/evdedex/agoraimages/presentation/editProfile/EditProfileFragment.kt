/*
 * Runs the profile-editing screen: it loads the signed-in user's profile, fills a form from it,
 * checks and saves edits, and handles picture upload, current-location lookup, username
 * availability and email verification. The presenter side hands callbacks to getProfileInfo,
 * putProfileInfo, uploadMedia, checkUsername and sendVerificationEmail. Each callback is
 * subscribed to a PublishSubject that the fragment emits into on user actions, and results come
 * back through the onSuccess/onError methods. A PublishSubject does not replay, so an emission
 * made before its matching subscription is lost. mUserEntity is the shared state: fillViews sets
 * it, fillEntity and the RxBus listeners change it in place, and it is the object sent for saving.
 * The uploadingPicture and saveAfterUpload flags hold back a save until a running picture upload
 * finishes.
 */
package com.evdedex.agoraimages.presentation.editProfile

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.braze.BrazeManager
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.edittext.AIEditTextButton
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.databinding.FragmentEditProfileBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.location.LocationEntity
import com.evdedex.agoraimages.entitites.user.Gender
import com.evdedex.agoraimages.entitites.user.SocialNetworks
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.user.getNormalizedGender
import com.evdedex.agoraimages.entitites.user.VerifiedStatus
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.tracking.AnalyticsTracker
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.ImageUtils
import com.evdedex.agoraimages.utils.InputFiltersFactory
import com.evdedex.agoraimages.utils.LoginValidation
import com.evdedex.agoraimages.utils.PermissionsRequester
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.TYPE_WHITE_SNACKBAR
import com.evdedex.agoraimages.utils.extensions.argument
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.removeEmptyLines
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.extensions.visible
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Locale

/**
 * The view side of IEditProfileFragment. Its presenter-facing methods only register callbacks or
 * react to results, while the private methods read and write the form through mBinding.
 */
class EditProfileFragment: NewBaseFragment(), IEditProfileFragment {


    companion object {
        /**
         * Argument key read by the verificationRequest delegate; when the flag is true,
         * onCreateView puts focus on the phone number field.
         */
        const val KEY_VERIFICATION_REQUEST = "isVerificationRequest"

        /**
         * Builds the fragment with its only argument; the default of false opens the form without
         * moving focus to the phone field.
         */
        fun newInstance(isVerificationRequest: Boolean = false): EditProfileFragment {
            val fragment = EditProfileFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_VERIFICATION_REQUEST, isVerificationRequest)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Matched in onActivityResult so that only results from the profile image picker started
         * by openProfileImagePicker are handled.
         */
        const val IMAGE_PICKER_USER_PICTURE_REQUEST_CODE: Int = 1001
    }


    override fun getScene(): String = "PROFILE_EDIT"

    private lateinit var mBinding: FragmentEditProfileBinding

    /**
     * Read lazily from the arguments bundle that newInstance fills.
     */
    private val verificationRequest: Boolean by argument(KEY_VERIFICATION_REQUEST)

    private var mActivity: BaseActivity? = null

    private var mContext: Context? = null

    private var fragmentNavigation: BaseFragment.FragmentNavigation? = null

    /**
     * Profile last loaded by fillViews; the unsaved-changes check compares against it, and
     * fillEntity writes the form back into this same object before it is emitted for saving.
     */
    private var mUserEntity: UserProfileEntity? = null

    private var mLocationEntity: LocationEntity? = null

    /**
     * Created in onCreate; getLastLocation dereferences it with !!, so location lookup must not
     * run before onCreate.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null

    private var saveButtonSemaphore = false

    /**
     * Set by saveChangesValidation; onSuccessCheckUsername reads it to choose between leaving the
     * screen and moving focus to the bio field.
     */
    private var saveButtonThread = false

    /**
     * Set when a save is requested while a picture is still uploading; onSuccessUploadFinished
     * clears it and runs saveChangesValidation again.
     */
    private var saveAfterUpload = false

    /**
     * True from the moment uploadMedia's subscriber hands a file to the presenter until
     * onSuccessUploadFinished.
     */
    private var uploadingPicture: Boolean = false

    /**
     * A failed image load shows the placeholder avatar; a successful load needs no extra work.
     */
    private val imageLoaderCallback = object: ImageLoader.OnImageLoadedCallback {
        override fun onErrorLoadingImage() {
            showProfileImagePlaceholder()
        }

        override fun onImageLoadedSuccessfully() {
        }
    }

    /**
     * Bridges between the screen and the presenter: the fragment emits into these subjects, and
     * the presenter's callbacks are subscribed to them in the override methods further down.
     */
    private val myProfileObservable = PublishSubject.create<Any>()
    private val changeProfileObservable= PublishSubject.create<UserProfileEntity>()
    private val uploadObservable = PublishSubject.create<Pair<File, String>>()
    private val checkUsernameObservable = PublishSubject.create<String>()
    private val resendVerificationEmailObservable = PublishSubject.create<Any>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A hard cast, so the host activity must be a BaseActivity or this throws.
        mActivity = activity as BaseActivity
        // A safe cast: if the host does not implement FragmentNavigation, the later push and pop
        // calls through it do nothing.
        fragmentNavigation = activity as? BaseFragment.FragmentNavigation
        mContext = requireContext()
        // The location client is tied to the host activity, which getLastLocation also uses to
        // scope its completion listener.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mActivity as Activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false)
        // The contact email filter is added here, once per view creation, rather than in
        // fillViews.
        setupFormFilters()
        setListeners()
        // Asks for the profile. fillViews runs only when the presenter answers through
        // onSuccessGetProfileInfo, and only if getProfileInfo has already subscribed.
        myProfileObservable.onNext(Any())
        if (verificationRequest) {
            mBinding.fragmentEditProfileNumberEt.requestFocus()
        }
        return mBinding.root
    }

    /**
     * Delegates to onBackPressed, which either shows the unsaved-changes dialog or pops the
     * fragment, and then reports the press as handled.
     */
    override fun onFragmentBackButtonPressed(): Boolean {
        onBackPressed()
        return true
    }

    private fun setListeners() {
        // A new address on the USER_EMAIL event goes into both the field and the entity with
        // status PENDING, so emailVerifiedText shows the verify prompt and the resend button.
        RxBus.listen(String::class.java, EventIDs.USER_EMAIL.id).subscribe({
            mBinding.fragmentEditProfileEmailTv.setContent(it)
            mUserEntity?.email = it
            mUserEntity?.emailStatus = VerifiedStatus.PENDING.status
            emailVerifiedText()
        }).addTo(disposables)

        // A verified phone number on this event updates the field and the entity and marks the
        // number VERIFIED.
        RxBus.listen(String::class.java, EventIDs.USER_PHONE_VERIFIED.id).subscribe({
            mBinding.fragmentEditProfileNumberEt.setContent(it)
            mUserEntity?.phone = it
            mUserEntity?.phoneStatus = VerifiedStatus.VERIFIED.status
            phoneVerifiedText()
        }).addTo(disposables)

        mBinding.fragmentEditProfileAiNavbar.setLeftIconOnClickListener {
            onBackPressed()
        }

        mBinding.fragmentEditProfileUserPictureIv.setOnClickListener {
            onChangeProfilePictureButtonPressed()
        }
        mBinding.fragmentEditProfileUserPictureIcon.setOnClickListener {
            onChangeProfilePictureButtonPressed()
        }

        // Focus moves to the scroll view and the keyboard is hidden before the lookup, so no text
        // field keeps focus while the location is filled in.
        mBinding.fragmentUploadCurrentLocationButton.setOnClickListener {
            mBinding.fragmentEditScrollId.requestFocus()
            hideSoftKeyboard()
            getCurrentLocation()
        }

        // Tapping the location field only clears focus and hides the keyboard; its text changes
        // through the current-location lookup.
        mBinding.fragmentEditProfileLocationTv.setOnClickListener {
            mBinding.fragmentEditScrollId.requestFocus()
            hideSoftKeyboard()
        }

        // The phone number is edited on a separate screen; the push happens only when the
        // navigator returns a fragment.
        mBinding.fragmentEditProfileNumberEt.setOnEditButtonClickListener(object : AIEditTextButton.OnEditTextButtonClickListener {
            override fun onButtonClick() {
                getNavigator()?.navigateToPhoneNumberFragment()?.let {
                    fragmentNavigation?.pushFragment(it, fragmentTag)
                    hideSoftKeyboard()
                }
            }
        })

        // If a picture upload is still running, the save is deferred: the loading dialog is shown
        // and onSuccessUploadFinished later calls saveChangesValidation.
        mBinding.fragmentEditProfileSaveChangesButton.getButton().setOnClickListener {
            if(uploadingPicture){
                showLoadingDialog()
                saveAfterUpload = true
            }else {
                saveChangesValidation()
            }
        }

        // Gaining focus opens the email editing screen. Focus is then cleared so that the next
        // focus gain triggers the listener again.
        mBinding.fragmentEditProfileEmailTv.setOnFocusChangeListener { _, c->
            if(c) {
                navigateToEditEmail()
                mBinding.fragmentEditProfileEmailTv.getEditText().clearFocus()
            }
        }

        // The button is made unclickable and greyed before emitting, so further taps do not emit
        // again.
        mBinding.fragmentVerificationButton.setOnClickListener {
            mBinding.fragmentVerificationButton.setClickable(false)
            mBinding.fragmentVerificationButton.setTextColor(ContextCompat.getColor(mContext!!, R.color.agora_mid_grey))
            resendVerificationEmailObservable.onNext(Any())
        }
    }

    /**
     * Save flow: an empty username only shows a snackbar. Otherwise the fields are validated. If
     * any value differs from the loaded profile, the loading dialog is shown, the entity is filled
     * and emitted to the presenter. If nothing changed, the screen simply closes.
     */
    private fun saveChangesValidation() {
        saveButtonThread = true
        if (mBinding.fragmentEditProfileUsernameEt.getContent().isNullOrEmpty()) {
            snackbar(resources.getString(R.string.Generic_Username_Mandatory))
        } else {
            // Covers the case where this is reached while an upload is running, so the save runs
            // again once the upload finishes.
            if (uploadingPicture) saveAfterUpload = true
            if (validateAccountParameters()) {
                if (userHasUnsavedChanges()) {
                    showLoadingDialog()
                    fillEntity()
                    mUserEntity?.let {
                        changeProfileObservable.onNext(it)
                    }
                } else {
                    navigateBackToUserProfile()
                }
            }
        }
    }

    private fun validateAccountParameters(): Boolean {
        var result = true
        val email = mBinding.fragmentEditProfileContactEmailEt.getContent()
        if (email.isNotEmpty() && !LoginValidation.validateEmail(email)) {
            result = false
            snackbar(resources.getString(R.string.error_msg_invalid_email), TYPE_WHITE_SNACKBAR)
        }
        val webUrl = mBinding.fragmentEditProfileWebsiteEt.getContent()
        val marketUrl = mBinding.fragmentEditProfileNftmarketEt.getContent()

        // Since && binds tighter than ||, each URL is rejected only when it is both invalid and
        // non-empty.
        if (!URLUtil.isValidUrl(webUrl) && webUrl.isNotEmpty() ||
            !URLUtil.isValidUrl(marketUrl) && marketUrl.isNotEmpty()
        ) {
            result = false
            snackbar(resources.getString(R.string.EditProfile_ValidUrl), TYPE_WHITE_SNACKBAR)
        }

        return result
    }

    /**
     * Without location permission this shows a permission modal whose grant callback runs
     * getLastLocation; otherwise the lookup runs at once.
     */
    private fun getCurrentLocation() {
        if (!PermissionsRequester.checkIfUserHasLocationPermissionGranted(context)) {
            requestLocationPermissions()
        } else {
            getLastLocation()
        }
    }

    /**
     * Copies the form into mUserEntity in place, assigning each field only when it differs. A null
     * from an empty gender selection or an unset birthday is assigned as well. The social networks
     * object is always reassigned. Does nothing if no profile has been loaded.
     */
    private fun fillEntity() {
        mUserEntity?.apply {
            if (getEmail() != this.email) {
                this.email = getEmail()
            }
            if (getName() != this.name) {
                this.name = getName()
            }
            if (getUsername() != this.userName) {
                this.userName = getUsername()
            }
            if (getBio() != this.bio) {
                this.bio = getBio()
            }
            if (getGender() != this.gender) {
                this.gender = getGender()
            }
            if (getBirhtdate() != this.birthDate) {
                this.birthDate = getBirhtdate()
            }
            if (getLocation() != this.locationDescription) {
                this.locationDescription = getLocation()
            }
            if (getContactEmail() != this.contactEmail) {
                this.contactEmail = getContactEmail()
            }

            this.socialNetworks = getSocialNetworks()
        }
    }

    /**
     * Reuses the entity's existing SocialNetworks instance when there is one, so the edits change
     * that object directly; a new instance is created only when the entity has none.
     */
    private fun getSocialNetworks(): SocialNetworks {
        val socialNetworks = mUserEntity?.socialNetworks ?: SocialNetworks()
        with(socialNetworks) {
            if (getInstagram() != instagram) {
                instagram = getInstagram()
            }
            if (getUrlSite() != website) {
                website = getUrlSite()
            }
            if (getLinkedin() != linkedin) {
                linkedin = getLinkedin()
            }
            if (getTiktok() != tiktok) {
                tiktok = getTiktok()
            }
            if (getYoutube() != youtube) {
                youtube = getYoutube()
            }
            if (getFacebook() != facebook) {
                facebook = getFacebook()
            }
            if (getTwitter() != twitter) {
                twitter = getTwitter()
            }
            if (getTelegram() != telegram) {
                telegram = getTelegram()
            }
            if (getNftMarket() != nftMarket) {
                nftMarket = getNftMarket()
            }
            if (getPatreon() != patreon) {
                patreon = getPatreon()
            }
        }
        return socialNetworks
    }


    /**
     * Compares every form value with the loaded profile, treating stored nulls as "" so an empty
     * field matches a missing value. Gender is compared with the normalized gender, the same value
     * setGenderView selects. Birthdays are compared as millisecond values, and two nulls count as
     * equal. Username and email are lowercased by their getters, so a stored "AbC" against the
     * unchanged field reads "abc" and counts as a change.
     */
    private fun userHasUnsavedChanges(): Boolean {
        // With no stored gender this is null, matching an empty selection.
        val gender = if (mUserEntity?.gender != null) mUserEntity?.getNormalizedGender() else null
        val localBirthdate = getBirhtdate()?.time
        val userBirthdate = mUserEntity?.birthDate?.time
        val localInstagramUrl = mUserEntity?.socialNetworks?.instagram ?: ""
        val localLinkedinUrl = mUserEntity?.socialNetworks?.linkedin ?: ""
        val localTiktokUrl = mUserEntity?.socialNetworks?.tiktok ?: ""
        val localFacebookUrl = mUserEntity?.socialNetworks?.facebook ?: ""
        val localTwitterUrl = mUserEntity?.socialNetworks?.twitter ?: ""
        val localWebsiteUrl = mUserEntity?.socialNetworks?.website ?: ""
        val localTelegramUrl = mUserEntity?.socialNetworks?.telegram ?: ""
        val localMarketUrl = mUserEntity?.socialNetworks?.nftMarket ?: ""
        val localPatreonUrl = mUserEntity?.socialNetworks?.patreon ?: ""
        val localYoutubeUrl = mUserEntity?.socialNetworks?.youtube ?: ""
        return getEmail() != (mUserEntity?.email ?: "") ||
                getName() != (mUserEntity?.name ?: "") ||
                getUsername() != (mUserEntity?.userName ?: "") ||
                getBio() != (mUserEntity?.bio ?: "") ||
                getGender() != gender ||
                getContactEmail() != (mUserEntity?.contactEmail ?: "") ||
                getLocation() != (mUserEntity?.locationDescription ?: "") ||
                localBirthdate != userBirthdate ||
                getInstagram() != localInstagramUrl ||
                getLinkedin() != localLinkedinUrl ||
                getTiktok() != localTiktokUrl ||
                getFacebook() != localFacebookUrl ||
                getTwitter() != localTwitterUrl ||
                getUrlSite() != localWebsiteUrl ||
                getTelegram() != localTelegramUrl ||
                getNftMarket() != localMarketUrl ||
                getPatreon() != localPatreonUrl ||
                getYoutube() != localYoutubeUrl
    }

    private fun getUsername(): String {
        // Lowercased here, so both the comparison and the saved value use lower case.
        return mBinding.fragmentEditProfileUsernameEt.getContent().lowercase()
    }

    private fun getEmail(): String {
        return mBinding.fragmentEditProfileEmailTv.getContent().lowercase()
    }

    private fun getName(): String {
        return mBinding.fragmentEditProfileNameEt.getContent()
    }

    private fun getLocation(): String {
        return mBinding.fragmentEditProfileLocationTv.getContent()
    }

    private fun getBio(): String {
        // Empty lines are removed before comparing or saving, so blank lines alone do not count as
        // a change.
        return mBinding.fragmentEditProfileBioEt.getContent().removeEmptyLines()
    }

    private fun getContactEmail(): String {
        return mBinding.fragmentEditProfileContactEmailEt.getContent()
    }

    private fun getUrlSite(): String {
        return mBinding.fragmentEditProfileWebsiteEt.getContent()
    }

    private fun getGender(): String? {
        // Null when nothing is selected; otherwise the key of the chosen option, one of the Gender
        // type values added in setGenderView.
        return mBinding.fragmentEditProfileGender.getSelectedOption()?.toString()
    }

    private fun getInstagram(): String {
        return mBinding.fragmentEditProfileInstagramEt.getContent()
    }

    private fun getLinkedin(): String {
        return mBinding.fragmentEditProfileLinkedinEt.getContent()
    }

    private fun getTiktok(): String {
        return mBinding.fragmentEditProfileTiktokEt.getContent()
    }

    private fun getYoutube(): String {
        return mBinding.fragmentEditProfileYoutubeEt.getContent()
    }

    private fun getFacebook(): String {
        return mBinding.fragmentEditProfileFacebookEt.getContent()
    }

    private fun getTwitter(): String {
        return mBinding.fragmentEditProfileTwitterEt.getContent()
    }

    private fun getTelegram(): String {
        return mBinding.fragmentEditProfileTelegramEt.getContent()
    }

    private fun getNftMarket(): String {
        return mBinding.fragmentEditProfileNftmarketEt.getContent()
    }

    private fun getPatreon(): String {
        return mBinding.fragmentEditProfilePatreonEt.getContent()
    }

    /**
     * The picker's selected date is turned into a Date from its millisecond value; it stays null
     * when no date is set.
     */
    private fun getBirhtdate(): Date? {
        return mBinding.fragmentEditProfileBirthday.selectedDate?.let {
            Date(it)
        }
    }

    /**
     * Keeps the resolved location and shows its description, which is what fillEntity later saves
     * through getLocation.
     */
    private fun setLocation(locationData: LocationEntity) {
        mLocationEntity = locationData
        setLocationView(locationData.description)
        mBinding.fragmentEditScrollId.requestFocus()
    }

    /**
     * Uses the last known location rather than asking for a new fix. A failed task or a null
     * location shows a toast. The geocoder is asked for at most one address, and an IOException is
     * only printed, leaving the form unchanged. The listener is scoped to the activity.
     */
    private fun getLastLocation() {
        mFusedLocationClient!!.lastLocation.addOnCompleteListener(
            mActivity as Activity,
            OnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    try {
                        val mLastLocation = task.result!!
                        val gcd = Geocoder(requireContext(), Locale.getDefault())
                        val addresses: List<Address>? = gcd.getFromLocation(
                            mLastLocation.latitude,
                            mLastLocation.longitude,
                            1
                        )
                        // An empty or null address list leaves the location field unchanged.
                        if (addresses != null && addresses.isNotEmpty()) {
                            val locality = addresses[0].locality
                            LocationEntity().apply {
                                countryCode = addresses[0].countryCode
                                country = addresses[0].countryName
                                description = addresses[0].getAddressLine(0)
                                street = addresses[0].thoroughfare + ", " + addresses[0].subThoroughfare
                                city = locality
                                latitude = mLastLocation.latitude
                                longitude = mLastLocation.longitude

                            }.also { setLocation(it) }
                        }
                    } catch (e: IOException) {
                        System.out.print(e.message)
                    }
                } else {
                    Toast.makeText(mContext, mContext?.getString(R.string.Generic_LocationError), Toast.LENGTH_LONG).show()
                }
            }
        )
    }

    /**
     * mUserEntity is set first because every set*View method reads it. Null profile fields leave
     * their views untouched, and the picture loads only when the profile has an image URL.
     */
    private fun fillViews(data: UserProfileEntity) {
        mUserEntity = data
        setGenderView()
        setNameView()
        setUsernameView()
        setBioView()
        setLocationView(mUserEntity?.locationDescription)
        setBirthdateView()
        setEmailView()
        setPhoneView()
        setContactEmailView()
        setSocialNetworksViews()
        mUserEntity?.profileImage?.let {
            setProfileImage(it)
        }
    }

    private fun setNameView() {
        with(mBinding.fragmentEditProfileNameEt) {
            // The name input filter is added only when the profile has a name.
            mUserEntity?.name?.let {
                setContent(it)
                addInputFilter(InputFiltersFactory.getAlphanumericInputFilterForNames())
            }
            // The keyboard action on the name field moves focus to the username field.
            setOnKeyboardActionListener {
                mBinding.fragmentEditProfileUsernameEt.focus()
            }
        }
    }

    /**
     * On the keyboard's NEXT action with a non-empty value that differs from the stored username,
     * a lowercased availability check is emitted; the result arrives in onSuccessCheckUsername.
     */
    private fun setUsernameView() {
        mUserEntity?.userName?.let { mBinding.fragmentEditProfileUsernameEt.setContent(it) }
        with(mBinding.fragmentEditProfileUsernameEt) {
            addInputFilter(InputFiltersFactory.getAlphanumericInputFilterWithUnderscores())
            setOnKeyboardActionListener {
                mBinding.fragmentEditProfileBioEt.focus()
                // The comparison uses the raw text, so a stored "abc" against a typed "ABC" still
                // sends a check for "abc".
                if (it == EditorInfo.IME_ACTION_NEXT && TextUtils.isNotEmpty(getContent()) && mUserEntity?.userName != getContent()) {
                    checkUsernameObservable.onNext(getContent().lowercase())
                }
            }
        }
    }

    private fun setBioView() {
        mUserEntity?.bio?.let { mBinding.fragmentEditProfileBioEt.setContent(it) }
    }

    private fun setPhoneView() {
        with(mBinding.fragmentEditProfileNumberEt) {
            mUserEntity?.phone?.let {
                setContent(it)
            }
        }
        // Refreshes the verified badge even when the profile has no phone number.
        phoneVerifiedText()
    }

    private fun setupFormFilters() {
        with(mBinding.fragmentEditProfileContactEmailEt) {
            addInputFilter(InputFiltersFactory.getAlphanumericInputFilterWithPlus())
        }
    }

    private fun setEmailView() {
        mUserEntity?.email?.let {
            // An email of "-" is not put into the field; emailVerifiedText treats that value as
            // having no account email.
            if (it != "-") mBinding.fragmentEditProfileEmailTv.setContent(it)
        }
        emailVerifiedText()
        mContext?.let {
            // Reports to BrazeManager whether the email status is VERIFIED.
            BrazeManager.updateUserProfileAttribute(it,
                "hasEmailVerified", mUserEntity?.emailStatus == VerifiedStatus.VERIFIED.status)
        }
    }

    /**
     * Options are keyed by Gender type values with localized labels, and the selection comes from
     * the normalized gender.
     */
    private fun setGenderView() {
        val genderModels = mutableListOf<Pair<Any, String>>()
        genderModels.add(Pair(Gender.MALE.type, getString(R.string.Generic_Male)))
        genderModels.add(Pair(Gender.FEMALE.type, getString(R.string.Generic_Female)))
        genderModels.add(Pair(Gender.UNKNOWN.type, getString(R.string.Generic_Other)))

        mBinding.fragmentEditProfileGender.let {
            it.addOptions(genderModels)
            it.setSelectedOption(mUserEntity?.getNormalizedGender())
        }
    }

    private fun setBirthdateView() {
        mUserEntity?.birthDate?.let {
            mBinding.fragmentEditProfileBirthday.setCurrentDate(it.time)
            // Future dates are disallowed only when the profile already has a birthday.
            mBinding.fragmentEditProfileBirthday.allowFutureDate(false)
        }
    }

    private fun setContactEmailView() {
        mUserEntity?.contactEmail?.let {
            mBinding.fragmentEditProfileContactEmailEt.setContent(it)
        }
    }

    /**
     * Fills each social network field; a field whose stored value is null is left as it is.
     */
    private fun setSocialNetworksViews() {
        setInstagramView()
        setLinkedinView()
        setTiktokView()
        setFacebookView()
        setTwitterView()
        setWebsiteView()
        setTelegramView()
        setNftMarketView()
        setYoutubeView()
        setPatreonView()
    }

    private fun setInstagramView() {
        mUserEntity?.socialNetworks?.instagram?.let {
            mBinding.fragmentEditProfileInstagramEt.setContent(it)
        }
    }

    private fun setLinkedinView() {
        mUserEntity?.socialNetworks?.linkedin?.let {
            mBinding.fragmentEditProfileLinkedinEt.setContent(it)
        }
    }

    private fun setTiktokView() {
        mUserEntity?.socialNetworks?.tiktok?.let {
            mBinding.fragmentEditProfileTiktokEt.setContent(it)
        }
    }

    private fun setFacebookView() {
        mUserEntity?.socialNetworks?.facebook?.let {
            mBinding.fragmentEditProfileFacebookEt.setContent(it)
        }
    }

    private fun setTwitterView() {
        mUserEntity?.socialNetworks?.twitter?.let {
            mBinding.fragmentEditProfileTwitterEt.setContent(it)
        }
    }

    private fun setWebsiteView() {
        mUserEntity?.socialNetworks?.website?.let {
            mBinding.fragmentEditProfileWebsiteEt.setContent(it)
        }
    }

    private fun setTelegramView() {
        mUserEntity?.socialNetworks?.telegram?.let {
            mBinding.fragmentEditProfileTelegramEt.setContent(it)
        }
    }

    private fun setNftMarketView() {
        mUserEntity?.socialNetworks?.nftMarket?.let {
            mBinding.fragmentEditProfileNftmarketEt.setContent(it)
        }
    }

    private fun setYoutubeView() {
        mUserEntity?.socialNetworks?.youtube?.let {
            mBinding.fragmentEditProfileYoutubeEt.setContent(it)
        }
    }

    private fun setPatreonView() {
        mUserEntity?.socialNetworks?.patreon?.let {
            mBinding.fragmentEditProfilePatreonEt.setContent(it)
        }
    }


    /**
     * A null description leaves the location field unchanged.
     */
    private fun setLocationView(location: String?) {
        location?.let {
            mBinding.fragmentEditProfileLocationTv.setContent(location)
        }
    }

    /**
     * UI
     */

    private fun showUnsavedChangesDialog() {
        // Saving from this dialog skips validateAccountParameters. When the username changed, an
        // availability check is emitted first. Both branches then save if anything differs and
        // close the screen otherwise.
        showAlertDialog(
            "",
            getString(R.string.Unsaved_Changes),
            getString(R.string.Save_Changes),
            DialogInterface.OnClickListener { _, _ ->
                if (mUserEntity?.userName != getUsername()) {
                    checkUsernameObservable.onNext(mBinding.fragmentEditProfileUsernameEt.getContent().lowercase())
                    if(userHasUnsavedChanges()) {
                        fillEntity()
                        mUserEntity?.apply {
                            changeProfileObservable.onNext(this)
                        }
                    } else {
                        navigateBackToUserProfile()
                    }
                } else {
                    if (userHasUnsavedChanges()) {
                        fillEntity()
                        mUserEntity?.apply {
                            changeProfileObservable.onNext(this)
                        }
                    } else {
                        navigateBackToUserProfile()
                    }
                }
            },
            getString(R.string.Discard_Changes),
            DialogInterface.OnClickListener { _, _ ->
                navigateBackToUserProfile()
            }
        )
    }

    /**
     * "-" is checked first, so it wins over any status. PENDING shows the verify text and the
     * resend button, VERIFIED shows the verified state, and any other status leaves the views as
     * they are.
     */
    private fun emailVerifiedText() {
        when {
            mUserEntity?.email == "-" -> {
                mBinding.fragmentVerificationText.text = getString(R.string.EditProfile_AccountEmail_Body)
                mBinding.fragmentVerificationButton.gone()
            }
            mUserEntity?.emailStatus == VerifiedStatus.PENDING.status -> {
                mBinding.fragmentVerificationText.text = getString(R.string.EditProfile_AccountEmail_VerifyBody)
                mBinding.fragmentVerificationButton.visible()
                mBinding.fragmentEditProfileEmailTv.isNotVerified()
            }
            mUserEntity?.emailStatus == VerifiedStatus.VERIFIED.status -> {
                mBinding.fragmentVerificationText.text = getString(R.string.EditProfile_AccountEmail_Body)
                mBinding.fragmentVerificationButton.gone()
                mBinding.fragmentEditProfileEmailTv.isVerified()
            }
        }
    }

    /**
     * A null phone status is shown as not verified; any status other than PENDING or VERIFIED
     * leaves the badge unchanged.
     */
    private fun phoneVerifiedText() {
        when {
            mUserEntity?.phoneStatus == VerifiedStatus.PENDING.status -> {
                mBinding.fragmentEditProfileNumberEt.isNotVerified()
            }
            mUserEntity?.phoneStatus == VerifiedStatus.VERIFIED.status -> {
                mBinding.fragmentEditProfileNumberEt.isVerified()
            }
            mUserEntity?.phoneStatus == null -> mBinding.fragmentEditProfileNumberEt.isNotVerified()
        }
    }

    /**
     * Pops only while the fragment is active and its state has not been saved, since a fragment
     * transaction after onSaveInstanceState throws. The host must also be a
     * BaseNavigationActivity; otherwise the loading dialog is not hidden here.
     */
    private fun navigateBackToUserProfile() {
        if (isActive && !isStateSaved()) {
            if (activity is BaseNavigationActivity) {
                    hideLoadingDialog()
                    fragmentNavigation?.popNewFragment()
            }
        }
    }

    /**
     * Pushes the email editing screen under that fragment's own tag.
     */
    private fun navigateToEditEmail() {
        getNavigator()?.navigatetoEditEmailFragment()?.let {
            fragmentNavigation?.pushFragment(it, it.fragmentTag)
        }
    }

    /**
     * Ignored while the fragment is inactive or its state is saved.
     */
    private fun onBackPressed() {
        if (isActive && !isStateSaved()) {
            if (userHasUnsavedChanges()) {
                showUnsavedChangesDialog()
            } else {
                navigateBackToUserProfile()
            }
        }
    }
    /**
     * PRESENTER
     */

    override fun getProfileInfo(func: () -> Unit) {
        // Each emission runs the presenter's fetch and shows the loading dialog, which
        // onSuccessGetProfileInfo hides; the subscription is released with disposables.
        myProfileObservable.subscribe {
                func()
            showLoadingDialog()
        }.addTo(disposables)
    }

    override fun onSuccessGetProfileInfo(data: UserProfileEntity) {
        // Fills the form from the fetched profile, which also replaces mUserEntity.
        fillViews(data)
        hideLoadingDialog()
        saveButtonSemaphore = true
    }

    override fun putProfileInfo(func: (UserProfileEntity) -> Unit) {
        // The emitted value is not used: the current mUserEntity is passed instead, and this is
        // the same object that saveChangesValidation emits. If no profile is loaded, nothing is
        // sent.
        changeProfileObservable.subscribe {
                mUserEntity?.apply {
                    showLoadingDialog()
                    func(this)
                }
        }.addTo(disposables)
    }

    override fun sendVerificationEmail(func: () -> Unit) {
        resendVerificationEmailObservable.subscribe {
            func()
        }.addTo(disposables)
    }

    /**
     * Runs only while the fragment is attached. It syncs analytics attributes, stores the server's
     * returned profile in the Session, then closes the screen.
     */
    override fun onSuccessPutProfileInfo(data: UserProfileEntity) {
        if(isAdded){
            sendEditProfileBrazeEvent()
            mContext?.let {
                BrazeManager.syncUserAttributes(it, data)
            }
            Session.getInstance().setProfileEntity(data)
            hideLoadingDialog()
            navigateBackToUserProfile()
        }
    }

    /**
     * fillEntity has already changed mUserEntity in place, so the profile is fetched again to
     * reset the form and the entity to the server's values.
     */
    override fun onErrorPutProfileInfo() {

        if (context != null) {
            hideLoadingDialog()
            snackbar(getString(R.string.Generic_UploadProfileError))
            myProfileObservable.onNext(Any())
        }
    }

    /**
     * The flag is set before the presenter starts the upload, so a save pressed in the meantime is
     * deferred.
     */
    override fun uploadMedia(func: (Pair<File, String>) -> Unit) {
        uploadObservable.subscribe {

                uploadingPicture = true
                func(it)
        }.addTo(disposables)
    }

    /**
     * Re-enables the picture layout and passes the new image to a BaseNavigationActivity host.
     * profileImage must be non-null here because of the !!. Finally, any save deferred during the
     * upload is run.
     */
    override fun onSuccessUploadFinished(userProfileEntity: UserProfileEntity) {
        enableUploadButtons(true)
        (mActivity as? BaseNavigationActivity)?.apply {
            setProfileImage(userProfileEntity.profileImage!!)
        }
        uploadingPicture = false
        AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.PROFILE_PHOTO)
        if (context != null)
            mContext?.let {
                BrazeManager.updateUserProfileAttribute(it, "hasProfilePicture", TextUtils.isNotEmpty(userProfileEntity.profileImage))
            }
        if(saveAfterUpload) {
            saveAfterUpload = false
            saveChangesValidation()
        }
    }

    override fun onProgressUpload(progress: Int) {
    }

    override fun checkUsername(func: (String) -> Unit) {
        checkUsernameObservable.subscribe {
            func(it)
        }.addTo(disposables)
    }

    /**
     * If the name is taken, the field shows an error, gets focus and is scrolled into view. If it
     * is free and a save was started, the screen closes; otherwise focus moves on to the bio field
     * and the error is cleared.
     */
    override fun onSuccessCheckUsername(data: AvailabilityEntity) {
        if (!data.isAvailable) {
            mBinding.fragmentEditProfileUsernameEt.let {
                it.showError()
                it.focus()
            }
            mBinding.fragmentEditScrollId.smoothScrollTo(0, mBinding.fragmentEditProfileUsernameEt.top)
            hideSoftKeyboard()
        } else {
            if(saveButtonThread){
                navigateBackToUserProfile()
            }else{
                mBinding.fragmentEditProfileBioEt.focus()
                mBinding.fragmentEditProfileUsernameEt.hideError()
            }
        }
    }

    override fun onErrorUsernameAlreadyExists() {
        hideLoadingDialog()
        snackbar(resources.getString(R.string.error_user_10007))
    }

    /**
     * Every domain error hides the loading dialog. SetProfileError requires its original exception
     * to be an AgoraDomainException, whose error code is put into the message. Error types without
     * a branch show nothing.
     */
    override fun onDomainError(errorEntity: ErrorEntity) {
        hideLoadingDialog()
        when(errorEntity){
            is ErrorEntity.SetProfileError -> {
                snackbar(getString(R.string.error_user_10021,
                    (errorEntity.originalException as AgoraDomainException).errorCode))
            }
            is ErrorEntity.UsernameAlreadyExistError -> {
                mBinding.fragmentEditProfileUsernameEt.showError()
            }
            is ErrorEntity.TooManyProfileUpdates -> {
               snackbar(getString(R.string.error_user_10042))
            }
            else -> {
            }
        }
    }

    /**
     * PERMISSIONS
     */

    private fun requestCameraOrStoragePermissions() {
        // Granting opens the image picker; any denial calls finishActivityWithResultCancel with an
        // explanatory message.
        PermissionsRequester.requestCameraAndStoragePermissions(activity,
            object : PermissionsRequester.OnPermissionsRequestedListener {
                override fun onPermissionsGranted() {
                    openProfileImagePicker()
                }

                override fun onSomePermissionDenied() {
                    finishActivityWithResultCancel(getString(R.string.Generic_NoCameraOrStoragePermissionsGranted))
                }
            })
    }

    /**
     * The storage modal comes first, and the system permission request is made only after it
     * reports a grant; a denial there does nothing.
     */
    private fun requestStorageAccessPermissionsModal() {
        mActivity?.agoraModalsManager?.apply {
            this.showStoragePermissionRequestModal(
                mActivity!!,
                object : PermissionsRequester.OnPermissionsRequestedListener{
                override fun onPermissionsGranted() {
                    requestCameraOrStoragePermissions()
                }

                override fun onSomePermissionDenied() {}
            })
        }
    }

    /**
     * A grant starts the location lookup and a denial is ignored; the modal is placed in the
     * navigation activity's container.
     */
    private fun requestLocationPermissions() {
        mActivity?.agoraModalsManager?.apply {
            this.showLocationPermission(mActivity!!
                , object: PermissionsRequester.OnSinglePermissionRequestedListener{
                override fun onPermissionGranted() {
                    getLastLocation()
                }

                override fun onPermissionDenied() {
                }
                }, R.id.activity_base_navigation_container)
        }
    }



    /**
     * Shows a freshly picked local file, so the preview appears before the upload finishes.
     */
    private fun setProfileImage(image: File) {
        ImageLoader.loadImageFittingImageView(requireContext(),
            image,
            mBinding.fragmentEditProfileUserPictureIv,
            imageLoaderCallback)
    }

    /**
     * Used for the profile's stored image URL when the form is filled.
     */
    private fun setProfileImage(url: String) {
        ImageLoader.loadImage(url, mBinding.fragmentEditProfileUserPictureIv, callback = imageLoaderCallback)
    }

    /**
     * With storage permission the picker opens at once; otherwise the permission modal runs first.
     */
    private fun onChangeProfilePictureButtonPressed() {
        if (PermissionsRequester.checkIfUserHasStoragePermissionGranted(context)) {
            openProfileImagePicker()
        } else {
            requestStorageAccessPermissionsModal()
        }
    }

    private fun openProfileImagePicker() {
        getNavigator()?.apply {
            launchImagePickerIntent(this@EditProfileFragment, IMAGE_PICKER_USER_PICTURE_REQUEST_CODE)
        }
    }

    /**
     * Shows the new picture locally, starts its upload and disables the picture layout until
     * onSuccessUploadFinished re-enables it.
     */
    private fun onNewUserProfilePictureSelected(file: File?) {
        hideLoadingDialog()
        file?.apply {
            setProfileImage(this)
            uploadPicture(this)
        }
        enableUploadButtons(false)
    }

    private fun showProfileImagePlaceholder() {
        mBinding.fragmentEditProfileUserPictureIv.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.avatar_placeholder) })
    }

    private fun enableUploadButtons(enable: Boolean) {
        mBinding.fragmentEditProfileUserPictureLayout.setClickable(enable)
    }

    /**
     * The upload needs the profile id, so nothing is emitted before a profile has loaded.
     */
    private fun uploadPicture(file: File) {
        mUserEntity?.id?.let {
            uploadObservable.onNext(Pair(file, it))
        }
    }

    /**
     * Sends an "EditProfile" event with an empty bundle.
     */
    private fun sendEditProfileBrazeEvent() {
        val bundle = Bundle()
        AnalyticsTracker.getInstance().trackBrazeEvent("EditProfile", bundle)
    }


    /**
     * Handles only a successful result from the profile image picker. The image is saved to a
     * cache file whose name includes the current time in milliseconds, so each pick gets its own
     * file, and that file then goes to onNewUserProfilePictureSelected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == IMAGE_PICKER_USER_PICTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK){

            context?.let {
                ImageUtils.getImageFromIntentAndSaveToFile(
                    it,
                    resultCode,
                    data,
                    File(context?.cacheDir, "profile" + System.currentTimeMillis() + ".jpg"),
                    true,
                    object : ImageUtils.OnImageSavedToFile {
                        override fun onImageSaved(file: File) {
                            onNewUserProfilePictureSelected(file)
                        }
                    }
                )
            }
        }
    }
}
