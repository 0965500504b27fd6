/*
 * Hosts the profile screen in one frame layout: a profile fragment is the base content, and
 * edit-profile fragments can be added on top of it. The intent extra read by loadActivityExtras
 * sets mUserId, and that value decides both which ProfileFragment factory is used and whether
 * authentication is required. loadUserInfo instantiates the fragment before attaching it. The
 * frame layout comes from the content view set in onCreate.
 */
package com.evdedex.agoraimages.presentation.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.presentation.BaseAuthenticatedActivity;
import com.evdedex.agoraimages.presentation.profile.container.ProfileFragment;
import com.evdedex.agoraimages.presentation.profile.editprofile.EditProfileFragment;
import com.evdedex.agoraimages.presentation.profile.editprofile.EditProfilePresenter;
import com.evdedex.agoraimages.utils.FragmentUtils;

/**
 * Activity that shows ProfileFragment
 *
 * This activity will choose which fragment will show depending if a user id was given or not
 */

public class ProfileActivity extends BaseAuthenticatedActivity {

    // ---------------------------------------------
    // region Constants
    // ---------------------------------------------
    private static final String PROFILE_TO_LOAD_USER_ID_EXTRA = "profileToLoadUserIdExtra";
    // ---------------------------------------------
    // endregion

    // ---------------------------------------------
    // region Member Variables
    // ---------------------------------------------
    private ProfileFragment mProfileFragment;
    /**
     * Recreated on every navigateToEditProfile call, so it only refers to the most recently added
     * edit screen.
     */
    private EditProfileFragment mEditProfileFragment;
    /**
     * Stays null unless the intent carried a non-empty user id extra, so an empty extra is treated
     * like no extra.
     */
    private String mUserId;
    // ---------------------------------------------
    // endregion

    // ---------------------------------------------
    // region Initialization Methods and Lifecycle
    // ---------------------------------------------
    public static Intent getCallingIntent(@NonNull Context context) {
        // Carries no user id extra, so the activity opens on the signed-in user's own profile.
        return new Intent(context, ProfileActivity.class);
    }

    /**
     * A null or empty userId is ignored by loadActivityExtras, so getCallingIntent(context, "")
     * behaves like the one-argument overload.
     */
    public static Intent getCallingIntent(@NonNull Context context, String userId) {
        Intent callingIntent = new Intent(context, ProfileActivity.class);
        callingIntent.putExtra(PROFILE_TO_LOAD_USER_ID_EXTRA, userId);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain activity_profile_content_frame_layout, which every fragment
        // transaction in this class targets.
        setContentView(R.layout.activity_profile);
    }

    @Override
    protected void loadUserInfo() {
        // Order matters: loadFragment passes mProfileFragment to the fragment manager, and it is
        // null until loadViews has set it.
        loadViews();
        loadFragment();
    }

    private void loadViews() {
        // Check if we are viewing the profile of a user or your own profile
        if (TextUtils.isEmpty(mUserId)) {
            // No id given means the own profile, which uses the argument-free factory.
            instantiateFragments();
        } else if (Session.isUserOwnId(this,mUserId)) {
            // An id that matches the current session is also treated as the own profile, so it
            // gets the same fragment as the empty-id case.
            instantiateFragments();
        } else {
            // Only an id belonging to someone else is forwarded to the fragment.
            instantiateFragments(mUserId);
        }
    }

    @Override
    public void loadActivityExtras() {
        // Checks that the intent exists and the extra is non-empty before assigning, so mUserId
        // keeps its previous value otherwise.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(PROFILE_TO_LOAD_USER_ID_EXTRA)))
            mUserId = getIntent().getStringExtra(PROFILE_TO_LOAD_USER_ID_EXTRA);
    }
    // ---------------------------------------------
    // endregion

    // ---------------------------------------------
    // region User Info
    // ---------------------------------------------
    private void instantiateFragments() {
        mProfileFragment = ProfileFragment.newInstance();
    }

    private void instantiateFragments(String userId) {
        mProfileFragment = ProfileFragment.newInstance(userId);
    }

    private void loadFragment() {
        // Sets the profile fragment as the content of the frame; by contrast, the edit screens
        // below are added on top of it.
        FragmentUtils.setFragmentForActivity(
                getSupportFragmentManager(),
                mProfileFragment,
                R.id.activity_profile_content_frame_layout);
    }

    public void navigateToEditProfile(EditProfilePresenter.OnProfileUpdatedListener listener) {
        // This overload passes no profile to the edit fragment; the other overload passes one.
        mEditProfileFragment = EditProfileFragment.newInstance();
        mEditProfileFragment.setOnProfileUpdatedListener(listener);
        // The edit fragment is added over the profile fragment in the same frame instead of
        // replacing it.
        FragmentUtils.addFragmentToActivity(
                getSupportFragmentManager(),
                mEditProfileFragment,
                R.id.activity_profile_content_frame_layout,
                1);
    }

    public void navigateToEditProfile(UserProfileEntity userProfile, EditProfilePresenter.OnProfileUpdatedListener listener) {
        mEditProfileFragment = EditProfileFragment.newInstance(userProfile);
        mEditProfileFragment.setOnProfileUpdatedListener(listener);
        FragmentUtils.addFragmentToActivity(
                getSupportFragmentManager(),
                mEditProfileFragment,
                R.id.activity_profile_content_frame_layout,
                1);
    }
    // ---------------------------------------------
    // endregion

    @Override
    protected boolean userNeedsToBeAuthenticatedToStart() {
        // Authentication is required only when no user id was given, i.e. when the own profile is
        // shown; another user's profile can start without it.
        return TextUtils.isEmpty(mUserId);
    }

    @Override
    protected boolean userIsAuthenticated() {
        // Also counts as authenticated when mUserId belongs to the current session, in addition to
        // whatever the base check accepts.
        return super.userIsAuthenticated() || Session.isUserOwnId(this,mUserId);
    }
}
