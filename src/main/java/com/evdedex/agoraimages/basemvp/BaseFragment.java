package com.evdedex.agoraimages.basemvp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evdedex.agoraimages.presentation.BaseActivity;
import com.evdedex.agoraimages.presentation.BaseNavigationActivity;
import com.evdedex.agoraimages.utils.SnackbarUtils;
import com.evdedex.agoraimages.utils.navigation.Navigator;

/**
 * Parent of every screen fragment. It implements BaseView on top of the host activity: the
 * loading dialog is the activity's processing dialog, results finish the activity, and pops go
 * through the host's FragmentNavigation.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /** Extra read by BaseNavigationActivity.onActivityResult to show the error of a cancelled screen. */
    public static final String ACTIVITY_FINISH_CANCEL_ERROR_KEY = "activityFinishCancelErrorKey";

    /**
     * Implemented by the activities that host screens. A Java interface, so implementers may take
     * the tag as String or String?.
     */
    public interface FragmentNavigation {
        void pushFragment(Fragment fragment, String tag);

        void pushModalFragment(Fragment fragment, String tag);

        void replaceFragment(Fragment fragment, String tag);

        void popFragment();

        void popNewFragment();
    }

    protected abstract void createPresenter();

    protected abstract int getScreenName();

    /*
     * Implemented in NewBaseFragment. Declared here, in Java, so Kotlin screens may call them as
     * getNavigator() or read them as navigator.
     */
    public abstract FragmentNavigation getFragmentNavigation();

    public abstract BaseNavigationActivity getNavigationActivity();

    public abstract Navigator getNavigator();

    /** The analytics scene of this screen; null keeps the current one. */
    public String getScene() {
        return null;
    }

    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    /** @return true when the fragment consumed the back press. */
    public boolean onFragmentBackButtonPressed() {
        return false;
    }

    /** Called by the host when this fragment comes back on top of its stack. */
    public void onFragmentResumed() {
    }

    /** Called by the host when another fragment covers this one. */
    public void onFragmentPaused() {
    }

    @Override
    public boolean isActive() {
        return isAdded() && !isDetached() && !isRemoving();
    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProcessingDialog();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProcessingDialog();
        }
    }

    @Override
    public void finishActivityWithResultCancel() {
        finishActivity(Activity.RESULT_CANCELED, null);
    }

    @Override
    public void finishActivityWithResultCancel(@NonNull String errorMessage) {
        finishActivity(Activity.RESULT_CANCELED, new Intent().putExtra(ACTIVITY_FINISH_CANCEL_ERROR_KEY, errorMessage));
    }

    @Override
    public void finishActivityWithResultOk() {
        finishActivity(Activity.RESULT_OK, null);
    }

    @Override
    public void finishActivityWithResultOk(@NonNull Intent intent) {
        finishActivity(Activity.RESULT_OK, intent);
    }

    private void finishActivity(int resultCode, Intent data) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode, data);
            activity.finish();
        }
    }

    @Override
    public void popFragmentWithResultOk() {
        popFragment();
    }

    @Override
    public void popFragmentWithResultCancel() {
        popFragment();
    }

    /** Pops this screen and shows the error on the host's root view. */
    @Override
    public void popFragmentWithResultCancel(@NonNull String errorMessage) {
        Activity activity = getActivity();
        popFragment();
        if (activity != null) {
            SnackbarUtils.INSTANCE.showErrorSnackbar(activity.findViewById(android.R.id.content), errorMessage);
        }
    }

    private void popFragment() {
        if (getActivity() instanceof FragmentNavigation) {
            ((FragmentNavigation) getActivity()).popNewFragment();
        }
    }

    @Override
    public void showAlertDialog(@NonNull String title, @NonNull String message,
                                @NonNull String positiveButton, @NonNull DialogInterface.OnClickListener onPositiveButtonClicked,
                                @NonNull String negativeButton, @NonNull DialogInterface.OnClickListener onNegativeButtonClicked) {
        if (getContext() == null) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, onPositiveButtonClicked)
                .setNegativeButton(negativeButton, onNegativeButtonClicked)
                .show();
    }

    @Override
    public Context getApplicationContextOrCurrentContext() {
        Context context = getContext();
        return context != null ? context.getApplicationContext() : null;
    }

    @Override
    public void hideSoftKeyboard() {
        Activity activity = getActivity();
        View focus = activity != null ? activity.getCurrentFocus() : null;
        if (focus == null) {
            focus = getView();
        }
        if (activity != null && focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public View getRootView() {
        return getView();
    }
}
