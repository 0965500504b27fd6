/*
 * Loads pages of followers for either the logged-in user or a given user id and feeds them to the
 * followers view. fetchRemoteData requests the first page of PAGE_SIZE rows, stores the whole
 * reply and calls fillViews, which hands the list to the view or shows an empty text. Later pages
 * come from the pagination controller's onLoadMore, which uses the stored pagination cursor to
 * request the next page and appends its rows to the stored list. The presenter also acts as the
 * row listener, posting follow and unfollow requests and opening tapped profiles.
 */
package com.evdedex.agoraimages.presentation.profile.followers;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileListEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipResponseEntity;
import com.evdedex.agoraimages.utils.RecyclerViewPaginationController;

public class ProfileFollowersPresenter extends BasePresenter<ProfileFollowersContract.View> implements ProfileFollowersContract.Presenter, FollowersListRecyclerViewAdapter.UserProfileRowClickedListener {

    /**
     * Rows requested per call, for the first page and every next page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Null or empty selects the logged-in user's followers; any other value selects that user's.
     */
    private String mUserId;
    /**
     * Replaced by each first-page reply, then grown by next pages, whose pagination also replaces
     * the stored cursor.
     */
    private UserRelationshipProfileListEntity mUserRelationshipProfileListEntity;
    /**
     * Created lazily by getOnScrollChangedListener; next-page replies with no rows call into it.
     */
    private RecyclerViewPaginationController mRecyclerViewPaginationController;

    public ProfileFollowersPresenter(ProfileFollowersContract.View view) {
        super(view);
    }

    @Override
    public boolean isDataValid() {
        return false;
    }

    @Override
    public void fetchRemoteData() {
        if (TextUtils.isEmpty(mUserId)) {//Going to Logged in user profile
            fetchFollowersList(PAGE_SIZE);
        } else {// Going to the given user's profile
            fetchFollowersList(mUserId, PAGE_SIZE);
        }
    }

    /**
     * Only called from onLoadMore after it checks that the stored entity is non-null. Passes the
     * stored cursor's since value as the timestamp for the next page; with no pagination nothing
     * is requested.
     */
    private void fetchNextPage() {
        if (mUserRelationshipProfileListEntity.getPagination() != null) {
            if (TextUtils.isEmpty(mUserId)) {//Logged in user profile
                fetchFollowersList(PAGE_SIZE, mUserRelationshipProfileListEntity.getPagination().getSince());
            } else {// The given user's profile
                fetchFollowersList(mUserId, PAGE_SIZE, mUserRelationshipProfileListEntity.getPagination().getSince());
            }
        }
    }

