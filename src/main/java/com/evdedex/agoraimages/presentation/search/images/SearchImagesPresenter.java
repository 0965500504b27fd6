/*
 * Loads media for the search screen and pages through it. An empty query fetches the trending feed
 * through fetchRemoteData, and any other query goes to searchMedia. Both store the response in
 * mMediaListEntity and push it to the view through fillViews. Scrolling triggers the controller's
 * onLoadMore, which requests the next page using the stored since cursor, appends the results to
 * the same list and updates the cursor. performSearch and each fill reset the controller, so page
 * responses that arrive afterwards are dropped.
 */
package com.evdedex.agoraimages.presentation.search.images;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.media.UserRecentListMediaEntity;
import com.evdedex.agoraimages.entitites.media.UserRecentSingleMediaEntity;
import com.evdedex.agoraimages.presentation.adapter.GalleryAdapter;
import com.evdedex.agoraimages.presentation.search.SearchPresenter;
import com.evdedex.agoraimages.utils.RecyclerViewPaginationController;

public class SearchImagesPresenter extends BasePresenter<SearchImagesContract.View>
        implements SearchImagesContract.Presenter, SearchPresenter.OnNeedToPerformSearchListener,
        GalleryAdapter.OnGalleryImageClickedListener<UserRecentSingleMediaEntity>{


    /**
     * Number of items requested per call, for first pages and later pages alike.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * Holds every page loaded so far; later pages are appended to its list and its pagination is
     * replaced. It is null until the first load and after a failed query search.
     */
    private UserRecentListMediaEntity mMediaListEntity;
    /**
     * Query from the latest performSearch; an empty or null value makes paging continue the
     * trending feed.
     */
    private String mCurrentQuery;
    /**
     * Also acts as a generation token: page callbacks compare the controller they captured with
     * this field and drop their results once it has been reset.
     */
    private RecyclerViewPaginationController mPaginationController;

    public SearchImagesPresenter(SearchImagesContract.View view) {
        super(view);
    }

    @Override
    public boolean isDataValid() {
        // Data counts as valid once any response is stored, even one with an empty list.
        return mMediaListEntity != null;
    }

    @Override
    public void fetchRemoteData() {
        mDataSource.searchDefaultMedia(PAGE_SIZE, new AgoraDataSource.OnDataSourceCallback<UserRecentListMediaEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRecentListMediaEntity entity) {
                mMediaListEntity = entity;
                mView.hideLoadingDialog();
                mView.showList();
                // The header is set only on the trending path; query searches leave it as it was.
                mView.setHeader(getString(R.string.Search_TrendingNow));
                fillViews();
            }

            @Override
            public void onDataSourceFetchError(String error) {
                if (mView != null)
                    mView.hideLoadingDialog();
            }
        });
    }

    @Override
    public void fillViews() {
        if (mMediaListEntity != null) {
            // An empty first page only shows the empty view; the list and the pagination
            // controller are left as they were.
            if (!mMediaListEntity.getMediaEntityList().isEmpty()) {
                mView.hideEmptyGalleryView();
                // Each fill sets a new layout manager, so the next getOnScrollListener call builds
                // a controller bound to it.
                mPaginationController = null;
                mView.fillGallery(mMediaListEntity.getMediaEntityList());
                // No pagination or no since cursor means this first page is also the last, so the
                // footer is hidden right away.
                if (mMediaListEntity.getPagination() == null || mMediaListEntity.getPagination().getSince() == null)
                    mView.onListFullyLoaded();
                mView.onDataSetChanged();
            } else {
                mView.showEmptyGalleryView(getString(R.string.Search_Empty));
            }
        }
    }

    @Override
    public void performSearch(String query) {
        // Dropping the controller first makes any page request still in flight for the previous
        // query discard its result.
        mPaginationController = null;
        if (mView!=null)
            mView.hideList();
        // An empty query loads the trending feed, and its paging follows it (see fetchNextPage).
        mCurrentQuery = query;
        if (TextUtils.isEmpty(query)) {
            fetchRemoteData();
            return;
        }
        mDataSource.searchMedia(PAGE_SIZE, query, new AgoraDataSource.OnDataSourceCallback<UserRecentListMediaEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRecentListMediaEntity entity) {
                mMediaListEntity = entity;
                //the view may be gone by the time results arrive
                if(mView!=null) {
                    mView.hideLoadingDialog();
                    mView.showList();
                    fillViews();
                }
            }

            @Override
            public void onDataSourceFetchError(String error) {
                // Cleared so isDataValid reports false and onLoadMore stops paging the old
                // results.
                mMediaListEntity = null;
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.showEmptyGalleryView(getString(R.string.Search_Empty));
                }
            }
        });
    }

    private void fetchNextPage() {
        if (TextUtils.isEmpty(mCurrentQuery)){
            fetchNextDefaultMediaPage();
        }else{
            fetchNextQueryMediaPage();
        }
    }

    private void fetchNextDefaultMediaPage(){
        // Captured before the request. If a new search or fill replaces mPaginationController in
        // the meantime, the success handler discards this page, for example a trending page 2 that
        // arrives after the user has typed a query.
        final RecyclerViewPaginationController controller = mPaginationController;
        mDataSource.searchDefaultMedia(PAGE_SIZE, mMediaListEntity.getPagination().getSince(), new AgoraDataSource.OnDataSourceCallback<UserRecentListMediaEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRecentListMediaEntity entity) {
                if (entity != null && controller != null && controller == mPaginationController) {
                    mMediaListEntity.getMediaEntityList().addAll(entity.getMediaEntityList());
                    mMediaListEntity.setPagination(entity.getPagination());
                    mView.onDataSetChanged();
                    //case when no new data received --> see if need to paginate again
                    if (entity.getMediaEntityList().isEmpty()) {
                        mPaginationController.onEmptyListSentByBackendButStillNeedToPaginate();
                    }
                }
            }

            @Override
            public void onDataSourceFetchError(String error) {

            }
        });
    }
    /**
     * Works like fetchNextDefaultMediaPage but passes mCurrentQuery, so the next page continues
     * the same search.
     */
    private void fetchNextQueryMediaPage(){
        final RecyclerViewPaginationController controller = mPaginationController;
        mDataSource.searchMedia(PAGE_SIZE, mMediaListEntity.getPagination().getSince(),mCurrentQuery, new AgoraDataSource.OnDataSourceCallback<UserRecentListMediaEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRecentListMediaEntity entity) {
                if (entity != null && controller != null && controller == mPaginationController) {
                    mMediaListEntity.getMediaEntityList().addAll(entity.getMediaEntityList());
                    mMediaListEntity.setPagination(entity.getPagination());
                    mView.onDataSetChanged();
                    //case when no new data received --> see if need to paginate again
                    if (entity.getMediaEntityList().isEmpty()) {
                        mPaginationController.onEmptyListSentByBackendButStillNeedToPaginate();
                    }
                }
            }

            @Override
            public void onDataSourceFetchError(String error) {

            }
        });
    }

    @Override
    public void onGalleryImageClicked(UserRecentSingleMediaEntity item) {
        mView.navigateToImageDetail(item.getMediaId());
    }

    @Override
    public GalleryAdapter.OnGalleryImageClickedListener<UserRecentSingleMediaEntity> getOnGalleryImageClickedListener() {
        // The presenter itself is the click listener, so a click opens the detail screen for that
        // item's media id.
        return this;
    }

    @Override
    public RecyclerViewPaginationController getOnScrollListener(RecyclerView.LayoutManager layoutManager) {
        // The controller is kept until performSearch or the next fill resets it.
        if (mPaginationController == null) {
            // Built lazily with the current fill's layout manager; until it is reset, later calls
            // return this same instance whatever manager is passed.
            mPaginationController = new RecyclerViewPaginationController(layoutManager) {
                @Override
                public void onLoadMore() {
                    //more pages exist only while the backend returns a "since" cursor
                    if (mMediaListEntity != null && mMediaListEntity.getPagination() != null && !TextUtils.isEmpty(mMediaListEntity.getPagination().getSince())) {
                        //fetch next page, either for the current query or the default (trending) media

                        fetchNextPage();

                    } else {
                        // Without a since cursor, no request is made and the footer is hidden.
                        mView.onListFullyLoaded();
                    }
                }
            };
        }
        return mPaginationController;
    }
}
