/*
 * Shows closed requests, taken from the fragment's arguments bundle, in a vertical RecyclerView
 * and handles taps on them. newInstance(data, state) puts an int state and a parcelable list into
 * the bundle. onCreateView reads that bundle back before it builds the list. When a request is
 * tapped and the state is 0, the request is returned to the host activity as its result and the
 * activity finishes. In any other state, a detail fragment is pushed through the host's navigator.
 */
package com.evdedex.agoraimages.presentation.requests.closed

import android.app.Activity
import android.databinding.DataBindingUtil
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentClosedRequestsBinding
import com.evdedex.agoraimages.entitites.request.ActiveRequestsListEntity
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.requests.RequestsFragment
import com.evdedex.agoraimages.presentation.requests.list.adapter.RequestsListRecyclerViewAdapter

class ClosedRequestsFragment : NewBaseFragment(), RequestsListRecyclerViewAdapter.OnRequestClickedListener {

    var mBinding: FragmentClosedRequestsBinding? = null

    /**
     * Kept as a Long but read from an Int argument and turned back into an Int for the adapter. It
     * stays 0 when no state was passed, which selects the return-result path.
     */
    private var mCurrentState = 0L

    private lateinit var requestList: ActiveRequestsListEntity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_closed_requests, container, false)

        // Must run before setRecyclerView, because it fills mCurrentState and requestList from the
        // arguments.
        configureViewDependingOnState()
        // requestList is set only from arguments; a fragment made with the no-argument
        // newInstance() leaves it unset, and then no list is shown.
        if (::requestList.isInitialized) {
            setRecyclerView(requestList)
        }
        
        return mBinding!!.root
    }

    /**
     * Only closedRequestsList from the entity is listed. This fragment is registered as the
     * adapter's click listener, so taps come back to the two handlers below.
     */
    private fun setRecyclerView(data: ActiveRequestsListEntity) {
        val adapter = RequestsListRecyclerViewAdapter(mCurrentState.toInt(), applicationContextOrCurrentContext)

        adapter.setRequestsList(data.closedRequestsList)
        adapter.notifyDataSetChanged()
        adapter.setOnRequestClickedListener(this)
        mBinding!!.fragmentRequestsListClosedRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBinding!!.fragmentRequestsListClosedRv.adapter = adapter
    }

    private fun configureViewDependingOnState() {
        if (arguments != null) {
            if (arguments!!.containsKey(EXTRA_STATE_KEY)) {
                // The default (0L).toInt() is simply 0.
                mCurrentState = arguments!!.getInt(EXTRA_STATE_KEY, (0L).toInt()).toLong()
            }

            if (arguments!!.containsKey(EXTRA_REQUESTS_LIST_KEY)) {
                requestList = arguments!!.getParcelable(EXTRA_REQUESTS_LIST_KEY)
            }
        }
    }

    /**
     * In states other than 0, selectedRequest must be non-null, or the !! throws.
     */
    override fun onMainButtonClicked(requestState: Int, selectedRequest: RequestDetailsEntity?) {
        if (requestState == 0) {
            finishAndReturnRequest(selectedRequest)
        } else {
            this.navigateToRequestDetail(selectedRequest!!.id, selectedRequest.requesterProfileImage)
        }
    }

    override fun onRequestLayoutClicked(requestState: Int, selectedRequest: RequestDetailsEntity?) {
        // In state 0, only requests whose status is STARTED are returned. Taps on any other
        // request do nothing.
        if (requestState == 0) {

            if (selectedRequest!!.status == RequestDetailsEntity.RequestStatus.STARTED) {
                finishAndReturnRequest(selectedRequest)
            }
        } else {
            this.navigateToRequestDetail(selectedRequest!!.id, selectedRequest.requesterProfileImage)
        }
    }

    /**
     * The activity gets RESULT_OK and an Intent carrying the entity under
     * RequestsFragment.EXTRA_REQUEST_TO_RETURN. activity!! throws if the fragment is detached.
     */
    private fun finishAndReturnRequest(entity: RequestDetailsEntity?) {
        val dataToReturn = Intent()
        dataToReturn.putExtra(RequestsFragment.EXTRA_REQUEST_TO_RETURN, entity)
        activity!!.setResult(Activity.RESULT_OK, dataToReturn)
        activity!!.finish()
    }
    
    private fun navigateToRequestDetail(requestId: String, requesterProfileImage: String) {
        // The cast throws if the host is not a BaseNavigationActivity.
        val activity = this.activity as BaseNavigationActivity
        val fragment = activity.navigator.navigateToRequestDetailFragment(requestId)
        activity.pushFragment(fragment)
    }

    companion object {

        private val EXTRA_REQUESTS_LIST_KEY = "extraRequestsListKey"
        private val EXTRA_STATE_KEY = "extraStateKey"

        fun newInstance() = ClosedRequestsFragment()

        /**
         * For example, newInstance(list, 0) stores state 0, so taps on STARTED requests end the
         * activity with that request as its result.
         */
        fun newInstance(data: ActiveRequestsListEntity, state: Int): ClosedRequestsFragment {
            val reserved = ClosedRequestsFragment()

            val arguments = Bundle()
            arguments.putInt(EXTRA_STATE_KEY, state)
            arguments.putParcelable(EXTRA_REQUESTS_LIST_KEY, data)

            reserved.arguments = arguments
            return reserved
        }
    }
}
