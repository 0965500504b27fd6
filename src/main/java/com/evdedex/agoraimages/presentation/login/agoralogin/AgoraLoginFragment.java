/*
 * Login screen view that collects an email and a password and keeps the login button enabled only
 * while both are filled and the username matches an email pattern. Taps, the keyboard action and
 * the back arrow go to AgoraLoginPresenter. The presenter calls back to show a credential error,
 * open the forgot-password dialog or close the activity with RESULT_OK. The forgot-password dialog
 * enables its send button only for a matching address and hands that address to the presenter.
 */
package com.evdedex.agoraimages.presentation.login.agoralogin;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.basemvp.BaseFragment;
import com.evdedex.agoraimages.databinding.FragmentAgoraLoginBinding;
import com.evdedex.agoraimages.utils.ViewUtils;

public class AgoraLoginFragment extends BaseFragment<AgoraLoginContract.Presenter> implements AgoraLoginContract.View {
    private FragmentAgoraLoginBinding mBinding;

    public static AgoraLoginFragment newInstance() {
        return new AgoraLoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, but the view is still rebuilt, so
        // onCreateView rebinds listeners and clears both fields each time.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_agora_login, container, false);
        mBinding.fragmentAgoraLoginToolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.back_arrow));
        setUpListeners();
        clearFields();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the button's enabled state on return, since the text watchers only fire on edits.
        validate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new AgoraLoginPresenter(this);
    }

    private void clearFields() {
        mBinding.fragmentAgoraLoginUsernameEt.clearInput();
        mBinding.fragmentAgoraLoginPasswordEt.clearInput();
    }

    private void setUpListeners() {
        // A button tap does not re-run validate(). It relies on the button being disabled while
        // the input is invalid.
        ViewUtils.setOnClickListener(mBinding.fragmentAgoraLoginPerformLoginButton,
                view -> mPresenter.performAgoraLogin(
                        mBinding.fragmentAgoraLoginUsernameEt.getText(),
                        mBinding.fragmentAgoraLoginPasswordEt.getText()));

        mBinding.fragmentAgoraLoginToolbar.setNavigationOnClickListener(v -> mPresenter.onLoginBackArrowPressed());

        ViewUtils.setOnClickListener(mBinding.fragmentAgoraLoginForgotPasswordTv,
                view -> mPresenter.onForgotPasswordButtonPressed());

        // The keyboard OK action on the password field submits only when validate() passes, and
        // otherwise returns false so the action stays unhandled.
        mBinding.fragmentAgoraLoginPasswordEt.setCustomIMEAction(getString(R.string.Generic_Ok), (textView, id, keyEvent) -> {
            boolean handled = false;

            if (validate()) {
                mPresenter.performAgoraLogin(
                        mBinding.fragmentAgoraLoginUsernameEt.getText(),
                        mBinding.fragmentAgoraLoginPasswordEt.getText());
                handled = true;
            }

            return handled;
        });

        // Re-validates on every keystroke in either field, so the button state follows the current
        // text.
        mBinding.fragmentAgoraLoginUsernameEt.addOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validate();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBinding.fragmentAgoraLoginPasswordEt.addOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validate();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @StringRes
    @Override
    protected int getScreenName() {
        return R.string.login_fragment;
    }

    @Override
    public void showInvalidUsernameOrPasswordView() {
        mBinding.fragmentAgoraLoginErrorTv.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onAuthenticationFinished() {
        hideSoftKeyboard();
        // Hands RESULT_OK to the starter of the activity and closes the whole login activity, not
        // just this fragment.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showForgotPasswordDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        EditText emailEditText = new EditText(getActivity());

        emailEditText.setHint(getString(R.string.ForgotPassword_emailFieldPlaceholder));
        emailEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        dialogBuilder
                .setTitle(getString(R.string.ForgotPassword_titleLabel))
                .setMessage(getString(R.string.ForgotPassword_emailAddressLabel))
                .setView(emailEditText)
                .setPositiveButton(
                        getString(R.string.ForgotPassword_sendEmailActionButton),
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            // The dialog is dismissed first, then the typed address is sent as is.
                            // The send button can only be pressed while the address matches the
                            // email pattern.
                            mPresenter.onResetPasswordInsideDialogButtonPressed(emailEditText.getText().toString());
                        })
                .setNegativeButton(
                        getString(R.string.Generic_Cancel),
                        null);

        // Create dialog
        AlertDialog dialog = dialogBuilder.create();

        // Set the email text changed listener
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(
                        Patterns.EMAIL_ADDRESS.matcher(charSequence).matches());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The margins and the button state are set after show(), because before it the dialog has
        // not placed the field in its FrameLayout and getButton returns null. Example: 20 dp
        // becomes 40 px at density 2.0.
        dialog.show();

        ((FrameLayout.LayoutParams) emailEditText.getLayoutParams()).setMargins(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getContext().getResources().getDisplayMetrics()),
                0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getContext().getResources().getDisplayMetrics()),
                0);

        // Send starts disabled because the field is empty and the watcher has not fired yet.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
    }

    private boolean validate() {
        boolean returnValue = true;

        returnValue &= mBinding.fragmentAgoraLoginUsernameEt.getText().length() > 0;
        returnValue &= mBinding.fragmentAgoraLoginPasswordEt.getText().length() > 0;
        returnValue &= Patterns.EMAIL_ADDRESS.matcher(mBinding.fragmentAgoraLoginUsernameEt.getText()).matches();

        mBinding.fragmentAgoraLoginPerformLoginButton.setEnabled(returnValue);

        return returnValue;
    }

    /**
     * Wipes both fields on back so a later visit starts empty.
     */
    @Override
    public boolean onFragmentBackButtonPressed() {
        // Clear all data in fields
        clearFields();
        return false;
    }
}
