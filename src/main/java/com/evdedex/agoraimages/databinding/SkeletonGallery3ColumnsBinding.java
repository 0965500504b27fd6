/*
 * Binds the skeleton_gallery_3_columns layout, whose LinearLayout root holds twelve
 * SkeletonRectangle views. Both inflate overloads inflate the layout detached, add it to the
 * parent only when asked, and pass the root to bind. bind resolves the twelve ids one after
 * another and constructs the binding only when every lookup succeeds, so a half-filled binding is
 * never returned. Otherwise it throws a NullPointerException carrying the resource name of the
 * first id not found.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle;

public final class SkeletonGallery3ColumnsBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to that type, which lets getRoot return
   * it without a further cast by the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkeletonRectangle skeletonRectangle11;

  @NonNull
  public final SkeletonRectangle skeletonRectangle12;

  @NonNull
  public final SkeletonRectangle skeletonRectangle13;

  @NonNull
  public final SkeletonRectangle skeletonRectangle21;

  @NonNull
  public final SkeletonRectangle skeletonRectangle22;

  @NonNull
  public final SkeletonRectangle skeletonRectangle23;

  @NonNull
  public final SkeletonRectangle skeletonRectangle31;

  @NonNull
  public final SkeletonRectangle skeletonRectangle32;

  @NonNull
  public final SkeletonRectangle skeletonRectangle33;

  @NonNull
  public final SkeletonRectangle skeletonRectangle41;

  @NonNull
  public final SkeletonRectangle skeletonRectangle42;

  @NonNull
  public final SkeletonRectangle skeletonRectangle43;

  /**
   * Private so that instances come only from bind, which passes the twelve views in the same order
   * the fields are declared.
   */
  private SkeletonGallery3ColumnsBinding(@NonNull LinearLayout rootView,
      @NonNull SkeletonRectangle skeletonRectangle11, @NonNull SkeletonRectangle skeletonRectangle12,
      @NonNull SkeletonRectangle skeletonRectangle13, @NonNull SkeletonRectangle skeletonRectangle21,
      @NonNull SkeletonRectangle skeletonRectangle22, @NonNull SkeletonRectangle skeletonRectangle23,
      @NonNull SkeletonRectangle skeletonRectangle31, @NonNull SkeletonRectangle skeletonRectangle32,
      @NonNull SkeletonRectangle skeletonRectangle33, @NonNull SkeletonRectangle skeletonRectangle41,
      @NonNull SkeletonRectangle skeletonRectangle42, @NonNull SkeletonRectangle skeletonRectangle43) {
    this.rootView = rootView;
    this.skeletonRectangle11 = skeletonRectangle11;
    this.skeletonRectangle12 = skeletonRectangle12;
    this.skeletonRectangle13 = skeletonRectangle13;
    this.skeletonRectangle21 = skeletonRectangle21;
    this.skeletonRectangle22 = skeletonRectangle22;
    this.skeletonRectangle23 = skeletonRectangle23;
    this.skeletonRectangle31 = skeletonRectangle31;
    this.skeletonRectangle32 = skeletonRectangle32;
    this.skeletonRectangle33 = skeletonRectangle33;
    this.skeletonRectangle41 = skeletonRectangle41;
    this.skeletonRectangle42 = skeletonRectangle42;
    this.skeletonRectangle43 = skeletonRectangle43;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonGallery3ColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment, so the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonGallery3ColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this call returns the layout root. With true it would return the
    // parent, which is not the view this binding wraps.
    View root = inflater.inflate(R.layout.skeleton_gallery_3_columns, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonGallery3ColumnsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The twelve lookups run in declaration order and the first null wins. If the first eight are
    // found but skeletonRectangle33 is missing, id is R.id.skeletonRectangle33 when the break
    // leaves the block, and the remaining three are never searched.
    missingId: {
      id = R.id.skeletonRectangle11;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no such id exists there.
      SkeletonRectangle skeletonRectangle11 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle11 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle12;
      SkeletonRectangle skeletonRectangle12 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle12 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle13;
      SkeletonRectangle skeletonRectangle13 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle13 == null) {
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

      id = R.id.skeletonRectangle23;
      SkeletonRectangle skeletonRectangle23 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle23 == null) {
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

      id = R.id.skeletonRectangle33;
      SkeletonRectangle skeletonRectangle33 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle33 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle41;
      SkeletonRectangle skeletonRectangle41 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle41 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle42;
      SkeletonRectangle skeletonRectangle42 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle42 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle43;
      SkeletonRectangle skeletonRectangle43 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle43 == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the bound root has that type. Any other root type throws
      // ClassCastException here after all lookups passed.
      return new SkeletonGallery3ColumnsBinding((LinearLayout) rootView, skeletonRectangle11,
          skeletonRectangle12, skeletonRectangle13, skeletonRectangle21, skeletonRectangle22,
          skeletonRectangle23, skeletonRectangle31, skeletonRectangle32, skeletonRectangle33,
          skeletonRectangle41, skeletonRectangle42, skeletonRectangle43);
    }
    // Converts the failing id into its package:id/entry resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
