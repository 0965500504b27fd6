/*
 * Shows a three-step sign-up form whose username, email and password layouts slide in and out,
 * with three dots marking the current step. Text changes, onResume and keyboard actions all run
 * validate, which enables Next only when the field of the presenter's current step passes its
 * check. Next presses go to the presenter, which calls back into the load methods here. Each load
 * method updates the dots, animates, records the new step in the presenter and revalidates. The
 * flow must be set through setSignUpFlow before createPresenter runs, because only then is it
 * handed to the presenter.
 */
package com.evdedex.agoraimages.presentation.login.agorasignup;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseFragment;
import com.evdedex.agoraimages.databinding.FragmentAgoraSignUpBinding;
import com.evdedex.agoraimages.utils.AgoraAnimationUtils;
import com.evdedex.agoraimages.utils.InputFiltersUtils;
import com.evdedex.agoraimages.utils.ViewUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Fragment that allows the user to register with a new account to Agora Images
 *
 */
public class AgoraSignupFragment extends BaseFragment<AgoraSignUpContract.Presenter> implements AgoraSignUpContract.View {

    /**
     * Step indices stored by the presenter. They also decide which dot is selected and where back
     * navigation leads.
     */
    public static final int VIEW_USERNAME = 0;
    public static final int VIEW_EMAIL = 1;
    public static final int VIEW_PASSWORD = 2;


    /**
     * Bound in onCreateView; every view access here goes through it.
     */
    private FragmentAgoraSignUpBinding mBinding;

    /**
     * Step that back navigation treats as the start. On it, back resets the form instead of
     * stepping back.
     */
    private int mFirstViewToLoad = VIEW_USERNAME;
    /**
     * 0 equals FLOW_AGORA_ACCOUNT, so if setSignUpFlow is never called the presenter gets the
     * three-step flow.
     */
    private int mTmpFlowToLoad = 0;

    /**
     * Source-only annotation so lint can check that step ints are one of the three VIEW_
     * constants.
     */
    @IntDef({VIEW_USERNAME,
            VIEW_EMAIL,
            VIEW_PASSWORD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SignUpViewShowing{}

    public static AgoraSignupFragment newInstance() {
        return new AgoraSignupFragment();
    }

    public AgoraSignupFragment(){
        if(mPresenter != null){
            mPresenter.onNewSignUpScreenLoaded(mFirstViewToLoad);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fragment, its presenter and the stored step and flow
        // across configuration changes; onCreateView still runs again to build a new view.
        setRetainInstance(true);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Re-evaluates the Next button for the current step each time the screen returns to the
        // foreground.
        validate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_agora_sign_up, container, false);
        mBinding.fragmentAgoraSignUpToolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.back_arrow));

        setUpListeners();
        setUpValidators();
        // Fields are emptied each time the view is built, including after a configuration change
        // on the retained instance.
        clearFields();

        return mBinding.getRoot();
    }

    private void clearFields(){
        mBinding.fragmentAgoraSignUpUsernameEt.clearInput();
        mBinding.fragmentAgoraSignUpEmailEt.clearInput();
        mBinding.fragmentAgoraSignUpPasswordEt.clearInput();
    }

