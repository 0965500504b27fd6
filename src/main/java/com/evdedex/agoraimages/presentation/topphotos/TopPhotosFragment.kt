/*
 * Shows a vertical list of top photos and turns taps in the list into emissions on RxJava
 * PublishSubjects. Those subjects reach outside code only through the callbacks handed to
 * onGetTopMedia, onStar, onFollow, onReport and onDelete, and results come back through
 * onTopMediaItemsLoaded, onStarSuccess, onFollowSuccess and the error callbacks. Star and follow
 * taps pass through pipelines that drop items still held in the blockStar and blockFollow sets, so
 * a repeat tap is ignored until a success or error callback releases the item. PublishSubjects do
 * not replay, so the subscribe methods must run before the first emission, or that emission is
 * lost.
 */
package com.evdedex.agoraimages.presentation.topphotos

import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.AgoraBuyPopup
import com.evdedex.agoraimages.customviews.ClipboardActivity
import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import com.evdedex.agoraimages.databinding.FragmentTopPhotosBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.media.ImageDetailsEntity
import com.evdedex.agoraimages.entitites.media.ShortImageDetailsEntity
import com.evdedex.agoraimages.entitites.wall.TopPhotoSingleEntity
import com.evdedex.agoraimages.entitites.wall.TopPhotosListEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.imagedetail.ImageDetailFragment
import com.evdedex.agoraimages.presentation.topphotos.adapter.TopPhotosRecyclerViewAdapter
import com.evdedex.agoraimages.tracking.ErrorReporter
import com.evdedex.agoraimages.utils.SnackbarUtils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Acts as the view for the top-photos screen, as the host's navigation interface and as the
 * adapter's tap listener.
 */
