/*
 * Shows the onboarding screen and hands user actions to the presenter built in createPresenter.
 * Taps on the five bound controls go to matching presenter methods, and the Facebook login result
 * arrives through onActivityResult and is passed on only for the Facebook login request code.
 * Navigation asked for by the presenter is carried out by casting the host activity to
 * LoginActivity, so the fragment must be hosted by that activity.
 */
package com.evdedex.agoraimages.presentation.login.agoraonboarding;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseFragment;
import com.evdedex.agoraimages.databinding.FragmentOnBoardingBinding;
import com.evdedex.agoraimages.presentation.login.LoginActivity;
import com.evdedex.agoraimages.utils.ViewUtils;
import com.facebook.internal.CallbackManagerImpl;

public class AgoraOnBoardingFragment extends BaseFragment<AgoraOnBoardingContract.Presenter> implements AgoraOnBoardingContract.View {

    /**
     * Replaced on every onCreateView, since the retained fragment outlives the views it inflates.
     */
    private FragmentOnBoardingBinding mBinding;

    public static AgoraOnBoardingFragment newInstance() {
        return new AgoraOnBoardingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retains this instance across configuration changes, so the fragment's fields are kept
        // while the Facebook login activity is open.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding, container, false);
        setupListeners();

        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContextOrCurrentContext(), R.color.agora_black));
        return mBinding.getRoot();
    }

    private void setupListeners() {
        // Each listener calls mPresenter directly, so the presenter must already exist by the time
        // the view is created.
        ViewUtils.setOnClickListener(mBinding.fragmentLoginFacebookLoginButton, view -> mPresenter.performFacebookAuthentication());
        ViewUtils.setOnClickListener(mBinding.fragmentLoginAgoraSignupButton, view -> mPresenter.launchAgoraSignUpFlow());
        ViewUtils.setOnClickListener(mBinding.fragmentLoginAgoraLoginTv, view -> mPresenter.launchAgoraLoginFlow());
        ViewUtils.setOnClickListener(mBinding.fragmentOnBoardingTermsConditionsTv, view -> mPresenter.onTermsAndConditionsClicked());
        ViewUtils.setOnClickListener(mBinding.fragmentOnBoardingPrivacyPolicyTv, view -> mPresenter.onPrivacyPolicyClicked());
    }

    @Override
    public Fragment getFragmentInstance() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, so only the Facebook login result reaches
        // the presenter, which feeds it to its login manager.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            mPresenter.finishFacebookLogin(requestCode, resultCode, data);
        }
    }

    @Override
    @StringRes
    protected int getScreenName() {
        return 0;
    }

    @Override
    public void navigateToLoginView() {
        ((LoginActivity) getActivity()).navigateToAgoraLogin();
    }

    @Override
    public void navigateToSignUpView(int currentSignupFlow) {
        ((LoginActivity) getActivity()).navigateToAgoraSignUp(currentSignupFlow);
    }

    @Override
    public void onAuthenticationFinished() {
        // Skipped when detached. RESULT_OK is delivered to whoever launched this activity before
        // it closes.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new AgoraOnBoardingPresenter(this);
    }

    @Override
    public void navigateToWebViewFragment(String url) {
        // URLs that URLUtil rejects are ignored without any feedback to the user.
        if (URLUtil.isValidUrl(url)) {
            ((LoginActivity) getActivity()).navigateToWebView(url, "", false);
        }
    }
}
