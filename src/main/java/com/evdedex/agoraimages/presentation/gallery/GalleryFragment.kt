/*
 * Shows media search results in a three-column grid that loads further pages as the user scrolls,
 * with a presenter doing the fetching through the IGalleryFragment callbacks. A request flows from
 * requestData into getMediasStream, which runs the function the presenter registered in
 * getGalleryMedias; the presenter then answers with onSuccessGetGalleryMedias or
 * onErrorGetGalleryMedias. Those callbacks fill the adapter, advance currentPage and set
 * isLoading, which later scrolls and loadMore depend on. getMediasStream is a PublishSubject and
 * does not replay, so the presenter must call getGalleryMedias before onViewCreated emits the
 * first request, or that request is lost. Collection rename and delete use the same
 * register-then-emit pattern, and global event streams keep loaded items in sync with changes made
 * elsewhere.
 */
package com.evdedex.agoraimages.presentation.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.databinding.EmptyViewContestGalleryPhotoBinding
import com.evdedex.agoraimages.databinding.FragmentGalleryBinding
import com.evdedex.agoraimages.databinding.FragmentHashtagGalleryBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.share.ShareEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.mediadetail.GlobalMediaStreams
import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import com.evdedex.agoraimages.presentation.profile.container.ProfileFragment
import com.evdedex.agoraimages.utils.SnackbarUtils
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.extensions.visible
import com.evdedex.agoraimages.utils.listeners.InfiniteScrollListener
import com.evdedex.agoraimages.utils.listeners.OnRecyclerViewItemClickListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * The default view accessors cast mBinding to FragmentGalleryBinding, so a subclass that inflates
 * another layout must override getRecyclerView and getProgressIndicator, or those casts throw.
 */
