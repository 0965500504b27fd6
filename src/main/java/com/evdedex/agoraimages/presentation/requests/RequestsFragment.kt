/*
 * Shows a tabbed pager of request lists (opened, finalists, closed) and fills it whenever new list
 * data is pushed in through onNewData. Each onResume emits on a PublishSubject, which runs every
 * callback registered through onNextData. onNewData then builds the three inner fragments with the
 * current state, rebuilds the pager adapter and tab titles, and hides the progress bar. The state
 * comes from the arguments bundle and defaults to STATE_CHECKABLE. onCreateView must run before
 * onNewData, because the lateinit binding is used there.
 */
package com.evdedex.agoraimages.presentation.requests

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentRequestsContainerBinding
import com.evdedex.agoraimages.entitites.request.ActiveRequestsListEntity
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.requests.adapter.RequestsViewPagerAdapter
import com.evdedex.agoraimages.presentation.requests.closed.ClosedRequestsFragment
import com.evdedex.agoraimages.presentation.requests.finalists.FinalistsRequestsFragment
import com.evdedex.agoraimages.presentation.requests.opened.OpenedRequestsFragment
import com.evdedex.agoraimages.presentation.webview.WebViewFragment
import com.evdedex.agoraimages.utils.URLs

import io.reactivex.subjects.PublishSubject

import java.util.Arrays
import java.util.Locale

class RequestsFragment : NewBaseFragment(), IRequestsListFragment, BaseNavigationActivity.BaseNavigationInterface {
    private val newDataStream: PublishSubject<Boolean> = PublishSubject.create()
    override fun onNextData(func: () -> Unit) {
        // Each call adds another subscriber, so every registered func runs on each later resume.
        // PublishSubject doesn't replay, so a subscriber added after a resume misses that
        // emission.
        newDataStream.subscribe { func() }
    }

    override fun onResume() {
        super.onResume()
        // Emitting here runs the callbacks every time the fragment returns to the foreground, not
        // only on first display.
        newDataStream.onNext(true)
    }

    private fun instantiateInnerFragments(data: ActiveRequestsListEntity) {
        // All three fragments get the same data, and the Long state narrowed to Int.
        mOpenedRequestsFragment = OpenedRequestsFragment.newInstance(data, mCurrentState.toInt())
        mFinalistsRequestsFragment = FinalistsRequestsFragment.newInstance(data, mCurrentState.toInt())
        mClosedRequestsFragment = ClosedRequestsFragment.newInstance(data, mCurrentState.toInt())
    }

    override fun onNewData(data: ActiveRequestsListEntity) {
        // This must come first: setupViewPagerAdapter reads the three lateinit fields and would
        // throw if they were unset.
        instantiateInnerFragments(data)
        setupViewPagerAdapter()
        hideLoadingDialog()
    }


    override fun triggerScrollToTop() {

    }

