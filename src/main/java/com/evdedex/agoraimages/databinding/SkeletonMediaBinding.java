/*
 * Inflates or wraps the skeleton media layout, whose root is a LinearLayout, and keeps only that
 * root. Both inflate methods end in bind, which checks for null and casts the view.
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

public final class SkeletonMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonMediaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and then adds the view by hand, so bind receives the inflated
    // layout and not the parent, which the inflater returns when attaching. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.skeleton_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonMediaBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null argument is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new SkeletonMediaBinding((LinearLayout) rootView);
  }
}
