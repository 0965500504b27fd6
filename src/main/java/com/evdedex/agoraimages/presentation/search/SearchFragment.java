/*
 * Search screen with a SearchView over two ViewPager tabs, images and people, each backed by its
 * own inner fragment. The fragment registers the visible tab's fragment with SearchPresenter as
 * the search listener, sends each submitted query together with the current tab, and reports page
 * changes with the query text that is still entered. The presenter decides which of those events
 * actually starts a search. Views and listeners are set up in onCreateView, which also needs
 * mPresenter to exist by then.
 */
package com.evdedex.agoraimages.presentation.search;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseFragment;
import com.evdedex.agoraimages.databinding.FragmentSearchBinding;
import com.evdedex.agoraimages.presentation.search.images.SearchImagesFragment;
import com.evdedex.agoraimages.presentation.search.people.SearchPeopleFragment;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment<SearchContract.Presenter> implements SearchContract.View {

    /**
     * These positions match the order of fragments added in configureViewPager and the tab titles
     * set in configureTabLayout.
     */
    public static final int IMAGES_TAB_POSITION = 0;
    public static final int PEOPLE_TAB_POSITION = 1;

    private FragmentSearchBinding mBinding;

    private SearchViewPagerAdapter mSearchViewPagerAdapter;

    private SearchImagesFragment mSearchImagesFragment;
    private SearchPeopleFragment mSearchPeopleFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);

        // Must come before setupListeners, which registers mSearchImagesFragment; that fragment
        // exists only after configureViewPager has created it.
        configureViewPager();
        setupListeners();

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Opens the screen with the search field expanded and the keyboard up, ready for typing.
        openSearchView();
    }

    private void openSearchView() {
        mBinding.fragmentSearchSearchView.setIconified(false);
        forceShowKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Searches go to the fragment of the currently visible tab
        switch (mBinding.fragmentSearchViewPager.getCurrentItem()) {
            case IMAGES_TAB_POSITION:
                mPresenter.setOnNeedToPerformSearchListener(mSearchImagesFragment);
                break;
            case PEOPLE_TAB_POSITION:
                mPresenter.setOnNeedToPerformSearchListener(mSearchPeopleFragment);
                break;
        }
    }

    private void setupListeners() {
        // Images is the first page, so it is the starting listener.
        mPresenter.setOnNeedToPerformSearchListener(mSearchImagesFragment);

        mBinding.fragmentSearchSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The tab position lets the presenter mark the other tab as needing the same
                // search later.
                mPresenter.performSearch(query, mBinding.fragmentSearchViewPager.getCurrentItem());
                mBinding.fragmentSearchSearchView.clearFocus();
                // Returning false leaves SearchView to run its default submit handling after this
                // one.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only a submit does.
                return false;
            }
        });

        mBinding.fragmentSearchToolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_back_inverse));
        mBinding.fragmentSearchToolbar.setNavigationOnClickListener(v -> {
            hideSoftKeyboard();
            // The keyboard is hidden before leaving, since the screen forced it open.
            getActivity().onBackPressed();
        });
    }

    @Override
    protected void createPresenter() {
        this.mPresenter = new SearchPresenter(this);
    }

    @StringRes
    @Override
    protected int getScreenName() {
        return R.string.search_fragment;
    }

    private void configureViewPager() {
        // The child fragment manager makes the tab fragments children of this fragment.
        mSearchViewPagerAdapter = new SearchViewPagerAdapter(getChildFragmentManager());
        instantiateInnerFragments();
        mSearchViewPagerAdapter.setFragmentsList(new ArrayList<Fragment>() {{
            add(mSearchImagesFragment);
            add(mSearchPeopleFragment);
        }});
        mBinding.fragmentSearchViewPager.setAdapter(mSearchViewPagerAdapter);

        // Creates the tab entries from the pager adapter; configureTabLayout depends on them and
        // so must run after this line.
        mBinding.fragmentSearchTabsTabLayout.setupWithViewPager(mBinding.fragmentSearchViewPager);

        // A limit equal to the page count (2) keeps both tab fragments alive when switching tabs,
        // so neither fragment is destroyed while its tab is off screen.
        mBinding.fragmentSearchViewPager.setOffscreenPageLimit(mSearchViewPagerAdapter.getCount());
        mBinding.fragmentSearchViewPager.addOnPageChangeListener(getOnPageChangeListener());

        mSearchViewPagerAdapter.notifyDataSetChanged();

        configureTabLayout();
    }

    private void instantiateInnerFragments() {
        mSearchImagesFragment = SearchImagesFragment.newInstance();
        mSearchPeopleFragment = SearchPeopleFragment.newInstance();
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    private void configureTabLayout() {
        // getTabAt returns null if the adapter provided fewer than two pages.
        mBinding.fragmentSearchTabsTabLayout.getTabAt(0).setText(getString(R.string.Generic_Photos));
        mBinding.fragmentSearchTabsTabLayout.getTabAt(1).setText(getString(R.string.Generic_Photographers));
    }

    private ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Hands the newly shown tab's fragment and the query still in the field to the
                // presenter, which searches only if that tab has a pending search.
                switch (position) {
                    case IMAGES_TAB_POSITION:
                        mPresenter.onPageChanged(mSearchImagesFragment, position, mBinding.fragmentSearchSearchView.getQuery().toString());
                        break;
                    case PEOPLE_TAB_POSITION:
                        mPresenter.onPageChanged(mSearchPeopleFragment, position, mBinding.fragmentSearchSearchView.getQuery().toString());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }
}
