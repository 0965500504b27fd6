/*
 * Binds the skeleton_gallery_2_columns layout, whose ConstraintLayout root holds six
 * SkeletonRectangle views. Inflation goes through bind, which finds each rectangle by id in
 * declaration order and builds the binding only when all six exist. The first missing one ends the
 * search with a NullPointerException naming its resource id.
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

public final class SkeletonGallery2ColumnsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkeletonRectangle skeletonRectangle11;

  @NonNull
  public final SkeletonRectangle skeletonRectangle12;

  @NonNull
  public final SkeletonRectangle skeletonRectangle21;

  @NonNull
  public final SkeletonRectangle skeletonRectangle22;

  @NonNull
  public final SkeletonRectangle skeletonRectangle31;

  @NonNull
  public final SkeletonRectangle skeletonRectangle32;

  /**
   * Reached only from bind after all six lookups succeeded, so none of the public fields is ever
   * null.
   */
  private SkeletonGallery2ColumnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkeletonRectangle skeletonRectangle11, @NonNull SkeletonRectangle skeletonRectangle12,
      @NonNull SkeletonRectangle skeletonRectangle21, @NonNull SkeletonRectangle skeletonRectangle22,
      @NonNull SkeletonRectangle skeletonRectangle31, @NonNull SkeletonRectangle skeletonRectangle32) {
    this.rootView = rootView;
    this.skeletonRectangle11 = skeletonRectangle11;
    this.skeletonRectangle12 = skeletonRectangle12;
    this.skeletonRectangle21 = skeletonRectangle21;
    this.skeletonRectangle22 = skeletonRectangle22;
    this.skeletonRectangle31 = skeletonRectangle31;
    this.skeletonRectangle32 = skeletonRectangle32;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonGallery2ColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonGallery2ColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment, if asked for, is done by addView
    // below, so bind receives the layout root.
    View root = inflater.inflate(R.layout.skeleton_gallery_2_columns, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonGallery2ColumnsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first null. If skeletonRectangle11 and
    // skeletonRectangle12 are found but skeletonRectangle21 is not, id still equals
    // R.id.skeletonRectangle21 after the break.
    missingId: {
      id = R.id.skeletonRectangle11;
      // findChildViewById looks among the views below rootView, not rootView itself, and returns
      // null when the id is absent there.
      SkeletonRectangle skeletonRectangle11 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle11 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle12;
      SkeletonRectangle skeletonRectangle12 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle12 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle21;
      SkeletonRectangle skeletonRectangle21 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle21 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle22;
      SkeletonRectangle skeletonRectangle22 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle22 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle31;
      SkeletonRectangle skeletonRectangle31 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle31 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle32;
      SkeletonRectangle skeletonRectangle32 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle32 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new SkeletonGallery2ColumnsBinding((ConstraintLayout) rootView, skeletonRectangle11,
          skeletonRectangle12, skeletonRectangle21, skeletonRectangle22, skeletonRectangle31,
          skeletonRectangle32);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