class TopPhotosFragment : NewBaseFragment(), ITopPhotosFragment,
        BaseNavigationActivity.BaseNavigationInterface,
        TopPhotosRecyclerViewAdapter.TopPhotosImageListener {

    override fun createPresenter() {
    }

    override fun triggerScrollToTop() {
    }

    /**
     * Built once in onCreate, so with retainInstance it keeps its data across view rebuilds.
     */
    private lateinit var topPhotosAdapter: TopPhotosRecyclerViewAdapter

    /**
     * Reassigned in every onCreateView, so it always points at the current view hierarchy.
     */
    lateinit var binding: FragmentTopPhotosBinding

    //followStream: Emits observable with ShortImageDetailsEntity, that will perform the follow action
    private val followStream: PublishSubject<ShortImageDetailsEntity> = PublishSubject.create()

    //starsStream: Emits observable with ShortImageDetailsEntity, that will perform the star action
    private val starsStream: PublishSubject<ShortImageDetailsEntity> = PublishSubject.create()

    /**
     * Emits the entity whenever any report option is chosen, with no blocking filter.
     */
    private val reportStream: PublishSubject<ShortImageDetailsEntity> = PublishSubject.create()
    /**
     * Emits only when the delete dialog is confirmed with Yes.
     */
    private val deleteStream: PublishSubject<ShortImageDetailsEntity> = PublishSubject.create()

    //topPhotosStream: Emits a signal that triggers loading the data for top photos
    private val topPhotosStream: PublishSubject<Boolean> = PublishSubject.create()

    private lateinit var followStreamPipeline: Observable<ShortImageDetailsEntity>    //followStreamPipeline: Emits observable for managing the flow of follow action
    /**
     * Assigned in onCreate, so onStar and onFollow must not be called before onCreate or the
     * lateinit access throws.
     */
    private lateinit var starStreamPipeline: Observable<ShortImageDetailsEntity>
    /**
     * Items stay in these sets from the tap until the matching success callback or an error callback removes them.
     */
    private val blockStar: HashSet<ShortImageDetailsEntity> = HashSet()
    /**
     * Membership uses the entity's equals and hashCode, and releaseBlocks clears both sets at once
     * rather than single items.
     */
    private val blockFollow: HashSet<ShortImageDetailsEntity> = HashSet()


    companion object {
        // Argument key written by newInstance and read back by getPositionWithMediaId to pick the
        // starting scroll position.
        private val MEDIA_ID_KEY = "mediaIdKey"

        fun newInstance(mediaId: String): TopPhotosFragment {

            val fragment = TopPhotosFragment()

            val bundle = Bundle()

            bundle.putString(MEDIA_ID_KEY, mediaId)

            fragment.arguments = bundle

            return fragment

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The retained instance keeps the adapter, subjects and block sets through configuration
        // changes, so onViewCreated can find data already loaded and skip the reload.
        retainInstance = true

        initialize()


        //setting up the star stream
        starStreamPipeline = starsStream.filter({ !blockStar.contains(it) })

        //setting up the follow stream
        followStreamPipeline = followStream.filter({ !blockFollow.contains(it) })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top_photos, container, false)

        val appCompatActivity = activity as AppCompatActivity
        // The cast throws if the host activity is not an AppCompatActivity.
        appCompatActivity.setSupportActionBar(binding.fragmentTopPhotosToolbar)

        return binding.root
    }

    override fun getScreenName(): Int {
        return R.string.top_photos_fragment
    }

    private fun initialize() {

        // The fragment is passed both to the constructor and as the click listener, so every
        // adapter callback lands in this class.
        topPhotosAdapter = TopPhotosRecyclerViewAdapter(context, this@TopPhotosFragment)

        topPhotosAdapter.setOnWallImageClickedListener(this@TopPhotosFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecyclerView()

        setUpListeners()

        // After a retained-instance rebuild the adapter still holds data, so the list is shown at
        // once and no new request is emitted.
        if (topPhotosAdapter.isDataAvailable) {

            binding.fragmentTopPhotosRecyclerView.visibility = View.VISIBLE
            binding.fragmentTopPhotosProgressBar.visibility = View.GONE

        } else {

            binding.fragmentTopPhotosRecyclerView.visibility = View.GONE
            binding.fragmentTopPhotosProgressBar.visibility = View.VISIBLE

            // Reaches only the subscribers present at this moment, so onGetTopMedia must have
            // subscribed already or the first load is never requested.
            topPhotosStream.onNext(true)
        }
    }

    private fun setUpListeners() {

        binding.fragmentTopPhotosToolbar.setNavigationOnClickListener {

            // Throws if the fragment is detached when the toolbar navigation icon is tapped.
            activity!!.onBackPressed()
        }
    }

    private fun setUpRecyclerView() {

        val verticalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.fragmentTopPhotosRecyclerView.layoutManager = verticalLayoutManager

        binding.fragmentTopPhotosRecyclerView.adapter = topPhotosAdapter
    }

    override fun onGetTopMedia(func: (Boolean) -> Unit) {
        // Each call adds another subscription, and the emitted value is ignored: func always
        // receives false.
        topPhotosStream.subscribe { func(false) }
    }

    override fun onTopMediaItemsLoaded(data: TopPhotosListEntity) {

        binding.fragmentTopPhotosRecyclerView.visibility = View.VISIBLE
        binding.fragmentTopPhotosProgressBar.visibility = View.GONE

        topPhotosAdapter.addData(data.topPhotosList)

        // Scrolls to the item whose id matches the launch argument, or to position 0 when none
        // matches.
        binding.fragmentTopPhotosRecyclerView.layoutManager.scrollToPosition(getPositionWithMediaId(data))
    }

    private fun getPositionWithMediaId(data: TopPhotosListEntity): Int {

        val mediaId: String? = arguments?.getString(MEDIA_ID_KEY)

        var position = 0

        // Example: ids [a, b, c] with argument "b" gives indexOf 1. If no id matches, or the
        // argument is absent so mediaId is null, position stays 0. With several matches, forEach
        // overwrites position, so the last match's indexOf result is returned.
        data.topPhotosList
                .filter { it.mediaId == mediaId }
                .forEach { position = data.topPhotosList.indexOf(it) }

        return position
    }

    /*
                          AdapterListener implementation
    =====================================================================================*/
    override fun onAuthorLayoutClicked(entity: TopPhotoSingleEntity) {
        navigateToProfile(entity.authorId)
    }

    override fun onImageClicked(entity: TopPhotoSingleEntity) {

        // A photo with a local image opens detail from an entity built locally; otherwise detail
        // is opened by media id with the top-photos code.
        if (entity.localImage != null) {
            val imageDetailsEntity = ImageDetailsEntity(entity)
            navigateToImageDetailWithLocaEntity(imageDetailsEntity)
        } else {
            navigateToImageDetail(entity.mediaId, ImageDetailFragment.TOP_PHOTOS_CODE)
        }
    }

    override fun onFollowIconClicked(entity: TopPhotoSingleEntity) {
        // The emission passes through followStreamPipeline, which drops it while the item is in
        // blockFollow.
        followStream.onNext(entity)
    }

    override fun onStarClicked(entity: TopPhotoSingleEntity) {
        // Dropped by starStreamPipeline while the item is still in blockStar.
        starsStream.onNext(entity)
    }

    override fun onImageMenuClicked(entity: TopPhotoSingleEntity) {
        // When logged out the menu tap does nothing.
        if (Session.getInstance().isUserLoggedIn()) {
            // The user's own photo offers deletion; anyone else's photo offers reporting.
            if (Session.isUserOwnId(context, entity.authorId)) {
                showDeleteImageDialog(entity)
            } else {
                showReportImageDialog(entity)
            }
        }
    }

    private fun showDeleteImageDialog(entity: TopPhotoSingleEntity) {

        val builder = AlertDialog.Builder(applicationContextOrCurrentContext)
                .setTitle(getString(R.string.Generic_DeleteImage))
                .setMessage(getString(R.string.Generic_DeleteImageConfirmation))
                .setPositiveButton(getString(R.string.Generic_Yes), { dialog, which ->
                    deleteStream.onNext(entity)
                    dialog.dismiss()
                })

                .setNegativeButton(getString(R.string.Generic_No), { dialog, which ->
                    dialog.dismiss()
                })


        val dialog = builder.create()
        dialog.show()
    }

    private fun showReportImageDialog(entity: TopPhotoSingleEntity) {

        val options = arrayOf<CharSequence>(
                getString(R.string.Generic_ReportInappropriateContent),
                getString(R.string.Generic_ReportStolenMedia),
                getString(R.string.Generic_ReportLowQuality),
                getString(R.string.Generic_Report))

        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(getString(R.string.Generic_ReportConfirmationMessage))

        // All four options emit the same entity and the chosen index is discarded. The success
        // snackbar appears right after emitting, without waiting for any result.
        builder.setItems(options) { dialog, _ ->
            reportStream.onNext(entity)
            dialog.dismiss()

            SnackbarUtils.showMessage(rootView, getString(R.string.Report_Success))
        }

        builder.create().show()
    }

    override fun onShareMenuClicked(entity: TopPhotoSingleEntity) {


        if (Session.getInstance().isUserLoggedIn()) {

            val mediaId = entity.mediaId

            // The share link is the SHARE_MEDIA_URL resource formatted with the media id, and it
            // feeds every share target below.
            val link = String.format(getString(R.string.SHARE_MEDIA_URL), mediaId)

            val username = Session.getInstance().getUserInformation(activity?.applicationContext).userName

            val author = entity.authorUsername

            val res: Resources? = activity?.resources

            // The chooser's base target: an email-type send whose package is pinned if an
            // installed package name contains "android.email".
            val emailIntent = Intent()
            emailIntent.action = Intent.ACTION_SEND
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, res?.getString(R.string.Generic_SharePhoto))
            emailIntent.putExtra(Intent.EXTRA_TEXT, res?.getString(R.string.Generic_ShareMediaEmailBody,
                    link, author, username))
            emailIntent.type = "message/rfc822"
            val pm: PackageManager? = activity?.packageManager
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"

            val clipboardIntent = Intent(context, ClipboardActivity::class.java)
            clipboardIntent.data = Uri.parse(link)


            val openInChooser = Intent.createChooser(
                    emailIntent,
                    res?.getString(R.string.Generic_ShareChooseApp))

            // Finds activities that accept plain-text ACTION_SEND; each is then kept or skipped by
            // substring checks on its package name.
            val resInfo = pm?.queryIntentActivities(sendIntent, 0)
            val intentList = ArrayList<LabeledIntent>()

            if (resInfo != null) {
                for (ri in resInfo) {

                    val packageName = ri.activityInfo.packageName
                    // If several packages match, the last one checked sets the email package.
                    if (packageName.contains("android.email")) {
                        emailIntent.`package` = packageName
                    } else if (packageName.contains("twitter") || packageName.contains("facebook") || packageName.contains("android.gm")) {
                        val intent = Intent()
                        intent.component = ComponentName(packageName, ri.activityInfo.name)
                        intent.action = Intent.ACTION_SEND
                        intent.type = "text/plain"

                        if (packageName.contains("twitter")) {
                            intent.putExtra(Intent.EXTRA_TEXT, res?.getString(R.string.Generic_SharePhoto) + String.format("\n%s", link))
                        } else if (packageName.contains("facebook")) {
                            intent.putExtra(Intent.EXTRA_TEXT, link)
                        } else if (packageName.contains("android.gm")) {
                            intent.putExtra(Intent.EXTRA_TEXT, res?.getString(R.string.Generic_ShareMediaEmailBody,
                                    link, author, username))
                            intent.putExtra(Intent.EXTRA_SUBJECT, res?.getString(R.string.Generic_SharePhoto))
                            intent.type = "message/rfc822"
                        }

                        intentList.add(LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon))
                    }
                }
            }

            // The clipboard entry is always appended, carrying the link as its data URI.
            intentList.add(LabeledIntent(clipboardIntent, "", 1, 1))

            // These extra targets are listed in the chooser alongside the apps that handle
            // emailIntent.
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())

            // If the fragment is no longer attached, activity is null and nothing is started.
            activity?.startActivity(openInChooser)
        } else {
            navigateToLoginScreen()
        }
    }

    override fun onBuyBagClicked(entity: TopPhotoSingleEntity) {

        if (Session.getInstance().isUserLoggedIn()) {
            showBuyDialog(entity)
        } else {
            navigateToLoginScreen()
        }
    }

    /*
                            subscriptions for this adapterListener
    =======================================================================================================================*/
    override fun onStar(func: (ShortImageDetailsEntity) -> Unit) {

        // When logged in, the item is blocked and its star toggled in the adapter before func
        // runs. func is called even when logged out, with no block or toggle. The cast holds
        // because starsStream is fed only by onStarClicked with TopPhotoSingleEntity values.
        starStreamPipeline.subscribe {

            if (Session.getInstance().isUserLoggedIn()) {
                blockStar.add(it)

                topPhotosAdapter.toggleStar(it as TopPhotoSingleEntity, context)
            }
            func(it)

        }


    }

    override fun onFollow(func: (ShortImageDetailsEntity) -> Unit) {

        followStreamPipeline.subscribe {

            if (Session.getInstance().isUserLoggedIn()) {
                // Same pattern as onStar: block and toggle locally first, then call func either
                // way.
                blockFollow.add(it)

                topPhotosAdapter.toggleFollow(it as TopPhotoSingleEntity)
            }
            func(it)
        }
    }

    override fun onStarSuccess(data: ShortImageDetailsEntity) {

        // Unblocks the item so the next tap passes the filter, then redraws the whole list.
        blockStar.remove(data)

        topPhotosAdapter.notifyDataSetChanged()


    }

    override fun onFollowSuccess(data: ShortImageDetailsEntity) {
        // Mirrors onStarSuccess for the follow state.
        blockFollow.remove(data)

        topPhotosAdapter.notifyDataSetChanged()

    }

    override fun onReport(func: (ShortImageDetailsEntity) -> Unit) {
        reportStream.subscribe { func(it) }
    }

    override fun onDelete(func: (ShortImageDetailsEntity) -> Unit) {
        deleteStream.subscribe { func(it) }
    }

    override fun onNoInternetConnection() {
        // Clears every blocked item, not only the failed one, and leaves any local toggle as it
        // is.
        releaseBlocks()
        showErrorSnackbar(getString(R.string.Generic_Error))
    }

    private fun releaseBlocks() {
        blockStar.clear()
        blockFollow.clear()
    }

    override fun onHttpError(error: HttpErrorException) {

        releaseBlocks()
        showErrorSnackbar(getString(R.string.Generic_Error))

        // Also reports the HTTP error after releasing blocks and telling the user.
        ErrorReporter.getInstance().log(error)
    }

    private fun showBuyDialog(entity: ShortImageDetailsEntity) {

        // Each call adds a new popup view to contentParentLayout, and earlier ones are not removed
        // here.
        val popup = AgoraBuyPopup(activity, null)

        val mediaId = entity.mediaId

        val thumbnail = entity.imagesEntity.thumbnail

        popup.setupPopup(mediaId, "100$", thumbnail)

        binding.contentParentLayout.addView(popup)

        val lp = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        lp.gravity = Gravity.BOTTOM

        // Overrides the WRAP_CONTENT height set just above, so the popup spans the full height
        // with bottom gravity.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT

        popup.layoutParams = lp
    }

    /*
                    navigation functions to the upper layers
    ================================================================================================*/
    override fun onUserNotAuthenticatedError(error: UserNotAuthenticatedException) {

        navigateToLoginScreen()
    }

    private fun navigateToLoginScreen() {
        // Each navigation helper casts the host to BaseNavigationActivity, which throws for any
        // other host.
        val activity = activity as BaseNavigationActivity
        activity.navigator.navigateToOnBoarding(this)

    }

    private fun navigateToProfile(userId: String) {
        val activity = activity as BaseNavigationActivity
        val fragment = activity.navigator.navigateToProfileFragment(userId)

        // The profile fragment is built by the navigator and then pushed by the activity, in that
        // order.
        activity.pushFragment(fragment)
    }

    private fun navigateToImageDetail(mediaId: String, code: Int) {

        val activity = activity as BaseNavigationActivity
        val fragment = activity.navigator.navigateToImageDetailFragment(mediaId, code)
        activity.pushFragment(fragment)
    }

    private fun navigateToImageDetailWithLocaEntity(localEntity: ImageDetailsEntity) {

        val activity = activity as BaseNavigationActivity
        val fragment = activity.navigator.navigateToImageDetailFragment(localEntity)
        activity.pushFragment(fragment)
    }
}
