/*
 * Shows a paged list of users tied either to a user id or to a search term, and drives loading
 * through a PublishSubject of request models. onCreateView fills the RecyclerView with skeleton
 * rows, and onViewCreated builds the request and pushes it onto usersStream, whose subscriber is
 * registered through getUsers. Results come back through onSuccessGetUsers, which swaps in the
 * real adapter and appends. Paging and setNewTerm reuse the same mutable request model with a new
 * offset. A PublishSubject replays nothing, so getUsers must subscribe before onViewCreated emits,
 * or the first request is lost.
 */
package com.evdedex.agoraimages.presentation.profile.userlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.data.network.model.request.users.SearchUserRequestModel
import com.evdedex.agoraimages.databinding.FragmentUserListBinding
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.visible
import com.evdedex.agoraimages.utils.listeners.InfiniteScrollListener
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class UserListFragment : NewBaseFragment(), IUserListFragment {

    private var mAdapter: UserListAdapter? = null
    private var mSkeletonAdapter: UserListSkeletonAdapter? = null

    private var searchUserRequestModel: SearchUserRequestModel? = null

    private val usersStream = PublishSubject.create<SearchUserRequestModel>()

    private val userId: String? by optArgument(KEY_USER_ID)
    private val term: String? by optArgument(KEY_TERM)
    private val type: UserListType? by optArgument(KEY_TYPE)
    private val emptyViewResId: Int? by optArgument(KEY_EMPTY_VIEW)

    lateinit var mBinding: FragmentUserListBinding

    companion object {

        val KEY_PAGINATION_ENABLED = "mediaListPaginationEnabled"
        val KEY_USER_ID = "userId"
        val KEY_EMPTY_VIEW = "emptyViewResId"
        val KEY_TERM = "term"
        val KEY_TYPE = "type"

        /**
         * Builds arguments for a list tied to userId; the empty-view layout id is stored only when
         * one is given.
         */
        fun newInstance(
            paginationEnabled: Boolean = false,
            userId: String,
            emptyViewResId: Int? = null
        ): UserListFragment {
            val args = Bundle().apply {
                putBoolean(KEY_PAGINATION_ENABLED, paginationEnabled)
                putString(KEY_USER_ID, userId)
                emptyViewResId?.let { putInt(KEY_EMPTY_VIEW, it) }
            }
            return UserListFragment().apply {
                this.arguments = args
            }
        }

        /**
         * Writes type and the optional empty-view id into the caller's own Bundle rather than a
         * copy; any term is read later from KEY_TERM in that bundle.
         */
        fun newInstance(
            args: Bundle,
            type: UserListType = UserListType.Generic,
            emptyViewResId: Int? = null
        ): UserListFragment {
            args.apply {
                putSerializable(KEY_TYPE, type)
                emptyViewResId?.let { putInt(KEY_EMPTY_VIEW, it) }
            }
            return UserListFragment().apply {
                this.arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_user_list,
                container,
                false
        )

        // Skeleton rows stay visible until the first result arrives.
        initSkeletonAdapter()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A user id takes precedence. Only without one is a term used, and a term already set by
        // setNewTerm wins over the argument. The offset is the count already loaded (0 on first
        // start), so a recreated view resumes after its existing rows.
        userId?.let {
            searchUserRequestModel = SearchUserRequestModel(
                    mAdapter?.itemCount ?: 0,
                    it
            )
        } ?: (searchUserRequestModel?.term ?: term)?.let {
            searchUserRequestModel = SearchUserRequestModel(
                    mAdapter?.itemCount ?: 0,
                    it
            )
        }

        searchUserRequestModel?.let {
            usersStream.onNext(it)
        }

        showLoading()
    }

    override fun onStop() {
        super.onStop()
        hideLoading()
    }

    override fun getUsers(func: (it: SearchUserRequestModel) -> Unit) {
        // Each new request hides a previously shown empty view before the callback runs; the
        // subscription is held in disposables.
        usersStream.subscribe {
            mBinding.fragmentUserListEmptyViewFrame.gone()
            func.invoke(it)
        }.addTo(disposables)
    }

    override fun onSuccessGetUsers(data: List<UserProfileEntity>) {

        // The real adapter is created lazily on the first result. If it has no rows yet (the first
        // page, or after setNewTerm cleared it), the skeleton is swapped out; later pages just
        // append. An adapter still empty after appending means nothing was found, so the empty
        // view is shown.
        if (mAdapter == null) {
            initAdapter()
        }
        mAdapter?.let {
            if (it.isEmpty()) {
                hideLoading()
            }
        }

        mAdapter?.addData(data)
        if (mAdapter?.isEmpty() == true) {
            setUpEmptyViewState()
        }
    }

    /**
     * Does nothing before a request model exists or when the term is unchanged. Otherwise the list
     * restarts at offset 0 with skeletons showing, and the same request object is re-emitted.
     */
    fun setNewTerm(term: String) {
        searchUserRequestModel?.let {
            if (term != it.term) {
                mAdapter?.clear()
                it.term = term
                it.from = 0
                showLoading()
                usersStream.onNext(it)
            }
        }
    }

    private fun initAdapter() {
        mAdapter = UserListAdapter(requireContext(), type ?: UserListType.Generic)
        mBinding.userListRecyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            // The scroll listener receives getNextPage as its callback.
            val scrollListener =
                InfiniteScrollListener(
                        { getNextPage() },
                    layoutManager as LinearLayoutManager
                )
            addOnScrollListener(scrollListener)
        }
    }

    private fun initSkeletonAdapter() {
        // Ten placeholder entries for the skeleton adapter.
        val itemsCount = 10
        val items = ArrayList<Boolean>(itemsCount)
        (0 until itemsCount).forEach { _ -> items.add(true) }

        mSkeletonAdapter = UserListSkeletonAdapter(items)
        mBinding.userListRecyclerView.apply {
            adapter = mSkeletonAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun getNextPage() {
        searchUserRequestModel?.apply {
            // The offset is the number of rows already shown, e.g. 20 loaded rows give from = 20.
            // mAdapter is set here because this runs only from the listener that initAdapter
            // attaches.
            from = mAdapter!!.itemCount
            usersStream.onNext(this)
        }
    }

    private fun showLoading() {
        // Loading and loaded states swap adapters on the same RecyclerView rather than toggling
        // views.
        mBinding.userListRecyclerView.adapter = mSkeletonAdapter
    }

    private fun hideLoading() {
        mBinding.userListRecyclerView.adapter = mAdapter
    }

    private fun setUpEmptyViewState() {
        emptyViewResId?.let {
            // Only a positive layout id is inflated into the empty-view frame.
            if (it > 0) {
                LayoutInflater.from(context).inflate(it, null)?.let { view ->
                    mBinding.fragmentUserListEmptyViewFrame.apply {
                        addView(view)
                        visible()
                    }
                }
            }
        }
    }
}
