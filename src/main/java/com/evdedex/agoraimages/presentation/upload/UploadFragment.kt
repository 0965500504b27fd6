/*
 * Drives the screen that posts a new image or video, optionally to a contest, or edits the text of
 * an existing post. It either fills the form from the passed media or opens a picker. Images are
 * copied to a file and previewed, while videos are length-checked, trimmed and given a cover, each
 * step returning through onActivityResult. Fields such as mUploadFile, coverUploadFile, isVideo
 * and mLocation fill along that path and are read on submit. Requests leave through two
 * PublishSubjects subscribed via uploadMedia and editMedia, which keep no history, so subscribers
 * must exist before submit. Results return through the onSuccess, onProgress and onError
 * callbacks.
 */
package com.evdedex.agoraimages.presentation.upload

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.evdedex.agoraimages.AgoraApplication
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.AIDialog
import com.evdedex.agoraimages.data.network.model.request.media.MetaData
import com.evdedex.agoraimages.data.network.model.request.media.upload.EditMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.media.upload.UploadMediaRequestModel
import com.evdedex.agoraimages.data.network.model.response.places.LocationDataModel
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentUploadBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.location.toDataModel
import com.evdedex.agoraimages.entitites.media.MediaDescription
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaImageDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaType
import com.evdedex.agoraimages.entitites.media.upload.MediaContestUploadEntity
import com.evdedex.agoraimages.entitites.media.upload.MediaUploadData
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.user.isUserFullfilled
import com.evdedex.agoraimages.notifications.NotificationsConfig
import com.evdedex.agoraimages.presentation.dialogs.AIDialogFactory
import com.evdedex.agoraimages.presentation.dialogs.AlertDialogFactory
import com.evdedex.agoraimages.presentation.mediadetail.GlobalMediaStreams
import com.evdedex.agoraimages.presentation.video.CoverSelectionActivity
import com.evdedex.agoraimages.utils.AgoraModalsManager
import com.evdedex.agoraimages.utils.DeviceUtils
import com.evdedex.agoraimages.utils.FileUtils
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.ImageUtils
import com.evdedex.agoraimages.utils.InputFiltersFactory
import com.evdedex.agoraimages.utils.PermissionsRequester
import com.evdedex.agoraimages.utils.ScreenUtils
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.VideoUtils
import com.evdedex.agoraimages.utils.actions.DelayedAction
import com.evdedex.agoraimages.utils.extensions.getMetadata
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.isVideo
import com.evdedex.agoraimages.utils.extensions.onTextChanged
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.extensions.visible
import com.evdedex.agoraimages.utils.location.GeocoderUtils
import com.evdedex.agoraimages.utils.navigation.Navigator
import com.evdedex.agoraimages.utils.video.TrimVideo
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.location.LocationServices
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.io.File
import com.evdedex.agoraimages.tracking.AnalyticsTracker as TrackingAnalyticsTracker

/**
 * One screen with three modes picked by the arguments: a plain upload when no extras are set, a
 * contest upload when a contest is passed, and editing when a media entity is passed. Editing
 * takes precedence for the submit button.
 */
class UploadFragment : NewBaseFragment(), IUploadFragment {

    /**
     * Assigned in onCreateView, so every method that touches views must run after it. Reading it
     * earlier throws an uninitialized-property error.
     */
    internal lateinit var mBinding: FragmentUploadBinding

    /** Adapters **/
    private var mHashtagsAdapter: HashtagsAdapter? = null

    /** Params **/
    private var mAcceptedTerms = false
    /**
     * The file that gets sent. For images it is the copy saved by ImageUtils, and for videos it is
     * replaced by the trimmed output. While it is null, pressing submit does nothing.
     */
    private var mUploadFile: File? = null
    /**
     * The cover image chosen in cover selection, used only when isVideo is true. It is both
     * decoded on submit and attached to the upload as its cover.
     */
    private var coverUploadFile: File? = null
    /**
     * Holds the last built upload payload so it can be emitted again when the complete-profile
     * screen returns OK.
     */
    private var mUploadMediaData: MediaUploadData? = null
    /**
     * Structured place data set only by getLastLocation. Typing in the city field does not change
     * it, so the typed text and these coordinates can differ.
     */
    private var mLocation: LocationDataModel? = null
    /**
     * Highest progress reported so far. Lower or equal reports are ignored, and it is reset to 0
     * in onUploadFinished.
     */
    private var mCurrentProgress: Int = 0
    /**
     * The entity the server returned for the upload. It is read by the analytics events and
     * emitted on the media-added stream.
     */
    private var mMediaUploaded: MediaDetailEntity? = null
    /**
     * Path of the picked video before trimming.
     */
    private var originalVideoPath: String? = null
    /**
     * Path of the trimmed video returned by the trimmer.
     */
    private var editVideoPath: String? = null
    /**
     * Set when a picker result is handled. It selects the metadata source, the request type,
     * whether a cover is attached and which tracking events fire.
     */
    private var isVideo = false


    /**
     * Emits the upload payload to whoever registered through uploadMedia. A value emitted with no
     * subscriber is lost, because PublishSubject does not replay.
     */
    private val uploadObservable = PublishSubject.create<MediaUploadData>()
    /**
     * Emits a pair of the media id and the edit request to subscribers registered through
     * editMedia.
     */
    private val editMediaObservable = PublishSubject.create<Pair<String, EditMediaRequestModel>>()

    /** Some screen params that needs to be available through all the flow **/
    private var mKeyboardHeight: Int = 0
    /**
     * True from a submit click until restoreAndEnableViews runs. While it is true, the close
     * confirmation dialog is not shown.
     */
    private var uploadInProgress: Boolean = false

    /** Request Codes **/
    private val IMAGE_PICKER_REQUEST_CODE = 1003
    /**
     * Results with this code are dropped in onActivityResult. All three picker variants share
     * IMAGE_PICKER_REQUEST_CODE instead.
     */
    private val SELECT_LOCATION_REQUEST_CODE = 1004

