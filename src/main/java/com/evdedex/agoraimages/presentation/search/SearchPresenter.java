/*
 * Routes search terms to one active listener, normally the fragment of the visible tab. It also
 * tracks whether each tab still needs to repeat the last submitted search. A submit searches on
 * the current tab and flags the other one. Worked trace: submitting on images (0) clears the
 * images flag and sets the people flag; selecting people (1) then searches with the current query
 * and clears the flag, while going back to images does nothing. The presenter loads no data of its
 * own.
 */
package com.evdedex.agoraimages.presentation.search;

import com.evdedex.agoraimages.basemvp.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter{

    private OnNeedToPerformSearchListener mOnNeedToPerformSearchListener;

    /**
     * These flags are set only by performSearch(String, int) and cleared once the matching tab has
     * repeated the search.
     */
    private boolean mNeedToPerformSearchOnPeopleTab = false;
    private boolean mNeedToPerformSearchOnImagesTab = false;

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    @Override
    public void fetchRemoteData() {

    }

    @Override
    public void fillViews() {

    }

    @Override
    public void setOnNeedToPerformSearchListener(OnNeedToPerformSearchListener onNeedToPerformSearchListener) {
        mOnNeedToPerformSearchListener = onNeedToPerformSearchListener;
    }

    private void performSearch(String searchTerm) {
        // Relies on a listener having been registered first through
        // setOnNeedToPerformSearchListener or onPageChanged.
        mOnNeedToPerformSearchListener.performSearch(searchTerm);
    }

    @Override
    public void onPageChanged(OnNeedToPerformSearchListener onNeedToPerformSearchListener, int newTabPosition,
                              String currentQueryString) {

        // The listener is swapped before any pending search runs, so the repeated search reaches
        // the newly shown tab.
        mOnNeedToPerformSearchListener = onNeedToPerformSearchListener;

        switch (newTabPosition){
            case SearchFragment.PEOPLE_TAB_POSITION:
                if(mNeedToPerformSearchOnPeopleTab) {
                    performSearch(currentQueryString);
                    mNeedToPerformSearchOnPeopleTab = false;
                }
                break;
            case SearchFragment.IMAGES_TAB_POSITION:
                if(mNeedToPerformSearchOnImagesTab) {
                    performSearch(currentQueryString);
                    mNeedToPerformSearchOnImagesTab = false;
                }
                break;
        }
    }

    @Override
    public void performSearch(String searchTerm, int currentActiveTabPosition) {
        // Runs on the listener that is currently registered, which SearchFragment keeps pointed at
        // the visible tab.
        performSearch(searchTerm);
        // The other tab repeats the search once it is shown
        mNeedToPerformSearchOnImagesTab = currentActiveTabPosition != SearchFragment.IMAGES_TAB_POSITION;
        mNeedToPerformSearchOnPeopleTab = currentActiveTabPosition != SearchFragment.PEOPLE_TAB_POSITION;
    }

    public interface OnNeedToPerformSearchListener{

        void performSearch(String searchTerm);

    }
}
