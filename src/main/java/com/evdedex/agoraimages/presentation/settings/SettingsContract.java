/*
 * Declares the settings screen's MVP pair: the presenter receives taps on each settings row, and
 * the view carries out navigation, dialogs and URL opening.
 */
package com.evdedex.agoraimages.presentation.settings;

import android.content.Intent;

import com.evdedex.agoraimages.basemvp.BaseView;
import com.evdedex.agoraimages.basemvp.IBasePresenter;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.presentation.profile.editprofile.EditProfilePresenter;

public interface SettingsContract
{
  interface View extends BaseView<Presenter>
  {
    void navigateBackToWall();

    void navigateToSettings(UserProfileEntity userProfileEntity);

    void navigateToInviteFriends();

    void navigateToWebViewFragment(String url,String title,Boolean isVideo);

    void showLogoutConfirmDialog();

    void openUrl(String url);

    void navigateToEditProfile(UserProfileEntity userProfileEntity, EditProfilePresenter.OnProfileUpdatedListener listener);

    /**
     * Lets code that holds only the view launch an intent for a result.
     */
    void startActivityForResult(Intent intent,int requestCode);
  }

  interface Presenter extends IBasePresenter
  {
    void setUserProfileEntity(UserProfileEntity userProfileEntity);

    void onInviteButtonClicked();

    void onEditProfileClicked();

    void onMakeMoneyWithYourImagesClicked();

    void onLevelingAndStarsClicked();

    void onWhatIsARequestClicked();

    void onFAQsClicked();

    void onTermsAndConditionsClicked();

    void onLicenseOfUseOfContentClicked();

    void onChangePasswordClicked();

    void onLogoutClicked();

    void onAboutAgoraClicked();

    void onPrivacyPolicyClicked();

    /**
     * Kept apart from onLogoutClicked, so the click and the logout itself are two separate calls.
     * The view also offers showLogoutConfirmDialog.
     */
    void performLogout();
  }
}
