/*
 * Hosts the Discover tab as a container that stacks child fragments (the participants list, search
 * suggestions and search results) in one view and tracks which one is on top with a small sealed
 * state. Submitting a search calls onNewState, which adds or reuses children through the child
 * back stack. A back-stack listener rebuilds the state from the topmost child and clears the
 * search when that child is the list. Resume and pause are passed on to the topmost child, and a
 * Compose credits counter follows a state value that wallet callbacks update.
 */
package com.evdedex.agoraimages.presentation.discover

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.mutableLongStateOf
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.braze.BrazeManager
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentDiscoverBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.medialist.MediaListFragment
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.ui.components.ToolbarCreditsCounter
import com.evdedex.agoraimages.utils.ViewFactory
import com.evdedex.agoraimages.utils.actions.DelayedAction
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.toPx
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import kotlin.math.roundToInt

class DiscoverFragment : NewBaseFragment(), IDiscoverFragment {

    companion object {
        fun newInstance(): DiscoverFragment {
            return DiscoverFragment()
        }
    }

    lateinit var binding: FragmentDiscoverBinding
    /**
     * Resolved on first access from the inflated binding, so it must not be read before
     * onCreateView has set binding.
     */
    private val searchIcon: ImageView by lazy { setUpSearchIcon() }

    /**
     * Starting at Unknown is what lets onViewCreated add the participants child only while no
     * state has been set yet.
     */
    private var currentState: DiscoverState = DiscoverState.Unknown

    private var mActivity: BaseNavigationActivity? = null
    private lateinit var mContext: Context

    /**
     * Compose state, so the credits counter recomposes whenever this value is replaced.
     */
    private val currentCredits = mutableLongStateOf(0L)
    /**
     * A PublishSubject does not replay, so only wallet events emitted after a getWallet
     * subscription reach that caller.
     */
    private val walletStream: PublishSubject<Any> = PublishSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        // The host must be a BaseNavigationActivity, because this unchecked cast throws for any
        // other activity.
        mActivity = activity as BaseNavigationActivity

