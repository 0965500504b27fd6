/*
 * Keeps the request id, the details entity and a fallback requester image set by the fragment, and
 * turns them into View calls. Data comes either from setRequestDetailsEntity or from
 * fetchRemoteData, which stores the result and calls fillViews. fillViews first builds the tab
 * pager with its three child pages, then pushes text, images and status-dependent button and tab
 * selection to the View. The click handlers read the same stored entity.
 */
package com.evdedex.agoraimages.presentation.requests.detail;

import android.content.Intent;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BasePresenter;
import com.evdedex.agoraimages.data.AgoraDataSource;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.utils.dateformat.AgoraDateUtils;

/**
 * Listens to user actions from the UI {@link RequestDetailContract.View}, fetches data from Data.
 */
public class RequestDetailPresenter extends BasePresenter<RequestDetailContract.View> implements RequestDetailContract
        .Presenter {

    /**
     * mRequestId is set only through setRequestId; mRequestDetailsEntity comes from the setter or
     * a successful fetch.
     */
    private String mRequestId;
    private RequestDetailsEntity mRequestDetailsEntity;
    private String mRequestRequesterProfileImage;

    public RequestDetailPresenter(RequestDetailContract.View view) {
        super(view);
    }

    @Override
    public boolean isDataValid() {
        // Data counts as valid once a details entity is held, whether it was passed in or fetched.
        return mRequestDetailsEntity != null;
    }

    @Override
    public void fetchRemoteData() {
        // Loads details by mRequestId. On success it stores the entity, hides the loading dialog
        // and fills the views. On failure it pops the fragment with a cancel result and a generic
        // error message.
        mDataSource.getRequestDetails(mRequestId, new AgoraDataSource.OnDataSourceCallback<RequestDetailsEntity>() {
            @Override
            public void onDataSourceFetchSuccess(RequestDetailsEntity requestDetailsEntity) {
                mRequestDetailsEntity = requestDetailsEntity;
                mView.hideLoadingDialog();
                fillViews();
            }

            @Override
            public void onDataSourceFetchError(String errorMessage) {
                mView.popFragmentWithResultCancel(getString(R.string.Generic_Error));
                mView.hideLoadingDialog();
            }
        });
    }

    @Override
    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    @Override
    public void setRequestDetailsEntity(RequestDetailsEntity requestDetailsEntity) {
        mRequestDetailsEntity = requestDetailsEntity;
    }

    @Override
    public void setRequesterProfileImage(String requesterProfileImageUrl) {
        mRequestRequesterProfileImage = requesterProfileImageUrl;
    }

    @Override
    public void onBriefClicked() {
        mView.navigateToCreativeBrief(mRequestDetailsEntity);
    }

    @Override
    public void fillViews() {
        // setupChildrenFragments reads mRequestDetailsEntity before the null check below, so
        // fillViews needs a non-null entity.
        setupChildrenFragments();
        if (mRequestDetailsEntity != null) {
            // The entity's requester image comes first, and the fallback from the arguments is
            // used only when it is empty. If both are empty, the author image is not set here.
            if (TextUtils.isEmpty(mRequestDetailsEntity.getRequesterProfileImage())) {
                if (!TextUtils.isEmpty(mRequestRequesterProfileImage))
                    mView.setAuthorImage(mRequestRequesterProfileImage);
            } else {
                mView.setAuthorImage(mRequestDetailsEntity.getRequesterProfileImage());
            }
            mView.setRequestDescription(mRequestDetailsEntity.getPurpose());
            mView.setRequestTitle(mRequestDetailsEntity.getTitle());

            mView.setReward(mRequestDetailsEntity.getReward());
            // A null status skips the switch. Statuses other than STARTED, REVIEW and WINNER leave
            // the button and selected tab untouched.
            if (mRequestDetailsEntity.getStatus() != null) {
                switch (mRequestDetailsEntity.getStatus()) {
                    case STARTED:
                        // STARTED shows a submit-type button with the reward, the time left until
                        // voting starts, and animates the participate button in.
                        mView.setButtonByRequestType(RequestDetailFragment.REQUEST_STATE_SUBMIT, mRequestDetailsEntity
                                .getReward());
                        mView.setTimeLeft(AgoraDateUtils.getTimeLeftInSimpleFormat(mRequestDetailsEntity
                                .getStartVoting()));
                        mView.showParticipateButton();
                        break;
                    case REVIEW:
                        // REVIEW selects the nominated tab at index 1 and hides the participate
                        // button.
                        mView.setButtonByRequestType(2, mRequestDetailsEntity
                                .getReward());
                        mView.navigateToFinalists();
                        mView.hideParticipateButton();
                        break;
                    case WINNER:
                        // WINNER selects the winner tab at index 2 and hides both the time left
                        // and the participate button.
                        mView.setButtonByRequestType(3);
                        mView.navigateToWinner();
                        mView.hideTimeLeft();
                        mView.hideParticipateButton();
                        break;

                }
            }

            mView.setCoverImage(mRequestDetailsEntity.getCoverImage());
            if (!TextUtils.isEmpty(mRequestDetailsEntity.getRequesterProfileImage()))
                mView.setAuthorImage(mRequestDetailsEntity.getRequesterProfileImage());
            mView.setAuthorName(mRequestDetailsEntity.getRequesterName());
        }

    }

    private void setupChildrenFragments() {
        mView.createTabsPager();
        // Without top images the plain submissions page is added; otherwise they are passed so the
        // page can show them.
        if (mRequestDetailsEntity.getTopImagesList() == null)
            mView.addSubmissionsFragment(mRequestId);
        else
            mView.addSubmissionsFragment(mRequestId, mRequestDetailsEntity.getTopImagesList());

        addNominatedFragment();
        addWinnerFragment();

        mView.onFinishedAddingChildrenFragments();
    }

    private void addNominatedFragment() {
        RequestDetailsEntity.RequestStatus requestStatus = mRequestDetailsEntity.getStatus();
        // Nominated status is 1 for NO_ACTIVE_PENDING, STARTED and VOTING, and 0 for any other
        // status, including REVIEW, WINNER or null.
        if (requestStatus == RequestDetailsEntity.RequestStatus.NO_ACTIVE_PENDING ||
                requestStatus == RequestDetailsEntity.RequestStatus.STARTED ||
                requestStatus == RequestDetailsEntity.RequestStatus.VOTING) {
            mView.addNominatedFragment(1, mRequestId,
                    mRequestDetailsEntity.getStartReview());
        } else {
            mView.addNominatedFragment(0, mRequestId,
                    mRequestDetailsEntity.getStartReview());
        }
    }

    private void addWinnerFragment() {
        RequestDetailsEntity.RequestStatus requestStatus = mRequestDetailsEntity.getStatus();
        // Winner status is 0 for WINNER, CLOSE, NOT_ACTIVE and DELETED, and 1 otherwise, e.g.
        // STARTED gives 1.
        if (requestStatus == RequestDetailsEntity.RequestStatus.WINNER ||
                requestStatus == RequestDetailsEntity.RequestStatus.CLOSE ||
                requestStatus == RequestDetailsEntity.RequestStatus.NOT_ACTIVE ||
                requestStatus == RequestDetailsEntity.RequestStatus.DELETED) {
            mView.addWinnerFragment(0, mRequestId,
                    mRequestDetailsEntity.getStartWinner());
        } else {
            mView.addWinnerFragment(1, mRequestId,
                    mRequestDetailsEntity.getStartWinner());
        }
    }

    @Override
    public void onParticipateButtonClicked(UserProfileEntity userProfile) {
        // A Java switch on a null enum throws NullPointerException, so the entity must carry a
        // status. STARTED and REVIEW open the upload screen, WINNER selects the winner tab, and
        // others do nothing.
        switch (mRequestDetailsEntity.getStatus()) {
            case STARTED:
                mView.navigateToUploadWithRequestSelected(mRequestDetailsEntity.getTitle(), mRequestDetailsEntity
                        .getId());
                break;
            case REVIEW:
                mView.navigateToUploadWithRequestSelected(mRequestDetailsEntity.getTitle(), mRequestDetailsEntity
                        .getId());
                break;
            case WINNER:
                mView.navigateToWinner();
                break;

        }
    }

    @Override
    public void onInviteButtonClicked() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The share text is the share-URL format string filled with the request id, sent as a
        // plain-text ACTION_SEND intent.
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(mView.getActivity().getResources()
                .getString(R.string.SHARE_REQUEST_URL_SUBMISSIONS), mRequestDetailsEntity.getId()));
        sendIntent.setType("text/plain");
        mView.getActivity().startActivity(sendIntent);
    }

}
