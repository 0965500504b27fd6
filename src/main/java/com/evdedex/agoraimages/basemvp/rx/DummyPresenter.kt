package com.evdedex.agoraimages.basemvp.rx

import com.evdedex.agoraimages.basemvp.IBasePresenter

/**
 * Dummy presenter that does nothing and always reports valid data
 */
class DummyPresenter : IBasePresenter {
    /**
     * Always true, so any validity check passes although nothing is fetched.
     */
    override fun isDataValid(): Boolean {
        return true
    }

    override fun fetchRemoteData() {}

    override fun fillViews() {}
}