        // Runs after every child back-stack change; the state is rebuilt first so that popping
        // back to the list resets the search view.
        childFragmentManager.addOnBackStackChangedListener {
            updateStateWithFragmentStack()

            if (currentState is DiscoverState.AllParticipants) {
                clearSearch()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover, container, false)
        setUpSearchIcon()
        setUpSearchViewStyle()
        setUpSearchView()
        setCreditsCounter()
        setSubscribers()

        binding.fragmentDiscoverFilterContests.setOnClickListener {
            onFilterContestsClicked()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state guard keeps the participants child from being added again if the view is
        // created a second time.
        if (currentState == DiscoverState.Unknown) onNewState(DiscoverState.AllParticipants)
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()

        // last() throws on an empty list, so at least one child fragment must already be attached
        // when the fragment resumes.
        val fragment = childFragmentManager.fragments.last() as BaseFragment
        fragment.onFragmentResumed()

        when (fragment.getFragmentTag()) {
            DiscoverContainerFragment.TAG -> {
                (fragment as DiscoverContainerFragment).updateScene()
            }

            DiscoverResultsFragment.TAG -> {
                (fragment as DiscoverResultsFragment).updateScene()
            }
        }
    }

    override fun onFragmentPaused() {
        super.onFragmentPaused()
        (childFragmentManager.fragments.last() as BaseFragment).onFragmentPaused()
    }

    private fun onNewState(state: DiscoverState) {
        // Data-class equality means submitting SearchResult("cats") twice in a row does nothing
        // unless the back-stack listener has changed the state in between.
        if (currentState == state) return
        currentState = state

        when (state) {
            is DiscoverState.AllParticipants -> loadAllParticipants()
            is DiscoverState.Suggestions -> loadSuggestions(state.query)
            is DiscoverState.SearchResult -> loadSearchResult(state.query)
            else -> loadAllParticipants()
        }
    }

    private fun loadAllParticipants() {
        val allParticipantsFragment =
            childFragmentManager.findFragmentByTag(DiscoverContainerFragment.TAG)
                as? DiscoverContainerFragment

        // Prevents a second container child from being stacked when one is already attached.
        if (allParticipantsFragment == null) {
            loadFragment(ViewFactory.createDiscoverContainerFragment())
        }
    }

    override fun onFragmentBackButtonPressed(): Boolean {
        // Because loadFragment puts even the first child on the back stack, one entry means only
        // the base child is left, so false lets the host handle back.
        return if (fragmentStackSize > 1) {
            goBack()
            true
        } else false
    }

    private fun loadSuggestions(query: String) {
        val fragment = DiscoverSearchFragment.newInstance()

        loadFragment(fragment)

        // Waits 320 ms after adding the suggestions child, then clicks the search icon to open the
        // search view.
        DelayedAction().withDelay(320L)
            .doAction {
                searchIcon.performClick()
            }
            .execute()
    }

    private fun loadSearchResult(query: String) {
        // When a suggestions child is present, the newest back-stack entry is popped before
        // results are shown.
        val oldFragment = childFragmentManager.fragments.firstOrNull { it is DiscoverSearchFragment }
        if (oldFragment != null) childFragmentManager.popBackStack()

        val oldSearchFragment =
            childFragmentManager.findFragmentByTag(DiscoverResultsFragment.TAG)
                as? DiscoverResultsFragment

        // An existing results child is reused with the new query; otherwise a new one is added and
        // focus leaves the search view.
        if (oldSearchFragment != null) {
            oldSearchFragment.search(query)
        } else {
            loadFragment(
                ViewFactory.createDiscoverResultsFragment(query)
            )
            binding.fragmentDiscoverSearchView.clearFocus()
        }
    }

    /**
     * Uses add rather than replace, so earlier children stay under the new one; fragmentTag serves
     * as both the tag and the back-stack name, which the findFragmentByTag lookups depend on.
     */
    private fun loadFragment(fragment: NewBaseFragment, addToBackStack: Boolean = true) {
        childFragmentManager
            .beginTransaction()
            .add(
                R.id.fragment_discover_container,
                fragment,
                fragment.fragmentTag
            )
            .apply {
                if (addToBackStack) addToBackStack(fragment.fragmentTag)
            }
            .commit()
    }

    //region SearchView

    private fun setUpSearchView() = binding.fragmentDiscoverSearchView.apply {
        // A click anywhere on the search view is forwarded to its icon, so the whole bar opens the
        // search.
        setOnClickListener {
            searchIcon.performClick()
        }
        setOnQueryTextFocusChangeListener { _, _ ->
        }

        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                onNewState(DiscoverState.SearchResult(query.orEmpty()))
                // Returning false leaves the SearchView's own submit handling in place after the
                // state change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })

        // Returning true consumes the close event, so the view does not run its default close
        // handling.
        setOnCloseListener {
            goBack()
            true
        }

        // Replaces the close button's default action: it pops a child and then empties the query
        // without submitting it.
        val closeButton = findViewById<View>(findViewById<View>(R.id.search_close_btn).id) as ImageView
        closeButton.setOnClickListener {
            goBack()
            setQuery("", false)
        }
    }

    private fun goBack() {
        if (fragmentStackSize > 1) {
            childFragmentManager.popBackStack()
        }

        // The scene is reset even when nothing was popped, for example with only one entry on the
        // stack.
        SessionLifecycleManager.setCurrentScene("DISCOVER_ALL_PARTICIPANTS")
    }

    private fun updateStateWithFragmentStack() {
        // Suggestions always get an empty query, while results take whatever text is currently in
        // the search view.
        currentState = when (childFragmentManager.fragments.lastOrNull()) {
            is MediaListFragment -> DiscoverState.AllParticipants

            is DiscoverSearchFragment -> DiscoverState.Suggestions("")

            is DiscoverResultsFragment -> DiscoverState.SearchResult(searchQuery)

            else -> DiscoverState.Unknown
        }
    }

    private fun setUpSearchIcon(): ImageView {
        return binding.fragmentDiscoverSearchView
            .findViewById<View>(R.id.search_button) as ImageView
    }

    private fun setUpSearchViewStyle() {
        val searchEditText = binding.fragmentDiscoverSearchView
            .findViewById<EditText>(androidx.appcompat.R.id.search_src_text).apply {
                // setTextAppearance(int) exists only from API 23, so older devices keep the
                // default text style.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setTextAppearance(R.style.Title4_Black)
                }
            }
        // The toPx result is rounded to whole pixels and used for both the height and the width of
        // the magnifier icon.
        val cutPx = 16.toPx(requireContext()).roundToInt()

        binding.fragmentDiscoverSearchView
            .findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
            .apply {
                layoutParams.height = cutPx
                layoutParams.width = cutPx
            }
    }

