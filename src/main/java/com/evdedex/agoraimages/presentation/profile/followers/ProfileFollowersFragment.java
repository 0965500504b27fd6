/*
 * Shows the followers list screen from a data-bound layout holding a progress bar, a RecyclerView
 * and an empty-state text, and switches which is visible as the presenter reports loading, rows or
 * an empty list. On view creation it sets a vertical layout manager and hands any user id from its
 * arguments to the presenter. When rows arrive it builds the adapter, routes row taps to the
 * presenter and attaches the presenter's pagination scroll listener.
 */
package com.evdedex.agoraimages.presentation.profile.followers;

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
import com.evdedex.agoraimages.databinding.FragmentProfileFollowersBinding;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.presentation.adapter.BasePaginationAdapter;
import com.evdedex.agoraimages.presentation.profile.container.ProfileFragment;

import java.util.List;

public class ProfileFollowersFragment extends BaseFragment<ProfileFollowersContract.Presenter> implements ProfileFollowersContract.View, ProfileFragment.OnProfileTabReselectedListener {

    /**
     * Argument key for the profile owner's id.
     */
    private static String EXTRA_USER_TO_LOAD_ID_KEY = "extraUserToLoadIdKey";

    private FragmentProfileFollowersBinding mBinding;

    /**
     * No arguments, so the presenter gets no id and loads the logged-in user's followers.
     */
    public static ProfileFollowersFragment newInstance() {
        ProfileFollowersFragment fragment = new ProfileFollowersFragment();
        return fragment;
    }

    public static ProfileFollowersFragment newInstance(String userId) {
        ProfileFollowersFragment fragment = new ProfileFollowersFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_USER_TO_LOAD_ID_KEY, userId);
        fragment.setArguments(args);

        return fragment;
    }

    @StringRes
    @Override
    protected int getScreenName() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_followers, container, false);
        configureRecyclerView();
        // Must run before the presenter's first fetch, because fetchRemoteData chooses the user
        // from the id set here.
        setupPresenterInfo();
        return mBinding.getRoot();
    }

    @Override
    public void showLoadingDialog() {
        mBinding.fragmentProfileFollowersPb.setVisibility(View.VISIBLE);
        mBinding.fragmentProfileFollowersRv.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        mBinding.fragmentProfileFollowersPb.setVisibility(View.GONE);
        mBinding.fragmentProfileFollowersRv.setVisibility(View.VISIBLE);
    }

    private void configureRecyclerView() {
        mBinding.fragmentProfileFollowersRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showEmptyFollowersListText(String emptyFollowersText) {
        // The text takes the list's place until setFollowersList hides it again.
        mBinding.fragmentProfileFollowersEmptyTv.setText(emptyFollowersText);
        mBinding.fragmentProfileFollowersEmptyTv.setVisibility(View.VISIBLE);
        mBinding.fragmentProfileFollowersRv.setVisibility(View.GONE);
    }

    private void setupPresenterInfo() {

        if (getArguments() != null && getArguments().containsKey(EXTRA_USER_TO_LOAD_ID_KEY)) {
            mPresenter.setUserId(getArguments().getString(EXTRA_USER_TO_LOAD_ID_KEY));
        }
    }

    @Override
    public void onDataSetChanged() {
        // Needs the adapter set by setFollowersList; each redraw repeats the per-row relationship
        // lookups.
        mBinding.fragmentProfileFollowersRv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void navigateToUserProfile(String userId) {
        // Requires the host activity to be a BaseNavigationActivity, or the cast fails.
        BaseNavigationActivity baseNavigationActivity = (BaseNavigationActivity) getActivity();
        baseNavigationActivity.pushFragment(baseNavigationActivity.getNavigator().navigateToProfileFragment(userId));
    }

    @Override
    public void setFollowersList(List<UserRelationshipProfileEntity> usersList, boolean isUserOwnProfile) {
        mBinding.fragmentProfileFollowersEmptyTv.setVisibility(View.GONE);
        mBinding.fragmentProfileFollowersRv.setVisibility(View.VISIBLE);

        // A new adapter on each call; its rows show not-following until their lookups return.
        FollowersListRecyclerViewAdapter adapter = new FollowersListRecyclerViewAdapter(false);
        adapter.setUsersList(usersList);
        adapter.setOnRelationshipIconClickedListener(mPresenter.getUserProfileRowClickedListener());
        adapter.notifyDataSetChanged();

        mBinding.fragmentProfileFollowersRv.setAdapter(adapter);
        // The presenter creates this controller once, bound to the first layout manager it is
        // given.
        mBinding.fragmentProfileFollowersRv.addOnScrollListener(mPresenter.getOnScrollChangedListener(mBinding.fragmentProfileFollowersRv.getLayoutManager()));

    }

    @Override
    public void onProfileTabReselectedListener() {
        // Scrolls back to the top when the profile tab is tapped again.
        mBinding.fragmentProfileFollowersRv.smoothScrollToPosition(0);
    }

    /**
     * Hides the pagination footer; the cast needs the adapter set by setFollowersList.
     */
    @Override
    public void onGalleryFullyLoaded() {
        ((BasePaginationAdapter) mBinding.fragmentProfileFollowersRv.getAdapter()).hideFooterView();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ProfileFollowersPresenter(this);
    }
}
