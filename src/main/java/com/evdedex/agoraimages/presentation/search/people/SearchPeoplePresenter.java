/*
 * Loads people for the search screen in pages of 50. An empty query loads recommended users; any
 * other query runs a text search. The first page replaces mUserRelationshipProfileListEntity and
 * is pushed to the view through fillViews. Later pages are requested by the scroll controller's
 * onLoadMore, using the stored pagination "since" cursor, and are appended in place. performSearch
 * drops the pagination controller so the next fillGallery builds a fresh one. Page callbacks
 * discard their result if the list was replaced while the request was running. Row clicks post
 * follow or unfollow requests, or open the user's profile.
 */
package com.evdedex.agoraimages.presentation.search.people;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileListEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipResponseEntity;
import com.evdedex.agoraimages.presentation.profile.followers.FollowersListRecyclerViewAdapter;
import com.evdedex.agoraimages.presentation.search.SearchPresenter;
import com.evdedex.agoraimages.utils.RecyclerViewPaginationController;

public class SearchPeoplePresenter extends BasePresenter<SearchPeopleContract.View>
        implements SearchPeopleContract.Presenter,
        SearchPresenter.OnNeedToPerformSearchListener,
        FollowersListRecyclerViewAdapter.UserProfileRowClickedListener {
    /**
     * Number of users requested per call, for both first pages and follow-up pages.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * Null before the first successful fetch and after a failed text search. A new search replaces
     * it whole; later pages are appended to its inner list.
     */
    private UserRelationshipProfileListEntity mUserRelationshipProfileListEntity;
    /**
     * Shared with the view as its scroll listener. Null means the next getOnScrollListener call
     * creates one.
     */
    private RecyclerViewPaginationController mPaginationController;
    /**
     * Decides which endpoint serves follow-up pages; null or empty means the recommended-users
     * endpoint.
     */
    private String mCurrentQuery;

    public SearchPeoplePresenter(SearchPeopleContract.View mView) {
        super(mView);
    }

    @Override
    public boolean isDataValid() {
        // True once any response has been stored, even an empty one.
        return (mUserRelationshipProfileListEntity != null);
    }

    private void fetchNextPage() {
        if (TextUtils.isEmpty(mCurrentQuery)) {
            getNextDefaultUsers();
        } else {
            getNextQueryUsers();
        }
    }

    private void getNextDefaultUsers() {
        // Snapshot used to detect staleness: if performSearch stores a new list while this request
        // runs, pagedList no longer matches the field and the old page is dropped.
        final UserRelationshipProfileListEntity pagedList = mUserRelationshipProfileListEntity;
        // Dereferences the list and its pagination without checks; onLoadMore only calls
        // fetchNextPage after confirming both are non-null and "since" is non-empty.
        mDataSource.searchDefaultUsers(PAGE_SIZE, mUserRelationshipProfileListEntity.getPagination().getSince(), new AgoraDataSource.OnDataSourceCallback<UserRelationshipProfileListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRelationshipProfileListEntity userRelationshipProfileListEntity) {
                if (userRelationshipProfileListEntity != null && pagedList == mUserRelationshipProfileListEntity) {
                    // Appending in place lets the adapter's existing list grow; swapping in the
                    // new pagination advances the cursor for the next load.
                    mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList().addAll(userRelationshipProfileListEntity.getUserRelationshipProfileEntityList());
                    mUserRelationshipProfileListEntity.setPagination(userRelationshipProfileListEntity.getPagination());
                    mView.onDataSetChanged();
                    // A page with no users does not end paging when a cursor may still follow, so
                    // the controller is told to keep paginating.
                    if (userRelationshipProfileListEntity.getUserRelationshipProfileEntityList().isEmpty() && mPaginationController != null) {
                        mPaginationController.onEmptyListSentByBackendButStillNeedToPaginate();
                    }
                }
            }

            @Override
            public void onDataSourceFetchError(String message) {
            }
        });
    }

    private void getNextQueryUsers() {
        final UserRelationshipProfileListEntity pagedList = mUserRelationshipProfileListEntity;
        // Same flow as getNextDefaultUsers, with the current query passed along with the cursor.
        mDataSource.searchUser(PAGE_SIZE, mUserRelationshipProfileListEntity.getPagination().getSince(), mCurrentQuery, new AgoraDataSource.OnDataSourceCallback<UserRelationshipProfileListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRelationshipProfileListEntity userRelationshipProfileListEntity) {
                if (userRelationshipProfileListEntity != null && pagedList == mUserRelationshipProfileListEntity) {
                    mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList().addAll(userRelationshipProfileListEntity.getUserRelationshipProfileEntityList());
                    mUserRelationshipProfileListEntity.setPagination(userRelationshipProfileListEntity.getPagination());
                    mView.onDataSetChanged();
                    if (userRelationshipProfileListEntity.getUserRelationshipProfileEntityList().isEmpty() && mPaginationController != null) {
                        mPaginationController.onEmptyListSentByBackendButStillNeedToPaginate();
                    }
                }
            }

            @Override
            public void onDataSourceFetchError(String message) {
            }
        });
    }

    @Override
    public void fetchRemoteData() {
        // First page of recommended users, requested without a cursor. Its result replaces the
        // list unconditionally and sets the header.
        mDataSource.searchDefaultUsers(PAGE_SIZE, new AgoraDataSource.OnDataSourceCallback<UserRelationshipProfileListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRelationshipProfileListEntity userRelationshipProfileListEntity) {
                mView.hideLoadingDialog();
                mUserRelationshipProfileListEntity = userRelationshipProfileListEntity;
                mView.hideLoadingDialog();
                mView.setHeader(getString(R.string.Search_RecommendedPeople));
                fillViews();
            }

            @Override
            public void onDataSourceFetchError(String message) {
                mView.hideLoadingDialog();
                // On failure the empty message is shown, but any previously stored list is left as
                // it was.
                mView.showEmptyGalleryView(getString(R.string.Search_Empty));
            }
        });
    }

    @Override
    public void fillViews() {
        if (mUserRelationshipProfileListEntity != null) {
            // A null or empty user list shows the empty message instead of building the adapter.
            if (mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList() == null || mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList().isEmpty()) {
                mView.showEmptyGalleryView(getString(R.string.Search_Empty));
            } else {
                mView.hideEmptyGalleryView();
                mView.fillGallery(mUserRelationshipProfileListEntity.getUserRelationshipProfileEntityList());
                // With no pagination or a null "since", no further page exists, so the footer is
                // hidden immediately. An empty-string "since" is caught later by onLoadMore, which
                // also calls onListFullyLoaded.
                if (mUserRelationshipProfileListEntity.getPagination() == null || mUserRelationshipProfileListEntity.getPagination().getSince() == null) {
                    mView.onListFullyLoaded();
                }
            }
        }
    }

    @Override
    public void performSearch(String query) {
        // Forces a new controller, bound to the layout manager fillGallery is about to create,
        // instead of keeping scroll state from the previous results.
        mPaginationController = null;
        mView.hideHeader();
        mCurrentQuery = query;
        if (TextUtils.isEmpty(query)) {
            fetchRemoteData();
            return;
        }
        mDataSource.searchUser(PAGE_SIZE, query, new AgoraDataSource.OnDataSourceCallback<UserRelationshipProfileListEntity>() {

            @Override
            public void onDataSourceFetchSuccess(UserRelationshipProfileListEntity userRelationshipProfileListEntity) {
                // The result is stored even when the view is gone, so isDataValid reflects the
                // last search.
                mUserRelationshipProfileListEntity = userRelationshipProfileListEntity;
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.hideHeader();
                    fillViews();
                }
            }

            @Override
            public void onDataSourceFetchError(String message) {
                // Clearing the list makes isDataValid false and makes in-flight page callbacks for
                // the old list drop their results.
                mUserRelationshipProfileListEntity = null;
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.showEmptyGalleryView(getString(R.string.Search_Empty));
                }
            }
        });
    }

    @Override
    public FollowersListRecyclerViewAdapter.UserProfileRowClickedListener getOnUserProfileRowClickedListener() {
        // The presenter itself handles follow, unfollow and row clicks.
        return this;
    }

    @Override
    public void onFollowIconClicked(UserRelationshipProfileEntity userRelationshipProfileEntity) {
        if (userRelationshipProfileEntity != null) {
            // The relationship action is sent as the string "follow". The response is not used and
            // the shown list is not updated.
            mDataSource.postUserRelationshipWithAnotherUser(userRelationshipProfileEntity.getId(), "follow", new AgoraDataSource.OnDataSourceCallback<UserRelationshipResponseEntity>() {

                @Override
                public void onDataSourceFetchSuccess(UserRelationshipResponseEntity userRelationshipResponseEntity) {

                }

                @Override
                public void onDataSourceFetchError(String message) {

                }
            });
        }
    }

    @Override
    public void onUnfollowIconClicked(UserRelationshipProfileEntity userRelationshipProfileEntity) {
        if (userRelationshipProfileEntity != null) {
            // Same request as onFollowIconClicked, with the action string "unfollow".
            mDataSource.postUserRelationshipWithAnotherUser(userRelationshipProfileEntity.getId(), "unfollow", new AgoraDataSource.OnDataSourceCallback<UserRelationshipResponseEntity>() {

                @Override
                public void onDataSourceFetchSuccess(UserRelationshipResponseEntity userRelationshipResponseEntity) {

                }

                @Override
                public void onDataSourceFetchError(String message) {

                }
            });
        }
    }

    @Override
    public void onLayoutClicked(UserRelationshipProfileEntity userRelationshipProfileEntity) {
        // Opens the profile of the tapped user by id.
        mView.navigateToUserProfile(userRelationshipProfileEntity.getId());
    }

    @Override
    public RecyclerViewPaginationController getOnScrollListener(RecyclerView.LayoutManager layoutManager) {
        // Reuses the existing controller, so the layoutManager argument only matters when none
        // exists yet.
        if (mPaginationController == null) {
            mPaginationController = new RecyclerViewPaginationController(layoutManager) {
                @Override
                public void onLoadMore() {
                    // More pages are fetched only while a non-empty "since" cursor exists. For
                    // example, a null pagination or a "since" of "" ends paging and hides the
                    // footer.
                    if (mUserRelationshipProfileListEntity != null && mUserRelationshipProfileListEntity.getPagination() != null && !TextUtils.isEmpty(mUserRelationshipProfileListEntity.getPagination().getSince())) {
                        fetchNextPage();
                    } else {
                        mView.onListFullyLoaded();
                    }
                }
            };
        }
        return mPaginationController;
    }
}
