/*
 * Binds the skeleton bonus layout, a FrameLayout root with a ConstraintLayout container and five
 * placeholder shapes: four SkeletonRectangle views and one SkeletonRectangleBigRadius. Every
 * inflate path ends in bind, which looks up all six children by ID in a fixed sequence. It stops
 * at the first one absent and throws a NullPointerException naming it. The container is a child
 * found by ID, unlike layouts whose container is the root.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangleBigRadius;

public final class SkeletonBonusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout skeletonBonusContainer;

  @NonNull
  public final SkeletonRectangle skeletonRectangle10;

  @NonNull
  public final SkeletonRectangle skeletonRectangle11;

  @NonNull
  public final SkeletonRectangle skeletonRectangle12;

  @NonNull
  public final SkeletonRectangle skeletonRectangle9;

  @NonNull
  public final SkeletonRectangleBigRadius skeletonRectangleBigRadius;

  private SkeletonBonusBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout skeletonBonusContainer,
      @NonNull SkeletonRectangle skeletonRectangle10,
      @NonNull SkeletonRectangle skeletonRectangle11,
      @NonNull SkeletonRectangle skeletonRectangle12,
      @NonNull SkeletonRectangle skeletonRectangle9,
      @NonNull SkeletonRectangleBigRadius skeletonRectangleBigRadius) {
    this.rootView = rootView;
    this.skeletonBonusContainer = skeletonBonusContainer;
    this.skeletonRectangle10 = skeletonRectangle10;
    this.skeletonRectangle11 = skeletonRectangle11;
    this.skeletonRectangle12 = skeletonRectangle12;
    this.skeletonRectangle9 = skeletonRectangle9;
    this.skeletonRectangleBigRadius = skeletonRectangleBigRadius;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added separately when requested, so the returned root is the
    // layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonBonusBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as container, 10, 11, 12, 9, then big radius. If 9 and 10 are both absent, the
    // error names 10, because it is searched first.
    missingId: {
      id = R.id.skeleton_bonus_container;
      ConstraintLayout skeletonBonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBonusContainer == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle10;
      SkeletonRectangle skeletonRectangle10 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle10 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle11;
      SkeletonRectangle skeletonRectangle11 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle11 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle12;
      SkeletonRectangle skeletonRectangle12 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle12 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle9;
      // The generic lookup is cast to the declared type. A view with this ID that is not a
      // SkeletonRectangle raises a ClassCastException instead of reaching the error path.
      SkeletonRectangle skeletonRectangle9 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle9 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangleBigRadius;
      SkeletonRectangleBigRadius skeletonRectangleBigRadius = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangleBigRadius == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. A root that is not a FrameLayout still throws a
      // ClassCastException in this cast.
      return new SkeletonBonusBinding((FrameLayout) rootView, skeletonBonusContainer,
          skeletonRectangle10, skeletonRectangle11, skeletonRectangle12, skeletonRectangle9,
          skeletonRectangleBigRadius);
    }
    // id is left at the ID whose lookup returned null, and getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
