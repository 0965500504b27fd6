package com.evdedex.agoraimages.presentation.requests.opened

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentOpenedRequestBinding
import com.evdedex.agoraimages.entitites.request.ActiveRequestsListEntity
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.requests.RequestsFragment
import com.evdedex.agoraimages.presentation.requests.list.adapter.RequestsListRecyclerViewAdapter

class OpenedRequestsFragment : NewBaseFragment(), RequestsListRecyclerViewAdapter.OnRequestClickedListener {

    var mBinding: FragmentOpenedRequestBinding? = null

    private var mCurrentState: Long = 0

    private val SAVED_LAYOUT_MANAGER = "saved_layout_manager"
    private var topView: Int = 0
    private var currentVisiblePosition: Int = 0

    private lateinit var requestList: ActiveRequestsListEntity

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The binding must exist before setRecyclerView runs, since that method writes through
        // mBinding!!.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_opened_request, container, false)

        configureViewDependingOnState()
        // requestList is lateinit and is set only when the arguments carry
        // EXTRA_REQUESTS_LIST_KEY, so the list is shown only for a fragment built with newInstance(data, state).
        if (::requestList.isInitialized) {
            setRecyclerView(requestList)
        }

        return mBinding!!.root
    }


    private fun configureViewDependingOnState() {
        if (arguments != null) {
            if (arguments!!.containsKey(EXTRA_STATE_KEY)) {
                // The state is stored as an Int and widened to Long here, then narrowed back with
                // toInt() for the adapter, so no value is lost. It stays 0 when absent.
                mCurrentState = arguments!!.getInt(EXTRA_STATE_KEY, 0).toLong()
            }

            if (arguments!!.containsKey(EXTRA_REQUESTS_LIST_KEY)) {
                requestList = arguments!!.getParcelable(EXTRA_REQUESTS_LIST_KEY)
            }
        }
    }


    private fun setRecyclerView(data: ActiveRequestsListEntity) {

        val adapter = RequestsListRecyclerViewAdapter(mCurrentState.toInt(), applicationContextOrCurrentContext)
        adapter.requestsList = data.openRequestsList
        adapter.notifyDataSetChanged()
        adapter.setOnRequestClickedListener(this)

        mBinding!!.fragmentRequestsListOpenRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBinding!!.fragmentRequestsListOpenRv.adapter = adapter
    }


    /**
     * @param requestState    Indicates the status of the requests list: Opened, save or hidden
     * @param selectedRequest Request info for the given item which was selected and whose button was pressed
     */
    override fun onMainButtonClicked(requestState: Int, selectedRequest: RequestDetailsEntity?) {

        // State 0 hands the request back to the calling activity, and a null request is passed
        // through as-is. Any other state opens the detail screen, which requires a non-null
        // request.
        if (requestState == 0) {
            finishAndReturnRequest(selectedRequest)
        } else {
            navigateToRequestDetail(selectedRequest!!.id, selectedRequest.requesterProfileImage)
        }
    }

    /**
     * @param requestState    Indicates the status of the requests list: Opened, save or hidden
     * @param selectedRequest Request info for the given item which was selected by clicking on the whole view
     */
    override fun onRequestLayoutClicked(requestState: Int, selectedRequest: RequestDetailsEntity?) {
        if (requestState == 0) {
            // A whole-row click in state 0 returns the request only when its status is STARTED.
            // Rows with any other status do nothing, while the main button below returns
            // regardless of status.
            if (selectedRequest!!.getStatus() == RequestDetailsEntity.RequestStatus.STARTED) {
                finishAndReturnRequest(selectedRequest)
            }
        } else {
            navigateToRequestDetail(selectedRequest!!.id, selectedRequest.requesterProfileImage)
        }
    }

    /**
     * Finishes the current activity and returns the selected entity inside the data of the intent
     *
     * @param entity selected entity which is going to be returned to the previous activity
     */
    private fun finishAndReturnRequest(entity: RequestDetailsEntity?) {
        val dataToReturn = Intent()
        dataToReturn.putExtra(RequestsFragment.EXTRA_REQUEST_TO_RETURN, entity)
        // The result has to be set before finish() so that it is delivered with the closing
        // activity.
        activity!!.setResult(Activity.RESULT_OK, dataToReturn)
        activity!!.finish()
    }

    fun navigateToRequestDetail(requestId: String, requesterProfileImage: String) {
        // The host must be a BaseNavigationActivity, or this cast throws ClassCastException.
        val ac = activity as BaseNavigationActivity
        val fragment = ac.navigator.navigateToRequestDetailFragment(requestId)
        ac.pushFragment(fragment)
    }

    companion object {
        private const val EXTRA_STATE_KEY = "extraStateKey"
        private const val EXTRA_REQUESTS_LIST_KEY = "extraRequestsListKey"

        fun newInstance(): OpenedRequestsFragment {
            return OpenedRequestsFragment()
        }

        /**
         * Only this overload fills the arguments that onCreateView reads.
         */
        fun newInstance(data: ActiveRequestsListEntity, state: Int): OpenedRequestsFragment {
            val fragment = OpenedRequestsFragment()
            val args = Bundle()
            args.putInt(EXTRA_STATE_KEY, state)
            args.putParcelable(EXTRA_REQUESTS_LIST_KEY, data)
            fragment.arguments = args
            return fragment
        }
    }
}