    /**
     * First-page loads replace the whole stored entity and then redraw. Errors hide the loading
     * dialog and show an error snackbar.
     */
    private void fetchFollowersList(int pageSize) {
        mDataSource.getUserFollowers(pageSize, new AgoraDataSource.OnDataSourceCallback<UserRelationshipProfileListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRelationshipProfileListEntity userRelationshipProfileListEntity) {
                mView.hideLoadingDialog();
                mUserRelationshipProfileListEntity = userRelationshipProfileListEntity;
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
     * Next-page load for the logged-in user. A null reply is ignored and an error changes nothing,
     * so the stored list and cursor stay as they were.
     */
    private void fetchFollowersList(int pageSize, String lastTimeStamp) {
        mDataSource.getUserFollowers(pageSize, lastTimeStamp, new AgoraDataSource.OnDataSourceCallback<UserRelationshipProfileListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRelationshipProfileListEntity userRelationshipProfileListEntity) {
                if(userRelationshipProfileListEntity != null) {
                    // Appends the new rows and replaces the cursor, so the next onLoadMore
                    // continues after this page.
                    mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList().addAll(userRelationshipProfileListEntity.getUserRelationshipProfileEntityList());
                    mUserRelationshipProfileListEntity.setPagination(userRelationshipProfileListEntity.getPagination());
                    mView.onDataSetChanged();
                    // An empty page does not end paging here; the controller is told to keep
                    // paginating, and the end is decided by the cursor in onLoadMore.
                    if(userRelationshipProfileListEntity.getUserRelationshipProfileEntityList().isEmpty()) {
                        mRecyclerViewPaginationController.onEmptyListSentByBackendButStillNeedToPaginate();
                    }
                }
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {

            }
        });
    }

    /**
     * Same first-page handling as fetchFollowersList(int), but for the given user id.
     */
    private void fetchFollowersList(String userId, int pageSize) {
        mDataSource.getUserFollowers(userId, pageSize, new AgoraDataSource.OnDataSourceCallback<UserRelationshipProfileListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRelationshipProfileListEntity userRelationshipProfileListEntity) {
                mView.hideLoadingDialog();
                mUserRelationshipProfileListEntity = userRelationshipProfileListEntity;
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
     * Same next-page handling as fetchFollowersList(int, String), but for the given user id.
     */
    private void fetchFollowersList(String userId, int pageSize, String lastTimeStamp) {
        mDataSource.getUserFollowers(userId, pageSize, lastTimeStamp, new AgoraDataSource.OnDataSourceCallback<UserRelationshipProfileListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRelationshipProfileListEntity userRelationshipProfileListEntity) {
                if(userRelationshipProfileListEntity != null) {
                    mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList().addAll(userRelationshipProfileListEntity.getUserRelationshipProfileEntityList());
                    mUserRelationshipProfileListEntity.setPagination(userRelationshipProfileListEntity.getPagination());
                    mView.onDataSetChanged();
                    if(userRelationshipProfileListEntity.getUserRelationshipProfileEntityList().isEmpty()) {
                        mRecyclerViewPaginationController.onEmptyListSentByBackendButStillNeedToPaginate();
                    }
                }
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {

            }
        });
    }

    /**
     * Shows the list when the stored entity has at least one row, passing true as the own-profile
     * flag when mUserId is empty or is the session's own id. A missing pagination or a null since
     * value means no more pages, so the footer is hidden at once; for example, a first page of 12
     * rows with a null since shows 12 rows and no footer.
     */
    @Override
    public void fillViews() {
        if (mUserRelationshipProfileListEntity != null && mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList() != null
                && !mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList().isEmpty()) {
            mView.setFollowersList(mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList(),
                    TextUtils.isEmpty(mUserId) || Session.isUserOwnId(mView.getActivity(), mUserId));

            if(mUserRelationshipProfileListEntity.getPagination() == null || mUserRelationshipProfileListEntity.getPagination().getSince() == null) {
                mView.onGalleryFullyLoaded();
            }
        } else {
            // The text depends on whether the id is empty or is the logged-in user's own id.
            mView.showEmptyFollowersListText(TextUtils.isEmpty(mUserId) || Session.isUserOwnId(mView.getActivity(), mUserId) ? getString(R.string.Profile_EmptyOwnUserFollowers) : getString(R.string.Profile_EmptyOtherUserFollowers));
        }
    }

    @Override
    public void onFollowIconClicked(UserRelationshipProfileEntity userRelationshipProfileEntity) {

        // A null entity is ignored; otherwise a follow request is posted for its id.
        if (userRelationshipProfileEntity != null) {
            // A success reply is ignored. The row already switched its icon before this call, so a
            // failure redraws the list and shows an error snackbar.
            mDataSource.postUserRelationshipWithAnotherUser(userRelationshipProfileEntity.getId(), "follow", new AgoraDataSource.OnDataSourceCallback<UserRelationshipResponseEntity>() {
                @Override
                public void onDataSourceFetchSuccess(UserRelationshipResponseEntity remoteData) {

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
     * Mirror of onFollowIconClicked posting the unfollow action, with the same silent success and
     * redraw plus snackbar on failure.
     */
    @Override
    public void onUnfollowIconClicked(UserRelationshipProfileEntity userRelationshipProfileEntity) {

        if (userRelationshipProfileEntity != null) {
            mDataSource.postUserRelationshipWithAnotherUser(userRelationshipProfileEntity.getId(), "unfollow", new AgoraDataSource.OnDataSourceCallback<UserRelationshipResponseEntity>() {
                @Override
                public void onDataSourceFetchSuccess(UserRelationshipResponseEntity remoteData) {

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
    public void onLayoutClicked(UserRelationshipProfileEntity userRelationshipProfileEntity) {
        // Taps on a null entity or on one with an empty id are ignored.
        if (userRelationshipProfileEntity != null && !TextUtils.isEmpty(userRelationshipProfileEntity.getId())) {
            mView.navigateToUserProfile(userRelationshipProfileEntity.getId());
        }
    }

    /**
     * The presenter itself handles row taps, so the adapter's callbacks land in the methods above.
     */
    @Override
    public FollowersListRecyclerViewAdapter.UserProfileRowClickedListener getUserProfileRowClickedListener() {
        return this;
    }

    /**
     * Builds the controller only on the first call; later calls return that instance, still tied
     * to the first layout manager, and ignore the argument.
     */
    @Override
    public RecyclerViewPaginationController getOnScrollChangedListener(RecyclerView.LayoutManager layoutManager) {

        if (mRecyclerViewPaginationController == null) {
            mRecyclerViewPaginationController = new RecyclerViewPaginationController(layoutManager) {
                @Override
                public void onLoadMore() {

                    // Nothing happens before a first page is stored. A non-empty since value loads
                    // the next page; a null or empty one tells the view the list is complete,
                    // which hides the footer.
                    if(mUserRelationshipProfileListEntity != null) {
                        if(mUserRelationshipProfileListEntity.getPagination() != null && !TextUtils.isEmpty(mUserRelationshipProfileListEntity.getPagination().getSince())) {
                            fetchNextPage();
                        } else {
                            mView.onGalleryFullyLoaded();
                        }
                    }
                }
            };
        }

        return mRecyclerViewPaginationController;
    }

    /**
     * Must be called before fetchRemoteData for the given user to be loaded instead of the
     * logged-in user.
     */
    @Override
    public void setUserId(String userId) {
        mUserId = userId;
    }
}
