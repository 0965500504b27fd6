/*
 * Inflates or wraps the skeleton media grid layout, whose root is a LinearLayout, and keeps only
 * that root. Both inflate methods end in bind, which checks for null and casts the view.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdedex.agoraimages.R;

public final class SkeletonMediaGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonMediaGridBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonMediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and then adds the view by hand, so bind gets the inflated
    // layout and not the parent, which the inflater returns when it attaches. Passing true
    // together with a null parent fails at addView.
    View root = inflater.inflate(R.layout.skeleton_media_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonMediaGridBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null argument is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is not a LinearLayout.
    return new SkeletonMediaGridBinding((LinearLayout) rootView);
  }
}
