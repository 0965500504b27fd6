/*
 * A full-screen media list that gives the shared MediaListFragment base its own data-bound layout
 * and toolbar. onCreateView stores the binding in mBinding, and every accessor below casts it back
 * to FragmentMediaListScreenBinding, so the binding must exist before the recycler, skeleton or
 * toolbar is requested. onPause and onResume save and restore the playing video index in the
 * shared VideoPlayerManager. configureSpecificViews retitles the toolbar once medias load.
 */
package com.evdedex.agoraimages.presentation.medialist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.FragmentMediaListScreenBinding
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestPhaseStatus
import com.evdedex.agoraimages.entitites.contest.PhaseEntity
import com.evdedex.agoraimages.entitites.media.ContestPhaseMediaDetailListEntity
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.share.ShareEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.video.VideoPlayerManager
import com.evdedex.agoraimages.utils.extensions.toStringResource

class MediaListScreenFragment : MediaListFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base result is discarded; the view returned is this screen's own binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding =  DataBindingUtil.inflate<FragmentMediaListScreenBinding>(
                inflater,
                R.layout.fragment_media_list_screen,
                container,
                false
        )
        // Stored in the base field so base code and the casts in this class use this layout.
        mBinding = binding
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the passed title; configureSpecificViews may replace it after medias load.
        setUpToolbar(mTitle)
    }

    override fun onResume() {
        super.onResume()
        // Points the shared manager back at this screen's player and at the index saved in
        // onPause.
        VideoPlayerManager.currentTag = mPlayerManagerTag
        VideoPlayerManager.currentVideoIndex = mCurrentVideoIndexAtPause
        resumeVideoPlay()
    }

    override fun onPause() {
        super.onPause()
        // The index is saved before it is cleared, so onResume can continue from the same video.
        mCurrentVideoIndexAtPause = VideoPlayerManager.currentVideoIndex
        // Setting -1 leaves no video marked as current while this screen is paused.
        VideoPlayerManager.currentVideoIndex = -1
        resetVideoPlayerManagerData()
    }

    override fun getRecyclerView(): RecyclerView {
        return (mBinding as FragmentMediaListScreenBinding).fragmentNewMediaListRv
    }

    override fun getSkeletonView(): FrameLayout {
        return (mBinding as FragmentMediaListScreenBinding).fragmentNewMediaListSkeleton
    }

    /**
     * This screen has no empty-state view.
     */
    override fun getEmptyStateView(): FrameLayout? {
        return null
    }

    override fun configureSpecificViews(mediaList : GalleryMediaDetailListEntity){
        val mediaListEntity = mediaList
        var titleToShow: String? = null
        if(mediaListEntity is ContestPhaseMediaDetailListEntity){
            // A null requiredPhase compares unequal to the active status, so it takes the round
            // title.
            val isCurrentPhase = mediaListEntity.requiredPhase?.status == ContestPhaseStatus.ACTIVE.status
            // An active phase shows the contest title. Otherwise, for example, phase index 2 with
            // 3 voting phases formats the round string with 2 and 3.
            titleToShow = if (isCurrentPhase) mediaListEntity.contestEntity.title
            else getString(R.string.ContestDetail_RoundInfo, mediaListEntity.requiredPhaseIndex, mediaListEntity.totalVotingPhases)
            setUpToolbar(titleToShow)
        }else{
            setUpToolbar(mTitle)
        }
    }

    override fun getScene(): String? {
        return  mScene
    }

    //Private Methods
    private fun setUpToolbar(toolbarTitle: String? = null) {
        val toolbar = (mBinding as FragmentMediaListScreenBinding).fragmentNewMediaListToolbar
        toolbar.hideRightIcon()
        // The cast throws if the host activity is not a BaseNavigationActivity.
        toolbar.setLeftIconOnClickListener {
            (this.activity as BaseNavigationActivity).popNewFragment()
        }
        //Set Title
        val title = if (toolbarTitle != null) {
            // A null result from toStringResource falls back to an empty title.
            toolbarTitle.toStringResource(toolbar.context) ?: ""
        } else {
            ""
        }

        toolbar.setNavTitle(title)
    }

    //Companion Object
    companion object NewMediaListInstance {
        private val TAG = "MediaListScreenFragment"
        fun getTAG(): String {
            return TAG
        }

        /**
         * Builds the screen through the base factory and takes defaults such as a page size of 50
         * and actions type 1.
         */
        fun newInstance(mediaId: String?,
                        title: String?,
                        mediaList: ArrayList<out MediaDetailEntity>,
                        keyword: String? = null,
                        paginationEnabled: Boolean = false,
                        pageSize: Int = 50,
                        paginationSince: String? = null,
                        lastMediaId: String? = null,
                        actionsType : Int = 1,
                        contestPhase : PhaseEntity? = null,
                        votedMediaId : String? = null,
                        shareData : ShareEntity? = null,
                        contestEntity : ContestEntity? = null,
                        scene : String? = null,
                        collection : CollectionEntity? = null) : MediaListScreenFragment {
            // The cast assumes the base factory returns the same MediaListScreenFragment passed to
            // it.
            return MediaListFragment.newInstance(
                    MediaListScreenFragment(),
                    mediaId,
                    title,
                    mediaList,
                    keyword,
                    paginationEnabled,
                    pageSize,
                    lastMediaId,
                    actionsType = actionsType,
                    contestPhase = contestPhase,
                    votedMediaId = votedMediaId,
                    shareData =  shareData,
                    contestEntity =  contestEntity,
                    scene = scene,
                    collection = collection) as MediaListScreenFragment
        }
    }
}
