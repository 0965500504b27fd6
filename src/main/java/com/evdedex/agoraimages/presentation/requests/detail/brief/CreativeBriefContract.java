/*
 * Declares both sides of the creative brief screen. The presenter receives a request entity and
 * click events, and answers by pushing display strings, a legal agreements address or a contact
 * dialog request to the view.
 */
package com.evdedex.agoraimages.presentation.requests.detail.brief;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;

public interface CreativeBriefContract {
    interface View extends BaseView {

        void setRequestTitle(String title);

        void setRequestDescription(String description);

        void setRequesterName(String name);

        void setRequestPrize(String reward);

        void setSubmissionsEndDate(String endDate);

        void setVotingEndDate(String endDate);

        void setWinnerAnnouncementDate(String date);

        void setCreativeBrief(String brief);

        void navigateToLegalAgreements(String url);

        void showContactUsDialog();
    }

    interface Presenter extends IBasePresenter {

        /**
         * This is the presenter's only source of display data, so it must run before the views are
         * filled.
         */
        void setRequestDetailsData(RequestDetailsEntity requestDetailsEntity);

        void onContactUsLayoutClicked();

        void onLegalAgreementsLayoutClicked();
    }
}