    //endregion

    private val fragmentStackSize: Int
        get() = childFragmentManager.backStackEntryCount

    private val searchQuery: String
        get() = binding.fragmentDiscoverSearchView.query.toString()

    //region Navigation


    private fun onFilterContestsClicked() {
        // If navigator or navigationActivity is null, the click has no effect.
        val filterContestsFragment = navigator?.navigateToFilterContests()
        filterContestsFragment?.let { navigationActivity?.pushFragment(it, it.fragmentTag) }
    }

    /**
     * Suggestions and SearchResult compare by query, which onNewState's equality check relies on;
     * Unknown and AllParticipants are singletons.
     */
    sealed class DiscoverState {
        object Unknown : DiscoverState()
        object AllParticipants : DiscoverState()
        data class Suggestions(val query: String) : DiscoverState()
        data class SearchResult(val query: String) : DiscoverState()
    }

    /**
     * Empties the query without submitting it, drops focus and hides the keyboard, then goBack
     * pops only if more than one entry remains.
     */
    private fun clearSearch() {
        binding.fragmentDiscoverSearchView.apply {
            setQuery("", false)
            clearFocus()
        }

        hideSoftKeyboard()

        goBack()
    }

    private fun setCreditsCounter() {
        // Logged-out users get no counter; for logged-in users it starts from the stored credits
        // until a wallet result arrives.
        if (Session.getInstance().isUserLoggedIn()) {
            currentCredits.value = UserPrefs.getInstance(mContext).getCredits().toLong()
            binding.fragmentDiscoverCreditBalance.setContent {
                ToolbarCreditsCounter(
                    currentCredits.value,
                    {
                        // The tap handler opens the get-credits screen through the host activity
                        // and does nothing while the activity reference or the navigator is null.
                        val fragment = mActivity?.navigator?.navigateToGetCredits(requireContext())
                        fragment?.let { mActivity?.pushFragment(it, it.fragmentTag) }
                    }
                )
            }
        } else {
            binding.fragmentDiscoverCreditBalance.visibility = View.GONE
        }
    }

    private fun setSubscribers() {
        // Every UPDATE_WALLET bus event is passed into walletStream as a bare marker object.
        RxBus.listen(Any::class.java, EventIDs.UPDATE_WALLET.id)
            .subscribe {
                walletStream.onNext(Any())
            }
            .addTo(disposables)
    }

    /**
     * Each call adds another subscription, so func runs on every later wallet event until
     * disposables is cleared.
     */
    override fun getWallet(func: () -> Unit) {
        walletStream.subscribe {
            func()
        }.addTo(disposables)
    }

    override fun onSuccessGetWallet(data: WalletEntity) {
        // Replacing the state value updates the counter; the coin count is then sent to Braze only
        // while the fragment has a context.
        currentCredits.value = data.coins.toLong()
        context?.let { BrazeManager.updateUserProfileAttribute(it, "creditsAvailable", data.coins) }
    }
    //endregion
}
