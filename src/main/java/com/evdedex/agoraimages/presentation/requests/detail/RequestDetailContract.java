/*
 * Defines the presenter and view pair for the request detail screen. The view receives the title,
 * description, author, cover, status, time left, reward and button state. It builds a tab pager of
 * submissions, winner and nominated fragments and navigates to profile completion, upload,
 * creative brief, winner and finalists. The presenter is handed the request and reacts to invite,
 * participate and brief clicks.
 */
package com.evdedex.agoraimages.presentation.requests.detail;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.evdedex.agoraimages.entitites.request.media.RequestMediaListEntity;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;

import java.util.Date;

/**
 * Request detail interface for the presenter and the view
 * <p>
 *
 * @see BasePresenter
 * @see IBasePresenter
 * @see BaseView
 */

public interface RequestDetailContract {

    interface Presenter extends IBasePresenter {
        void onInviteButtonClicked();

        void onParticipateButtonClicked(UserProfileEntity userProfileEntity);

        /**
         * Matches the activity's two ways of handing over a request: a full entity, or an id plus
         * the requester image set through setRequesterProfileImage.
         */
        void setRequestDetailsEntity(RequestDetailsEntity requestDetailsEntity);

        void setRequestId(String requestId);

        void setRequesterProfileImage(String imageRequesterUrl);

        void onBriefClicked();
    }

    interface View extends BaseView {
        void setRequestTitle(String title);

        void setRequestDescription(String description);

        void setAuthorImage(String authorImage);

        void setCoverImage(String coverImage);

        void setButtonByRequestType(int requestType);

        void setAuthorName(String name);

        /**
         * Overload that also receives the requesters joined into one string.
         */
        void setButtonByRequestType(int requestType, String concatenatedRequesters);

        void navigateToCompleteProfileFragment(UserProfileEntity userProfileEntity);

        void navigateToUploadWithRequestSelected(String requestId, String imageUrl);

        void navigateToCreativeBrief(RequestDetailsEntity requestDetailsEntity);

        void showParticipateButton();

        void hideParticipateButton();

        void setRequestStatus(int requestStatus);

        void hideTimeLeft();

        void setTimeLeft(String timeLeft);

        void setReward(String reward);

        void createTabsPager();

        /**
         * Two overloads: one with only the request id, and one that also passes a
         * RequestMediaListEntity.
         */
        void addSubmissionsFragment(String requestId);

        void addSubmissionsFragment(String requestId, RequestMediaListEntity requestMedias);

        /**
         * Both the winner and nominated tabs receive the request status, their pager title and a
         * Date value.
         */
        void addWinnerFragment(int requestStatus, String pagerTitle, Date timeYesterday);

        void addNominatedFragment(int requestStatus, String pagerTitle, Date timeLastWeek);

        void onFinishedAddingChildrenFragments();

        void navigateToWinner();

        void navigateToFinalists();
    }
}