open class GalleryFragment : NewBaseFragment(), IGalleryFragment,
    OnRecyclerViewItemClickListener<MediaDetailEntity> {

    /**
     * These values are stored under KEY_GALLERY_TYPE; getSceneForMediaList maps only 0 to 4 to a
     * scene, and the others give null.
     */
    object GalleryType {
        const val GALLERY_TYPE_SEARCH = 0
        const val GALLERY_TYPE_PROFILE = 1
        const val GALLERY_TYPE_CONTEST_PARTICIPATING = 2
        const val GALLERY_TYPE_CONTEST_ALL = 3
        const val GALLERY_TYPE_HASHTAG = 4
        const val GALLERY_COLLECTION = 5
        const val GALLERY_DISCOVER = 6
        const val GALLERY_POWERED = 7
    }

    companion object {

        val TAG = "GalleryFragment"

        /**
         * Bundle keys written by newInstance and read back by the optArgument delegates below.
         */
        val KEY_KEYWORD = "keyword"
        val KEY_EMPTY_VIEW = "emptyView"
        val KEY_TITLE = "title"
        val KEY_SECTION_TITLE = "sectionTitle"
        val KEY_SECTION_TITLE_RES_ID = "sectionTitleResId"
        val KEY_INITIAL_MEDIA_COUNT = "initialMediaCount"
        val KEY_SHARE_DATA = "shareData"
        val NSFW = "NSFW"
        val KEY_GALLERY_TYPE = "galleryType"
        val KEY_CONTEST = "contestEntity"
        val KEY_COLLECTION = "collectionEntity"
        val KEY_EDIT_COLLECTION = "showEditCollection"
        val KEY_MEDIA_TYPE = "mediaType"
        val KEY_PAGINATION_ENABLED = "paginationEnabled"

        /**
         * Only non-empty strings and non-null values are put in the Bundle, so an omitted option
         * has no key at all; mediaCount is stored under KEY_INITIAL_MEDIA_COUNT.
         */
        fun newInstance(
            keyword: String?,
            emptyViewResId: Int? = null,
            title: String? = null,
            sectionTitle: String? = null,
            sectionTitleResId: Int? = null,
            mediaCount: Int? = null,
            shareData: ShareEntity? = null,
            galleryType: Int? = null,
            mediaType: String? = null,
            paginationEnabled: Boolean = true
        ): GalleryFragment {
            return GalleryFragment().apply {
                val args = Bundle()
                // An empty keyword is left out, so the first request is built with a null keyword.
                if (TextUtils.isNotEmpty(keyword)) {
                    args.putString(KEY_KEYWORD, keyword)
                }
                if (emptyViewResId != null) {
                    args.putInt(KEY_EMPTY_VIEW, emptyViewResId)
                }
                if (TextUtils.isNotEmpty(title)) {
                    args.putString(KEY_TITLE, title)
                }
                if (TextUtils.isNotEmpty(sectionTitle)) {
                    args.putString(KEY_SECTION_TITLE, sectionTitle)
                }
                if (sectionTitleResId != null) {
                    args.putInt(KEY_SECTION_TITLE_RES_ID, sectionTitleResId)
                }
                if (mediaCount != null) {
                    args.putInt(KEY_INITIAL_MEDIA_COUNT, mediaCount)
                }
                if (shareData != null) {
                    args.putParcelable(KEY_SHARE_DATA, shareData)
                }
                if (galleryType != null) {
                    args.putInt(KEY_GALLERY_TYPE, galleryType)
                }
                if (!mediaType.isNullOrEmpty()) {
                    args.putString(KEY_MEDIA_TYPE, mediaType)
                }
                // Always written. addScrollListener tests for an explicit false, so an instance
                // without this key still paginates.
                args.putBoolean(KEY_PAGINATION_ENABLED, paginationEnabled)
                arguments = args
            }
        }
    }


    /**
     * Kept as the general binding type so subclasses can inflate other layouts; the when blocks
     * below branch on its concrete class.
     */
    var mBinding: ViewDataBinding? = null

    protected var galleryAdapter: GallerySimpleAdapter<MediaDetailEntity>? = null
    var mCollection: CollectionEntity? = null
    var scrollListener: InfiniteScrollListener<GridLayoutManager>? = null

    /**
     * A single request object that setNewKeyword, loadMore and getNextPage mutate in place and
     * emit again, and that is handed to the media list screen on a click.
     */
    protected var requestData: SearchMediaRequestModel? = null
    /**
     * Counts successful responses, empty ones included, and getNextPage uses it as the next page
     * number: after two successes it requests page 2.
     */
    protected var currentPage = 0
    protected val getMediasStream: PublishSubject<SearchMediaRequestModel> = PublishSubject.create()
    protected val editCollectionStream = PublishSubject.create<CollectionEntity>()
    protected val deleteCollectionStream = PublishSubject.create<CollectionEntity>()

    /**
     * True while a request is in flight, and left true after an empty page so that loadMore stops;
     * each response handler resets it first.
     */
    protected var isLoading = false
    /**
     * Starts from the initial count argument and grows by one for every mediaAddedStream event,
     * whoever the author is; it feeds getGallerySectionTitle.
     */
    protected var mediaCount = 0

    protected val keyword by optArgument<String>(KEY_KEYWORD)
    protected val emptyViewResId by optArgument<Int>(KEY_EMPTY_VIEW)
    protected val title by optArgument<String>(KEY_TITLE)
    protected val sectionTitle by optArgument<String>(KEY_SECTION_TITLE)
    protected val sectionTitleResId by optArgument<Int>(KEY_SECTION_TITLE_RES_ID)
    protected val shareData by optArgument<ShareEntity>(KEY_SHARE_DATA)
    protected val galleryType by optArgument<Int>(KEY_GALLERY_TYPE)
    protected val mediaType by optArgument<String>(KEY_MEDIA_TYPE)
    protected val paginationEnabled by optArgument<Boolean>(KEY_PAGINATION_ENABLED)

    /**
     * Passed to the media list screen unless pagination was explicitly disabled.
     */
    var paginationBehavior: MediaListPaginationBehavior? = null

    /**
     * Told after every response, error or empty result with the items just loaded (or null) and a
     * count.
     */
    protected var onGalleryListener: OnGalleryListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false)
        arguments?.apply {
            // Only overridden when the caller supplied a count; otherwise the field keeps its
            // current value.
            if (containsKey(KEY_INITIAL_MEDIA_COUNT)) {
                mediaCount = getInt(KEY_INITIAL_MEDIA_COUNT)
            }
        }
        // Rebuilt with each new view, so a recreated view restarts at page 0 with no cursor, on
        // the latest keyword.
        requestData = SearchMediaRequestModel(
            keyword = requestData?.keyword ?: keyword,
            page = 0,
            mediaType = mediaType
        )
        return mBinding?.root
    }

    /**
     * The grid and scroll listener are set up before the first emit, because the request
     * subscriber and the success handler both reach the RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // This request has page 0, so the subscriber clears any adapter kept from a previous view
        // before loading.
        requestData?.let { getMediasStream.onNext(it) }
        addUserUpdateSubscriptions()
        addMediaUpdateSubscriptions()
    }

    private fun addUserUpdateSubscriptions() {
        // Each loaded item with the event's authorId takes the event's follow flag; only the
        // fields change, and no adapter refresh is called here.
        RxBus.listen(MediaDetailEntity::class.java, EventIDs.USER_RELATIONSHIP_CHANGED.id)
            .subscribe {
                galleryAdapter?.medias?.filter { media ->
                    media.authorId == it.authorId
                }?.forEach { media ->
                    media.isFollowingAuthor = it.isFollowingAuthor
                }
            }.addTo(disposables)
    }

    override fun onStop() {
        super.onStop()
        // Also hides a dialog left open by renameCollection when the screen stops.
        hideLoadingDialog()
    }

    open fun setupRecyclerView() {
        // Must run first: addScrollListener casts the RecyclerView's layout manager to
        // GridLayoutManager.
        setGridLayoutManager()
        addScrollListener()
    }

    /**
     * Does nothing unless the host is a BaseNavigationActivity and requestData exists; the full
     * loaded list, the clicked id and the shared request go to the media list screen.
     */
    open fun onMediaClicked(media: MediaDetailEntity) {
        (activity as? BaseNavigationActivity)?.let { activity ->
            val title = getGalleryTitle()
            val scene = getSceneForMediaList()
            requestData?.let { request ->
                val fragment = activity.navigator.navigateToMediaListScreen(
                    galleryAdapter!!.medias,
                    media.id,
                    request,
                    title,
                    if (paginationEnabled == false) null else paginationBehavior,
                    shareData = shareData,
                    scene = scene
                )
                activity.pushFragment(fragment, fragmentTag)
            }
        }
    }

    /**
     * Precedence is explicit title, then the keyword with a hash prefix, then the generic string;
     * for example, with no title and keyword "sunset" the result is "#sunset".
     */
    open fun getGalleryTitle(): String = if (TextUtils.isNotEmpty(title)) {
        title!!
    } else if (TextUtils.isNotEmpty(requestData?.keyword)) {
        "#${requestData?.keyword}"
    } else {
        getString(R.string.Generic_Photos)
    }

    /**
     * The default ignores the count and returns the fixed section title; the media-added handler
     * calls it with the updated count.
     */
    open fun getGallerySectionTitle(mediaCount: Int?): String? =
        sectionTitle

    private fun setGalleryTitle(title: String) {
        // Only the hashtag binding has a navigation bar; for any other binding this does nothing.
        when (val bind = mBinding) {
            is FragmentHashtagGalleryBinding -> bind.fragmentGalleryNavigationBar.setNavTitle(title)
        }
    }

    open fun getRecyclerView(): RecyclerView {
        return (mBinding as FragmentGalleryBinding).fragmentGalleryRv
    }

    open fun getProgressIndicator(): View =
        (mBinding as FragmentGalleryBinding).fragmentGalleryLoading

    /**
     * Null for any binding other than FragmentGalleryBinding, so callers use safe calls.
     */
    open fun getLoadMoreIndicator(): View? = when (val bind = mBinding) {
        is FragmentGalleryBinding -> bind.fragmentGalleryLoadingMore
        else -> null
    }

    /**
     * The else branch casts, so a binding of neither type throws here.
     */
    open fun getEmptyStateView(): FrameLayout? = when (val bind = mBinding) {
        is FragmentHashtagGalleryBinding -> bind.fragmentGalleryEmptyViewFrame
        else -> (mBinding as FragmentGalleryBinding).fragmentGalleryEmptyViewFrame
    }

    open fun setUpEmptyViewState() {
        emptyViewResId?.let {
            // Only positive resource ids are inflated. Each call adds one more child to the frame
            // without removing earlier ones.
            if (it > 0) {
                val view = LayoutInflater.from(context).inflate(it, null)
                view?.let { layout ->
                    getEmptyStateView()?.apply {
                        addView(layout)
                        visible()
                    }
                }
            }
        }
    }


    open fun showLoading() {
        val itemCount = galleryAdapter?.getItemCount() ?: 0
        // The full-screen indicator appears only while the grid is empty; later pages show the
        // load-more indicator instead.
        if (itemCount == 0) {
            getProgressIndicator().visible()
        }
    }

    open fun hideLoading() {
        hideLoadingDialog()
        getProgressIndicator().gone()
    }

    /**
     * Each call adds another subscriber, so it should be called once, or func would run several
     * times for every request.
     */
    override fun getGalleryMedias(func: (SearchMediaRequestModel) -> Unit) {
        getMediasStream.subscribe { data ->
            getEmptyStateView()?.gone()
            isLoading = true

            // Page 0 marks a fresh query, either the initial load or a new keyword, so old results
            // are dropped before the reload.
            if (data.page == 0) {
                galleryAdapter?.clear()
            }
            showLoading()
            func(data)
        }.addTo(disposables)
    }

    override fun onSuccessGetGalleryMedias(mediaList: GalleryMediaDetailListEntity) {
        isLoading = false
        if (isActive()) {
            getLoadMoreIndicator()?.gone()
            hideLoading()

            // This branch needs an adapter that exists and is empty. It returns before currentPage
            // and isLoading change, so a later request can still run.
            if (galleryAdapter?.medias?.isEmpty() == true && mediaList.medias.isNullOrEmpty()) {
                setUpEmptyViewState()
                onGalleryListener?.onItemsLoaded(null, galleryAdapter?.getItemCount() ?: 0)
                return
            }

            if (galleryAdapter == null) {
                // The first non-empty response, or the first response of any kind when no adapter
                // exists, creates the adapter from that page.
                galleryAdapter = GallerySimpleAdapter(mediaList.medias as ArrayList<MediaDetailEntity>, this, title = sectionTitle)
                getRecyclerView().adapter = galleryAdapter
                getEmptyStateView()?.gone()
            } else {
                // After the view is recreated the field still holds the old adapter, but the new
                // RecyclerView has none, so it is attached again.
                if (getRecyclerView().adapter == null) {
                    getRecyclerView().adapter =  galleryAdapter
                }
                galleryAdapter!!.addMedias(mediaList.medias as ArrayList<MediaDetailEntity>)
            }

            currentPage++
            if (mediaList.medias.isNullOrEmpty()) {
                // No more pages: block further loading
                isLoading = true
                // The empty state appears only when nothing at all has been loaded. For example,
                // if the first response is empty and no adapter existed, an empty adapter is
                // created, currentPage becomes 1 and this branch shows the empty view.
                if ((galleryAdapter?.medias?.size ?: 0) == 0) {
                    setUpEmptyViewState()
                    getEmptyStateView()?.visible()
                }
                onGalleryListener?.onItemsLoaded(null, galleryAdapter?.getItemCount() ?: 0)
            } else {
                // The response's counter is reported as the gallery total.
                onGalleryListener?.onItemsLoaded(mediaList.medias, mediaList.counter)
            }
        }
    }

    override fun onErrorGetGalleryMedias() {
        // Resetting isLoading without advancing currentPage means the next scroll or loadMore asks
        // for the same page again.
        isLoading = false
        if (isActive()) {
            getLoadMoreIndicator()?.gone()
            hideLoading()
            onGalleryListener?.onItemsLoaded(null, galleryAdapter?.getItemCount() ?: 0)
        }
    }


    override fun renameCollection(func: (CollectionEntity) -> Unit) {
        // The presenter call comes before the dialog; onSuccessRenameCollection or onStop hides
        // it.
        editCollectionStream.subscribe {
            func(it)

            showLoadingDialog()
        }.addTo(disposables)
    }

    /**
     * The new name goes into the hashtag navigation bar, and the rename is published so other
     * screens can react.
     */
    override fun onSuccessRenameCollection(collectionEntity: CollectionEntity) {
        setGalleryTitle(collectionEntity.name)
        RxBus.publish(collectionEntity, EventIDs.COLLECTION_RENAMED.id)
        hideLoadingDialog()

    }


    override fun deleteCollection(func: (CollectionEntity) -> Unit) {
        deleteCollectionStream.subscribe {
            // Stored so onSuccessDeleteCollection can publish it; only the latest requested
            // collection is kept.
            mCollection = it
            func(it)
        }.addTo(disposables)
    }

    override fun onSuccessDeleteCollection() {
        mCollection?.let {
            RxBus.publish(it, EventIDs.COLLECTION_DELETED.id)
        }
    }


    override fun onDomainError(errorEntity: ErrorEntity) {
        // Search and own-media errors replace the grid with a full-screen message carrying the
        // error code; collection errors show a snackbar. Every branch that formats a code casts
        // originalException to AgoraDomainException.
        when (errorEntity) {
            is ErrorEntity.SearchMediasError, is ErrorEntity.SearchPhotographersError -> {
                showFullScreenError(
                    getString(
                        R.string.error_media_11003,
                        (errorEntity.originalException as AgoraDomainException).errorCode
                    )
                )
            }
            is ErrorEntity.GetMyMediasError -> {
                showFullScreenError(
                    getString(
                        R.string.error_media_11002,
                        (errorEntity.originalException as AgoraDomainException).errorCode
                    )
                )
            }
            is ErrorEntity.CollectionNameAlreadyExistError -> {
                val string = getString(R.string.error_collections_11155)
                SnackbarUtils.showMessageNew(view, string)
            }
            is ErrorEntity.MediaAlreadyCollectedError -> {
                val string = getString(R.string.error_collections_11151)
                SnackbarUtils.showMessageNew(view, string)
            }
            is ErrorEntity.CollectionNotFoundError -> {
                val string = getString(R.string.error_collections_11153)
                SnackbarUtils.showMessageNew(view, string)
            }
            is ErrorEntity.UserNotOwnerOfCollectionError -> {
                val string = getString(R.string.error_collections_11152)
                SnackbarUtils.showMessageNew(view, string)
            }
            is ErrorEntity.MinimumNumberOfCollectionsError -> {
                val string = getString(R.string.error_collections_11150)
                SnackbarUtils.showMessageNew(view, string)
            }
            else -> snackbar(
                getString(
                    R.string.error_generic_500,
                    (errorEntity.originalException as AgoraDomainException).errorCode
                )
            )
        }
    }

    override fun onItemClick(view: View, position: Int, item: MediaDetailEntity) {
        onMediaClicked(item)
    }

    fun setNewKeyword(keyword: String?) {
        // A repeated keyword, null included, is ignored. Otherwise the cursor fields and
        // currentPage are reset and a page-0 request is emitted, which clears the grid. Unless
        // pagination is disabled, this needs the view to exist, because addScrollListener reads
        // the RecyclerView.
        if (keyword != requestData?.keyword) {
            scrollListener = null
            addScrollListener()
            currentPage = 0
            requestData?.apply {
                this.keyword = keyword
                this.page = 0
                this.lastMediaId = ""
                this.lastMediaDate = null
                this.skip = 0
                getMediasStream.onNext(this)
            }
        }
    }

    fun loadMore() {
        // Ignored while isLoading is true or before anything has loaded. For example, page 1
        // becomes page 2 with skip 60, and the cursor is the last loaded item. currentPage is left
        // alone; it advances only on success.
        if (!isLoading) {
            requestData?.let {
                val medias = galleryAdapter?.medias
                if (!medias.isNullOrEmpty()) {
                    getLoadMoreIndicator()?.visible()
                    it.lastMediaId = medias.last().id ?: ""
                    it.lastMediaDate = medias.last().createdAt
                    it.page += 1
                    it.skip = it.page * 30
                    getMediasStream.onNext(it)
                }
            }
        }
    }

    fun setOnItemsLoadedListener(listener: OnGalleryListener) {
        onGalleryListener = listener
    }

    interface OnGalleryListener {
        fun onItemsLoaded(itemsLoaded: List<MediaDetailEntity>?, totalGalleryItems: Int)
    }

    fun addNewMedia(media: MediaDetailEntity, position: Int = -1) {
        // The position is passed to the adapter as given; the adapter defines what -1 means.
        galleryAdapter?.addMedias(arrayListOf(media), position)
    }

    private fun addScrollListener() {
        // Stops only on an explicit false; an absent value still attaches the listener.
        if (paginationEnabled == false) return

        // The listener is rebuilt with each call, so it reads the current layout manager.
        scrollListener = InfiniteScrollListener({
            getLoadMoreIndicator()?.visible()
            getNextPage()
        }, getRecyclerView().layoutManager as GridLayoutManager)
        getRecyclerView().apply {
            // Removes every scroll listener on the RecyclerView, not only a previous
            // InfiniteScrollListener, so nothing else should rely on adding one there.
            clearOnScrollListeners()
            addOnScrollListener(scrollListener!!)
        }
    }

    protected fun setGridLayoutManager() {
        // Three columns, so a span size of 3 fills a whole row.
        val layoutManager = GridLayoutManager(context, 3)
        // Headers span the full row, media items take one cell
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (galleryAdapter?.getItemViewType(position)) {
                    GallerySimpleAdapter.TYPE_HEADER -> 3
                    GallerySimpleAdapter.TYPE_MEDIA -> 1
                    else -> 0
                }
            }
        }
        getRecyclerView().layoutManager = layoutManager
    }

    private fun getNextPage() {
        requestData?.apply {
            // Uses the count of successful responses as the page, with 30 items per page; for
            // example, after one success it asks for page 1, skip 30, continuing after the last
            // loaded item.
            page = currentPage
            galleryAdapter?.getItemCount()
            skip = page * 30
            lastMediaId = galleryAdapter?.medias?.lastOrNull()?.id ?: ""
            lastMediaDate = galleryAdapter?.medias?.lastOrNull()?.createdAt
        }
        requestData?.let { getMediasStream.onNext(it) }
    }

    private fun addMediaUpdateSubscriptions() {
        // Delete and update events touch the adapter only while the fragment is active; otherwise
        // they are dropped, not queued.
        GlobalMediaStreams.mediaDeletedStream
            .subscribe {
                if (isActive()) {
                    galleryAdapter?.removeMedia(it.id)
                }
            }
            .addTo(disposables)

        GlobalMediaStreams.mediaUpdatedStream
            .subscribe {
                if (isActive()) {
                    galleryAdapter?.updateMedia(it)
                }
            }
            .addTo(disposables)

        // Inside a ProfileFragment parent these events are not subscribed to, so mediaCount stays
        // at its initial value.
        if (parentFragment !is ProfileFragment) {
            GlobalMediaStreams.mediaAddedStream
                .subscribe { media ->
                    mediaCount++

                    if (isActive() && Session.isUserOwnId(context, media.authorId)) {
                        if (galleryAdapter == null) {
                            galleryAdapter = GallerySimpleAdapter(
                                arrayListOf(media),
                                this,
                                title = sectionTitle
                            )
                            getRecyclerView().adapter = galleryAdapter
                        } else {
                            galleryAdapter?.addMedias(arrayListOf(media), 0)
                        }

                        // The section title is refreshed with the new count, but only when the
                        // title for that count is non-empty.
                        if (TextUtils.isNotEmpty(getGallerySectionTitle(mediaCount))) {
                            val title = getGalleryTitle()
                            galleryAdapter?.updateSectionTitle(
                                getGallerySectionTitle(mediaCount)!!
                            )
                        }

                        // Scrolls to the top so the new item is visible, and clears the empty or
                        // error views stacked in the frame.
                        getRecyclerView().scrollToPosition(0)
                        getEmptyStateView()?.removeAllViews()
                    }
                }
                .addTo(disposables)
        }
    }

    /**
     * Always set to the same layout before the error view is inflated.
     */
    private var errorViewResId: Int? = null

    /**
     * The error view is added on top of any children already in the frame, and the frame is made
     * visible; loading is hidden first so a spinner does not cover it.
     */
    private fun showFullScreenError(text: String) {
        hideLoading()

        errorViewResId = R.layout.empty_view_contest_gallery_photo

        val layoutInflater = layoutInflater
        errorViewResId?.apply {
            val errorView =
                DataBindingUtil.inflate(layoutInflater, this, null, false)
                        as EmptyViewContestGalleryPhotoBinding
            errorView.emptyViewCenteredTv.text = text

            getEmptyStateView()?.addView(errorView.root)
            getEmptyStateView()?.visible()
        }
    }

    /**
     * Scene names for the media list screen; a galleryType that is absent or not in 0 to 4 gives
     * null.
     */
    protected fun getSceneForMediaList(): String? = when (galleryType) {
        GalleryType.GALLERY_TYPE_SEARCH -> "MEDIA_LIST_SEARCH"
        GalleryType.GALLERY_TYPE_PROFILE -> "MEDIA_LIST_USER"
        GalleryType.GALLERY_TYPE_CONTEST_PARTICIPATING -> "MEDIA_LIST_CONTEST_PARTICIPATE_MEDIAS"
        GalleryType.GALLERY_TYPE_CONTEST_ALL -> "MEDIA_LIST_CONTEST_HEROES_MEDIAS_ALL"
        GalleryType.GALLERY_TYPE_HASHTAG -> "MEDIA_LIST_HASHTAG"
        else -> null
    }
}
