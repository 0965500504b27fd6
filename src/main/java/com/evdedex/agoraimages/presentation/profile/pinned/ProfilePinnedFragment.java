/*
 * Inflates the pinned-profile layout through data binding and pairs itself with a
 * ProfilePinnedPresenter, which receives this fragment as its view when createPresenter runs.
 * Callers create it with one of two factories: one with no arguments, and one that stores a user
 * id in the arguments bundle.
 */
package com.evdedex.agoraimages.presentation.profile.pinned;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseMvpFragment;
import com.evdedex.agoraimages.databinding.FragmentProfilePinnedBinding;

/**
 * Pinned profile view
 * <p>
 *
 * @see BaseFragment
 */

public class ProfilePinnedFragment extends BaseMvpFragment<ProfilePinnedContract.Presenter> implements ProfilePinnedContract.View {

    /**
     * Bundle key under which newInstance(String) stores the user id.
     */
    private static String EXTRA_USER_TO_LOAD_ID_KEY = "extraUserToLoadIdKey";
    /**
     * Set in onCreateView, so it is null until the view has been created; its root becomes the
     * fragment's view.
     */
    private FragmentProfilePinnedBinding mBinding;

    public static ProfilePinnedFragment newInstance() {
        return new ProfilePinnedFragment();
    }

    /**
     * The id goes into the arguments bundle rather than a field, and Android keeps fragment
     * arguments when it re-creates the fragment.
     */
    public static ProfilePinnedFragment newInstance(String userId){
        ProfilePinnedFragment profilePinnedFragment = new ProfilePinnedFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER_TO_LOAD_ID_KEY, userId);
        profilePinnedFragment.setArguments(bundle);
        return profilePinnedFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the framework adds the returned root to the container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_pinned, container, false);

        return mBinding.getRoot();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ProfilePinnedPresenter(this);
    }

    @StringRes
    @Override
    protected int getScreenName() {
        return 0;
    }
}
