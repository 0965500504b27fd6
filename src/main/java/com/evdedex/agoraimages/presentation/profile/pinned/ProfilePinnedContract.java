package com.evdedex.agoraimages.presentation.profile.pinned;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;

/**
 * Pinned profile interface for the presenter and the view
 * <p>
 *
 * @see BasePresenter
 * @see IBasePresenter
 * @see BaseView
 */

public interface ProfilePinnedContract {

    /**
     * Declares nothing beyond IBasePresenter; the pinned screen adds no presenter calls of its
     * own.
     */
    interface Presenter extends IBasePresenter {
    }

    interface View extends BaseView {

    }
}
