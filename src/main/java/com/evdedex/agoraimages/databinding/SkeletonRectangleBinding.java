/*
 * Holds the root View of the skeleton_rectangle layout with no child references. inflate builds
 * the view without attaching it, attaches it with addView when attachToParent is true, and passes
 * it to bind, whose only check is for a null root.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdedex.agoraimages.R;

public final class SkeletonRectangleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SkeletonRectangleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false, since addView is then skipped.
   */
  @NonNull
  public static SkeletonRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonRectangleBinding bind(@NonNull View rootView) {
    // No cast is applied, so any non-null View is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SkeletonRectangleBinding(rootView);
  }
}
