/*
 * Contract for a presenter: fill views, validate data, fetch remote data.
 */
package com.evdedex.agoraimages.basemvp;

public interface IBasePresenter {

    void fillViews();

    boolean isDataValid();

    void fetchRemoteData();
}
