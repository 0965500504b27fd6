/*
 * A media list fragment that shows its items inside a swipe-to-refresh layout and points the base
 * class's view lookups at that layout's binding. A pull calls loadMedias(true) with the indicator
 * on. onSuccessGetMedias reads the indicator's refreshing state to choose among three paths: build
 * the adapter on the first result, append a later batch, or replace the list after a refresh.
 * onMediaListFilled then updates the page counter, the last item id and the list's visibility
 * after each batch.
 */
package com.evdedex.agoraimages.presentation.power.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.databinding.FragmentFeedMediaListBinding
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.PhaseEntity
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.share.ShareEntity
import com.evdedex.agoraimages.presentation.mediadetail.GlobalMediaStreams
import com.evdedex.agoraimages.presentation.medialist.MediaListFragment
import com.evdedex.agoraimages.utils.actions.DelayedAction
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import io.reactivex.rxkotlin.addTo

class MediaListFragmentWithRefresh: MediaListFragment() {

    /**
     * The cast only holds once onCreateView has assigned mBinding from fragment_feed_media_list;
     * before that the `as` fails with a ClassCastException.
     */
    private val  feedRefreshIndicator : SwipeRefreshLayout
        get() = (mBinding as FragmentFeedMediaListBinding).fragmentFeedMediaListRefreshLayout

    companion object {
        val TAG : String = MediaListFragmentWithRefresh::class.java.simpleName
        fun newInstance(mediaId: String?,
                        title: String?,
                        mediaList: ArrayList<out MediaDetailEntity>,
                        keyword: String? = null,
                        paginationEnabled: Boolean = false,
                        pageSize: Int = 50,
                        lastMediaId: String? = null,
                        actionsType: Int = 1,
                        contestPhase: PhaseEntity? = null,
                        votedMediaId: String? = null,
                        shareData: ShareEntity? = null,
                        contestEntity: ContestEntity? = null,
                        scene: String? = null,
                        collection: CollectionEntity? = null,
                        requestModel: SearchMediaRequestModel? = null): MediaListFragmentWithRefresh {
            // The result is cast back, so this relies on the base factory returning the same
            // instance it was given.
            return MediaListFragment.newInstance(MediaListFragmentWithRefresh(), mediaId, title, mediaList, keyword, paginationEnabled, pageSize, lastMediaId,
                    actionsType = actionsType, contestPhase = contestPhase, votedMediaId = votedMediaId,
                    shareData = shareData, contestEntity = contestEntity, collection = collection, requestModel = requestModel, scene = scene) as MediaListFragmentWithRefresh
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view built by super is discarded and mBinding is replaced with the feed layout, so
        // every getter below that casts mBinding resolves against it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_feed_media_list, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val disposable = GlobalMediaStreams.mediaPoweredStream.subscribe {
        }
        disposable.addTo(disposables)
    }

    override fun getRecyclerView(): RecyclerView {
        return (mBinding as FragmentFeedMediaListBinding).fragmentNewMediaListRv
    }

    override fun getSkeletonView(): FrameLayout {
        return (mBinding as FragmentFeedMediaListBinding).fragmentNewMediaListSkeleton
    }

    /**
     * Called only from the first-load branch of onSuccessGetMedias, so the refresh listener is
     * attached once, when the adapter is first built.
     */
    override fun configureSpecificViews(mediaList: GalleryMediaDetailListEntity) {

        //handle refresh
        (mBinding as FragmentFeedMediaListBinding).fragmentFeedMediaListRefreshLayout.setOnRefreshListener {
            refreshFeed()
        }
    }

    private fun refreshFeed() {
        // Setting the flag before loading makes the next onSuccessGetMedias take the replace
        // branch rather than the append branch.
        feedRefreshIndicator.isRefreshing = true
        loadMedias(true)
    }

    override fun onSuccessGetMedias(mediaList: GalleryMediaDetailListEntity) {

        if (isActive()) {

            // No adapter means this is the first result, so the list is seeded into mMediaList and
            // the adapter and views are built.
            if (mediaListAdapter == null) {

                mediaList.medias?.let {
                    mMediaList.addAll(it)
                }
                setUpMediaList()
                onMediaListFilled(mediaList.medias)
                configureSpecificViews(mediaList)
            } else if (!feedRefreshIndicator.isRefreshing) {
                mediaListAdapter?.addMedias(mediaList.medias)
                onMediaListFilled(mediaList.medias)
            } else {
                getRecyclerView().scrollToPosition(0)
                mediaListAdapter?.medias?.clear()
                mediaListAdapter?.notifyDataSetChanged()
                // The counter is reset so that onMediaListFilled brings it to 1 after the reload,
                // as it would after a first load.
                mPaginationSince = 0
                // The indicator stays on for the 500 ms delay. Any result that arrives in that
                // window also sees isRefreshing as true and takes this branch again.
                DelayedAction().doAction {
                    mediaListAdapter?.addMedias(mediaList.medias)
                    mediaListAdapter?.notifyDataSetChanged()
                    feedRefreshIndicator.isRefreshing = false
                    onMediaListFilled(mediaList.medias)
                }.withDelay(500L).execute()
            }
        }
    }

    private fun onMediaListFilled(medias: List<MediaDetailEntity>?) {
        hideLoading()
        // Counts batches shown: 1 after the first load, plus 1 for each appended page, and back to
        // 1 after a refresh.
        mPaginationSince++
        itemsLoadedListener?.onItemsLoaded(medias, mediaListAdapter?.itemCount?:0)

        // A missing adapter counts as 0 items and so shows the empty state.
        if((mediaListAdapter?.itemCount?:0) > 0) {
            mLastMediaId = mediaListAdapter?.medias?.last()?.id
            getEmptyStateView()?.gone()
            getRecyclerView().visible()
        }
        else {
            getRecyclerView().gone()
            getEmptyStateView()?.visible()
        }
    }

    /**
     * With no empty-state view, the safe calls in onMediaListFilled do nothing, and an empty
     * result only hides the RecyclerView.
     */
    override fun getEmptyStateView(): FrameLayout? {
        return null
    }
}
