/*
 * Holds one request entity given by the fragment and turns it into view calls. Text fields go
 * through unchanged, while three phase timestamps become time-left strings through AgoraDateUtils.
 * There is no remote fetch, so the data counts as valid, and filling can succeed, only after
 * setRequestDetailsData has stored a non-null entity.
 */
package com.evdedex.agoraimages.presentation.requests.detail.brief;

import com.evdedex.agoraimages.basemvp.BaseMvpPresenter;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.evdedex.agoraimages.utils.dateformat.AgoraDateUtils;

public class CreativeBriefPresenter extends BaseMvpPresenter<CreativeBriefContract.View> implements CreativeBriefContract.Presenter {

    private RequestDetailsEntity mRequestDetailsEntity;

    public CreativeBriefPresenter(CreativeBriefContract.View view) {
        super(view);
    }

    @Override
    public void setRequestDetailsData(RequestDetailsEntity requestDetailsEntity) {
        mRequestDetailsEntity = requestDetailsEntity;
    }

    @Override
    public boolean isDataValid() {
        return mRequestDetailsEntity != null;
    }

    @Override
    public void fetchRemoteData() {

    }

    @Override
    public void fillViews() {
        mView.setRequestTitle(mRequestDetailsEntity.getTitle());
        mView.setRequestDescription(mRequestDetailsEntity.getPurpose());
        mView.setRequesterName(mRequestDetailsEntity.getRequesterName());
        mView.setRequestPrize(mRequestDetailsEntity.getReward());
        // Each end date is read from the start of the following phase: submissions end when voting
        // starts, voting ends when review starts, and the winner is announced when the winner
        // phase starts.
        mView.setSubmissionsEndDate(AgoraDateUtils.getTimeLeftInDDHHMMFormat(mRequestDetailsEntity.getStartVoting()));
        mView.setVotingEndDate(AgoraDateUtils.getTimeLeftInDDHHMMFormat(mRequestDetailsEntity.getStartReview()));
        mView.setWinnerAnnouncementDate(AgoraDateUtils.getTimeLeftInDDHHMMFormat(mRequestDetailsEntity.getStartWinner()));
        mView.setCreativeBrief(mRequestDetailsEntity.getBrief());
    }

    @Override
    public void onContactUsLayoutClicked() {
        mView.showContactUsDialog();
    }

    @Override
    public void onLegalAgreementsLayoutClicked() {
        // Reads the stored entity directly, so setRequestDetailsData must already have supplied a
        // non-null one.
        mView.navigateToLegalAgreements(mRequestDetailsEntity.getLegalAgreements());
    }
}
