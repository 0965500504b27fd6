/*
 * Lets the user search phone prefixes and return the chosen one to the calling activity. Search
 * text is debounced and pushed into a subject. The callback registered through getPhonePrefixList
 * receives each query, and results come back through onSuccessGetPhonePrefixList, which rebuilds
 * the list. A click finishes the activity with RESULT_OK and the entity under "prefix". A load
 * error finishes it with RESULT_CODE_ERROR.
 */
package com.evdedex.agoraimages.presentation.editProfile.phoneNumber

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.decorators.StickyHeaderItemDecoration
import com.evdedex.agoraimages.databinding.FragmentPhonePrefixSearchBinding
import com.evdedex.agoraimages.entitites.phone.PhonePrefixEntity
import com.evdedex.agoraimages.utils.listeners.OnRecyclerViewItemClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class PhonePrefixSearchFragment: NewBaseFragment(), IPhonePrefixSearchFragment,
    OnRecyclerViewItemClickListener<PhonePrefixEntity>{

    companion object {
        val TAG = "PhonePrefixSearchFragment"
        fun newInstance(): PhonePrefixSearchFragment {
            return PhonePrefixSearchFragment()
        }
    }

    private lateinit var binding: FragmentPhonePrefixSearchBinding

    /**
     * Carries query strings to the callback registered in getPhonePrefixList. As a PublishSubject
     * it drops anything emitted before that subscription exists.
     */
    private val phonePrefixListStream: PublishSubject<String> = PublishSubject.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_prefix_search, container, false)

        with(binding.fragmentPhonePrefixToolbar) {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener{
                activity?.finish()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        observeSearchView()
        addRecyclerViewDecorators()

        // Requests the unfiltered list with an empty query. It reaches the presenter only if
        // getPhonePrefixList has already subscribed, since the subject does not replay.
        phonePrefixListStream.onNext("")
    }

    /**
     * Each call adds another subscription, so calling it twice makes every query invoke both
     * callbacks. The subscriptions are held in disposables.
     */
    override fun getPhonePrefixList(func: (query: String) -> Unit) {
        phonePrefixListStream.subscribe {
            func(it)
        }.addTo(disposables)
    }

    override fun onSuccessGetPhonePrefixList(prefixes: List<PhonePrefixEntity>) {
        if(isActive()){
            // Every result replaces the adapter and layout manager instead of updating the
            // existing list.
            val adapter = PhoneNumberPrefixAdapter(prefixes, this)
            binding.fragmentPhonePrefixList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.fragmentPhonePrefixList.adapter = adapter
        }
    }

    override fun onErrorGetPhonePrefixList() {
        if(isActive()){
            // Tells the caller that the prefix list could not be loaded
            activity?.setResult(PhonePrefixSearchActivity.RESULT_CODE_ERROR)
            activity?.finish()
        }
    }

    override fun onItemClick(view: View, position: Int, item: PhonePrefixEntity) {
        val intent = Intent()
        // The caller reads the selected entity back from the result intent under the "prefix" key.
        intent.putExtra("prefix", item)

        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun addRecyclerViewDecorators() {
        binding.fragmentPhonePrefixList.apply {
            // Header rows are decided at draw time by whatever adapter is set on the list at that
            // moment.
            addItemDecoration(StickyHeaderItemDecoration(binding.fragmentPhonePrefixList, isHeader = {
                (adapter as PhoneNumberPrefixAdapter).isHeader(it)
            }))
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    private fun observeSearchView() {
        Observable
            .create<String>{ emitter ->
                val listener = object : SearchView.OnQueryTextListener{
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        if (newText != null) {
                            emitter.onNext(newText)
                        }
                        // Returning true marks the change as handled. Submit returns false, so the
                        // SearchView keeps its default submit behaviour.
                        return true
                    }

                }
                binding.fragmentPhonePrefixSearchView.setOnQueryTextListener(listener)
                // Disposing the subscription detaches the listener, so the SearchView stops
                // feeding the emitter.
                emitter.setCancellable {
                    binding.fragmentPhonePrefixSearchView.setOnQueryTextListener(null)
                }
            }.debounce(350, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only text left unchanged for 350 ms arrives here. For example, typing "a" and
                // then "ab" 100 ms apart emits just "ab", delivered on the main thread because of
                // observeOn.
                phonePrefixListStream.onNext(it)
            }.addTo(disposables)

    }

}
