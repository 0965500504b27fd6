/*
 * Hosts the settings screens in one container frame. It first shows a settings fragment built with
 * the user profile from its launching intent. When its navigation methods are called, it swaps in
 * share-app, edit-profile or web-view fragments taken from the navigator. getCallingIntent writes
 * the profile and loadActivityExtras reads it back under the same key. onCreate runs
 * instantiateFragments before loadView, which shows whatever settingsFragment holds.
 */
package com.evdedex.agoraimages.presentation.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.presentation.BaseActivity;
import com.evdedex.agoraimages.presentation.profile.editprofile.EditProfileFragment;
import com.evdedex.agoraimages.presentation.profile.editprofile.EditProfilePresenter;
import com.evdedex.agoraimages.utils.FragmentUtils;

public class SettingsActivity extends BaseActivity
{
  /**
   * Key shared by getCallingIntent and loadActivityExtras; if the two ever differ, the profile is
   * never found.
   */
  private static final String              USER_PROFILE_ENTITY_KEY = "userProfileEntityKey";
  //region Attributes
  private SettingsFragment settingsFragment;
  private ShareAppFragment shareAppFragment;
  private EditProfileFragment editProfileFragment;

  /**
   * Profile read from the intent; stays null when the extra is missing, and is then passed as null
   * into the fragment factories.
   */
  private UserProfileEntity mUserProfileEntity;
  //endregion


  //region static methods
  public static Intent getCallingIntent(@NonNull Context context, UserProfileEntity userProfileEntity)
  {
    Intent intent = new Intent(context, SettingsActivity.class);
    intent.putExtra(USER_PROFILE_ENTITY_KEY, userProfileEntity);
    return intent;
  }
  //endregion


  //region overriden methods
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    instantiateFragments();
    loadView();
  }

  @Override
  protected void loadActivityExtras()
  {
    // Guards both a missing intent and a missing extra, leaving the field unchanged in either
    // case.
    if (getIntent() != null && getIntent().hasExtra(USER_PROFILE_ENTITY_KEY))
    {
      mUserProfileEntity = getIntent().getParcelableExtra(USER_PROFILE_ENTITY_KEY);
    }
  }

  /**
   * Check that the fragment fetched from the FragmentManager is the correct one or if it's null instantiate it
   */
  private void instantiateFragments()
  {
    // Only one fragment can sit in the container, so at most one of the three checks below reuses
    // it and the other two get fresh instances.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_settings_container_frame_layout);

    if (fragment instanceof SettingsFragment)
    {
      settingsFragment = (SettingsFragment) fragment;
    } else
    {
      settingsFragment = SettingsFragment.newInstance(mUserProfileEntity);
    }

    if (fragment instanceof ShareAppFragment)
    {
      shareAppFragment = (ShareAppFragment) fragment;
    } else
    {
      shareAppFragment = ShareAppFragment.Companion.newInstance();
    }

    if (fragment instanceof EditProfileFragment)
    {
      editProfileFragment = (EditProfileFragment) fragment;
    } else
    {
      editProfileFragment = EditProfileFragment.newInstance(mUserProfileEntity);
    }
  }

  /**
   * Loads the view depending on the variables populated in {@link #instantiateFragments}
   */
  private void loadView()
  {
    // Shows settingsFragment, which is the restored instance if the container held one and a new
    // one otherwise.
    FragmentUtils.setFragmentForActivity(getSupportFragmentManager(),
      settingsFragment,
      R.id.activity_settings_container_frame_layout);
  }

  public void navigateToInviteFriends()
  {
    // Unlike loadView, the navigation methods take a fresh fragment from the navigator rather than
    // the fields set in instantiateFragments, and pass an extra argument of 1.
    FragmentUtils.setFragmentForActivity(getSupportFragmentManager(),
      getNavigator().navigateToShareAppFragment(),
      R.id.activity_settings_container_frame_layout,
      1);
  }

  public void navigateToEditProfile(UserProfileEntity userProfileEntity, EditProfilePresenter.OnProfileUpdatedListener listener)
  {
    FragmentUtils.setFragmentForActivity(getSupportFragmentManager(),
            getNavigator().navigateToEditProfileFragment(userProfileEntity),
            R.id.activity_settings_container_frame_layout,
            1);
  }

  public void navigateToWebView(String url, String title, Boolean isVideo)
  {
    FragmentUtils.setFragmentForActivity(getSupportFragmentManager(),
            getNavigator().navigateToWebViewFragment(url,title,isVideo),
            R.id.activity_settings_container_frame_layout,
            1);

  }
  //endregion
}
