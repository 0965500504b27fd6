/*
 * Android fragment that shows people search results in a vertical RecyclerView. Searches arrive
 * through performSearch and are passed to a lazily created SearchPeoplePresenter. The presenter
 * calls back to build the adapter, refresh it after each appended page, hide its footer once no
 * pages remain, or open a profile or the login flow. The row-click and scroll listeners come from
 * the presenter, so paging and follow actions run there.
 */
package com.evdedex.agoraimages.presentation.search.people;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.presentation.profile.followers.FollowersListRecyclerViewAdapter;
import com.evdedex.agoraimages.presentation.search.BaseSearchInnerFragment;
import com.evdedex.agoraimages.presentation.search.SearchPresenter;

import java.util.List;

public class SearchPeopleFragment extends BaseSearchInnerFragment<SearchPeopleContract.Presenter>
        implements SearchPeopleContract.View, SearchPresenter.OnNeedToPerformSearchListener {
    public static int LOGIN_REQUEST_CODE = 1001;

    public static SearchPeopleFragment newInstance() {
        return new SearchPeopleFragment();
    }

    @Override
    @StringRes
    protected int getScreenName() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createPresenter() {
        // The presenter is bound to this fragment as its view.
        mPresenter = new SearchPeoplePresenter(this);
    }

    @Override
    public void performSearch(String query) {
        // A search can be dispatched before onViewStateRestored has created the presenter, so it
        // is built on demand here.
        if (mPresenter == null) {
            createPresenter();
        }
        mPresenter.performSearch(query);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_inner_layout, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void fillGallery(List<UserRelationshipProfileEntity> usersList) {
        if (mBinding != null) {
            // Each call builds a new layout manager and a new adapter, so a new search never
            // reuses the previous list's scroll state.
            mBinding.fragmentSearchInnerRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            FollowersListRecyclerViewAdapter adapter = new FollowersListRecyclerViewAdapter(false);
            adapter.setUsersList(usersList);
            adapter.setOnRelationshipIconClickedListener(mPresenter.getOnUserProfileRowClickedListener());
            // Clearing first keeps exactly one pagination listener attached when fillGallery runs
            // again; stacked listeners would each trigger load-more.
            mBinding.fragmentSearchInnerRv.clearOnScrollListeners();
            // Must read the layout manager set above, because the presenter builds its controller
            // around it when none exists yet.
            mBinding.fragmentSearchInnerRv.addOnScrollListener(mPresenter.getOnScrollListener(mBinding.fragmentSearchInnerRv.getLayoutManager()));
            mBinding.fragmentSearchInnerRv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void navigateToUserProfile(String userId) {
        // Assumes the host activity is a BaseNavigationActivity; any other host throws
        // ClassCastException here and in navigateToLogin.
        BaseNavigationActivity baseNavigationActivity = ((BaseNavigationActivity) getActivity());
        baseNavigationActivity.pushFragment(baseNavigationActivity.getNavigator().navigateToProfileFragment(userId));
    }

    @Override
    public void navigateToLogin() {
        ((BaseNavigationActivity) getActivity()).getNavigator().navigateToOnBoardingWithResult(this, LOGIN_REQUEST_CODE);
    }

    @Override
    public void onListFullyLoaded() {
        // Does nothing until fillGallery has set the adapter.
        if (mBinding != null && mBinding.fragmentSearchInnerRv.getAdapter() != null) {
            ((FollowersListRecyclerViewAdapter) mBinding.fragmentSearchInnerRv.getAdapter()).hideFooterView();
        }
    }

    @Override
    public void onDataSetChanged() {
        // The presenter calls this after appending a page to the list it handed to fillGallery, so
        // only a redraw is needed, not a new adapter.
        if (mBinding != null && mBinding.fragmentSearchInnerRv.getAdapter() != null) {
            mBinding.fragmentSearchInnerRv.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void hideHeader() {
    }

    @Override
    public void showHeader() {
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores the presenter after recreation, so presenter callbacks and searches after a
        // restore have one to use.
        if (mPresenter == null) {
            createPresenter();
        }
    }
}
