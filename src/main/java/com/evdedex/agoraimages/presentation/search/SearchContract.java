/*
 * Links the search screen to its presenter. The view adds nothing beyond BaseView. The presenter
 * passes each search to the listener registered for the current tab and takes the tab position
 * both when a query is submitted and when the page changes.
 */
package com.evdedex.agoraimages.presentation.search;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;

public interface SearchContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {

        void setOnNeedToPerformSearchListener(SearchPresenter.OnNeedToPerformSearchListener onNeedToPerformSearchListener);
        void performSearch(String searchTerm, int currentActiveTabPosition);
        void onPageChanged(SearchPresenter.OnNeedToPerformSearchListener onNeedToPerformSearchListener,
                           int newTabPosition,
                           String currentQueryString);

    }

}
