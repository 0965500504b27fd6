package com.evdedex.agoraimages.presentation.profile.pinned;

import com.evdedex.agoraimages.basemvp.BaseMvpPresenter;

/**
 * Pinned profile presenter for the fragment
 * <p>
 *
 * @see BasePresenter
 */

public class ProfilePinnedPresenter extends BaseMvpPresenter<ProfilePinnedContract.View> implements ProfilePinnedContract.Presenter {

    public ProfilePinnedPresenter(ProfilePinnedContract.View view) {
        super(view);
    }

    /**
     * Is data about to be filled valid to show
     *
     * @return If its valid or not
     */
    @Override
    public boolean isDataValid() {
        // Always reports valid, since this screen checks no data.
        return true;
    }

    /**
     * Fetch data from server
     */
    @Override
    public void fetchRemoteData() {

    }

    /**
     * Fill UI views to show
     */
    @Override
    public void fillViews() {

    }
}
