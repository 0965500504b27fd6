/*
 * Inflates or wraps the skeleton photo description layout and exposes only its LinearLayout root,
 * since no child views are bound. Both inflate overloads end in bind, which null-checks and casts
 * the root.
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

public final class SkeletonAiPhotoDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonAiPhotoDescriptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonAiPhotoDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonAiPhotoDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater, so the parent only supplies layout params. The
    // view is added here when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_ai_photo_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonAiPhotoDescriptionBinding bind(@NonNull View rootView) {
    // Runtime null check, because the @NonNull annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the given root is not a LinearLayout.
    return new SkeletonAiPhotoDescriptionBinding((LinearLayout) rootView);
  }
}
