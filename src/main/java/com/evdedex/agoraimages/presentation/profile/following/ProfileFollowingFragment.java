/*
 * Shows the users a profile follows in a RecyclerView and hands all data work to
 * ProfileFollowingPresenter. onCreateView inflates the layout, gives the list a vertical
 * LinearLayoutManager and passes any user id argument to the presenter. The presenter then calls
 * back to swap the progress bar, install the adapter and scroll listener, redraw rows, hide the
 * footer or show empty text. Without an id argument the presenter loads the logged-in user's own
 * following list.
 */
package com.evdedex.agoraimages.presentation.profile.following;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseFragment;
import com.evdedex.agoraimages.databinding.FragmentProfileFollowingBinding;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.presentation.adapter.BasePaginationAdapter;
import com.evdedex.agoraimages.presentation.profile.container.ProfileFragment;
import com.evdedex.agoraimages.presentation.profile.followers.FollowersListRecyclerViewAdapter;

import java.util.List;

public class ProfileFollowingFragment extends BaseFragment<ProfileFollowingContract.Presenter> implements ProfileFollowingContract.View, ProfileFragment.OnProfileTabReselectedListener {

    /**
     * Argument key for the profile id; it is absent when the fragment is made with newInstance().
     */
    private static String EXTRA_USER_TO_LOAD_ID_KEY = "extraUserToLoadIdKey";

    private FragmentProfileFollowingBinding mBinding;

    /**
     * Without arguments the presenter keeps no user id and loads the logged-in user's following.
     */
    public static ProfileFollowingFragment newInstance() {
        return new ProfileFollowingFragment();
    }

    public static ProfileFollowingFragment newInstance(String userId) {
        ProfileFollowingFragment profileFollowingFragment = new ProfileFollowingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER_TO_LOAD_ID_KEY, userId);

        profileFollowingFragment.setArguments(bundle);
        return profileFollowingFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept for every later view call, so those calls assume onCreateView has
        // already run.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_following, container, false);

        configureRecyclerView();

        // Relies on mPresenter already being assigned, which createPresenter does. The id must
        // reach the presenter before fetchRemoteData runs, because that call picks the endpoint
        // from mUserId.
        setupPresenterInfo();

        return mBinding.getRoot();
    }

    private void configureRecyclerView() {
        mBinding.fragmentProfileFollowingRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void setupPresenterInfo() {
        if (getArguments() != null && getArguments().containsKey(EXTRA_USER_TO_LOAD_ID_KEY)) {
            mPresenter.setUserId(getArguments().getString(EXTRA_USER_TO_LOAD_ID_KEY));
        }
    }

    /**
     * Hides the list while the progress bar shows; hideLoadingDialog reverses both.
     */
    @Override
    public void showLoadingDialog() {
        mBinding.fragmentProfileFollowingRv.setVisibility(View.GONE);
        mBinding.fragmentProfileFollowingPb.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoadingDialog() {
        mBinding.fragmentProfileFollowingRv.setVisibility(View.VISIBLE);
        mBinding.fragmentProfileFollowingPb.setVisibility(View.GONE);
    }

    /**
     * Assumes the host activity is a BaseNavigationActivity. Its navigator builds the profile
     * screen for userId, and the activity then pushes that screen.
     */
    @Override
    public void navigateToUserProfile(String userId) {
        ((BaseNavigationActivity)getActivity()).pushFragment(((BaseNavigationActivity)getActivity()).getNavigator().navigateToProfileFragment(userId));
    }

    @Override
    public void setFollowingUsersList(List<UserRelationshipProfileEntity> userRelationshipProfileEntityList, boolean isUserOwnProfile) {
        // A new adapter is built for each delivered list, and the presenter's row click listener
        // is attached before the adapter is set on the view.
        FollowersListRecyclerViewAdapter adapter = new FollowersListRecyclerViewAdapter(isUserOwnProfile);
        adapter.setUsersList(userRelationshipProfileEntityList);
        adapter.setOnRelationshipIconClickedListener(mPresenter.getUserProfileRowClickedListener());
        mBinding.fragmentProfileFollowingRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The presenter caches its pagination controller, so every call passes the same listener
        // instance, built on this list's layout manager.
        mBinding.fragmentProfileFollowingRv.addOnScrollListener(mPresenter.getOnScrollChangedListener(mBinding.fragmentProfileFollowingRv.getLayoutManager()));
    }

    @Override
    public void onDataSetChanged() {
        // Redraws all rows after the presenter appends a page or after a follow or unfollow post
        // fails.
        mBinding.fragmentProfileFollowingRv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onProfileTabReselectedListener() {
        // Reselecting the profile tab scrolls back to the first row.
        mBinding.fragmentProfileFollowingRv.smoothScrollToPosition(0);
    }

    /**
     * Runs only once setFollowingUsersList has set the adapter, because both callers come after
     * it; the adapter is cast to BasePaginationAdapter to hide its footer.
     */
    @Override
    public void onGalleryFullyLoaded() {
        ((BasePaginationAdapter)mBinding.fragmentProfileFollowingRv.getAdapter()).hideFooterView();
    }

    @Override
    @StringRes
    protected int getScreenName() {
        return 0;
    }

    @Override
    protected void createPresenter() {
        // The fragment passes itself as the view the presenter calls back.
        mPresenter = new ProfileFollowingPresenter(this);
    }

    /**
     * Hides the list. The first-page loaders call hideLoadingDialog before fillViews, so this runs
     * last and the list stays hidden.
     */
    @Override
    public void showEmptyFollowingListText(String text) {
        mBinding.fragmentProfileFollowingEmptyTv.setVisibility(View.VISIBLE);
        mBinding.fragmentProfileFollowingEmptyTv.setText(text);
        mBinding.fragmentProfileFollowingRv.setVisibility(View.GONE);
    }
}
