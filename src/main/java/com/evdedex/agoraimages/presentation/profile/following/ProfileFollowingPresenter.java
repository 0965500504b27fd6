/*
 * Loads the users a profile follows, 20 per request, and feeds them to the view. fetchRemoteData
 * gets the first page, for the logged-in user when mUserId is empty or for mUserId otherwise,
 * stores it and calls fillViews. Scrolling then drives the cached
 * RecyclerViewPaginationController. Its onLoadMore either marks the list complete or calls
 * fetchNextPage with the stored since cursor, and each later page is appended to the stored list
 * in place. The presenter is also the row click listener, turning follow, unfollow and row taps
 * into relationship posts or navigation.
 */
package com.evdedex.agoraimages.presentation.profile.following;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileListEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipResponseEntity;
import com.evdedex.agoraimages.presentation.profile.followers.FollowersListRecyclerViewAdapter;
import com.evdedex.agoraimages.utils.RecyclerViewPaginationController;

public class ProfileFollowingPresenter extends BasePresenter<ProfileFollowingContract.View> implements ProfileFollowingContract.Presenter , FollowersListRecyclerViewAdapter.UserProfileRowClickedListener{

    /**
     * Number of users asked for per request, on the first page and on every later one.
     */
    private static int PAGE_SIZE = 20;

    private RecyclerViewPaginationController mPaginationController;

    /**
     * Holds every row fetched so far plus the latest pagination. Later pages are appended to its
     * list, and the view is then told to redraw.
     */
    private UserRelationshipProfileListEntity mUserRelationshipProfileListEntity;

    /**
     * Null or empty means the logged-in user's own list; the fragment sets it from its arguments
     * before loading.
     */
    private String mUserId;

    public ProfileFollowingPresenter(ProfileFollowingContract.View view) {
        super(view);
    }

    @Override
    public boolean isDataValid() {
        return false;
    }

    @Override
    public void fetchRemoteData() {
        if (TextUtils.isEmpty(mUserId)) {
            fetchUserFollowing(PAGE_SIZE);
        } else {
            fetchUserFollowing(mUserId, PAGE_SIZE);
        }
    }

    /**
     * Reachable only from the controller's onLoadMore, which has already checked that the stored
     * entity is non-null. A null pagination ends here without a request.
     */
    private void fetchNextPage() {
        if (mUserRelationshipProfileListEntity.getPagination() != null) {
            if (TextUtils.isEmpty(mUserId)) {
                fetchUserFollowing(PAGE_SIZE, mUserRelationshipProfileListEntity.getPagination().getSince());
            } else {
                fetchUserFollowing(mUserId, PAGE_SIZE, mUserRelationshipProfileListEntity.getPagination().getSince());
            }
        }
    }

