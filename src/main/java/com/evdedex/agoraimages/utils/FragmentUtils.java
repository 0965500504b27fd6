/*
 * Static helpers for fragment transactions. setFragmentForActivity replaces a container's content
 * and addFragmentToActivity adds on top of it. Each group's short overloads chain down to a
 * full-argument version. That version begins a transaction, applies an optional animation through
 * setAnimation, tags the fragment with its class name and commits. The three-argument overloads
 * skip fragments already added and default to NO_TRANSITION with the flag true.
 */
package com.evdedex.agoraimages.utils;

import android.util.Log;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdedex.agoraimages.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FragmentUtils {

  public static final int NO_TRANSITION = -1;
  public static final int FRAGMENT_TRANSITION_MODAL = 0;
  public static final int FRAGMENT_TRANSITION_RIGHT_TO_LEFT = 1;
  public static final int FRAGMENT_TRANSITION_LEFT_TO_RIGHT = 2;
  public static final int FRAGMENT_TRANSITION_CLOSE_MODAL = 4;
  public static final int FRAGMENT_TRANSITION_FADE_OUT = 5;

  @kotlin.Deprecated(message = "Use BaseNavigationActivity.pushFragment instead")
  public static void setFragmentForActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int containerViewId) {
    // An already-added fragment is skipped here; the four- and five-argument overloads have no
    // such check.
    if (!fragment.isAdded()) {
      setFragmentForActivity(fragmentManager, fragment, containerViewId, NO_TRANSITION);
    }
  }

  @kotlin.Deprecated(message = "Use BaseNavigationActivity.pushFragment instead")
  public static void setFragmentForActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int containerViewId, @FragmentTransitions int fragmentTransition) {
    setFragmentForActivity(fragmentManager, fragment, containerViewId, fragmentTransition, true);
  }

  @kotlin.Deprecated(message = "Use BaseNavigationActivity.pushFragment instead")
  public static void setFragmentForActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int containerViewId, @FragmentTransitions int fragmentTransition,
      boolean popBackStack) {
    // The replacement is not recorded on the back stack, so pressing Back does not return to the
    // previous content.
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    setAnimation(transaction, fragmentTransition);
    // The class name is used as the tag, so the fragment can later be looked up by that name.
    transaction.replace(containerViewId, fragment, fragment.getClass()
        .getName());
    transaction.commit();
  }

  public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int containerViewId) {
    if (!fragment.isAdded()) {
      addFragmentToActivity(fragmentManager, fragment, containerViewId, NO_TRANSITION);
    }
  }

  public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int containerViewId, @FragmentTransitions int fragmentTransition) {
    addFragmentToActivity(fragmentManager, fragment, containerViewId, fragmentTransition, true);
  }

  public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @IdRes int containerViewId, @FragmentTransitions int fragmentTransition,
      boolean addToBackStak) {
    // Any exception from building or committing is caught and logged, for example a commit after
    // the state is saved, which throws IllegalStateException. In that case the fragment is simply
    // not shown.
    try {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      setAnimation(transaction, fragmentTransition);
      // The back-stack entry is also named after the class, so popBackStack returns to what was
      // shown before the add.
      if (addToBackStak) {
        transaction.addToBackStack(fragment.getClass()
            .getName());
      }
      transaction.add(containerViewId, fragment, fragment.getClass()
          .getName());
      transaction.commit();
    } catch (Exception exception) {
      Log.e("IllegalStateException", exception.getMessage());
    }
  }

  public static void popBackStack(@NonNull FragmentManager fragmentManager) {
    fragmentManager.popBackStack();
  }

  /**
   * Marker for int parameters that carry a transition code. Because it is source-retained and
   * lists no allowed values, it documents rather than restricts.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface FragmentTransitions {

  }

  /**
   * Maps a transition code to the enter, exit, popEnter and popExit animations. For example,
   * RIGHT_TO_LEFT slides the new fragment in from the right, and on pop brings the old one back
   * from the left. NO_TRANSITION (-1) and any other code without a case leave the default
   * animations.
   */
  private static void setAnimation(FragmentTransaction transaction, @FragmentTransitions int fragmentTransition) {
    switch (fragmentTransition) {
      case FRAGMENT_TRANSITION_LEFT_TO_RIGHT:
        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        break;
      case FRAGMENT_TRANSITION_RIGHT_TO_LEFT:
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        break;
      case FRAGMENT_TRANSITION_MODAL:
        transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.enter_from_bottom, R.anim.exit_to_top, R.anim.exit_to_top);
        break;
      case FRAGMENT_TRANSITION_CLOSE_MODAL:
        transaction.setCustomAnimations(R.anim.enter_from_top, R.anim.enter_from_top, R.anim.exit_to_bottom, R.anim.exit_to_bottom);
        break;
      case FRAGMENT_TRANSITION_FADE_OUT:
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_in, R.anim.fade_out, R.anim.fade_out);
        break;
    }
  }
}
