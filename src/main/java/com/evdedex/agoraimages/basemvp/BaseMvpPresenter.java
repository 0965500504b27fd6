package com.evdedex.agoraimages.basemvp;

/**
 * Base of the older-version presenters, written as their BasePresenter&lt;V&gt; was used: it holds
 * the view it is created for.
 */
public abstract class BaseMvpPresenter<V extends BaseView> {

    protected V mView;

    public BaseMvpPresenter(V view) {
        mView = view;
    }
}