    /**
     * First page for the logged-in user. The result replaces any stored entity, and fillViews then
     * chooses between rows and empty text.
     */
    private void fetchUserFollowing(final int pageSize) {
        mDataSource.getUserFollowing(pageSize, new AgoraDataSource.OnDataSourceCallback<UserRelationshipProfileListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRelationshipProfileListEntity userRelationshipProfileListEntity) {
                mUserRelationshipProfileListEntity = userRelationshipProfileListEntity;

                mView.hideLoadingDialog();

                fillViews();
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                mView.hideLoadingDialog();
                mView.showErrorSnackbar(getString(R.string.Generic_Error));
            }
        });
    }

    /**
     * Later page for the logged-in user; a null result is ignored. Otherwise rows are appended and
     * the pagination replaced: 20 stored rows plus a 20-row page gives 40 rows and the new since
     * cursor. An empty page is reported to the controller, which exists because this path starts
     * from its onLoadMore.
     */
    private void fetchUserFollowing(final int pageSize, String since) {
        mDataSource.getUserFollowing(pageSize, since, new AgoraDataSource.OnDataSourceCallback<UserRelationshipProfileListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRelationshipProfileListEntity userRelationshipProfileListEntity) {
                if (userRelationshipProfileListEntity != null) {

                    mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList().addAll(userRelationshipProfileListEntity.getUserRelationshipProfileEntityList());

                    mUserRelationshipProfileListEntity.setPagination(userRelationshipProfileListEntity.getPagination());

                    mView.onDataSetChanged();

                    if (userRelationshipProfileListEntity.getUserRelationshipProfileEntityList().isEmpty()) {
                        mPaginationController.onEmptyListSentByBackendButStillNeedToPaginate();
                    }
                }
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                mView.hideLoadingDialog();
                mView.showErrorSnackbar(getString(R.string.Generic_Error));
            }
        });
    }

    /**
     * Same as the single-argument first-page load, but for the profile given by userId.
     */
    private void fetchUserFollowing(String userId, final int pageSize) {
        mDataSource.getUserFollowing(userId, pageSize, new AgoraDataSource.OnDataSourceCallback<UserRelationshipProfileListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRelationshipProfileListEntity userRelationshipProfileListEntity) {
                mUserRelationshipProfileListEntity = userRelationshipProfileListEntity;

                mView.hideLoadingDialog();

                fillViews();
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                mView.hideLoadingDialog();
                mView.showErrorSnackbar(getString(R.string.Generic_Error));
            }
        });
    }

    /**
     * Same as the since-based page load, but for userId.
     */
    private void fetchUserFollowing(String userId, final int pageSize, String since) {
        mDataSource.getUserFollowing(userId, pageSize, since, new AgoraDataSource.OnDataSourceCallback<UserRelationshipProfileListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRelationshipProfileListEntity userRelationshipProfileListEntity) {
                if (userRelationshipProfileListEntity != null) {

                    mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList().addAll(userRelationshipProfileListEntity.getUserRelationshipProfileEntityList());

                    mUserRelationshipProfileListEntity.setPagination(userRelationshipProfileListEntity.getPagination());

                    mView.onDataSetChanged();

                    if (userRelationshipProfileListEntity.getUserRelationshipProfileEntityList().isEmpty()) {
                        mPaginationController.onEmptyListSentByBackendButStillNeedToPaginate();
                    }
                }
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                mView.hideLoadingDialog();
                mView.showErrorSnackbar(getString(R.string.Generic_Error));
            }

        });
    }

    /**
     * Posts a follow for the row's user. Success changes nothing, while failure redraws the rows
     * and shows a generic error.
     */
    @Override
    public void onFollowIconClicked(UserRelationshipProfileEntity user) {
        if (user != null) {
            mDataSource.postUserRelationshipWithAnotherUser(user.getId(), "follow", new AgoraDataSource.OnDataSourceCallback<UserRelationshipResponseEntity>() {
                @Override
                public void onDataSourceFetchSuccess(UserRelationshipResponseEntity element) {

                }

                @Override
                public void onDataSourceFetchError(String errorMessage) {
                    mView.onDataSetChanged();
                    mView.showErrorSnackbar(getString(R.string.Generic_Error));
                }
            });
        }
    }

    /**
     * Posts an unfollow, handled the same way as onFollowIconClicked.
     */
    @Override
    public void onUnfollowIconClicked(UserRelationshipProfileEntity user) {
        if (user != null) {
            mDataSource.postUserRelationshipWithAnotherUser(user.getId(), "unfollow", new AgoraDataSource.OnDataSourceCallback<UserRelationshipResponseEntity>() {
                @Override
                public void onDataSourceFetchSuccess(UserRelationshipResponseEntity element) {

                }

                @Override
                public void onDataSourceFetchError(String errorMessage) {
                    mView.onDataSetChanged();
                    mView.showErrorSnackbar(getString(R.string.Generic_Error));
                }
            });
        }
    }

    @Override
    public void onLayoutClicked(UserRelationshipProfileEntity user) {
        // Rows without an id are ignored rather than opening a profile.
        if (user != null && !TextUtils.isEmpty(user.getId())) {
            mView.navigateToUserProfile(user.getId());
        }
    }

    @Override
    public FollowersListRecyclerViewAdapter.UserProfileRowClickedListener getUserProfileRowClickedListener() {
        // The presenter itself handles row clicks, so the adapter's listener shares this object's
        // state.
        return this;
    }

    @Override
    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public void fillViews() {
        // Rows are shown only for a non-null, non-empty list; anything else falls through to the
        // empty text.
        if (mUserRelationshipProfileListEntity != null && mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList() != null && !mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList().isEmpty()) {
            // The own-profile flag is true when no id was given or when the id matches the
            // session's user.
            mView.setFollowingUsersList(mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList(), TextUtils.isEmpty(mUserId) || Session.isUserOwnId(mView.getActivity(), mUserId));
            // No pagination or a null since cursor means this first page is the whole list, so the
            // footer is hidden at once.
            if (mUserRelationshipProfileListEntity.getPagination() == null || mUserRelationshipProfileListEntity.getPagination().getSince() == null) {
                mView.onGalleryFullyLoaded();
            }
        } else {
            // No user id means the logged-in user's own list is shown
            mView.showEmptyFollowingListText(TextUtils.isEmpty(mUserId) ? getString(R.string.Profile_EmptyOwnUserFollowing) : getString(R.string.Profile_EmptyOtherUserFollowing));
        }
    }

    @Override
    public RecyclerViewPaginationController getOnScrollChangedListener(RecyclerView.LayoutManager layoutManager) {

        // Built once and cached, so repeated calls return the same controller, the one the page
        // loaders notify about empty pages.
        if (mPaginationController == null) {
            mPaginationController = new RecyclerViewPaginationController(layoutManager) {
                @Override
                public void onLoadMore() {
                    if(mUserRelationshipProfileListEntity != null){
                        // Here an empty since also counts as the end of the list, while fillViews
                        // checks only for null.
                        if(mUserRelationshipProfileListEntity.getPagination() == null || TextUtils.isEmpty(mUserRelationshipProfileListEntity.getPagination().getSince())) {
                            mView.onGalleryFullyLoaded();
                        } else {
                            fetchNextPage();
                        }
                    }
                }
            };
        }

        return mPaginationController;
    }
}
