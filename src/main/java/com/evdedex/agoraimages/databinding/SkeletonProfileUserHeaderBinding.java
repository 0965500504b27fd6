/*
 * Turns an inflated skeleton_profile_user_header layout into a typed holder for its LinearLayout
 * root and fifteen placeholder child views: thirteen SkeletonRectangle views, one SkeletonCircle
 * and one ConstraintLayout. Both inflate overloads inflate the layout unattached, add it to the
 * parent only when asked, and then pass the root to bind. bind looks up each child by id in a
 * fixed order. It either builds the holder from all of them or throws an exception naming the
 * first id it could not find. Every field is final, so a holder never changes after bind returns
 * it.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonCircle;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle;

/**
 * bind makes a new instance on each call; the instance only keeps references and does not modify
 * the views it holds.
 */
public final class SkeletonProfileUserHeaderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkeletonRectangle fragmentProfileNameTv;

  @NonNull
  public final ConstraintLayout fragmentProfileUserHeader;

  @NonNull
  public final SkeletonCircle fragmentProfileUserPictureIv;

  @NonNull
  public final SkeletonRectangle skeletonRectangle;

  @NonNull
  public final SkeletonRectangle skeletonRectangle10;

  @NonNull
  public final SkeletonRectangle skeletonRectangle11;

  @NonNull
  public final SkeletonRectangle skeletonRectangle12;

  @NonNull
  public final SkeletonRectangle skeletonRectangle2;

  @NonNull
  public final SkeletonRectangle skeletonRectangle3;

  @NonNull
  public final SkeletonRectangle skeletonRectangle4;

  @NonNull
  public final SkeletonRectangle skeletonRectangle5;

  @NonNull
  public final SkeletonRectangle skeletonRectangle6;

  @NonNull
  public final SkeletonRectangle skeletonRectangle7;

  @NonNull
  public final SkeletonRectangle skeletonRectangle8;

  @NonNull
  public final SkeletonRectangle skeletonRectangle9;

  /**
   * Private so that instances come only from bind, which has already checked every child argument
   * for null before calling it.
   */
  private SkeletonProfileUserHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SkeletonRectangle fragmentProfileNameTv,
      @NonNull ConstraintLayout fragmentProfileUserHeader,
      @NonNull SkeletonCircle fragmentProfileUserPictureIv,
      @NonNull SkeletonRectangle skeletonRectangle, @NonNull SkeletonRectangle skeletonRectangle10,
      @NonNull SkeletonRectangle skeletonRectangle11, @NonNull SkeletonRectangle skeletonRectangle12,
      @NonNull SkeletonRectangle skeletonRectangle2, @NonNull SkeletonRectangle skeletonRectangle3,
      @NonNull SkeletonRectangle skeletonRectangle4, @NonNull SkeletonRectangle skeletonRectangle5,
      @NonNull SkeletonRectangle skeletonRectangle6, @NonNull SkeletonRectangle skeletonRectangle7,
      @NonNull SkeletonRectangle skeletonRectangle8,
      @NonNull SkeletonRectangle skeletonRectangle9) {
    this.rootView = rootView;
    this.fragmentProfileNameTv = fragmentProfileNameTv;
    this.fragmentProfileUserHeader = fragmentProfileUserHeader;
    this.fragmentProfileUserPictureIv = fragmentProfileUserPictureIv;
    this.skeletonRectangle = skeletonRectangle;
    this.skeletonRectangle10 = skeletonRectangle10;
    this.skeletonRectangle11 = skeletonRectangle11;
    this.skeletonRectangle12 = skeletonRectangle12;
    this.skeletonRectangle2 = skeletonRectangle2;
    this.skeletonRectangle3 = skeletonRectangle3;
    this.skeletonRectangle4 = skeletonRectangle4;
    this.skeletonRectangle5 = skeletonRectangle5;
    this.skeletonRectangle6 = skeletonRectangle6;
    this.skeletonRectangle7 = skeletonRectangle7;
    this.skeletonRectangle8 = skeletonRectangle8;
    this.skeletonRectangle9 = skeletonRectangle9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static SkeletonProfileUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done here with addView instead;
   * when attachToParent is true the parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static SkeletonProfileUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_profile_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout file that lacks any of the fifteen ids fails here
    // rather than on first use of a field.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout: it is cast only at construction, so a
   * root of another class passes every lookup and then throws ClassCastException.
   */
  @NonNull
  public static SkeletonProfileUserHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The labeled block gives one exit for every failure: a null lookup breaks out with id still
    // holding that view's id, while success returns from inside, so the code after the block runs
    // only on failure.
    missingId: {
      // Lookups run in this fixed order, so if both fragment_profile_name_tv and
      // fragment_profile_user_picture_iv are missing, the exception names
      // fragment_profile_name_tv, the one checked first.
      id = R.id.fragment_profile_name_tv;
      SkeletonRectangle fragmentProfileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileNameTv == null) {
        break missingId;
      }

      id = R.id.fragment_profile_user_header;
      ConstraintLayout fragmentProfileUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileUserHeader == null) {
        break missingId;
      }

      id = R.id.fragment_profile_user_picture_iv;
      SkeletonCircle fragmentProfileUserPictureIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileUserPictureIv == null) {
        break missingId;
      }

      // The numbered rectangles are checked as skeletonRectangle, then 10, 11, 12, then 2 through
      // 9, so with 3 and 11 both missing the message names skeletonRectangle11.
      id = R.id.skeletonRectangle;
      SkeletonRectangle skeletonRectangle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle == null) {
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

      id = R.id.skeletonRectangle2;
      SkeletonRectangle skeletonRectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle2 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle3;
      SkeletonRectangle skeletonRectangle3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle3 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle4;
      SkeletonRectangle skeletonRectangle4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle4 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle5;
      SkeletonRectangle skeletonRectangle5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle5 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle6;
      SkeletonRectangle skeletonRectangle6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle6 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle7;
      SkeletonRectangle skeletonRectangle7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle7 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle8;
      SkeletonRectangle skeletonRectangle8 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle8 == null) {
        break missingId;
      }

      id = R.id.skeletonRectangle9;
      SkeletonRectangle skeletonRectangle9 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRectangle9 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null, so no field of the new holder is
      // null.
      return new SkeletonProfileUserHeaderBinding((LinearLayout) rootView, fragmentProfileNameTv,
          fragmentProfileUserHeader, fragmentProfileUserPictureIv, skeletonRectangle,
          skeletonRectangle10, skeletonRectangle11, skeletonRectangle12, skeletonRectangle2,
          skeletonRectangle3, skeletonRectangle4, skeletonRectangle5, skeletonRectangle6,
          skeletonRectangle7, skeletonRectangle8, skeletonRectangle9);
    }
    // Converts the numeric id to its resource name for the message, in the form
    // "com.evdedex.agoraimages:id/skeletonRectangle7".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a holder with some views absent; the exception type
    // is NullPointerException even though the cause is an id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
