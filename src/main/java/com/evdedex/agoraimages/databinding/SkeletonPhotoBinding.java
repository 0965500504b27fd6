/*
 * Wraps the skeleton photo layout, keeping only its root view. The inflate methods inflate without
 * attaching, add the view to the parent on request, and pass it to bind. Because the root is
 * stored as a plain View, bind performs no cast and accepts a root of any type.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdedex.agoraimages.R;

public final class SkeletonPhotoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SkeletonPhotoBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false and adds the view manually, so bind gets the inflated root rather than the
    // parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.skeleton_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonPhotoBinding bind(@NonNull View rootView) {
    // The annotation has no runtime effect, so null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SkeletonPhotoBinding(rootView);
  }
}
