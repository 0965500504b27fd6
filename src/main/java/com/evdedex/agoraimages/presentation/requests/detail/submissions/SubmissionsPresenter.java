/*
 * Loads one request's media in pages of twenty, along with its top-starred media, and passes both
 * lists to the view. The first page comes from fetchRemoteData. If no top-starred list was preset,
 * loadTopStarredImages runs next; otherwise fillViews runs at once. Later pages come through the
 * pagination controller, which fetches with the cursor from the last stored pagination and appends
 * the results. The presenter is also the gallery's click listener, turning a clicked item into
 * navigation.
 */
package com.evdedex.agoraimages.presentation.requests.detail.submissions;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.request.media.RequestMediaListEntity;
import com.evdedex.agoraimages.entitites.request.media.RequestSingleMediaItemEntity;
import com.evdedex.agoraimages.presentation.adapter.GalleryAdapter;
import com.evdedex.agoraimages.utils.RecyclerViewPaginationController;

public class SubmissionsPresenter extends BasePresenter<SubmissionsContract.View>
        implements SubmissionsContract.Presenter, GalleryAdapter.OnGalleryImageClickedListener<RequestSingleMediaItemEntity> {

    /**
     * Page size for both the first request and every later page.
     */
    private static final int PAGE_SIZE = 20;

    private String mRequestId;
    /**
     * Grows as pages arrive: items from each later page are appended here, and its pagination is
     * replaced each time.
     */
    private RequestMediaListEntity mRequestMediaListEntity;
    /**
     * Either preset through setTopStarredImages or fetched once after the first media page.
     */
    private RequestMediaListEntity mTopStarredImagesListEntity;
    private RecyclerViewPaginationController mPaginationController;

    public SubmissionsPresenter(SubmissionsContract.View view) {
        super(view);
    }

    @Override
    public boolean isDataValid() {
        return mRequestMediaListEntity != null && mTopStarredImagesListEntity != null;

    }

    @Override
    public void fetchRemoteData() {
        // The first page is requested without a cursor; a failure hides the loader and shows the
        // generic error.
        mDataSource.getRequestMedia(PAGE_SIZE, mRequestId, new AgoraDataSource.OnDataSourceCallback<RequestMediaListEntity>() {

            @Override
            public void onDataSourceFetchSuccess(RequestMediaListEntity entity) {
                mRequestMediaListEntity = entity;
                // Chaining the top-media fetch here guarantees that fillViews sees both entities
                // non-null.
                if (mTopStarredImagesListEntity == null) {
                    loadTopStarredImages();
                } else {
                    fillViews();
                }
            }

            @Override
            public void onDataSourceFetchError(String error) {
                mView.hideLoadingDialog();
                mView.showErrorSnackbar(getString(R.string.Generic_Error));
            }
        });
    }

    private void loadTopStarredImages() {
        mDataSource.getRequestTopMedia(mRequestId, new AgoraDataSource.OnDataSourceCallback<RequestMediaListEntity>() {
            @Override
            public void onDataSourceFetchSuccess(RequestMediaListEntity entity) {
                mTopStarredImagesListEntity = entity;
                fillViews();
            }

            @Override
            public void onDataSourceFetchError(String error) {
                mView.hideLoadingDialog();
                mView.showErrorSnackbar(getString(R.string.Generic_Error));
            }
        });
    }

    private void fetchNextPage() {
        // Reached only from onLoadMore after it confirmed the entity, its pagination and a
        // non-empty since cursor, so the dereferences here hold.
        mDataSource.getRequestMedia(PAGE_SIZE, mRequestMediaListEntity.getPagination().getSince(), mRequestId,
                new AgoraDataSource.OnDataSourceCallback<RequestMediaListEntity>() {
                    @Override
                    public void onDataSourceFetchSuccess(RequestMediaListEntity entity) {
                        // Appending keeps the earlier pages, and replacing the pagination makes
                        // the next call use the new cursor.
                        mRequestMediaListEntity.getItemsList().addAll(entity.getItemsList());
                        mRequestMediaListEntity.setPagination(entity.getPagination());
                        mView.onDataSetChanged();
                        // An empty page does not end paging: the controller is told to keep going,
                        // and the end comes only when the cursor is empty.
                        if (entity.getItemsList().isEmpty()) {
                            mPaginationController.onEmptyListSentByBackendButStillNeedToPaginate();
                        }
                    }

                    @Override
                    public void onDataSourceFetchError(String error) {

                    }
                });
    }

    @Override
    public void setTopStarredImages(RequestMediaListEntity topStarredImages) {
        mTopStarredImagesListEntity = topStarredImages;
    }

    @Override
    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    @Override
    public void fillViews() {
        // Both entities must be non-null here, which both fetch paths ensure before calling.
        mView.loadGallery(mTopStarredImagesListEntity.getItemsList(), mRequestMediaListEntity.getItemsList());
        mView.hideLoadingDialog();
    }

    @Override
    public void onGalleryImageClicked(RequestSingleMediaItemEntity media) {
        // A null item shows the generic error instead of navigating.
        if (media != null) {
            mView.navigateToImageDetails(media.getRequestId(), media.getMediaId());
        } else {
            mView.showErrorSnackbar(getString(R.string.Generic_Error));
        }
    }

    @Override
    public void refreshContent() {
        fetchRemoteData();
    }

    @Override
    public RecyclerView.OnScrollListener getRecyclerViewPaginationController(RecyclerView.LayoutManager layoutManager,
                                                                             int viewTypeFooter) {
        // Only the first call builds the controller, which keeps that call's layout manager; later
        // calls return it unchanged.
        if (mPaginationController == null) {
            mPaginationController = new RecyclerViewPaginationController(layoutManager) {
                @Override
                public void onLoadMore() {
                    // A missing entity, a missing pagination or an empty since cursor all mean
                    // there are no more pages, so the footer is dropped instead of fetching.
                    if (mRequestMediaListEntity == null
                            || mRequestMediaListEntity.getPagination() == null
                            || TextUtils.isEmpty(mRequestMediaListEntity.getPagination().getSince())) {
                        mView.onGalleryFullyLoaded();
                    } else {
                        fetchNextPage();
                    }
                }
            };
        }
        return mPaginationController;
    }

    @Override
    public GalleryAdapter.OnGalleryImageClickedListener<RequestSingleMediaItemEntity> getOnRequestGalleryImageClickedListener() {
        // The presenter itself handles clicks, via onGalleryImageClicked.
        return this;
    }
}