    private void setUpListeners() {

        // Back arrow and Next button both defer to the presenter, which decides what the current
        // step means.
        mBinding.fragmentAgoraSignUpToolbar.setNavigationOnClickListener((v) -> mPresenter.onSignupBackArrowPressed());

        ViewUtils.setOnClickListener(mBinding.fragmentAgoraSignUpNextBtn, (view) -> mPresenter.onSignUpNextButtonPressed());

        // Each of the three watchers runs validate on every change. Because validate checks only
        // the current step's field, editing any field refreshes the Next button for that step.
        mBinding.fragmentAgoraSignUpUsernameEt.addOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                /* no-op */
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                validate();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                /* no-op */
            }
        });


        mBinding.fragmentAgoraSignUpEmailEt.addOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                /* no-op */
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                validate();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                /* no-op */
            }
        });

        mBinding.fragmentAgoraSignUpPasswordEt.addOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                /* no-op */
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                validate();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                /* no-op */
            }
        });

        // The keyboard action repeats the Next button press, but only once validate passes; it
        // returns false otherwise.
        mBinding.fragmentAgoraSignUpUsernameEt.setCustomIMEAction(getString(R.string.Generic_Next), (tv, actionId, keyEvent) -> {
            if (validate()) {
                mPresenter.onSignUpNextButtonPressed();
                return true;
            } else
                return false;
        });

        mBinding.fragmentAgoraSignUpEmailEt.setCustomIMEAction(getString(R.string.Generic_Next), (tv, actionId, keyEvent) -> {
            if (validate()) {
                mPresenter.onSignUpNextButtonPressed();
                return true;
            } else
                return false;
        });

        // The password step labels the key Ok rather than Next, because here Next triggers the
        // final sign-up.
        mBinding.fragmentAgoraSignUpPasswordEt.setCustomIMEAction(getString(R.string.Generic_Ok), (tv, actionId, keyEvent) -> {
            if (validate()) {
                mPresenter.onSignUpNextButtonPressed();
                return true;
            } else {
                return false;
            }
        });
    }

    private void setUpValidators(){
        // Email input is capped at 50 characters. Username input is capped at 30 and also passes
        // through the alphanumeric-with-underscores filter.
        mBinding.fragmentAgoraSignUpEmailEt.setMaxLengthInputFilter(50);

        mBinding.fragmentAgoraSignUpUsernameEt.setMaxLengthInputFilter(30);
        mBinding.fragmentAgoraSignUpUsernameEt.addInputFilter(InputFiltersUtils.getAlphanumericInputFilterWithUnderscores());
    }

    /**
     * Sets the Next button's enabled state from the current step's field and returns the same
     * result. An unknown step returns false without touching the button.
     */
    private boolean validate(){
        boolean isValid = true;
        switch (mPresenter.getCurrentSignUpView()){
            case VIEW_USERNAME:
                isValid = getUsername().length() > 0;
                mBinding.fragmentAgoraSignUpNextBtn.setEnabled(isValid);
                break;
            case VIEW_EMAIL:
                // The email must be non-empty and match Patterns.EMAIL_ADDRESS.
                isValid = (getEmail().length() > 0 && Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches());
                mBinding.fragmentAgoraSignUpNextBtn.setEnabled(isValid);
                break;
            case VIEW_PASSWORD:
                // The password needs at least 8 characters: "abcdefg" (7) fails and "abcdefgh" (8)
                // passes.
                isValid = getPassword().length() > 7;
                mBinding.fragmentAgoraSignUpNextBtn.setEnabled(isValid);
                break;
            default:
                isValid = false;
                break;
        }
        return isValid;
    }

    private void loadPreviousScreen(){
        // Steps back one screen from the presenter's current step; the username step has nothing
        // before it.
        switch (mPresenter.getCurrentSignUpView()){
            case VIEW_USERNAME:
                /* no-op */
                break;
            case VIEW_EMAIL:
                loadUserNameView(true);
                break;
            case VIEW_PASSWORD:
                loadEmailView(true);
                break;
            default:
                break;
        }
    }


    @Override
    public void loadUserNameView(boolean isBackwards) {
        // Every load method keeps this order: dots, hide the step's error, animate, record the
        // step in the presenter, then validate. validate reads the presenter's step, so running it
        // before onNewSignUpScreenLoaded would check the field of the step being left.
        setFirstStepSelected();
        mBinding.fragmentAgoraSignUpUsernameErrorTv.setVisibility(View.INVISIBLE);

        // Going back slides the username in from the left and the email out to the right, and
        // empties the email so it must be retyped and checked again.
        if(isBackwards){
            AgoraAnimationUtils.animateViewEnterLeft(getActivity(), mBinding.fragmentAgoraSignUpUsernameLayout);
            AgoraAnimationUtils.animateViewExitRight(getActivity(), mBinding.fragmentAgoraSignUpEmailLayout);
            mBinding.fragmentAgoraSignUpEmailEt.clearInput();

        } else {
            AgoraAnimationUtils.animateViewEnterRight(getActivity(), mBinding.fragmentAgoraSignUpUsernameLayout);
            AgoraAnimationUtils.animateViewExitLeft(getActivity(), mBinding.fragmentAgoraSignUpEmailEt);

        }

        mPresenter.onNewSignUpScreenLoaded(VIEW_USERNAME);
        validate();
    }

    @Override
    public void loadEmailView(boolean isBackwards){
        setSecondStepSelected();
        mBinding.fragmentAgoraSignUpEmailErrorTv.setVisibility(View.INVISIBLE);

        // Going back also empties the password, so it is never kept while the email is being
        // changed.
        if(isBackwards) {
            AgoraAnimationUtils.animateViewEnterLeft(getActivity(), mBinding.fragmentAgoraSignUpEmailLayout);
            AgoraAnimationUtils.animateViewExitRight(getActivity(), mBinding.fragmentAgoraSignUpPasswordLayout);
            mBinding.fragmentAgoraSignUpPasswordEt.clearInput();

        } else {
            AgoraAnimationUtils.animateViewEnterRight(getActivity(), mBinding.fragmentAgoraSignUpEmailLayout);
            AgoraAnimationUtils.animateViewExitLeft(getActivity(), mBinding.fragmentAgoraSignUpUsernameLayout);

        }

        mPresenter.onNewSignUpScreenLoaded(VIEW_EMAIL);
        validate();
    }

    @Override
    public void loadPasswordView(boolean isBackwards){
        setThirdStepSelected();

        // The backwards branch only slides the password layout in. Forward entry also slides the
        // email layout out to the left.
        if(isBackwards) {
            AgoraAnimationUtils.animateViewEnterLeft(getActivity(), mBinding.fragmentAgoraSignUpPasswordLayout);

        } else {
            AgoraAnimationUtils.animateViewEnterRight(getActivity(), mBinding.fragmentAgoraSignUpPasswordLayout);
            AgoraAnimationUtils.animateViewExitLeft(getActivity(), mBinding.fragmentAgoraSignUpEmailLayout);
        }

        mPresenter.onNewSignUpScreenLoaded(VIEW_PASSWORD);
        validate();
    }

    @Override
    @StringRes
    protected int getScreenName() {
        return R.string.signup_fragment;
    }


    @Override
    public boolean onFragmentBackButtonPressed() {
        // Away from the first step, back moves one screen earlier and returns true. On the first
        // step, the presenter is reset to it, all fields are cleared and false is returned.
        if (mPresenter.getCurrentSignUpView() != mFirstViewToLoad) {
            loadPreviousScreen();
            return true;
        } else {
            mPresenter.onNewSignUpScreenLoaded(mFirstViewToLoad);
            clearFields();
            return false;
        }
    }

    @Override
    public void showAlreadyUsedUsernameError() {
        mBinding.fragmentAgoraSignUpUsernameErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAlreadyUsedEmailError() {
        mBinding.fragmentAgoraSignUpEmailErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public String getUsername() {
        // The three getters read the current text of their input views; the presenter calls them
        // when it builds its requests.
        return mBinding.fragmentAgoraSignUpUsernameEt.getText();
    }

    @Override
    public String getEmail() {
        return mBinding.fragmentAgoraSignUpEmailEt.getText();
    }

    @Override
    public String getPassword() {
        return mBinding.fragmentAgoraSignUpPasswordEt.getText();
    }

    /**
     * Exactly one of the three dots is selected at a time, matching the step index.
     */
    private void setFirstStepSelected(){
        setDotSelected(mBinding.fragmentAgoraSignUpProgressFirstIv);
        setDotUnselected(mBinding.fragmentAgoraSignUpProgressSecondIv);
        setDotUnselected(mBinding.fragmentAgoraSignUpProgressThirdIv);
    }

    private void setSecondStepSelected(){
        setDotUnselected(mBinding.fragmentAgoraSignUpProgressFirstIv);
        setDotSelected(mBinding.fragmentAgoraSignUpProgressSecondIv);
        setDotUnselected(mBinding.fragmentAgoraSignUpProgressThirdIv);
    }

    private void setThirdStepSelected(){
        setDotUnselected(mBinding.fragmentAgoraSignUpProgressFirstIv);
        setDotUnselected(mBinding.fragmentAgoraSignUpProgressSecondIv);
        setDotSelected(mBinding.fragmentAgoraSignUpProgressThirdIv);
    }

    private void setDotSelected(ImageView iv){
        iv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.dot_selected));
    }

    private void setDotUnselected(ImageView iv){
        iv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.dot_unselected));
    }


    @Override
    public void setStepperVisibility(int visibility) {
        // Receives View.VISIBLE or View.INVISIBLE from the presenter's fillViews, depending on the
        // flow.
        mBinding.fragmentAgoraSignUpStepperLayout.setVisibility(visibility);
    }

    @Override
    public void onAuthenticationFinished() {
        // Finishes the host activity with RESULT_OK, so the activity that started it receives a
        // success result.
        hideSoftKeyboard();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    protected void createPresenter() {
        // Passes the flow held in mTmpFlowToLoad to the new presenter. Calling setSignUpFlow on
        // this fragment afterwards changes only the field, not the presenter.
        mPresenter = new AgoraSignUpPresenter(this, mTmpFlowToLoad);
    }

    // Kept until the presenter is created, then handed to it
    public void setSignUpFlow(@AgoraSignUpPresenter.CurrentSignUpFlow int currentSignUpFlow){
        mTmpFlowToLoad = currentSignUpFlow;
    }

}
