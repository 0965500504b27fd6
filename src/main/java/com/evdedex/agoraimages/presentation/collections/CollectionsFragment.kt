/*
 * Shows a user's collections in a three-column grid, pages through them by cursor and lets the
 * owner create new ones. Requests go out through two PublishSubjects that the presenter subscribes
 * to via getCollections and createCollection, and results come back through the
 * ICollectionsFragment callbacks. The updatedAt of the last loaded item is the cursor for the next
 * page. isLoading gates paging: it turns true when a request is emitted and false on success or
 * error, but an empty page leaves it true so scrolling stops asking. Deletions arrive over RxBus
 * and are removed from the adapter's list in place.
 */
package com.evdedex.agoraimages.presentation.collections

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.collections.IEditTextDialog
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.databinding.FragmentCollectionsBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.SnackbarUtils
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import com.evdedex.agoraimages.utils.listeners.InfiniteScrollListener
import com.evdedex.agoraimages.utils.listeners.OnRecyclerViewItemClickListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

private const val USER_ID = "userId"

class CollectionsFragment : NewBaseFragment(), ICollectionsFragment, IEditTextDialog,
    OnRecyclerViewItemClickListener<CollectionEntity> {

    var mBinding: FragmentCollectionsBinding? = null
    private var collectionsAdapter: CollectionsAdapter? = null
    var scrollListener: InfiniteScrollListener<GridLayoutManager>? = null

    /**
     * Paging cursor: null asks for the first page, otherwise it is the updatedAt of the last item
     * already shown.
     */
    private var updatedAt: Long? = null
    /**
     * Carries (userId, cursor) pairs; a PublishSubject does not replay, so anything emitted before
     * the presenter subscribes through getCollections is lost.
     */
    private val collectionsStream = PublishSubject.create<Pair<String, Long?>>()
    private val createCollectionsStream = PublishSubject.create<String>()
    private var userId: String? = null
    /**
     * True while a page request is in flight, and left true after an empty page to mark the end of
     * the list.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getString(USER_ID)
        }
    }

    companion object {
        private const val USER_ID = "userId"

        @JvmStatic
        fun newInstance(userId: String?) =
            CollectionsFragment().apply {
                arguments = Bundle().apply {
                    putString(USER_ID, userId)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_collections, container, false)

        setRecyclerView()
        setListeners()

        //Load the first page of the user's collections
        userId?.let {
            // Resetting the cursor makes a recreated view start again from the first page,
            // matching the list that onDestroyView cleared.
            updatedAt = null
            collectionsStream.onNext(Pair(it, updatedAt))
        }

        //Listen for deleted collections
        subscribeCollectionChanged()

        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view. Emptying its list lets the reload from onCreateView
        // refill it without duplicates, and onSuccessGetCollections attaches it to the new
        // RecyclerView.
        collectionsAdapter?.clear()
    }

    /**
     * Called by the scroll listener. For example, if the last shown item has updatedAt 1700, the
     * pair (userId, 1700) is emitted; nothing is emitted while a request is pending or after an
     * empty page.
     */
    fun getNextPage() {
        if (!isLoading) {
            updatedAt = collectionsAdapter?.collections?.lastOrNull()?.updatedAt
            userId?.let {
                collectionsStream.onNext(Pair(it, updatedAt))
            }
        }
    }

    /**
     * Marks the load as started before handing the pair to the presenter's callback, so
     * getNextPage ignores further scroll triggers until a result or error arrives.
     */
    override fun getCollections(func: (Pair<String, Long?>) -> Unit) {
        collectionsStream.subscribe {
            isLoading = true
            func(it)
        }.addTo(disposables)
    }

    override fun onSuccessGetCollections(data: List<CollectionEntity>) {
        isLoading = false
        // When no adapter exists yet its size reads as null, which is not 0, so even an empty
        // first page creates the adapter; an existing empty adapter that gets an empty page is
        // left untouched.
        if (isActive() && (collectionsAdapter?.collections?.size != 0 || data.isNotEmpty())) {
            if (collectionsAdapter == null) {
                collectionsAdapter = CollectionsAdapter(data.toMutableList(), this, requireContext())
                mBinding?.fragmentCollectionsRv?.adapter = collectionsAdapter
            } else {
                // After the view is recreated the new RecyclerView has no adapter, so the
                // surviving one is attached again.
                if (mBinding?.fragmentCollectionsRv?.adapter == null) {
                    mBinding?.fragmentCollectionsRv?.adapter = collectionsAdapter
                }

                collectionsAdapter!!.addCollections(data)
            }

            // An empty page means there is no more data, so loading stays blocked for the rest of
            // this list.
            if (data.isEmpty()) {
                isLoading = true
            }
        }
    }

    override fun onErrorGetCollections() {
        isLoading = false
    }

    override fun createCollection(func: (String) -> Unit) {
        createCollectionsStream.subscribe {
            func(it)
        }.addTo(disposables)
    }

    override fun onCreateCollection(collectionName: String) {
        createCollectionsStream.onNext(collectionName)
    }

    /**
     * Swaps the placeholder that showCreateCollectionDialog put at the top for the collection
     * returned by the service.
     */
    override fun onSuccessCreateCollection(data: CollectionEntity) {
        collectionsAdapter?.addCollection(data)
    }

    /**
     * Maps each known collection error to its message in a snackbar; other error kinds are
     * ignored.
     */
    override fun onDomainError(errorEntity: ErrorEntity) {

        when (errorEntity) {
            is ErrorEntity.CollectionNameAlreadyExistError -> {
                SnackbarUtils.showMessageNew(view, getString(R.string.error_collections_11155))
            }
            is ErrorEntity.MediaAlreadyCollectedError -> {
                SnackbarUtils.showMessageNew(view, getString(R.string.error_collections_11151))
            }
            is ErrorEntity.CollectionNotFoundError -> {
                SnackbarUtils.showMessageNew(view, getString(R.string.error_collections_11153))
            }
            is ErrorEntity.UserNotOwnerOfCollectionError -> {
                SnackbarUtils.showMessageNew(view, getString(R.string.error_collections_11152))
            }
            is ErrorEntity.MinimumNumberOfCollectionsError -> {
                SnackbarUtils.showMessageNew(view, getString(R.string.error_collections_11150))
            }
            else -> {}
        }
    }

    /**
     * An empty userId means the screen shows the signed-in user's own collections.
     */
    private fun isUserOwnProfile() = TextUtils.isEmpty(userId) || Session.isUserOwnId(context, userId)

    private fun setGridLayoutManager() {
        mBinding?.fragmentCollectionsRv?.layoutManager = GridLayoutManager(context, 3)
    }

    private fun subscribeCollectionChanged() {
        // Each deletion event removes the first local item with the same id. The cast lets remove
        // accept the null returned when nothing matches, in which case the list is unchanged
        // before the full refresh.
        RxBus.listen(CollectionEntity::class.java, EventIDs.COLLECTION_DELETED.id).subscribe {
            collectionsAdapter?.collections?.let { collections ->
                val collectionToDelete = collections.firstOrNull { collection -> collection.id == it.id }
                (collections as MutableCollection<CollectionEntity?>).remove(collectionToDelete)
            }
            collectionsAdapter?.notifyDataSetChanged()
        }.addTo(disposables)
    }

    private fun setListeners() {
        mBinding?.createCollectionTv?.setOnClickListener {
            showCreateCollectionDialog()
        }
        mBinding?.fragmentCollectionsNavbar?.setLeftIconOnClickListener {
            navigationActivity?.popNewFragment()
        }
        showCreateCollectionCTA()
    }

    private fun showCreateCollectionDialog() {
        val dialog = Dialog(requireContext())
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.layout_dialog_edittext)
        val customEditText = dialog.findViewById(R.id.custom_edit_text_dialog_edit_text) as EditText
        val done = dialog.findViewById(R.id.custom_edit_text_dialog_done) as TextView
        val cancel = dialog.findViewById(R.id.custom_edit_text_dialog_cancel) as TextView
        done.setOnClickListener {
            val text = customEditText.text.toString()
            // An empty name keeps the dialog open and shows an error instead of sending a request.
            if (text.isEmpty()) {
                SnackbarUtils.showErrorSnackbar(mBinding?.root, getString(R.string.Collections_Grid_Rename_Name_Mandatory))
            } else {
                // The request goes out first. Then a placeholder with an empty id and the typed
                // name is shown at the top until onSuccessCreateCollection replaces it.
                createCollectionsStream.onNext(text)
                collectionsAdapter?.addTemporalLocalCollection(CollectionEntity("", text,
                    null, "", 0))
                dialog.dismiss()
            }
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

        // Window attributes are adjusted after show so the dialog spans the full width while
        // keeping its content height.
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window?.attributes)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.window?.attributes = params
    }

    private fun showCreateCollectionCTA() {
        // Only the owner of the profile gets the create-collection action.
        if (isUserOwnProfile()) {
            mBinding?.createCollectionTv?.visible()
        } else {
            mBinding?.createCollectionTv?.gone()
        }
    }

    private fun setRecyclerView() {
        // The grid manager must be set first, because addScrollListener casts the current layout
        // manager to GridLayoutManager.
        setGridLayoutManager()
        addScrollListener()
    }

    private fun addScrollListener() {
        // The listener is rebuilt with each view, so it reads the current layout manager.
        run {
            scrollListener = InfiniteScrollListener({
                mBinding?.fragmentCollectionsLoadingMore?.visible()
                getNextPage()
            }, mBinding?.fragmentCollectionsRv?.layoutManager as GridLayoutManager)
        }

        mBinding?.fragmentCollectionsRv?.apply {
            // Clearing first keeps a single paging listener on the RecyclerView.
            clearOnScrollListeners()
            addOnScrollListener(scrollListener!!)
        }
    }

    override fun onItemClick(view: View, position: Int, item: CollectionEntity) {
        // The gallery is searched by the tapped collection's id.
        val model = SearchMediaRequestModel(item.id)
        // Tells the gallery whether the collection belongs to the signed-in user, checked directly
        // against the session.
        val userOwnId = Session.isUserOwnId(context, userId)
        val fragment = (requireContext() as BaseNavigationActivity).navigator.navigateToCollectionGallery(model, item, userOwnId)
        (requireContext() as BaseNavigationActivity).pushFragment(fragment, fragment.fragmentTag)
    }
}
