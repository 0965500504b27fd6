/*
 * Shows a request list's finalists and routes taps on them. onCreateView inflates the layout,
 * reads the state and list from the arguments built by newInstance, and either fills the recycler
 * view or, for an empty list, shows the winner text view. The state chosen at creation decides
 * what a tap does: state 0 hands the tapped request back to the calling activity, and any other
 * state opens its detail screen.
 */
package com.evdedex.agoraimages.presentation.requests.finalists

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentFinalistsRequestsBinding
import com.evdedex.agoraimages.entitites.request.ActiveRequestsListEntity
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.requests.RequestsFragment
import com.evdedex.agoraimages.presentation.requests.list.adapter.RequestsListRecyclerViewAdapter

class FinalistsRequestsFragment : NewBaseFragment(),
        RequestsListRecyclerViewAdapter.OnRequestClickedListener {

    /**
     * Set in onCreateView; setRecyclerView dereferences it with !!, so it must only run after
     * inflation.
     */
    var mBinding: FragmentFinalistsRequestsBinding? = null
    private lateinit var requestList: ActiveRequestsListEntity
    /**
     * Held as Long but filled from an Int argument and turned back with toInt for the adapter; it
     * stays 0 when no state argument was given, which selects the return-to-caller path.
     */
    private var mCurrentState: Long = 0


    companion object {

        private const val EXTRA_STATE_KEY = "extraStateKey"
        private const val EXTRA_REQUESTS_LIST_KEY = "extraRequestsListKey"

        /**
         * With no arguments the state stays 0 and requestList is never set, so setRecyclerView
         * never runs.
         */
        fun newInstance(): FinalistsRequestsFragment {
            return FinalistsRequestsFragment()
        }

        fun newInstance(
                data: ActiveRequestsListEntity,
                state: Int
        ): FinalistsRequestsFragment {
            val out = FinalistsRequestsFragment()
            val args = Bundle()
            args.putInt(EXTRA_STATE_KEY, state)
            args.putParcelable(EXTRA_REQUESTS_LIST_KEY, data)
            out.arguments = args
            return out
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_finalists_requests,
                container,
                false
        )

        // Must run before setRecyclerView. requestList is lateinit and only assigned here from the
        // arguments, so a fragment built without the list argument shows no list.
        configureViewDependingOnState()
        if (::requestList.isInitialized) {
            setRecyclerView(requestList)
        }

        return mBinding!!.root
    }

    private fun setRecyclerView(data: ActiveRequestsListEntity) {

        // An empty finalists list hides the recycler view and shows the winner text instead; one
        // or more entries fill the adapter.
        if (data.finalistsRequestsList.size == 0) {
            mBinding!!.fragmentRequestsListFinalistsRv.visibility = View.GONE
            mBinding!!.fragmentRequestsTextviewWinner.visibility = View.VISIBLE
        } else {
            // The adapter receives the creation state and reports taps back to this fragment
            // through the listener interface.
            val adapter = RequestsListRecyclerViewAdapter(
                    mCurrentState.toInt(),
                    applicationContextOrCurrentContext
            )
            adapter.setRequestsList(data.finalistsRequestsList)
            adapter.notifyDataSetChanged()
            adapter.setOnRequestClickedListener(this)

            mBinding!!.fragmentRequestsTextviewWinner.visibility = View.GONE
            mBinding!!.fragmentRequestsListFinalistsRv.visibility = View.VISIBLE
            mBinding!!.fragmentRequestsListFinalistsRv.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            mBinding!!.fragmentRequestsListFinalistsRv.adapter = adapter
        }
    }

    private fun configureViewDependingOnState() {
        if (arguments != null) {
            if (arguments!!.containsKey(EXTRA_STATE_KEY)) {
                mCurrentState = arguments!!.getInt(EXTRA_STATE_KEY, 0).toLong()
            }
            if (arguments!!.containsKey(EXTRA_REQUESTS_LIST_KEY)) {
                // The value is read as a plain Parcelable and then cast, so a value of another
                // type under this key throws ClassCastException.
                val parcelable = arguments!!.getParcelable<Parcelable>(EXTRA_REQUESTS_LIST_KEY)!!
                requestList = parcelable as ActiveRequestsListEntity
            }
        }
    }

    override fun onMainButtonClicked(
            requestState: Int,
            selectedRequest: RequestDetailsEntity?
    ) {
        // In state 0 the tapped request is returned as is, with no status check; any other state
        // opens its detail screen, which needs a non-null request.
        if (requestState == 0) {
            finishAndReturnRequest(selectedRequest)
        } else {
            val id = selectedRequest!!.id
            val requesterProfileImage = selectedRequest.requesterProfileImage
            navigateToRequestDetail(id, requesterProfileImage)
        }
    }

    override fun onRequestLayoutClicked(
            requestState: Int,
            selectedRequest: RequestDetailsEntity?
    ) {
        if (requestState == 0) {
            // Unlike the main button, tapping the row in state 0 returns the request only when its
            // status is STARTED; other statuses do nothing.
            if (selectedRequest!!.status == RequestDetailsEntity.RequestStatus.STARTED) {
                finishAndReturnRequest(selectedRequest)
            }
        } else {
            val id = selectedRequest!!.id
            val requesterProfileImage = selectedRequest.requesterProfileImage
            navigateToRequestDetail(id, requesterProfileImage)
        }
    }

    private fun finishAndReturnRequest(entity: RequestDetailsEntity?) {
        val dataToReturn = Intent()
        dataToReturn.putExtra(RequestsFragment.EXTRA_REQUEST_TO_RETURN, entity)
        // RESULT_OK and the Intent reach the activity that started this one for a result, then
        // finish closes the host; the fragment must be attached or activity!! throws.
        activity!!.setResult(Activity.RESULT_OK, dataToReturn)
        activity!!.finish()
    }

    private fun navigateToRequestDetail(requestId: String, requesterProfileImage: String) {

        // The host must be a BaseNavigationActivity; its navigator builds the detail fragment for
        // the id and pushFragment shows it.
        val fragment = (activity as BaseNavigationActivity).navigator
                .navigateToRequestDetailFragment(requestId)
        (activity as BaseNavigationActivity).pushFragment(fragment)

    }

}
