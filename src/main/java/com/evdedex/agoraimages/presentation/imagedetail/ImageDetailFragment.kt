/*
 * A fragment that shows the detail screen for one image and acts as a passive view for an
 * ImageDetailPresenter. In onCreateView it reads whichever of the media id, request id or
 * parcelled local entity its arguments carry and hands them to the presenter. After that it wires
 * its listeners, and the presenter pushes data back through the many set, show and hide callbacks.
 * Navigation, the back arrow and login all go through the hosting BaseNavigationActivity and its
 * navigator, so the fragment only works inside that host. Sharing and login are started for a
 * result, and onActivityResult tells the two flows apart by request code and reports back to the
 * presenter.
 */
package com.evdedex.agoraimages.presentation.imagedetail

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.ResolveInfo
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.annotation.StringRes
import android.support.design.widget.CoordinatorLayout
import android.support.v7.app.AppCompatActivity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.customviews.AgoraBuyPopup
import com.evdedex.agoraimages.customviews.ClipboardActivity
import com.evdedex.agoraimages.databinding.FragmentImageDetailBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.media.ImageDetailsEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.ViewUtils
import com.google.android.gms.maps.model.LatLng

import java.io.File

class ImageDetailFragment : BaseFragment<ImageDetailContract.Presenter>(), ImageDetailContract.View {

    /**
     * Created in onCreateView; being lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentImageDetailBinding
    /**
     * The last ownership flag given to reloadMenu; it stays false until the presenter calls it.
     */
    private var mIsUserOwnPicture: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate<FragmentImageDetailBinding>(
                inflater, R.layout.fragment_image_detail, container, false)

        (activity as AppCompatActivity).setSupportActionBar(mBinding.fragmentImageDetailToolbar)

        // Opts the fragment into the options menu, which reloadMenu later asks the activity to
        // rebuild.
        setHasOptionsMenu(true)
        val arguments = arguments
        // Every key is optional and only the ones present are forwarded. newInstance(entity) sets
        // only the local entity, while the other factories set a media id plus at most one extra
        // key.
        if (arguments != null) {
            if (arguments.containsKey(MEDIA_ID_KEY)) {
                // mPresenter is read here, so it must already exist before onCreateView runs.
                mPresenter.setMediaId(arguments.getString(MEDIA_ID_KEY))
            }
            if (arguments.containsKey(REQUEST_ID_KEY)) {
                mPresenter.setRequestId(arguments.getString(REQUEST_ID_KEY))
            }
            if (arguments.containsKey(LOCAL_IMAGE_ENTITY_KEY)) {
                // The cast is nullable, but a parcelable of any other type stored under this key
                // would throw ClassCastException.
                mPresenter.setLocalEntity(arguments
                        .getParcelable<Parcelable>(LOCAL_IMAGE_ENTITY_KEY) as ImageDetailsEntity?)
            }
        }
        setupListeners()

