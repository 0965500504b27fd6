/*
 * Wraps the skeleton AI levels layout and gathers its three placeholder rectangles, for dots,
 * level and name, plus a container reference. bind looks each child up by ID in a fixed order and
 * stops at the first one that is missing, reporting it by resource name. The container is not
 * looked up at all: it is the root ConstraintLayout itself, so callers get two fields that point
 * at the same view.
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
import com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle;

public final class SkeletonAiLevelsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customAiUserViewContainer;

  @NonNull
  public final SkeletonRectangle customAiUserViewDots;

  @NonNull
  public final SkeletonRectangle customAiUserViewLevel;

  @NonNull
  public final SkeletonRectangle customAiUserViewName;

  private SkeletonAiLevelsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customAiUserViewContainer,
      @NonNull SkeletonRectangle customAiUserViewDots,
      @NonNull SkeletonRectangle customAiUserViewLevel,
      @NonNull SkeletonRectangle customAiUserViewName) {
    this.rootView = rootView;
    this.customAiUserViewContainer = customAiUserViewContainer;
    this.customAiUserViewDots = customAiUserViewDots;
    this.customAiUserViewLevel = customAiUserViewLevel;
    this.customAiUserViewName = customAiUserViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonAiLevelsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonAiLevelsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that getRoot returns the layout's own root. It is added to the parent
    // afterwards only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_ai_levels_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonAiLevelsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as dots, level, then name. If several are missing, only the first in this order
    // is named in the exception.
    missingId: {
      id = R.id.custom_ai_user_view_dots;
      SkeletonRectangle customAiUserViewDots = ViewBindings.findChildViewById(rootView, id);
      if (customAiUserViewDots == null) {
        break missingId;
      }

      id = R.id.custom_ai_user_view_level;
      SkeletonRectangle customAiUserViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (customAiUserViewLevel == null) {
        break missingId;
      }

      id = R.id.custom_ai_user_view_name;
      SkeletonRectangle customAiUserViewName = ViewBindings.findChildViewById(rootView, id);
      if (customAiUserViewName == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the container, which is
      // the root, is taken by cast and can never be reported missing.
      ConstraintLayout customAiUserViewContainer = (ConstraintLayout) rootView;

      return new SkeletonAiLevelsViewBinding((ConstraintLayout) rootView, customAiUserViewContainer,
          customAiUserViewDots, customAiUserViewLevel, customAiUserViewName);
    }
    // Reached only through a break. id still holds the ID of the lookup that returned null, and
    // getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