    /** Extras **/
    private val mContestEntity: ContestEntity? by optArgument(EXTRA_CONTEST_KEY)
    /**
     * A non-null value switches the screen to edit mode. The form is prefilled by setMedia and the
     * submit button calls onEditMediaClicked.
     */
    private val mMediaEntity: MediaDetailEntity? by optArgument(EXTRA_MEDIA_KEY)
    /**
     * Only written by newInstance when a contest is given, falling back to the image value.
     * Without a contest it is null, so the picker result decides the type from the file itself.
     */
    private val mContestMediaType: String? by optArgument(EXTRA_CONTEST_MEDIA_TYPE_KEY)

    companion object {
        // Tag string exposed for callers.
        const val TAG = "NewUploadFragment"

        private const val EXTRA_CONTEST_KEY = "extraContestKey"
        private const val EXTRA_MEDIA_KEY = "extraMediaKey"
        private const val EXTRA_CONTEST_MEDIA_TYPE_KEY = "extraContestMediaTypeKey"

        // Title and description limits are enforced by truncating in the text listeners, while the
        // tag limit is applied as an InputFilter.LengthFilter.
        private const val MAX_LENGTH_TITLE = 99
        private const val MAX_LENGTH_DESCRIPTION = 9999
        private const val MAX_LENGTH_TAG = 25

        // For example, a contest whose mediaType is null stores the contest plus
        // MediaType.IMAGE.value as its media type, and a null contest leaves both keys absent.
        // Passing media alone opens edit mode.
        fun newInstance(contest: ContestEntity? = null, media: MediaDetailEntity? = null): UploadFragment {
            val fragment = UploadFragment()
            val args = Bundle()
            contest?.let {
                args.putParcelable(EXTRA_CONTEST_KEY, contest)
                args.putString(EXTRA_CONTEST_MEDIA_TYPE_KEY, contest.mediaType ?: MediaType.IMAGE.value)
            }
            media?.let { args.putParcelable(EXTRA_MEDIA_KEY, it) }
            fragment.arguments = args
            return  fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated with attachToRoot false, since the fragment returns the root and the container
        // attaches it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload, container, false)

        (activity as UploadActivity).setSupportActionBar(mBinding.fragmentUploadToolbar)
        return mBinding.root

    }

    /**
     * The hashtag adapter must be created before the contest setup runs, because
     * initializeViewsForContestUpload adds the contest title through mHashtagsAdapter, and that
     * call is skipped when the adapter is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts a Next action on the title keyboard. setRawInputType changes only the keyboard
        // input type, leaving the view's display settings in place.
        mBinding.fragmentUploadTitleEt.getEditText().imeOptions = EditorInfo.IME_ACTION_NEXT
        mBinding.fragmentUploadTitleEt.getEditText().setRawInputType(InputType.TYPE_CLASS_TEXT)

        setupListeners()
        initializeHashtags()

        if (mContestEntity != null) { initializeViewsForContestUpload() }
        else { initializeViewsForUpload() }

        // The listener removes itself on the first layout pass, so the keyboard height is measured
        // once and kept for scrollToHashtags.
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mKeyboardHeight = ScreenUtils.getKeyboardHeight(mBinding, activity)
            }
        })

        // Edit mode shows the existing media at once. Otherwise the picker opens, either directly
        // or after the permission request succeeds.
        if (mMediaEntity != null) {
            setMedia()
        } else {
            if (!PermissionsRequester.checkIfUserHasStoragePermissionGranted(context)) {
                requestCameraOrStoragePermissions()
            } else {
                openMediaPicker()
            }
        }

    }

    /**
     * Routes each returned activity by request code. The image flow ends here, while the video
     * flow passes through the trimmer and then cover selection before the form is usable.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == IMAGE_PICKER_REQUEST_CODE) {
            // A cancelled picker, or one that returns no data, closes the whole screen rather than
            // leaving an empty form.
            if (resultCode == Activity.RESULT_OK && data != null) {
                onMediaPickerResultReceived(resultCode, data)
            } else {
                finishActivityWithResultCancel()
            }
        } else if (requestCode == SELECT_LOCATION_REQUEST_CODE) {
            // Location search results are ignored
        } else if (requestCode == Navigator.COMPLETE_PROFILE_CODE) {
            onCompleteProfileResultReceived(resultCode)
        } else if (requestCode == TrimVideo.VIDEO_TRIMMER_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Assumes the trimmer returned an intent on OK. The trimmed file becomes
                // mUploadFile, replacing the picked original.
                editVideoPath = TrimVideo.getTrimmedVideoPath(data!!)
                showLoadingDialog()
                editVideoPath?.let {
                    mUploadFile = File(it)
                    // Waits 1000 ms before opening cover selection with the trimmed path. The
                    // loading dialog shown just above is hidden at the same moment.
                    DelayedAction().doAction {
                        navigator?.navigateToCoverSelection(this, requireContext(), it)
                        hideLoadingDialog()
                    }.withDelay(1000).execute()
                }
            } else {
                // Backing out of the trimmer counts as an abandoned attempt, so the attempt event
                // fires before the screen closes.
                sendUploadAttemptEvent()
                finishActivityWithResultCancel()
            }
        } else if (requestCode == CoverSelectionActivity.COVER_SELECTION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the chosen cover from the "cover_path" extra, which must be present on OK.
                val coverPath = data?.getStringExtra("cover_path")
                val coverFile = File(coverPath!!)
                coverUploadFile = coverFile
                // Large covers can exhaust memory while decoding, so an OutOfMemoryError closes
                // the screen with a generic error instead of crashing.
                try {
                    ImageLoader.loadImageFittingImageView(
                        requireContext(),
                        coverFile,
                        mBinding.fragmentUploadCurrentImageIv,
                        object : ImageLoader.OnImageLoadedCallback {
                            override fun onImageLoadedSuccessfully() {
                                DelayedAction().doAction { hideLoadingDialog() }
                                    .withDelay(200)
                                    .execute()
                            }

                            override fun onErrorLoadingImage() {
                                finishActivityWithResultCancel(getString(R.string.Generic_Error))
                            }
                        })
                } catch (e: OutOfMemoryError) {
                    finishActivityWithResultCancel(getString(R.string.Generic_Error))
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                sendUploadAttemptEvent()
                finishActivityWithResultCancel()
            }

        }
    }

    /**
     * Back shows the same confirmation as the toolbar icon. The consumed flag still comes from the
     * base class.
     */
    override fun onFragmentBackButtonPressed(): Boolean{
        showCloseConfirmationDialog()
        return super.onFragmentBackButtonPressed()
    }

    /**
     * Called by the other side to receive upload payloads. Each call adds another subscriber, and
     * all of them are disposed with the fragment's disposables.
     */
    override fun uploadMedia(func: (MediaUploadData) -> Unit) {
        uploadObservable.subscribe { func(it) }.addTo(disposables)
    }

    /**
     * UI work runs only while the fragment is active and its state is not saved, so no dialog or
     * finish happens after onSaveInstanceState. The analytics events are sent either way.
     */
    override fun onSuccessUploadMedia(data: Pair<MediaDetailEntity, File>) {
        if (isActive() && !isStateSaved()) {
            mMediaUploaded = data.first
            onMediaUploaded()
        }
        sendUploadAgoraEvent()
        sendBrazeEvent()
    }

    override fun onSuccessUploadImageInContest(data: Pair<MediaContestUploadEntity, File>) {
        if (isActive() && !isStateSaved()) {
            // Stores the coin balance left after the contest entry as the user's credits.
            UserPrefs.getInstance(requireContext()).setCredits(data.first.remainingCoins)
            mMediaUploaded = data.first.media
            onMediaUploaded()
        }
        sendUploadAgoraEvent()
        sendBrazeEvent()
    }

    /**
     * Keeps the bar from moving backwards. For example, reports of 10, 40 and then 30 leave it at
     * 40.
     */
    override fun onProgressUpload(progress: Int) {
        if (progress > mCurrentProgress) {
            mCurrentProgress = progress
            mBinding.fragmentUploadProgressButton.startLoad()
            mBinding.fragmentUploadProgressButton.updateProgress(mCurrentProgress)
        }
    }

    /**
     * Publishes a fatal-error Throwable on the shared upload error stream so other screens can
     * react. The error code itself is not used.
     */
    override fun onErrorUpload(code: Int) {
        if (!isActive() || isStateSaved()) return
        GlobalMediaStreams.mediaUploadErrorstream.onNext(Throwable(getString(R.string.Generic_FatalError)))
        mBinding.fragmentUploadProgressButton.endLoad()
        finishActivityWithResultCancel()
    }

    /**
     * Same pattern as uploadMedia, for the pair of media id and edit request.
     */
    override fun editMedia(func: (Pair<String, EditMediaRequestModel>) -> Unit) {
        editMediaObservable.subscribe { func(it) }.addTo(disposables)
    }

    /**
     * Unlike the upload callbacks, this one does not check whether the fragment is active before
     * finishing.
     */
    override fun onSuccessEditMedia(media: MediaDetailEntity) {
        onEditFinished()
    }

    override fun onErrorEditMedia(code: Int) {
        if (!isActive() || isStateSaved()) return
        GlobalMediaStreams.mediaUploadErrorstream.onNext(Throwable(getString(R.string.Generic_FatalError)))
        mBinding.fragmentUploadProgressButton.endLoad()
        finishActivityWithResultCancel()
    }

    /**
     * SETUP VIEWS
     */

    private fun setMedia() {
        // Image entities show their standard-resolution image and other types show their
        // thumbnail, so the preview never needs a local file in edit mode.
        mMediaEntity?.let { media ->
            if (media is MediaImageDetailEntity) {
                ImageLoader.loadImage(media.images?.standardResolution, mBinding.fragmentUploadCurrentImageIv)
            } else {
                ImageLoader.loadImage(media.thumbnailImage, mBinding.fragmentUploadCurrentImageIv)
            }
            // When mediaDescription is present, its title overrides the plain title set just
            // before.
            media.title?.let { mBinding.fragmentUploadTitleEt.setContent(it) }
            media.mediaDescription?.let {
                mBinding.fragmentUploadTitleEt.setContent(it.title)
                mBinding.fragmentUploadDescriptionEt.setContent(it.description)
            }
            // Only the text is restored. mLocation stays null unless the user taps the
            // current-location button, so an edit can send a null location.
            if (!media.location.isNullOrEmpty()) mBinding.fragmentCityOfResidenceEditText.setContent(media.location!!)
            if (!media.hashtags.isNullOrEmpty()) mHashtagsAdapter?.addHashtags(media.hashtags!!)
            // Both the toolbar title and the button label switch to the edit wording.
            mBinding.fragmentUploadToolbar.setNavTitle(getString(R.string.Media_Card_EditInfo))
            mBinding.fragmentUploadProgressButton.setText(getString(R.string.Media_Card_EditInfo))
        }
    }

    private fun initializeViewsForUpload() {
        // Without a contest, the contest header stays hidden.
        mBinding.fragmentUploadContestLayout.gone()
    }

    /**
     * Shows the contest header and seeds the contest title as the first hashtag. An empty or
     * missing title is ignored by addHashtag.
     */
    private fun initializeViewsForContestUpload() {
        with(mBinding) {
            fragmentUploadContestLayout.visible()
            fragmentUploadHashtagHeaderContest.text = mContestEntity?.title
            fragmentUploadBrandHeaderContest.text = mContestEntity?.requesterName
            ImageLoader.loadImage(mContestEntity?.requesterImage, fragmentUploadLogoHeaderContest)
            addHashtag(mContestEntity?.title ?: "")
        }
    }

    /**
     * SETUP LISTENERS
     */

    private fun setupListeners() {

        // The toolbar's left icon behaves like back and asks for confirmation.
        mBinding.fragmentUploadToolbar.setLeftIconOnClickListener { showCloseConfirmationDialog() }


        with(mBinding.fragmentUploadTitleEt.getEditText()) {
            // Keep the title within its maximum length
            onTextChanged {
                // Pasting 120 characters keeps the first 99 and puts the cursor at the end. The
                // setText triggers this listener again, but the length is then 99, so it stops.
                if (text.length > MAX_LENGTH_TITLE) {
                    setText(text.subSequence(0, MAX_LENGTH_TITLE))
                    setSelection(MAX_LENGTH_TITLE)
                }
            }
        }

        with(mBinding.fragmentUploadDescriptionEt.getEditText()) {
            // Next or Done on the description moves focus to the tags field. Any other action is
            // not consumed.
            setOnEditorActionListener { textView, i, _ ->
                when (i) {
                    EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                        mBinding.fragmentUploadTagsEt.getEditText().requestFocus()
                        true
                    }
                    else -> false
                }
            }
            // Keep the description within its maximum length
            onTextChanged {
                if (text.length > MAX_LENGTH_DESCRIPTION) {
                    setText(text.subSequence(0, MAX_LENGTH_DESCRIPTION))
                    setSelection(MAX_LENGTH_DESCRIPTION)
                }
            }
        }

        with(mBinding.fragmentUploadTagsEt.getEditText()) {
            // With an empty field, Next leaves the tags field: it goes to the city field when that
            // is empty, otherwise to the scroll view. With text, Next turns the text into a
            // hashtag and clears the field. The listener returns true for every action, so Done is
            // consumed without effect.
            setOnEditorActionListener { textView, i, _ ->
                when (i) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        if (textView.text.toString() == "") {
                            if (mBinding.fragmentCityOfResidenceEditText.getContent() == "") {
                                hideSoftKeyboard()
                                mBinding.fragmentCityOfResidenceEditText.getEditText().requestFocus()
                            } else {
                                hideSoftKeyboard()
                                mBinding.fragmentUploadScroll.requestFocus()
                            }
                        } else {
                            addHashtag(textView.text.toString())
                            textView.text = ""
                            scrollToHashtags()
                        }
                    }
                }
                true
            }
        }

        // Next or Done only hides the keyboard. Every action is consumed.
        with(mBinding.fragmentCityOfResidenceEditText.getEditText()) {
            setOnEditorActionListener { textView, i, _ ->
                when (i) {
                    EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                        hideSoftKeyboard()
                    }
                }
                true
            }
        }

        // Asks for location permission first and reads the device location only once it is
        // granted.
        mBinding.fragmentUploadCurrentLocationButton.setOnClickListener {
            if (!PermissionsRequester.checkIfUserHasLocationPermissionGranted(requireContext())) {
                requestLocationPermissions()
            } else {
                getLastLocation()
            }
        }

        // Tapping the row toggles the flag and sets the box. Setting isChecked also fires the
        // checked-change listener below when the value changes, which writes the same value and
        // runs the handler again.
        with(mBinding.fragmentUploadConfirmTermsCheckbox) {
            getLayout().setOnClickListener {
                mAcceptedTerms = !mAcceptedTerms
                getCheckBox().isChecked = mAcceptedTerms
                onTermsAndConditionsCheckedChanged()
            }

            getCheckBox().setOnCheckedChangeListener { compoundButton, b ->
                mAcceptedTerms = b
                onTermsAndConditionsCheckedChanged()
            }

        }

        // The presence of the media extra, not the file, decides between edit and upload.
        mBinding.fragmentUploadProgressButton.setOnButtonClickListener {
            if (mMediaEntity != null) onEditMediaClicked()
            else onUploadButtonClicked()
        }
    }

    /**
     * While a request is in flight, the dialog is not shown at all, so back and the toolbar icon
     * do nothing. Choosing Leave returns RESULT_CANCELED and records an upload attempt.
     */
    private fun showCloseConfirmationDialog() {
        if (!uploadInProgress) {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.Generic_Cancel))
                .setMessage(getString(R.string.Upload_CancelMessage))
                .setPositiveButton(getString(R.string.Generic_Leave)) { di, i ->
                    di?.dismiss()
                    activity?.setResult(Activity.RESULT_CANCELED)
                    activity?.finish()

                    sendUploadAttemptEvent()
                }
                .setNegativeButton(getString(R.string.Generic_Cancel)) { di, i ->
                    di?.dismiss()
                }
                .show()
        }
    }

    /**
     * Submit is enabled only while the terms are accepted, in edit mode too. The scroll view takes
     * focus so the keyboard can be dismissed.
     */
    private fun onTermsAndConditionsCheckedChanged() {
        mBinding.fragmentUploadConfirmTermsCheckbox.setChecked(mAcceptedTerms)
        mBinding.fragmentUploadScroll.requestFocus()

        if (mAcceptedTerms) mBinding.fragmentUploadProgressButton.enable()
        else mBinding.fragmentUploadProgressButton.disable()

        hideSoftKeyboard()
    }

    /**
     * If any requested permission is refused, the screen closes with a message.
     */
    private fun requestCameraOrStoragePermissions() {

        PermissionsRequester.requestCameraAndStoragePermissions(activity, object: PermissionsRequester.OnPermissionsRequestedListener {
            override fun onPermissionsGranted() {
                openMediaPicker()
            }

            override fun onSomePermissionDenied() {
                finishActivityWithResultCancel(getString(R.string.Generic_NoCameraOrStoragePermissionsGranted))
            }
        })

    }

     /**
      * A contest restricts the picker to its media type. Without a contest, both images and videos
      * can be picked.
      */
     internal fun openMediaPicker() {
        mContestEntity?.let { contest ->
            if (contest.isVideo()) {
                launchVideoPicker()
            } else {
                launchImagePicker()
            }
        } ?: run {
            launchImageAndVideoPicker()
        }
    }

    private fun launchImagePicker() {
        navigator?.launchImagePickerIntent(this, IMAGE_PICKER_REQUEST_CODE)
    }

    private fun launchVideoPicker() {
        navigator?.launchVideoPickerIntent(this, IMAGE_PICKER_REQUEST_CODE)
    }

    private fun launchImageAndVideoPicker() {
        navigator?.launchImageAndVideoPickerIntent(this, IMAGE_PICKER_REQUEST_CODE)
    }

    /**
     * Shows the permission modal inside the activity's upload frame layout. A refusal does nothing
     * and leaves the location field as it is.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationPermissions() {
        val permissionsRequester = AgoraModalsManager(requireContext(), activity as Activity, (activity as FragmentActivity).supportFragmentManager)
        permissionsRequester.showLocationPermission(requireActivity(), object: PermissionsRequester.OnSinglePermissionRequestedListener {
            override fun onPermissionGranted() {
                getLastLocation()
            }

            override fun onPermissionDenied() {

            }
        },R.id.activity_upload_frame_layout)
    }

    private fun setNewMediaLocation(location: String) {
        mBinding.fragmentCityOfResidenceEditText.setContent(location)
    }

    /**
     * lastLocation can succeed with a null result when the device has no recent fix, and that case
     * shows the location error too. A geocoded place without a description changes nothing and
     * shows no message.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        if (PermissionsRequester.checkIfUserHasLocationPermissionGranted(requireContext())) {
            LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation.addOnCompleteListener(requireActivity()) { it ->
                if (it.isSuccessful && it.result != null) {
                    GeocoderUtils.getLocationFromDeviceLocation(requireContext(), it.result)?.let { location ->
                        location.description?.let {
                            // The structured location and the visible text are set together, and
                            // only when a description exists.
                            mLocation = location.toDataModel()
                            setNewMediaLocation(it)
                        }
                    }
                } else {
                    snackbar(getString(R.string.Generic_LocationError))
                }
            }
        } else {
            requestLocationPermissions()
        }
    }

    /**
     * Resolves the content URI to a file path. A missing URI, an empty path or a nonexistent file
     * ends the screen with a fatal error.
     */
    private fun onMediaPickerResultReceived(resultCode: Int, data: Intent?) {

        var uri: Uri? = null

        if (data != null) {
            uri = data.data
        }

        if (uri != null) {
            val path = FileUtils.getPath(context, uri)
            if (TextUtils.isNotEmpty(path)) {
                val uploadFile = File(path!!)
                if (uploadFile.exists()) {
                    // A contest media type takes precedence. Only when it is absent, as in
                    // non-contest uploads, does the file's own type decide between the video and
                    // photo flows.
                    if (mContestMediaType == MediaType.VIDEO.value) {
                        originalVideoPath = path
                        onPickerVideoResultReceived(uri, uploadFile)
                        isVideo = true
                    } else if (mContestMediaType == MediaType.IMAGE.value) {
                        onPickerPhotoResultReceived(resultCode, data)
                        isVideo = false
                    } else {
                        if (uploadFile.isVideo()) {
                            originalVideoPath = path
                            onPickerVideoResultReceived(uri, uploadFile)
                            isVideo = true
                        } else {
                            onPickerPhotoResultReceived(resultCode, data)
                            isVideo = false
                        }
                    }
                } else {
                    onPickerSelectionError()
                }
            } else {
                onPickerSelectionError()
            }
        } else {
            onPickerSelectionError()
        }

    }

    private fun onPickerSelectionError() {
        finishActivityWithResultCancel(getString(R.string.Generic_FatalError))
    }

    private fun onPickerVideoResultReceived(selectedMediaUri: Uri, file: File) {

        // The duration is read in milliseconds and compared to seconds times 1000. The limits come
        // from the contest, then AppPrefs, then 10 and 30 seconds. For example, with a minimum of
        // 10 an 8500 ms video gets the too-short dialog, while a 12000 ms one opens the trimmer
        // with bounds 10 and 30.
        val videoMin = file.getMetadata()["duration"] as? Long
        val minDuration = mContestEntity?.minDuration ?: AppPrefs.getInstance(requireContext())?.getVideoMinDuration() ?: 10
        val maxDuration = mContestEntity?.maxDuration ?: AppPrefs.getInstance(requireContext())?.getVideoMaxDuration() ?: 30

        // A duration that is missing or not a Long shows a snackbar but keeps the screen open with
        // no file chosen.
        if (videoMin == null) {
            snackbar(getString(R.string.Generic_FatalError))
        } else if (videoMin < minDuration * 1000) {
            showVideoTooShortDialog(minDuration)
        } else {
            navigator?.navigateToVideoTrimmer(
                this,
                selectedMediaUri,
                minDuration.toLong(),
                maxDuration.toLong()
            )
        }


        // Runs on every branch above, so video labels are shown even when the length check failed.
        setVideoUploadView()
    }

    private fun setVideoUploadView() {
        mBinding.fragmentUploadPlayButton.visible()
        mBinding.fragmentUploadToolbar.setNavTitle(getString(R.string.UploadVideo_NavBar_Title))
        mBinding.fragmentUploadProgressButton.setText(getString(R.string.UploadVideo_Submit_Button))
        mBinding.fragmentUploadProgressButton.setLoadingText(getString(R.string.UploadVideo_Uploading))
    }



    /**
     * The dialog cannot be dismissed by tapping outside and its close icon is hidden, so the user
     * must either pick again or leave the screen.
     */
    private fun showVideoTooShortDialog(minDuration: Int) {
        val dialog = AlertDialog.Builder(requireContext()).setCancelable(false).create()
        val title = getString(R.string.UploadVideo_MinVideoLength_Popup_Title)
        val subtitle = getString(R.string.UploadVideo_MinVideoLength_Popup_Body, minDuration)
        val cancelButon = getString(R.string.UploadVideo_MinVideoLength_Popup_Cancel)
        val confirmButton = getString(R.string.UploadVideo_MinVideoLength_Popup_Confirm)

        val dialogInterface = object : AIDialog.AIDialogInterface {
            override fun onPrimaryButtonClicked() {
                dialog.dismiss()
                openMediaPicker()
            }

            override fun onActionTextClicked() {
                dialog.dismiss()
                finishActivityWithResultCancel()
            }

            override fun onCloseClicked() {}
        }
        val builder = AIDialog.Builder(requireContext())
            .withTitle(title)
            .withSubtitle(subtitle)
            .withCloseVisible(false)
            .withButtonText(confirmButton)
            .withTextAction(cancelButon)
            .withListener(dialogInterface)

        dialog.setView(builder.build())
        // Clearing the window background leaves only the custom dialog view visible.
        dialog.window?.decorView?.background = null

        dialog.show()
    }

    private fun onPickerPhotoResultReceived(resultCode: Int, data: Intent?) {
        // The picked image is saved into the app's files directory under a name made from
        // "upload_photo" and the current time in milliseconds, so successive picks do not
        // overwrite one another.
        ImageUtils.getImageFromIntentAndSaveToFile(requireContext(), resultCode, data, File(context?.filesDir, "upload_photo${System.currentTimeMillis()}.jpg"),false, object: ImageUtils.OnImageSavedToFile{
            override fun onImageSaved(file: File) {
                hideLoadingDialog()
                // The saved copy becomes the upload file before the preview loads, so submit works
                // even while the preview is still loading.
                mUploadFile = file
                try {
                    ImageLoader.loadImageFittingImageView(
                        requireContext(),
                        file,
                        mBinding.fragmentUploadCurrentImageIv,
                        object : ImageLoader.OnImageLoadedCallback {
                            override fun onImageLoadedSuccessfully() {
                            }

                            override fun onErrorLoadingImage() {
                                finishActivityWithResultCancel(getString(R.string.Generic_Error))
                            }
                        }
                    )
                } catch (e: OutOfMemoryError) {
                    finishActivityWithResultCancel(getString(R.string.Generic_Error))
                }
            }
        })

        // The labels are set right away, before the save callback above has run.
        mBinding.fragmentUploadProgressButton.setText(getString(R.string.Generic_UploadPhoto))
        mBinding.fragmentUploadPlayButton.gone()
        mBinding.fragmentUploadToolbar.setNavTitle(getString(R.string.Generic_UploadPhoto))
        mBinding.fragmentUploadProgressButton.setText(getString(R.string.Upload_SubmitButton))
        mBinding.fragmentUploadProgressButton.setLoadingText(getString(R.string.Generic_UploadingImage))
    }



    /**
     * OK re-emits the payload saved when the profile screen was opened. Cancel unlocks the form so
     * the user can try again.
     */
    private fun onCompleteProfileResultReceived(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            // Trigger the pending upload again
            mUploadMediaData?.let { uploadObservable.onNext(it) }
        } else if (resultCode == Activity.RESULT_CANCELED)  {
            restoreAndEnableViews()
        }
    }

    /**
     * Undoes the lock set on submit: the loading state ends, the button is enabled again and
     * touches reach the window.
     */
    private fun restoreAndEnableViews() {
        with(mBinding) {
            fragmentUploadProgressButton.endLoad()
            fragmentUploadProgressButton.enable()
            uploadInProgress = false
            fragmentUploadBlockerLayer.gone()
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
    /**
     * HASHTAGS CODE
     */

    private fun initializeHashtags() {
        mHashtagsAdapter = HashtagsAdapter(requireContext())
        // The hashtag filter runs before the 25-character LengthFilter. Its callback turns the
        // field content into a hashtag, clears the field and scrolls to the hashtags.
        val inputFilter = InputFiltersFactory.getHashtagsInputFilter(mBinding.fragmentUploadTagsEt.getContent()) {
            addHashtag(mBinding.fragmentUploadTagsEt.getContent())
            mBinding.fragmentUploadTagsEt.getEditText().setText("")
            scrollToHashtags()
        }
        mBinding.fragmentUploadTagsEt.getEditText().filters = arrayOf(inputFilter, InputFilter.LengthFilter(MAX_LENGTH_TAG))
        initializeHashtagsCloud()
    }

    private fun initializeHashtagsCloud() {
        // Lays hashtags out in rows that wrap, starting from the left edge.
        val flexBoxLayoutManager = FlexboxLayoutManager(context)
        flexBoxLayoutManager.flexWrap = FlexWrap.WRAP
        flexBoxLayoutManager.justifyContent = JustifyContent.FLEX_START
        mBinding.fragmentUploadHashtagsRecyclerview.layoutManager = flexBoxLayoutManager
        mBinding.fragmentUploadHashtagsRecyclerview.adapter = mHashtagsAdapter
    }

    /**
     * Strips one leading '#'. For example, "#sunset" is stored as "sunset" and "##a" as "#a",
     * while an empty string is ignored.
     */
    private fun addHashtag(tag: String) {
        if (tag.isNotEmpty()) {
            if (tag.startsWith('#'))
                mHashtagsAdapter?.addHashtag(tag.substring(1, tag.length))
            else
                mHashtagsAdapter?.addHashtag(tag)
        }
    }

    private fun scrollToHashtags() {
        val scrollBounds = Rect()
        mBinding.fragmentUploadHashtagsRecyclerview.getHitRect(scrollBounds)
        // getLocalVisibleRect overwrites the rect and returns false when the list is fully
        // clipped. Only then does the form scroll.
        if (!mBinding.fragmentUploadHashtagsRecyclerview.getLocalVisibleRect(scrollBounds)) {
            // The target offset is the tags field height, plus twice the list height, plus the XL
            // separation, plus the keyboard height. For example, 120 + 2 × 80 + 32 + 700 gives
            // 1012 pixels.
            val scrollHeight = mBinding.fragmentUploadTagsEt.height + mBinding.fragmentUploadHashtagsRecyclerview.height * 2 + resources.getDimension(R.dimen.generic_separation_XL) + mKeyboardHeight
            DelayedAction().doAction {
                mBinding.fragmentUploadScroll.smoothScrollTo(0, scrollHeight.toInt())
            }.withDelay(50).execute()

        }
    }

    /**
     * UPLOAD
     */

    private fun onUploadButtonClicked() {
        // Does nothing when no file has been chosen. For videos, the cover is decoded here, but
        // the metadata comes from the video file.
        mUploadFile?.let {
            mBinding.fragmentUploadProgressButton.disable()
            val originalBitmap = if (isVideo) {
                BitmapFactory.decodeFile(coverUploadFile!!.absolutePath)
            } else {
                BitmapFactory.decodeFile(it.absolutePath)
            }
            val metadata =
                if (isVideo) {
                    VideoUtils.getVideoMetadata(mUploadFile!!.absolutePath)
                } else {
                    MetaData(
                        width = originalBitmap?.width,
                        height = originalBitmap?.height,
                        device = DeviceUtils.deviceName
                    )
                }
            // Hashtags are joined with commas, so ["sunset", "beach"] becomes "sunset,beach". The
            // contest id is null for plain uploads.
            val uploadMediaRequestModel = UploadMediaRequestModel(
                type = if (isVideo) MediaType.VIDEO.value else MediaType.IMAGE.value,
                authorId = Session.getInstance().profileEntity.id,
                userTags = mHashtagsAdapter?.getHashtags()?.joinToString(","),
                mediaDescription = MediaDescription(
                    title = mBinding.fragmentUploadTitleEt.getContent(),
                    description = mBinding.fragmentUploadDescriptionEt.getContent()
                ),
                locationDescription = mBinding.fragmentCityOfResidenceEditText.getContent(),
                location = mLocation,
                metaData = metadata,
                contestId = mContestEntity?.id
            )
            // Only video uploads carry the cover file.
            mUploadMediaData = if (isVideo) {
                MediaUploadData(
                    data = uploadMediaRequestModel,
                    fileToUpload = mUploadFile,
                    coverToUpload = coverUploadFile
                )
            } else {
                MediaUploadData(
                    data = uploadMediaRequestModel,
                    fileToUpload = mUploadFile
                )
            }
            // Contest uploads need a complete profile. If it is incomplete, the payload waits in
            // mUploadMediaData until the profile screen returns through
            // onCompleteProfileResultReceived. Plain uploads are emitted at once.
            mContestEntity?.let {
                val profileEntity = Session.getInstance().profileEntity
                if (!profileEntity.isUserFullfilled()) navigateToCompleteProfileFragment(
                    profileEntity
                )
                else
                    uploadObservable.onNext(mUploadMediaData!!)
            } ?: run {
                uploadObservable.onNext(mUploadMediaData!!)
            }
            // Locks the form even while the profile screen is open. FLAG_NOT_TOUCHABLE makes the
            // window ignore touches until restoreAndEnableViews clears it or the activity
            // finishes.
            uploadInProgress = true
            mBinding.fragmentUploadBlockerLayer.visible()

            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )

        }
    }

    /**
     * EDIT
     */

    private fun onEditMediaClicked() {

        mBinding.fragmentUploadProgressButton.disable()

        // Unlike an upload, an edit sends no file, type or metadata, only the text fields,
        // hashtags and location.
        val editMediaRequestModel = EditMediaRequestModel(
            userTags = mHashtagsAdapter?.getHashtags()?.joinToString(","),
            mediaDescription = MediaDescription(
                title = mBinding.fragmentUploadTitleEt.getContent(),
                description = mBinding.fragmentUploadDescriptionEt.getContent()
            ),
            locationDescription = mBinding.fragmentCityOfResidenceEditText.getContent(),
            location = mLocation
        )

        // The passed entity is updated in place before the server answers. onEditFinished later
        // emits this same object, so listeners receive the new values.
        mMediaEntity?.let {
            it.mediaDescription = editMediaRequestModel.mediaDescription
            it.hashtags = mHashtagsAdapter?.getHashtags()
            it.location = editMediaRequestModel.locationDescription
        }

        // Reached only from the submit button when the media extra is present, so the entity is
        // non-null here.
        editMediaObservable.onNext(Pair(mMediaEntity!!.id, editMediaRequestModel))
        uploadInProgress = true
        mBinding.fragmentUploadBlockerLayer.visible()

        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * EVENTS
     */

    private fun onMediaUploaded() {

        val notificationsConfig = NotificationsConfig()
        val areNotificationsEnabled = notificationsConfig.areNotificationsEnabled(requireContext())

        // The notifications prompt appears only when the user has not yet uploaded a first photo
        // and notifications are off. Otherwise the screen finishes straight away.
        if (!UserPrefs.getInstance(context).getUserFirstPhotoUploaded()!! && !areNotificationsEnabled) {
            showNotificationsDialog()
        } else {
            onUploadFinished()
        }
    }

    private fun showNotificationsDialog() {
        // Both choices end with onUploadFinished. The first also opens the system notification
        // settings.
        val dialog = AlertDialogFactory.fromAIDialog(
            requireContext(),
            AIDialogFactory.getActivateNotificationsDialog(
                requireContext(),
                {
                    navigator?.navigateToSystemNotificationSettings(requireContext())
                    onUploadFinished()
                },
                {
                    onUploadFinished()
                }
            )
        )
        dialog.window?.decorView?.background = null
        dialog.show()
    }

    private fun onUploadFinished() {
        mCurrentProgress = 0
        val mediaAddedObservable = GlobalMediaStreams.mediaAddedStream
        // The new media is announced only when someone is listening and a result exists. Video
        // contest entries are never announced here.
        if (mediaAddedObservable.hasObservers() && mMediaUploaded != null) {
            if (mContestEntity?.isVideo() != true) {
                mediaAddedObservable.onNext(mMediaUploaded!!)
            }
        }

        mBinding.fragmentUploadProgressButton.endLoad()

        // A video uploaded to a contest returns OK with the "extraContestUploadedVideo" extra set
        // to true. Every other case returns a plain OK.
        if (mMediaUploaded?.type == MediaType.VIDEO.value && activity != null) {
            if (mContestEntity == null) {
                finishActivityWithResultOk()
            } else {
                val intent = Intent()
                intent.putExtra("extraContestUploadedVideo", true)
                finishActivityWithResultOk(intent)
            }
        } else {
            finishActivityWithResultOk()
        }
    }

    private fun onEditFinished() {

        val mediaUpdatedObservable = GlobalMediaStreams.mediaUpdatedStream
        // Publishes the entity changed in onEditMediaClicked, but only when the stream has
        // observers.
        if (mediaUpdatedObservable.hasObservers() && mMediaEntity != null) {
            mediaUpdatedObservable.onNext(mMediaEntity!!)
        }

        mBinding.fragmentUploadProgressButton.endLoad()
        finishActivityWithResultOk()
    }

    /**
     * NAVIGATION
     */

    private fun navigateToCompleteProfileFragment(userData: UserProfileEntity) {
        // The result comes back through onActivityResult under Navigator.COMPLETE_PROFILE_CODE.
        navigator?.navigateToCompleteProfile(this, userData)
    }

    /** ANALYTICS **/


    private fun sendUploadAgoraEvent() {
        // Builds a single analytics event. For contests, the action is replaced with the contest
        // action and the contest id and title are added. The title, media type and video duration
        // are added only when known.
        val mediaEvent = AgoraEvent.Builder(AgoraApplication.mContext)
            .withEventType("UPLOAD")
            .withAction("UPLOAD_MEDIA")
            .withUser(Session.getInstance().profileEntity)
            .addAttribute("mediaid", mMediaUploaded?.id)
        if (mContestEntity != null) {
            mediaEvent.withAction("UPLOAD_MEDIA_CONTEST")
            mediaEvent.addAttribute("contestid", mContestEntity?.id)
            mediaEvent.addAttribute("contesttitle", mContestEntity?.title)
        }
        if (TextUtils.isNotEmpty(mMediaUploaded?.title)) {
            mediaEvent.addAttribute("mediatitle", mMediaUploaded?.title)
        }
        when (mMediaUploaded?.type) {
            MediaType.IMAGE.value -> mediaEvent.addAttribute("mediatype", MediaType.IMAGE.value)
            MediaType.VIDEO.value -> {
                // The duration is read from mUploadFile, which for videos is the trimmed file, so
                // it reflects the uploaded length in seconds.
                val duration = getVideoDuration()
                mediaEvent.addAttribute("mediatype", MediaType.VIDEO.value)
                mediaEvent.addAttribute("videoduration", duration)
            }
        }
        // Country and coordinates are added only when the location came from the device. A typed
        // city contributes nothing.
        mLocation?.let { location ->
            mediaEvent.addAttribute("mediacountry", location.countryCode)
            mediaEvent.addAttribute("medialatitude", location.latitude)
            mediaEvent.addAttribute("medialongitude", location.longitude)
        }
        AnalyticsTracker.sendEvent(mediaEvent.build())
    }

    /**
     * A contest takes precedence over the media type, so a contest video records a contest
     * attempt, not a video attempt.
     */
    private fun sendUploadAttemptEvent() {
        if (mContestEntity != null) {
            sendUploadContestAttemptEvent()
        } else if (isVideo) {
            sendUploadVideoAttemptEvent()
        } else {
            sendUploadPhotoAttemptEvent()
        }
    }

    private fun sendUploadContestAttemptEvent() {
        val eventBundle = Bundle()
        eventBundle.putString("contestName", mContestEntity?.title)
        eventBundle.putString("contestId", mContestEntity?.id)
        // The contest's own type chooses between the video and photo attempt names.
        if (mContestEntity?.isVideo() == true) {
            TrackingAnalyticsTracker.getInstance().trackBrazeEvent("ContestVideoAttempt", eventBundle)
        } else {
            TrackingAnalyticsTracker.getInstance().trackBrazeEvent("ContestPhotoAttempt", eventBundle)
        }
    }

    private fun sendUploadPhotoAttemptEvent() {
        val eventBundle = Bundle()
        TrackingAnalyticsTracker.getInstance().trackBrazeEvent("UploadPhotoAttempt", eventBundle)
    }

    private fun sendUploadVideoAttemptEvent() {
        val eventBundle = Bundle()
        TrackingAnalyticsTracker.getInstance().trackBrazeEvent("UploadVideoAttempt", eventBundle)
    }

    /**
     * Success events use the same precedence as the attempt events: contest first, then video,
     * then photo. Only contest events carry a name and id.
     */
    private fun sendBrazeEvent() {
        val eventBundle = Bundle()
        if (mContestEntity != null) {
            eventBundle.putString("contestName", mContestEntity?.title)
            eventBundle.putString("contestId", mContestEntity?.id)
            if (mContestEntity?.isVideo() == true) {
                TrackingAnalyticsTracker.getInstance().trackBrazeEvent("ContestVideo", eventBundle)
            } else {
                TrackingAnalyticsTracker.getInstance().trackBrazeEvent("ContestPhoto", eventBundle)
            }
        } else if (isVideo) {
            TrackingAnalyticsTracker.getInstance().trackBrazeEvent("UploadVideo", eventBundle)
        } else {
            TrackingAnalyticsTracker.getInstance().trackBrazeEvent("UploadPhoto", eventBundle)
        }
    }

    /**
     * The retriever is released in finally even when setDataSource throws, and the exception still
     * propagates. The duration string is in milliseconds and is divided by 1000, so "15432" yields
     * 15. A missing key yields null.
     */
    private fun getVideoDuration(): Long? {
        val retriever = MediaMetadataRetriever()
        val time = try {
            retriever.setDataSource(context, Uri.fromFile(mUploadFile))
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } finally {
            retriever.release()
        }
        return time?.toLong()?.div(1000)
    }

    /**
     * Scene name reported to the base fragment.
     */
    override fun getScene(): String {
        return "UPLOAD"
    }

    /**
     * String resource used as this screen's name.
     */
    override fun getScreenName(): Int {
        return R.string.upload_fragment
    }
}
