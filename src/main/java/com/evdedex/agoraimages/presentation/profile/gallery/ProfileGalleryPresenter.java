/*
 * Loads a profile gallery as two parallel requests: top-starred media and the first page of recent
 * media. It uses the own-user data-source calls when no user id is set and the id-based calls
 * otherwise. Both success callbacks go through onParallelRequestFinished; once both have arrived,
 * the loading indicator is hidden and fillViews sends the lists to the view. The scroll pagination
 * controller requests later recent pages, which are appended to the stored recent list. The
 * presenter is also the image click listener and forwards clicks to image-detail navigation.
 */
package com.evdedex.agoraimages.presentation.profile.gallery;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.media.UserRecentListMediaEntity;
import com.evdedex.agoraimages.entitites.media.UserRecentSingleMediaEntity;
import com.evdedex.agoraimages.presentation.adapter.GalleryAdapter;
import com.evdedex.agoraimages.utils.RecyclerViewPaginationController;

public class ProfileGalleryPresenter extends BasePresenter<ProfileGalleryContract.View> implements ProfileGalleryContract.Presenter, GalleryAdapter.OnGalleryImageClickedListener<UserRecentSingleMediaEntity> {
    /**
     * Items requested per recent-media page, both for the first page and for each later page.
     */
    private static final int PAGE_SIZE = 20;
    private UserRecentListMediaEntity mTopStarredMediaListEntity;
    /**
     * Replaced on every initial load; later pages are appended to its list and overwrite its
     * pagination, whose since value drives the next request.
     */
    private UserRecentListMediaEntity mRecentListMediaEntity;
    private String mUserId;
    /**
     * Counts the initial requests still outstanding; fetchRemoteData sets it to 2, each success
     * lowers it, and fillViews runs when it reaches 0.
     */
    private int mParallelRequestsCounter;
    /**
     * Built lazily once and reused, so it stays bound to the first layout manager it was given.
     */
    private RecyclerViewPaginationController mPaginationController;

    public ProfileGalleryPresenter(ProfileGalleryContract.View view) {
        super(view);
    }

    @Override
    public void setUserId(String id) {
        mUserId = id;
    }

