/*
 * Wraps the skeleton AI user view layout, gathering dots and name rectangles, a photo circle and a
 * container reference. bind looks the three children up by ID in order and throws a
 * NullPointerException naming the first missing one. The container is the ConstraintLayout root
 * itself, so the binding holds that view in both rootView and customAiUserViewContainer.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonCircle;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle;

public final class SkeletonAiUserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customAiUserViewContainer;

  @NonNull
  public final SkeletonRectangle customAiUserViewDots;

  @NonNull
  public final SkeletonRectangle customAiUserViewName;

  @NonNull
  public final SkeletonCircle customAiUserViewPhoto;

  private SkeletonAiUserViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customAiUserViewContainer,
      @NonNull SkeletonRectangle customAiUserViewDots,
      @NonNull SkeletonRectangle customAiUserViewName,
      @NonNull SkeletonCircle customAiUserViewPhoto) {
    this.rootView = rootView;
    this.customAiUserViewContainer = customAiUserViewContainer;
    this.customAiUserViewDots = customAiUserViewDots;
    this.customAiUserViewName = customAiUserViewName;
    this.customAiUserViewPhoto = customAiUserViewPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonAiUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonAiUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflate time. Adding it to the parent is a
    // separate step taken when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_ai_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonAiUserViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks dots, then name, then photo. For example, with name and photo both missing, only name
    // is reported.
    missingId: {
      id = R.id.custom_ai_user_view_dots;
      SkeletonRectangle customAiUserViewDots = ViewBindings.findChildViewById(rootView, id);
      if (customAiUserViewDots == null) {
        break missingId;
      }

      id = R.id.custom_ai_user_view_name;
      SkeletonRectangle customAiUserViewName = ViewBindings.findChildViewById(rootView, id);
      if (customAiUserViewName == null) {
        break missingId;
      }

      id = R.id.custom_ai_user_view_photo;
      // Typed by the declaration. A view under this ID that is not a SkeletonCircle throws a
      // ClassCastException, not the missing-ID error.
      SkeletonCircle customAiUserViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (customAiUserViewPhoto == null) {
        break missingId;
      }

      // findChildViewById does not test the root itself, so the container, which is the root, is
      // taken by direct cast.
      ConstraintLayout customAiUserViewContainer = (ConstraintLayout) rootView;

      return new SkeletonAiUserViewBinding((ConstraintLayout) rootView, customAiUserViewContainer,
          customAiUserViewDots, customAiUserViewName, customAiUserViewPhoto);
    }
    // Only break statements reach here. id names the failed lookup, and getResourceName turns it
    // into text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
