/*
 * Shows a user's media gallery in a RecyclerView driven by ProfileGalleryPresenter. In
 * onCreateView it inflates the binding and passes any user id argument to the presenter. Each
 * loadGallery call builds a fresh GalleryAdapter, sets a 6-span grid and attaches the presenter's
 * pagination scroll listener. The loading, load and empty-text callbacks switch which of the list,
 * progress bar and empty text is visible. Reloads arrive through refreshContent or through an
 * activity result carrying EXTRA_REFRESH_GALLERY_KEY, and both go to the presenter's
 * onGalleryUpdated.
 */
package com.evdedex.agoraimages.presentation.profile.gallery;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseFragment;
import com.evdedex.agoraimages.databinding.FragmentProfileGalleryBinding;
import com.evdedex.agoraimages.entitites.media.UserRecentSingleMediaEntity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.presentation.adapter.BasePaginationAdapter;
import com.evdedex.agoraimages.presentation.adapter.GalleryAdapter;
import com.evdedex.agoraimages.presentation.profile.container.ProfileFragment;

import java.util.List;

public class ProfileGalleryFragment extends BaseFragment<ProfileGalleryContract.Presenter> implements ProfileGalleryContract.View, ProfileFragment.OnNeedToRefreshGalleryListener, ProfileFragment.OnProfileTabReselectedListener {
    /**
     * Public so other screens can put it in a result intent; its presence alone, not its value,
     * triggers a reload in onActivityResult.
     */
    public static String EXTRA_REFRESH_GALLERY_KEY = "extraRefreshGalleryKey";
    /**
     * Argument key for the user whose gallery is shown; when it is absent the presenter keeps no
     * user id and loads the own-user variant.
     */
    private static String EXTRA_USER_TO_LOAD_ID_KEY = "extraUserToLoadIdKey";
    private FragmentProfileGalleryBinding mBinding;

    public static ProfileGalleryFragment newInstance() {
        return new ProfileGalleryFragment();
    }

    public static ProfileGalleryFragment newInstance(String userId) {

        ProfileGalleryFragment instance = new ProfileGalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER_TO_LOAD_ID_KEY, userId);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Called from onCreateView, so mPresenter is expected to exist by then; without the argument
     * the presenter's user id stays unset.
     */
    private void setupPresenterInfo() {
        if(getArguments() != null && getArguments().containsKey(EXTRA_USER_TO_LOAD_ID_KEY)){
            mPresenter.setUserId(getArguments().getString(EXTRA_USER_TO_LOAD_ID_KEY));
        }
    }

    @Override
    public void showLoadingDialog() {
        mBinding.fragmentProfileGalleryRv.setVisibility(View.GONE);
        mBinding.fragmentProfileGalleryProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDialog() {
        mBinding.fragmentProfileGalleryRv.setVisibility(View.VISIBLE);
        mBinding.fragmentProfileGalleryProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ProfileGalleryPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("TESTING", "onCreateView");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_gallery, container, false);
        setupPresenterInfo();
        return mBinding.getRoot();
    }

    private void configureRecyclerView(final GalleryAdapter<UserRecentSingleMediaEntity> adapter) {

        // Reusing an attached GridLayoutManager matters because the presenter builds its
        // pagination controller once, with the first manager passed, and keeps it for later calls.
        GridLayoutManager gridLayoutmanager = mBinding.fragmentProfileGalleryRv.getLayoutManager() instanceof GridLayoutManager
                ? (GridLayoutManager) mBinding.fragmentProfileGalleryRv.getLayoutManager()
                : new GridLayoutManager(getContext(), 6);
        // The grid has 6 spans: type 0 takes 3 (two per row), type 1 takes 2 (three per row), and
        // types 2 and 1001 take all 6, a full row.
        gridLayoutmanager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 6;

                switch (adapter.getItemViewType(position)) {
                    case 0:    spanSize = 3; break;
                    case 1:    spanSize = 2; break;
                    case 2:
                    case 1001: break;
                    default:   spanSize = 0; break;
                }

                return spanSize;
            }
        });
        mBinding.fragmentProfileGalleryRv.setLayoutManager(gridLayoutmanager);
        // The presenter returns the same cached controller each time, so removing it first keeps
        // repeated loadGallery calls from registering it twice.
        mBinding.fragmentProfileGalleryRv.removeOnScrollListener(mPresenter.getRecyclerViewPaginationController(gridLayoutmanager));
        mBinding.fragmentProfileGalleryRv.addOnScrollListener(mPresenter.getRecyclerViewPaginationController(gridLayoutmanager));
    }

    @StringRes
    @Override
    protected int getScreenName() {
        return 0;
    }

    @Override
    public void onDataSetChanged() {
        // Called after the presenter appends a page to the recent list; it refreshes the current
        // adapter instead of building a new one.
        mBinding.fragmentProfileGalleryRv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadGallery(List<UserRecentSingleMediaEntity> topStarredList, List<UserRecentSingleMediaEntity> recentImagesList) {
        mBinding.fragmentProfileGalleryEmptyTv.setVisibility(View.GONE);
        mBinding.fragmentProfileGalleryRv.setVisibility(View.VISIBLE);

        // A new adapter is built on every load, so a reload replaces the old adapter and its
        // lists.
        GalleryAdapter<UserRecentSingleMediaEntity> adapter = new GalleryAdapter<>(getContext(), this);

        adapter.setImagesLists(topStarredList, recentImagesList);
        adapter.setOnImageClickedListener(mPresenter.getOnGalleryImageClickedListener());
        mBinding.fragmentProfileGalleryRv.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        configureRecyclerView(adapter);
    }

    @Override
    public void navigateToImageDetail(String mediaId) {
        BaseNavigationActivity activity = ((BaseNavigationActivity)getActivity());
        activity.pushFragment(activity.getNavigator().navigateToImageDetailFragment(mediaId));

    }

    @Override
    public void onProfileTabReselectedListener() {
        // The cast expects the grid manager set in configureRecyclerView; null means no manager is
        // attached yet, so nothing scrolls.
        GridLayoutManager layoutManager = (GridLayoutManager) mBinding.fragmentProfileGalleryRv.getLayoutManager();
        if (layoutManager != null) {
            // Past position 100 the list jumps straight to the top instead of animating through
            // every row; for example, a last visible position of 150 jumps, while 40 scrolls
            // smoothly.
            if (layoutManager.findLastVisibleItemPosition() > 100) {
                mBinding.fragmentProfileGalleryRv.scrollToPosition(0);
            } else {
                mBinding.fragmentProfileGalleryRv.smoothScrollToPosition(0);
            }
        }


    }

    @Override
    public void onGalleryFullyLoaded() {
        ((BasePaginationAdapter)(mBinding.fragmentProfileGalleryRv.getAdapter())).hideFooterView();
    }

    @Override
    public void showEmptyGalleryText(String string) {
        mBinding.fragmentProfileGalleryEmptyTv.setVisibility(View.VISIBLE);
        mBinding.fragmentProfileGalleryRv.setVisibility(View.GONE);

        mBinding.fragmentProfileGalleryEmptyTv.setText(string);


    }



    @Override
    public void refreshContent() {
        // Without a presenter no reload is possible, so the fragment is popped with a cancel
        // result and the generic error text.
        if(mPresenter != null){
            mPresenter.onGalleryUpdated();
        }else{
            popFragmentWithResultCancel(getString(R.string.Generic_Error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored; only the presence of the refresh extra decides
        // whether the gallery reloads.
        if(data != null && data.hasExtra(EXTRA_REFRESH_GALLERY_KEY)){
            refreshContent();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



}
