/*
 * Hosts the login area, showing one of three fragments (onboarding, sign-up or login) in a single
 * content frame. The fragment is chosen by an int extra that getCallingIntent writes and
 * loadActivityExtras reads into mViewToLoad. onCreate first rebinds or creates the three fragment
 * instances, and it adds the chosen one only on a fresh start. The public navigate methods add a
 * fragment into the same frame. navigateToWebView swaps in a web view fragment built by the
 * navigator.
 */
package com.evdedex.agoraimages.presentation.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.presentation.BaseActivity;
import com.evdedex.agoraimages.presentation.login.agoralogin.AgoraLoginFragment;
import com.evdedex.agoraimages.presentation.login.agoraonboarding.AgoraOnBoardingFragment;
import com.evdedex.agoraimages.presentation.login.agorasignup.AgoraSignupFragment;
import com.evdedex.agoraimages.utils.FragmentUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginActivity extends BaseActivity {
    // Fragments
    private AgoraOnBoardingFragment mAgoraOnBoardingFragment;
    private AgoraSignupFragment mAgoraSignUpFragment;
    private AgoraLoginFragment mAgoraLoginFragment;

    // Intent extra constants
    private static final String INTENT_EXTRA_VIEW_TO_LOAD = "extra_view_to_load";

    // View to load
    private int mViewToLoad;
    /**
     * Source-only marker that limits the view-to-load argument to the three constants below, so
     * lint flags any other int passed to getCallingIntent.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LOAD_FRAGMENT_ON_BOARDING,
            LOAD_FRAGMENT_AGORA_SIGNUP,
            LOAD_FRAGMENT_AGORA_LOGIN})
    public @interface OnBoardingViewToLoad {
    }

    /**
     * These values travel in the intent extra. loadActivityExtras reads a missing extra as 0, so
     * the plain getCallingIntent opens onboarding.
     */
    public static final int LOAD_FRAGMENT_ON_BOARDING = 0;
    public static final int LOAD_FRAGMENT_AGORA_SIGNUP = 1;
    public static final int LOAD_FRAGMENT_AGORA_LOGIN = 2;

    /**
     * Will return an intent to start this {@link LoginActivity}
     *
     * @param context Your current context
     * @return CallingIntent for this acitivty
     */
    public static Intent getCallingIntent(@NonNull Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Will return an intent to start this {@link LoginActivity}
     * which will load the specified view by {@param viewToLoad}
     *
     * @param context    Your current context
     * @param viewToLoad {@link OnBoardingViewToLoad}
     * @return CallingIntent for this acitivty
     */
    public static Intent getCallingIntent(@NonNull Context context, @OnBoardingViewToLoad int viewToLoad) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(INTENT_EXTRA_VIEW_TO_LOAD, viewToLoad);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Runs on every creation, so the fields point at the fragment the fragment manager
        // restored rather than at fresh copies that are never shown.
        instantiateFragments();
        // After recreation the fragment manager has already restored the shown fragment, and
        // adding it again would stack a second copy in the frame.
        if (savedInstanceState == null) {
            loadFragment();
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void loadActivityExtras() {
        mViewToLoad = getIntent().getIntExtra(INTENT_EXTRA_VIEW_TO_LOAD, 0);
    }

    /**
     * Instantiate all fragments required by this activity
     */
    private void instantiateFragments() {

        // Only the fragment currently in the content frame can be reused. The other two are newly
        // created each time.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.activity_login_content_frame_layout);

        if (currentFragment instanceof AgoraOnBoardingFragment) {
            mAgoraOnBoardingFragment = (AgoraOnBoardingFragment) currentFragment;
        } else {
            mAgoraOnBoardingFragment = AgoraOnBoardingFragment.newInstance();
        }

        if (currentFragment instanceof AgoraSignupFragment) {
            mAgoraSignUpFragment = (AgoraSignupFragment) currentFragment;
        } else {
            mAgoraSignUpFragment = AgoraSignupFragment.newInstance();
        }

        if (currentFragment instanceof AgoraLoginFragment) {
            mAgoraLoginFragment = (AgoraLoginFragment) currentFragment;
        } else {
            mAgoraLoginFragment = AgoraLoginFragment.newInstance();
        }

    }

    /**
     * Load the correct view to show in this activity based on this activity extras
     */
    private void loadFragment() {
        // There is no default branch, so an int outside 0 to 2 leaves the frame empty. Example:
        // extra 1 opens sign-up with flow 0.
        switch (mViewToLoad) {
            case LOAD_FRAGMENT_ON_BOARDING:
                navigateToAgoraOnBoarding();
                break;
            case LOAD_FRAGMENT_AGORA_SIGNUP:
                navigateToAgoraSignUp(0);
                break;
            case LOAD_FRAGMENT_AGORA_LOGIN:
                navigateToAgoraLogin();
                break;
        }
    }

    public void navigateToAgoraOnBoarding() {
        FragmentUtils.addFragmentToActivity(
                getSupportFragmentManager(),
                mAgoraOnBoardingFragment,
                R.id.activity_login_content_frame_layout);
    }

    public void navigateToAgoraSignUp(int currentSignupFlow) {
        // Skipped when the instance is already attached, so a second call neither re-adds it nor
        // changes the flow of the screen being shown.
        if (!mAgoraSignUpFragment.isAdded()) {
            mAgoraSignUpFragment.setSignUpFlow(currentSignupFlow);
            FragmentUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    mAgoraSignUpFragment,
                    R.id.activity_login_content_frame_layout,
                    0);
        }
    }

    public void navigateToAgoraLogin() {
        FragmentUtils.addFragmentToActivity(
                getSupportFragmentManager(),
                mAgoraLoginFragment,
                R.id.activity_login_content_frame_layout,
                0);
    }

    public void navigateToWebView(String url, String title, Boolean isVideo) {
        // Replaces the container's contents with the web view fragment that the navigator builds
        // from url, title and isVideo.
        FragmentUtils.setFragmentForActivity(
                getSupportFragmentManager(),
                getNavigator().navigateToWebViewFragment(url, title, isVideo),
                R.id.activity_settings_container_frame_layout,
                1);

    }
}
