/*
 * Wraps the skeleton_rectangle_big_corners layout in a holder that keeps only its root View,
 * because no child views are looked up. inflate creates the view unattached, adds it to the parent
 * when asked, and hands it to bind, which checks it for null and wraps it.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdedex.agoraimages.R;

public final class SkeletonRectangleBigCornersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SkeletonRectangleBigCornersBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonRectangleBigCornersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static SkeletonRectangleBigCornersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_rectangle_big_corners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonRectangleBigCornersBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at run time, failing with the message "rootView" instead of
    // keeping a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SkeletonRectangleBigCornersBinding(rootView);
  }
}