    /**
     * On failure only the loading indicator is hidden; the counter is not lowered, so fillViews
     * does not run for this load.
     */
    private void fetchRecentUserMedia(){
        mDataSource.getUserRecentMedia(PAGE_SIZE, new AgoraDataSource.OnDataSourceCallback<UserRecentListMediaEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRecentListMediaEntity entity) {
                mRecentListMediaEntity = entity;

                onParallelRequestFinished();
            }

            @Override
            public void onDataSourceFetchError(String error) {
                mView.hideLoadingDialog();
            }
        });
    }

    /**
     * Appends the page to the existing recent list, so it needs mRecentListMediaEntity set by a
     * prior initial load; onLoadMore checks that first.
     */
    private void fetchRecentUserMedia(int pageSize, String since){
        mDataSource.getUserRecentMedia(pageSize, since, new AgoraDataSource.OnDataSourceCallback<UserRecentListMediaEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRecentListMediaEntity entity) {
                if(entity != null){
                    mRecentListMediaEntity.getMediaEntityList().addAll(entity.getMediaEntityList());
                    mRecentListMediaEntity.setPagination(entity.getPagination());
                    mView.onDataSetChanged();
                    // An empty page does not end paging here; the controller is told to keep
                    // going, and the stored since value decides the next request.
                    if(entity.getMediaEntityList().isEmpty()){
                        mPaginationController.onEmptyListSentByBackendButStillNeedToPaginate();
                    }
                }


            }

            @Override
            public void onDataSourceFetchError(String error) {

            }
        });
    }

    private void fetchRecentUserMedia(String userId){
        mDataSource.getUserRecentMedia(userId, PAGE_SIZE, new AgoraDataSource.OnDataSourceCallback<UserRecentListMediaEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRecentListMediaEntity entity) {
                mRecentListMediaEntity = entity;
                onParallelRequestFinished();
            }

            @Override
            public void onDataSourceFetchError(String error) {
                mView.hideLoadingDialog();
            }
        });
    }

    private void fetchRecentUserMedia(String userId, int pageSize, String since){
        mDataSource.getUserRecentMedia(userId, pageSize, since, new AgoraDataSource.OnDataSourceCallback<UserRecentListMediaEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRecentListMediaEntity entity) {
                if(entity != null){
                    mRecentListMediaEntity.getMediaEntityList().addAll(entity.getMediaEntityList());
                    mRecentListMediaEntity.setPagination(entity.getPagination());
                    mView.onDataSetChanged();
                    if(entity.getMediaEntityList().isEmpty()){
                        mPaginationController.onEmptyListSentByBackendButStillNeedToPaginate();
                    }
                }


            }

            @Override
            public void onDataSourceFetchError(String error) {

            }
        });
    }

    private void fetchTopStarredUserMedia(){
        mDataSource.getUserTopStarredImages(new AgoraDataSource.OnDataSourceCallback<UserRecentListMediaEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRecentListMediaEntity entity) {
                mTopStarredMediaListEntity = entity;
                onParallelRequestFinished();
            }

            @Override
            public void onDataSourceFetchError(String error) {
                mView.hideLoadingDialog();
            }
        });
    }



    private void fetchTopStarredUserMedia(String userId){
        mDataSource.getUserTopStarredImages(userId, new AgoraDataSource.OnDataSourceCallback<UserRecentListMediaEntity>() {
            @Override
            public void onDataSourceFetchSuccess(UserRecentListMediaEntity entity) {
                mTopStarredMediaListEntity = entity;
                onParallelRequestFinished();
            }

            @Override
            public void onDataSourceFetchError(String error) {
                mView.hideLoadingDialog();
            }
        });
    }

    /**
     * Example: with the counter at 2, the first callback to succeed brings it to 1 and shows
     * nothing. The second brings it to 0, hides the loader and fills the views, whichever request
     * finishes first.
     */
    private void onParallelRequestFinished(){
        mParallelRequestsCounter--;
        if(mParallelRequestsCounter == 0){
            mView.hideLoadingDialog();
            fillViews();
        }

    }

    @Override
    public boolean isDataValid() {
        return false;
    }

    @Override
    public void fetchRemoteData() {

        // The counter is set before either request starts because their callbacks lower it; a null
        // or empty id selects the own-user calls.
        mParallelRequestsCounter = 2;
        if(TextUtils.isEmpty(mUserId)){
            fetchRecentUserMedia();
            fetchTopStarredUserMedia();
        }else{
            fetchRecentUserMedia(mUserId);
            fetchTopStarredUserMedia(mUserId);
        }

    }

    private void fetchNextPage() {
        if(TextUtils.isEmpty(mUserId)){
            // The since cursor from the last stored pagination selects the next page; onLoadMore
            // only calls here when that cursor is non-empty.
            fetchRecentUserMedia(PAGE_SIZE, mRecentListMediaEntity.getPagination().getSince());
        }else{
            fetchRecentUserMedia(mUserId, PAGE_SIZE, mRecentListMediaEntity.getPagination().getSince());
        }
    }


    @Override
    public void onGalleryImageClicked(UserRecentSingleMediaEntity item) {
        if(item != null && !TextUtils.isEmpty(item.getMediaId())){
            mView.navigateToImageDetail(item.getMediaId());
        }

    }


    @Override
    public RecyclerViewPaginationController getRecyclerViewPaginationController(RecyclerView.LayoutManager layoutManager) {
        // Later calls ignore the layoutManager argument and return the same instance, which lets
        // the fragment remove and re-add this one listener.
        if(mPaginationController == null){
            mPaginationController = new RecyclerViewPaginationController(layoutManager) {
                @Override
                public void onLoadMore() {
                    // Paging continues only while a non-empty since cursor exists; otherwise the
                    // view is told the gallery is complete so it hides the footer.
                    if(mRecentListMediaEntity != null &&
                            mRecentListMediaEntity.getPagination() != null &&
                            !TextUtils.isEmpty(mRecentListMediaEntity.getPagination().getSince())){
                        fetchNextPage();
                    }else{
                        mView.onGalleryFullyLoaded();
                    }
                }
            };
        }

        return mPaginationController;
    }

    @Override
    public GalleryAdapter.OnGalleryImageClickedListener<UserRecentSingleMediaEntity> getOnGalleryImageClickedListener() {
        return this;
    }

    @Override
    public void fillViews() {

        // The gallery is shown only when the recent list has items; an empty recent list shows the
        // empty text even if top-starred media exists.
        if(mRecentListMediaEntity != null && mRecentListMediaEntity.getMediaEntityList() != null && !mRecentListMediaEntity.getMediaEntityList().isEmpty()){
            mView.loadGallery(mTopStarredMediaListEntity.getMediaEntityList(), mRecentListMediaEntity.getMediaEntityList());
            // A missing pagination or since value means the first page was the last, so the footer
            // is hidden right away.
            if(mRecentListMediaEntity != null && (mRecentListMediaEntity.getPagination() == null || mRecentListMediaEntity.getPagination().getSince() == null)){
                mView.onGalleryFullyLoaded();
            }
        }else{
            // No user id means the own profile, so the own-user message is chosen; otherwise the
            // other-user message is used.
            mView.showEmptyGalleryText(TextUtils.isEmpty(mUserId) ? getString(R.string.Profile_EmptyGalleryOwnUser) : getString(R.string.Profile_EmptyGalleryOtherUser));
        }

    }

    @Override
    public void onGalleryUpdated() {
        // A reload reruns both initial requests, replacing the stored lists, and fillViews then
        // makes the view build a new adapter.
        fetchRemoteData();
    }


}
