/*
 * Shows the details of one photo or video, either from an entity passed in the arguments or by
 * fetching it by id. When no entity was passed, onCreateView emits on getMediaDetailsStream, which
 * reaches the fetch function registered through getMediaDetails; the result comes back through
 * onSuccessGetMediaDetails or onErrorGetMediaDetails. showMediaDetails builds a photo or video
 * detail view into the container and keeps it in mMediaDetailView, which the lifecycle callbacks
 * use to play and pause video. Between onStart and onStop the fragment follows the global update
 * and delete streams for its media id.
 */
package com.evdedex.agoraimages.presentation.mediadetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.media.AIMediaDetailView
import com.evdedex.agoraimages.customviews.media.AIMediaVideoDetailView
import com.evdedex.agoraimages.customviews.media.AIVideoView
import com.evdedex.agoraimages.databinding.FragmentMediaDetailBinding
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaImageDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaVideoDetailEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.contests.container.ContestContainerFragment
import com.evdedex.agoraimages.utils.extensions.argument
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.R
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class MediaDetailFragment : NewBaseFragment(), IMediaDetailFragment {

    /**
     * A PublishSubject only delivers to current subscribers, so the fetch request sent in
     * onCreateView reaches the fetch function only if getMediaDetails subscribed before then.
     */
    private val getMediaDetailsStream = PublishSubject.create<Any>()
    /**
     * Read from the arguments; width and height are 0 when newInstance was called without them.
     */
    private val mediaId by argument<String>(KEY_MEDIA_ID)
    private val mediaPhotoWidth by argument<Int>(KEY_MEDIA_WIDTH)
    private val mediaPhotoHeight by argument<Int>(KEY_MEDIA_HEIGHT)
    private val title by optArgument<String>(KEY_TITLE)

    /**
     * Set from the arguments in onCreate or after a successful fetch; its isVideo flag decides
     * which view is built and whether the lifecycle callbacks touch playback.
     */
    private var media: MediaDetailEntity? = null

    /**
     * Null until showMediaDetails runs; when media.isVideo is true it holds an
     * AIMediaVideoDetailView, which the casts in the play and pause callbacks depend on.
     */
    private var mMediaDetailView: AIMediaDetailView? = null
    private var disposableMediaUpdated: Disposable? = null
    private var disposableMediaDeleted: Disposable? = null

    lateinit var mBinding: FragmentMediaDetailBinding

    companion object {
        val TAG = "MediaDetailFragment"

        val KEY_MEDIA_ID = "mediaId"
        val KEY_MEDIA_WIDTH = "mediaWidth"
        val KEY_MEDIA_HEIGHT = "mediaHeight"
        val KEY_MEDIA = "media"
        val KEY_TITLE = "title"

        /**
         * A null media still gets stored under KEY_MEDIA, so the key is always present in bundles
         * built here.
         */
        fun newInstance(
            mediaId: String,
            photoWidth: Int = 0,
            photoHeight: Int = 0,
            media: MediaDetailEntity? = null,
            title: String? = null
        ): MediaDetailFragment {
            val fragment = MediaDetailFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_MEDIA_ID, mediaId)
                putInt(KEY_MEDIA_WIDTH, photoWidth)
                putInt(KEY_MEDIA_HEIGHT, photoHeight)
                putParcelable(KEY_MEDIA, media)
                putString(KEY_TITLE, title)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // For example, newInstance("42") stores KEY_MEDIA with a null value, so the key
            // exists, getParcelable returns null, media stays null and onCreateView asks for a
            // fetch.
            it.takeIf { it.containsKey(KEY_MEDIA) }?.apply {
                media = requireArguments().getParcelable(KEY_MEDIA)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_detail, container, false)

        // The view is built here when an entity was passed, so it already exists when
        // onViewCreated reserves space for the photo.
        if (media == null) {
            getMediaDetailsStream.onNext(Any())
        } else {
            this.showMediaDetails(media!!)
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.fragmentMediaDetailToolbar.setLeftIconOnClickListener {
            activity?.onBackPressed()
        }

        // Does nothing if no detail view has been built yet, such as while details are still being
        // fetched.
        mMediaDetailView?.reserveSpaceForPhoto(mediaPhotoWidth, mediaPhotoHeight)

        // When an entity was passed, this runs after showMediaDetails and overrides its generic
        // title; a fetch that completes later replaces this title with the generic one.
        title?.let {
            mBinding.fragmentMediaDetailToolbar.setNavTitle(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the disposals in onStop, so updates only reach a started fragment and are
        // resubscribed each time it starts again.
        subscribeToMediaUpdates()
    }

    override fun onResume() {
        super.onResume()
        // isVideo is the same flag showMediaDetails uses to choose the view type, so the cast
        // matches what was built.
        if (mMediaDetailView != null && media != null && media!!.isVideo) {
            (mMediaDetailView as AIMediaVideoDetailView).mediaView.play()
        }
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        if (mMediaDetailView != null && media != null && media!!.isVideo) {
            (mMediaDetailView as AIMediaVideoDetailView).mediaView.play()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mMediaDetailView != null && media != null && media!!.isVideo) {
            (mMediaDetailView as AIMediaVideoDetailView).mediaView.pause()
        }
    }

    override fun onFragmentPaused() {
        super.onFragmentPaused()
        if (mMediaDetailView != null && media != null && media!!.isVideo) {
            (mMediaDetailView as AIMediaVideoDetailView).mediaView.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        // Only live subscriptions are disposed; the fields are reassigned on the next onStart.
        if (disposableMediaUpdated?.isDisposed == false) disposableMediaUpdated?.dispose()
        if (disposableMediaDeleted?.isDisposed == false) disposableMediaDeleted?.dispose()
    }

    override fun showLoadingDialog() {
        // Drives both the fragment's own loading view and the detail view's loader, if one exists.
        mBinding.fragmentMediaDetailLoading.startLoad()
        mMediaDetailView?.startLoad()
    }

    override fun hideLoadingDialog() {
        mBinding.fragmentMediaDetailLoading.endLoad()
        mMediaDetailView?.endLoad()
    }

    /**
     * Each call adds a subscription tracked in disposables; every emission on the stream calls
     * func with this fragment's media id.
     */
    override fun getMediaDetails(func: (mediaId: String) -> Unit) {
        getMediaDetailsStream.subscribe {
            func(mediaId)
        }.addTo(disposables)
    }

    override fun onSuccessGetMediaDetails(mediaDetailsEntity: MediaDetailEntity) {
        // Results that arrive while isActive() is false or after the state was saved are dropped,
        // so no view is built at that point.
        if (!isActive() || isStateSaved) return

        this.media = mediaDetailsEntity
        this.showMediaDetails(mediaDetailsEntity)
    }

    override fun onErrorGetMediaDetails() {
        if (!isActive() || isStateSaved) return

        // On failure, shows a generic error and leaves this screen.
        snackbar(getString(R.string.Generic_Error))
        (activity as BaseNavigationActivity).popNewFragment()
    }

    private fun showMediaDetails(mediaDetailsEntity: MediaDetailEntity) {
        // The casts assume isVideo matches the entity subclass: videos are MediaVideoDetailEntity
        // and everything else is MediaImageDetailEntity.
        if (mediaDetailsEntity.isVideo) {
            this.showVideoDetails(mediaDetailsEntity as MediaVideoDetailEntity)
        } else {
            this.showPhotoDetails(mediaDetailsEntity as MediaImageDetailEntity)
        }
    }

    private fun showPhotoDetails(mediaPhotoDetailEntity: MediaImageDetailEntity) {
        mMediaDetailView = AIMediaDetailView(requireContext())
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        mMediaDetailView?.layoutParams = params
        (mMediaDetailView as AIMediaDetailView?)?.apply {
            // The actions type depends on the first fragment in the fragment manager, not on this
            // fragment's own parent.
            val parentFragment = fragmentManager?.fragments?.get(0)
            this.setExpandByDefault(true)
            // Media shown inside a contest gets a different set of actions
            this.setActionsType(if (parentFragment is ContestContainerFragment) 6 else 1)
            this.showMediaDetailInfo(mediaPhotoDetailEntity, 0)
        }

        mBinding.fragmentMediaDetailViewContainer.apply {
            // Clearing first means a repeated show call replaces the old detail view instead of
            // stacking a second one.
            this.removeAllViews()
            this.addView(mMediaDetailView)
        }

        mBinding.fragmentMediaDetailToolbar.setNavTitle(getString(R.string.DetailImage_TitlePhoto))
    }

    private fun showVideoDetails(mediaVideoDetailEntity: MediaVideoDetailEntity) {
        // Mirrors showPhotoDetails, but also tags the player and starts playback as soon as the
        // view is attached.
        mMediaDetailView = AIMediaVideoDetailView(requireContext())
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        mMediaDetailView?.layoutParams = params
        (mMediaDetailView as? AIMediaVideoDetailView)?.apply {
            val parentFragment = fragmentManager?.fragments?.get(0)
            this.setExpandByDefault(true)
            // Passes this fragment's TAG to the view's player manager.
            this.setPlayerManagerTag(TAG)
            this.showMediaDetailInfo(mediaVideoDetailEntity, 0)
            this.setActionsType(if (parentFragment is ContestContainerFragment) 6 else 1)
        }

        mBinding.fragmentMediaDetailViewContainer.apply {
            this.removeAllViews()
            this.addView(mMediaDetailView)
        }

        (mMediaDetailView?.mediaView as AIVideoView).play()

        mBinding.fragmentMediaDetailToolbar.setNavTitle(getString(R.string.DetaiVideo_Title))
    }

    private fun subscribeToMediaUpdates() {
        // Both streams are global, so events are filtered down to this fragment's media id.
        disposableMediaUpdated = GlobalMediaStreams.mediaUpdatedStream.subscribe { mediaEntity ->
            if (mediaEntity.id == mediaId) {
                // An update for the same id refreshes the view that is shown, if one has been
                // built.
                mMediaDetailView?.updateMediaDetailInfo(mediaEntity)
            }
        }

        // When this media is deleted elsewhere, the fragment closes itself.
        disposableMediaDeleted = GlobalMediaStreams.mediaDeletedStream.subscribe { mediaEntity ->
            if (mediaEntity.id == mediaId) {
                (activity as BaseNavigationActivity).popNewFragment()
            }
        }
    }

    /**
     * Fixed scene name that this fragment reports.
     */
    override fun getScene(): String = "MEDIA_DETAIL"

}