        // Shown unconditionally at creation; onResume then recomputes it from the login state.
        mBinding.fragmentImageDetailContent.setContentMenuVisible(true)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView, so a local entity from the arguments has already
        // reached the presenter by this point.
        if (mPresenter.localEntity != null) {
            mBinding.fragmentImageDetailContent.hideRelationshipIcon()
        }
        mBinding.fragmentImageDetailContent.findViewById<View>(R.id.separator_gray).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so coming back from the login flow updates the menu without
        // rebuilding the view.
        mBinding.fragmentImageDetailContent.setContentMenuVisible(Session.getInstance().isUserLoggedIn)
    }

    override fun setToolbarUsername() {
        mPresenter.entityUsername
        val mTitle = mBinding.fragmentImageDetailToolbar
                .findViewById<TextView>(R.id.toolbar_title)
        val arguments = arguments
        // getInt returns 0 for a missing key, so only a fragment built by newInstance(mediaId,
        // trendingCode) with 3001 gets the trending title; otherwise this method leaves the title
        // as it is.
        if (arguments != null && arguments.getInt(TOP_PHOTOS_KEY) == TOP_PHOTOS_CODE) {
            mTitle.text = context?.getString(R.string.Search_TrendingNow)
        }
    }

    private fun setupListeners() {
        // The back arrow pops this fragment off the host's own fragment stack.
        mBinding.fragmentImageDetailToolbar.setNavigationOnClickListener {
            (activity as BaseNavigationActivity).popFragment()
        }
        mBinding.fragmentImageDetailContent
                .setOnImageContentClickListener(mPresenter.onImageContentClickListener)
        // Taps on the location text are handed to the presenter; no coordinates are read here.
        ViewUtils.setOnClickListener(mBinding.fragmentImageDetailLocationTv) { mPresenter.onLocationPressed() }
    }

    override fun openGoogleMapsIntent(latLng: LatLng) {
        (activity as BaseNavigationActivity).navigator
                .openGoogleMapsApplicationWithLatLng(activity as BaseNavigationActivity, latLng)
    }

    /**
     * The flag is stored first so it is already set when the menu is rebuilt. When the fragment is
     * detached, activity is null and no rebuild is requested.
     */
    override fun reloadMenu(isUserOwnPicture: Boolean) {
        mIsUserOwnPicture = isUserOwnPicture
        activity?.invalidateOptionsMenu()
    }

    /**
     * Builds a chooser around an email intent and adds app-specific intents plus a clipboard entry
     * as extra initial choices.
     */
    override fun shareImage(entity: ImageDetailsEntity) {
        val mediaId = entity.mediaId
        // SHARE_MEDIA_URL is used as a format string, and the media id fills its placeholder.
        val link = String.format(getString(R.string.SHARE_MEDIA_URL), mediaId)
        // The !! throws NullPointerException when no user information is stored, so sharing needs
        // a stored user.
        val username = Session.getInstance().getUserInformation(activity?.applicationContext)!!.userName
        val author = entity.authorUsername
        val resources = activity?.getResources()

        val emailIntent = Intent()
        emailIntent.action = Intent.ACTION_SEND
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, resources?.getString(R.string.Generic_SharePhoto))
        emailIntent.putExtra(Intent.EXTRA_TEXT, resources?.getString(
                R.string.Generic_ShareMediaEmailBody, link, author, username))
        // The rfc822 type limits the chooser's own targets to apps that handle email.
        emailIntent.type = "message/rfc822"
        val pm = activity?.packageManager

        // This intent is only used to query which activities accept plain text; it is never
        // started.
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"

        // The clipboard entry carries the share link as its data Uri.
        val clipboardIntent = Intent(context, ClipboardActivity::class.java)
        clipboardIntent.data = Uri.parse(link)

        /* Send it off to the Activity-Chooser */
        val openInChooser = Intent.createChooser(emailIntent, resources?.getString(R.string.Generic_ShareChooseApp))
        // When the fragment is detached, pm is null and so is resInfo, and the chooser ends up
        // with only the clipboard entry.
        val resInfo = pm?.queryIntentActivities(sendIntent, 0)
        val intentList = ArrayList<LabeledIntent>()
        if (resInfo != null) {
            var ri: ResolveInfo
            for (i in resInfo.indices) {
                ri = resInfo[i]
                val packageName = ri.activityInfo.packageName
                // Packages are matched by substring. For example, a package containing
                // "android.email" only has the base email intent pinned to it, "twitter" gets the
                // share-photo string plus a newline and the link, "facebook" gets the bare link,
                // and "android.gm" gets the email body and subject. Any other package is skipped.
                if (packageName.contains("android.email")) {
                    emailIntent.setPackage(packageName)
                } else if (packageName.contains("twitter") || packageName.contains("facebook") || packageName.contains("android.gm")) {
                    val intent = Intent()
                    // An explicit component targets that exact activity, so the extra entry skips
                    // any further choice inside the app.
                    intent.component = ComponentName(packageName, ri.activityInfo.name)
                    intent.action = Intent.ACTION_SEND
                    intent.type = "text/plain"
                    if (packageName.contains("twitter")) {
                        intent.putExtra(Intent.EXTRA_TEXT, resources?.getString(R.string.Generic_SharePhoto) + String.format("\n%s", link))
                    } else if (packageName.contains("facebook")) {
                        intent.putExtra(Intent.EXTRA_TEXT, link)
                    } else if (packageName.contains("android.gm")) {
                        intent.putExtra(Intent.EXTRA_TEXT, resources?.getString(R.string.Generic_ShareMediaEmailBody, link, author, username))
                        intent.putExtra(Intent.EXTRA_SUBJECT, resources?.getString(R.string.Generic_SharePhoto))
                        intent.type = "message/rfc822"
                    }

                    // pm is non-null here because resInfo could only come from it. The label and
                    // icon come from the resolved activity so the entry looks like the app's own.
                    intentList.add(LabeledIntent(intent, packageName, ri.loadLabel(pm!!), ri.icon))
                }
            }
        }
        // Appended after the loop, so the clipboard option is present even when no package
        // matched.
        intentList.add(LabeledIntent(clipboardIntent, "", 1, 1))
        // EXTRA_INITIAL_INTENTS makes the chooser list these labeled intents together with its own
        // matches for the email intent.
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
        // The chooser result comes back in onActivityResult under SHARE_MEDIA_REQUEST_CODE.
        startActivityForResult(openInChooser, SHARE_MEDIA_REQUEST_CODE)
    }

    override fun showDeleteImageDialog(entity: ImageDetailsEntity) {
        // Only Yes calls the presenter; No just dismisses the dialog, and nothing changes.
        AlertDialog.Builder(context)
                .setTitle(getString(R.string.Generic_DeleteImage))
                .setMessage(getString(R.string.Generic_DeleteImageConfirmation))
                .setPositiveButton(getString(R.string.Generic_Yes)) { dialog, which -> mPresenter.onDeleteImage() }
                .setNegativeButton(getString(R.string.Generic_No)) { dialog, which -> dialog.dismiss() }
                .create().show()
    }

    override fun showReportImageDialog(entity: ImageDetailsEntity) {
        val options = arrayOf<CharSequence>(getString(R.string.Generic_ReportInappropriateContent),
                getString(R.string.Generic_ReportStolenMedia),
                getString(R.string.Generic_ReportLowQuality),
                getString(R.string.Generic_Report))
        // context!! throws when the fragment is detached.
        val builder = android.support.v7.app.AlertDialog.Builder(context!!)
        builder.setTitle(getString(R.string.Generic_ReportConfirmationMessage))
        // Each of the four options, whatever its index, makes the same presenter call and then
        // closes the dialog.
        builder.setItems(options) { dialog, which ->
            mPresenter.onReportImage()
            dialog.dismiss()
        }
        builder.show()
    }

    override fun showBuyDialog(entity: ImageDetailsEntity) {
        // The popup is built in code and added on top of the content coordinator instead of being
        // shown as a dialog.
        val popup = AgoraBuyPopup(activity, null)
        val mediaId = entity.mediaId
        val thumbnail = entity.imagesEntity.thumbnail
        popup.setupPopup(mediaId, "10,00\$", thumbnail)
        mBinding.contentCoordinator.addView(popup)
        val lp = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        lp.gravity = Gravity.BOTTOM
        // Setting the height afterwards replaces the WRAP_CONTENT given above, so the popup fills
        // the coordinator's height with bottom gravity.
        lp.height = MATCH_PARENT
        popup.layoutParams = lp
    }

    override fun navigateToFullScreenImage(imageId: String, authorName: String) {
        // This overload is for images identified by id; the overload below opens a local file
        // instead.
        with(activity as BaseNavigationActivity) {
            pushFragment(navigator.navigateToFullScreenImageFragment(imageId, authorName))
        }
    }

    override fun navigateToFullScreenImage(localFile: File, authorName: String) {
        with(activity as BaseNavigationActivity) {
            pushFragment(navigator.navigateToFullScreenImageFragment(localFile, authorName))
        }
    }

    override fun showImageLoadingError() {
        // The error can arrive after the fragment is detached, and getString would then throw, so
        // nothing is popped in that case.
        if (isAdded) {
            popFragmentWithResultCancel(getString(R.string.Error_ImageLoading))
        }
    }

    override fun showHashtagsLoadingError() {
        showErrorSnackbar(getString(R.string.Generic_Error))
    }

    override fun setAuthorImage(imageUrl: String) {
        mBinding.fragmentImageDetailContent.setAuthorPicture(imageUrl)
    }

    override fun setAuthorName(authorName: String) {
        mBinding.fragmentImageDetailContent.setAuthorName(authorName)
    }

    override fun setAuthorLevel(authorLevel: String) {
        mBinding.fragmentImageDetailContent.setAuthorLevel(authorLevel)
    }

    override fun setMainImage(imageUrl: String) {
        mBinding.fragmentImageDetailContent.loadMainImage(imageUrl)
    }

    override fun setMainFromLocal(file: File) {
        mBinding.fragmentImageDetailContent.setImage(file)
    }

    override fun setIsImageStarred(isStarred: Boolean) {
        mBinding.fragmentImageDetailContent.setIsStarred(isStarred)
    }

    override fun setImageStarsCount(count: Int) {
        mBinding.fragmentImageDetailContent.setStarsCount(count)
    }

    override fun setImageAsWinner(requestTitle: String) {

    }

    override fun setImageAsNominated(requestTitle: String) {

    }

    override fun setImageDate(date: String) {
        mBinding.fragmentImageDetailDateTv.text = date
    }

    override fun setImageLocation(location: String) {
        mBinding.fragmentImageDetailLocationTv.text = location
    }

    override fun setImageDescription(description: String) {
        mBinding.fragmentImageDetailDescriptionTv.text = description
    }

    override fun setImageHashtags(hashtags: String) {
        mBinding.fragmentImageDetailTagsTv.text = hashtags
    }

    override fun hideHashtagsList() {
        mBinding.fragmentImageDetailTagsTv.visibility = View.GONE
    }

    override fun hideLocationView() {
        mBinding.fragmentImageDetailLocationTv.visibility = View.GONE
    }

    override fun showImageDescription() {
        mBinding.fragmentImageDetailDateTv.visibility = View.VISIBLE
    }

    override fun navigateToUserProfile(userId: String) {
        with(activity as BaseNavigationActivity) {
            pushFragment(navigator.navigateToProfileFragment(userId))
        }
    }

    override fun setRelationshipStatusHideLayout() {
        mBinding.fragmentImageDetailContent.setRelationshipStatusHideLayout()
    }

    override fun setRelationshipStatusLoading() {
        mBinding.fragmentImageDetailContent.setRelationshipStatusLoading()
    }

    override fun setRelationshipStatusCanFollow() {
        mBinding.fragmentImageDetailContent.setRelationshipStatusCanFollow()
    }

    override fun setRelationshipStatusAlreadyFollowed() {
        mBinding.fragmentImageDetailContent.setRelationshipStatusAlreadyFollowed()
    }

    override fun navigateToLogin() {
        (activity as BaseNavigationActivity).navigator.navigateToOnBoardingWithResult(this, LOGIN_REQUEST_CODE)
    }

    override fun disableStarClick() {
        mBinding.fragmentImageDetailContent.disableStarClick()
    }

    override fun enableStarClick() {
        mBinding.fragmentImageDetailContent.enableStarClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Login only reloads the presenter's data on RESULT_OK. Share calls onMediaShared for any
        // result code, including a cancelled chooser.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.reloadInfo()
            }
        } else if (requestCode == SHARE_MEDIA_REQUEST_CODE) {
            mPresenter.onMediaShared()
        }
    }

    override fun hideImageResolutionLayout() {
        mBinding.fragmentImageDetailMetadataLayout.visibility = View.GONE
    }

    override fun hideBuyBag() {
        mBinding.fragmentImageDetailContent.hideBuyBag()
    }

    override fun showBuyBag() {
        mBinding.fragmentImageDetailContent.showBuyBag()
    }

    override fun hideImageDate() {
        mBinding.fragmentImageDetailDateTv.visibility = View.GONE
    }

    override fun hideImageDescription() {
        mBinding.fragmentImageDetailDescriptionTv.visibility = View.GONE
    }

    override fun setImageResolution(resolution: String) {
        mBinding.fragmentImageDetailImageSizeTv.text = resolution
    }

    override fun navigateToRequestDetails(requestId: String) {
        (activity as BaseNavigationActivity).let {
            it.pushFragment(it.navigator
                    .navigateToRequestDetailFragment(requestId))
        }
    }

    override fun createPresenter() {
        // The fragment passes itself to the presenter as its view, which closes the view–presenter
        // loop.
        mPresenter = ImageDetailPresenter(this)
    }

    @StringRes
    override fun getScreenName(): Int {
        return R.string.image_detail_fragment
    }

    companion object {
        /**
         * The request codes differ so onActivityResult can tell login results from share results.
         */
        private val LOGIN_REQUEST_CODE = 1001
        private val SHARE_MEDIA_REQUEST_CODE = 2001
        /**
         * Public so callers can pass it to newInstance(mediaId, trendingCode) and get the trending
         * title.
         */
        val TOP_PHOTOS_CODE = 3001
        private val MEDIA_ID_KEY = "mediaIdKey"
        private val LOCAL_IMAGE_ENTITY_KEY = "imageEntityKey"
        private val REQUEST_ID_KEY = "requestIdKey"
        private val USER_ID_KEY = "userIdKey"
        val TOP_PHOTOS_KEY = "trendingKey"

        fun newInstance(mediaId: String): ImageDetailFragment {
            val imageDetailFragment = ImageDetailFragment()
            val args = Bundle()
            args.putString(MEDIA_ID_KEY, mediaId)
            imageDetailFragment.arguments = args
            return imageDetailFragment
        }

        fun newInstance(entity: ImageDetailsEntity): ImageDetailFragment {
            val imageDetailFragment = ImageDetailFragment()
            val args = Bundle()
            args.putParcelable(LOCAL_IMAGE_ENTITY_KEY, entity)
            imageDetailFragment.arguments = args
            return imageDetailFragment
        }

        /**
         * Reuses the single-id factory and adds the request id to the same bundle. That bundle was
         * just set, so the safe call always runs.
         */
        fun newInstance(mediaId: String, requestId: String): ImageDetailFragment {
            val imageDetailFragment = newInstance(mediaId)
            val arguments = imageDetailFragment.arguments
            arguments?.putString(REQUEST_ID_KEY, requestId)
            return imageDetailFragment
        }

        /**
         * Any int is stored, but only a value equal to TOP_PHOTOS_CODE changes the toolbar title
         * in setToolbarUsername.
         */
        fun newInstance(mediaId: String, trendingCode: Int): ImageDetailFragment {
            val imageDetailFragment = newInstance(mediaId)
            val arguments = imageDetailFragment.arguments
            arguments?.putInt(TOP_PHOTOS_KEY, trendingCode)
            return imageDetailFragment
        }
    }

}