    lateinit var mFinalistsRequestsFragment: FinalistsRequestsFragment
    lateinit var mOpenedRequestsFragment: OpenedRequestsFragment
    lateinit var mClosedRequestsFragment: ClosedRequestsFragment
    lateinit var mViewPagerAdapter: RequestsViewPagerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, including mCurrentState and the inner fragment fields, across
        // configuration changes. The view and binding are still recreated in onCreateView.
        retainInstance = true
    }

    private lateinit var mBinding: FragmentRequestsContainerBinding

    @Retention(AnnotationRetention.SOURCE)
    annotation class RequestsListState

    @RequestsListState
    private var mCurrentState: Long = STATE_CHECKABLE.toLong()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_requests_container, container, false)
        (activity as AppCompatActivity).setSupportActionBar(mBinding.fragmentUploadToolbar)
        configureViewDependingOnState()
        if (activity is BaseNavigationActivity) {
            (activity as BaseNavigationActivity).setNavigationListener(this)
        }
        setupListeners()
        return mBinding.root
    }

    private fun setupViewPagerAdapter() {
        // A fresh adapter is built on every onNewData, replacing any earlier one.
        mViewPagerAdapter = RequestsViewPagerAdapter(childFragmentManager)
        mViewPagerAdapter.setFragmentsList(Arrays.asList<Fragment>(mOpenedRequestsFragment, mFinalistsRequestsFragment, mClosedRequestsFragment))
        // A limit equal to the page count (3) keeps all three pages alive, so switching tabs
        // doesn't recreate them.
        mBinding.fragmentRequestsViewpager.offscreenPageLimit = mViewPagerAdapter.count
        mBinding.fragmentRequestsViewpager.adapter = mViewPagerAdapter
        // This creates one tab per adapter page, so setupTabLayout must run after it. With fewer
        // than three pages, the !! lookups there would throw.
        mBinding.fragmentRequestsTabLayout.setupWithViewPager(mBinding.fragmentRequestsViewpager)
        setupTabLayout()
    }

    private fun setupTabLayout() {
        // Tab indices follow the fragment list order: opened, finalists, closed.
        mBinding.fragmentRequestsTabLayout.getTabAt(0)!!.text = getString(R.string.Request_OpenedHeader)
        mBinding.fragmentRequestsTabLayout.getTabAt(1)!!.text = getString(R.string.NominatedGallery_HeaderLabel)
        mBinding.fragmentRequestsTabLayout.getTabAt(2)!!.text = getString(R.string.Request_WinnerHeader)
    }

    private fun setupListeners() {
        // Spanish locale gets the Spanish FAQ page, everyone else the English one
        mBinding.fragmentProfileToolbarQuestionButton.setOnClickListener {
            // Checks the country code, not the language, so Spanish speakers outside Spain get the
            // English page.
            if (Locale.getDefault().country == "ES") {
                mFragmentNavigation.pushFragment(WebViewFragment.newInstance(URLs.FAQS_CONTEST_ES.url, getString(R.string.Request_FAQSHeaderLabel), false))
            } else {
                mFragmentNavigation.pushFragment(WebViewFragment.newInstance(URLs.FAQS_CONTEST_EN.url, getString(R.string.Request_FAQSHeaderLabel), false))
            }
        }

        mBinding.fragmentRequestsTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }


    override fun hideLoadingDialog() {
        mBinding.fragmentRequestsLoadingPb.visibility = View.GONE
    }

    override fun showLoadingDialog() {
        mBinding.fragmentRequestsLoadingPb.visibility = View.VISIBLE
    }

    override val screenName: Int
        @StringRes
        get() = R.string.request_list_fragment

    /**
     * Hands the entity back to the caller of the host activity with RESULT_OK, then closes it. The
     * !! throws if the fragment is detached.
     */
    private fun finishAndReturnRequest(entity: RequestDetailsEntity) {
        val dataToReturn = Intent()
        dataToReturn.putExtra(EXTRA_REQUEST_TO_RETURN, entity)
        activity!!.setResult(Activity.RESULT_OK, dataToReturn)
        activity!!.finish()
    }


    private fun configureViewDependingOnState() {
        val arguments = arguments
        arguments?.let {
            // The state is only overwritten when the key is present; the getInt fallback of 0
            // matches STATE_CHECKABLE.
            if (it.containsKey(EXTRA_STATE_KEY)) {
                mCurrentState = it.getInt(EXTRA_STATE_KEY, 0).toLong()
            }
        }
    }

    companion object {
        /**
         * The state constants are Long while the bundle stores an Int, which
         * configureViewDependingOnState widens back to Long.
         */
        const val STATE_CHECKABLE = 0L
        const val STATE_REWARD = 1L
        const val STATE_REWARD_AND_TOP_PICTURES = 2L
        fun newInstance(): RequestsFragment {
            return RequestsFragment()
        }

        private val EXTRA_STATE_KEY = "extraStateKey"
        val EXTRA_REQUEST_TO_RETURN = "extraRequestToReturn"

        /**
         * Putting the state in the arguments means it is read again in onCreateView whenever the
         * view is rebuilt.
         */
        fun newInstance(@RequestsListState state: Int): RequestsFragment {
            val fragment = RequestsFragment()
            val args = Bundle()
            args.putInt(EXTRA_STATE_KEY, state)
            fragment.arguments = args
            return fragment
        }
    }
}
