/*
 * Drives the nominated tab from the status the fragment passes in. The timer status shows a
 * countdown and a formatted end date right away. The media status shows the list layout, and
 * fetchRemoteData then loads the nominated media for the request id. A successful fetch stores the
 * list and fills the gallery; a failed one pops the fragment with a generic error. The presenter
 * also serves as the gallery's click listener and turns each click into navigation or an error
 * snackbar.
 */
package com.evdedex.agoraimages.presentation.requests.detail.nominated;

import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.request.media.RequestMediaListEntity;
import com.evdedex.agoraimages.entitites.request.media.RequestSingleMediaItemEntity;
import com.evdedex.agoraimages.presentation.adapter.GalleryAdapter;
import com.evdedex.agoraimages.utils.dateformat.AgoraDateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NominatedPresenter extends BasePresenter<NominatedContract.View> implements NominatedContract.Presenter, GalleryAdapter.OnGalleryImageClickedListener<RequestSingleMediaItemEntity> {

    private int mStatus;
    private String mRequestId;
    private Date mEndDate;

    private RequestMediaListEntity mRequestMediaListEntity;

    public NominatedPresenter(NominatedContract.View view) {
        super(view);
    }

    @Override
    public boolean isDataValid() {
        // Becomes true only after a successful fetch, so under the timer status it stays false.
        return mRequestMediaListEntity != null;
    }

    @Override
    public void fetchRemoteData() {
        // Only the media status makes a request; the timer status has nothing to load.
        if (mStatus == NominatedFragment.NOMINATED_STATUS_SHOW_MEDIA) {
            mDataSource.getRequestNominated(mRequestId, new AgoraDataSource.OnDataSourceCallback<RequestMediaListEntity>() {
                @Override
                public void onDataSourceFetchSuccess(RequestMediaListEntity entity) {
                    mRequestMediaListEntity = entity;
                    fillViews();
                }

                @Override
                public void onDataSourceFetchError(String error) {
                    mView.popFragmentWithResultCancel(getString(R.string.Generic_Error));
                }

            });
        }
    }

    @Override
    public void fillViews() {
        // The guard keeps an early call harmless, and the loading indicator is hidden only once
        // the list is in place.
        if (mRequestMediaListEntity != null) {
            mView.setNominatedImagesList(mRequestMediaListEntity.getItemsList());
            mView.hideLoadingDialog();
        }
    }

    @Override
    public void setStatusData(int status, String requestId, Date endDate) {
        mStatus = status;
        mRequestId = requestId;
        mEndDate = endDate;

        if (status == NominatedFragment.NOMINATED_STATUS_SHOW_TIMER) {
            showTimerLayout();
        } else {
            showMediaLayout();
        }
    }

    private void showTimerLayout() {
        mView.showTimerLayout();
        mView.setTimeLeft(AgoraDateUtils.getTimeLeftInDDHHMMFormat(mEndDate));
        // The English locale keeps the full month name the same on every device language; the
        // pattern writes the month name, a two-digit day and a four-digit year.
        mView.setEndDate(AgoraDateUtils.formatDate(mEndDate, new SimpleDateFormat("MMMM dd yyyy", Locale.ENGLISH)));
    }

    @Override
    public void onGalleryImageClicked(RequestSingleMediaItemEntity item) {
        // An item without a media id cannot be opened, so a null item and an empty id both fall
        // through to the error snackbar.
        if (item != null && !TextUtils.isEmpty(item.getMediaId())) {
            mView.navigateToImageDetails(item.getRequestId(), item.getMediaId());
        } else {
            mView.showErrorSnackbar(getString(R.string.Generic_Error));
        }
    }

    @Override
    public GalleryAdapter.OnGalleryImageClickedListener<RequestSingleMediaItemEntity> getOnRequestGalleryImageClickedListener() {
        // The presenter implements the listener itself, so the adapter's clicks come back into
        // onGalleryImageClicked.
        return this;
    }

    private void showMediaLayout() {
        mView.showMediaLayout();
    }
}
