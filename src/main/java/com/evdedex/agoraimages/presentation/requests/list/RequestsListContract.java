/*
 * Pairs the requests-list view with its presenter. The presenter supplies the click listener that
 * the list adapter reports to and receives the data state. The view opens a request's detail,
 * fills the list or finishes with a chosen request.
 */
package com.evdedex.agoraimages.presentation.requests.list;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.evdedex.agoraimages.presentation.requests.list.adapter.RequestsListRecyclerViewAdapter;

import java.util.List;

public interface RequestsListContract {

    interface View extends BaseView<Presenter> {

        void navigateToRequestDetail(String requestSlug, String requestTitle);

        void fillRequestsListWithEntity(List<RequestDetailsEntity> list);

        void finishAndReturnRequest(RequestDetailsEntity requestDetailsEntity);

    }

    interface Presenter extends IBasePresenter {

        /**
         * The returned listener is what gets handed to RequestsListRecyclerViewAdapter.
         */
        RequestsListRecyclerViewAdapter.OnRequestClickedListener getOnRequestSelectedListener();

        void setDataState(int dataState);

    }

}
