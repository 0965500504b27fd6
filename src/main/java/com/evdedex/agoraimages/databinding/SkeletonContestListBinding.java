/*
 * Binds the skeleton_contest_list layout, a FrameLayout root holding one SkeletonCircle, five
 * SkeletonRectangle views and a ConstraintLayout. The inflate overloads inflate the layout, attach
 * it only when asked, and hand the root to bind. bind looks up each child by id in a fixed order
 * and builds the binding only when all seven are present. Callers then reach the views through the
 * final fields instead of repeated findViewById calls.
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
import com.evdedex.agoraimages.customviews.skeleton.SkeletonCircle;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonRectangle;

public final class SkeletonContestListBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the inflated root to it, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SkeletonCircle skeletonContestImage;

  @NonNull
  public final SkeletonRectangle skeletonContestPrizeTv;

  @NonNull
  public final SkeletonRectangle skeletonContestRoundTv;

  @NonNull
  public final ConstraintLayout skeletonContestShimmerContainer;

  @NonNull
  public final SkeletonRectangle skeletonContestSubtitle;

  @NonNull
  public final SkeletonRectangle skeletonContestTimeTv;

  @NonNull
  public final SkeletonRectangle skeletonContestTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the life
   * of the binding.
   */
  private SkeletonContestListBinding(@NonNull FrameLayout rootView,
      @NonNull SkeletonCircle skeletonContestImage,
      @NonNull SkeletonRectangle skeletonContestPrizeTv,
      @NonNull SkeletonRectangle skeletonContestRoundTv,
      @NonNull ConstraintLayout skeletonContestShimmerContainer,
      @NonNull SkeletonRectangle skeletonContestSubtitle,
      @NonNull SkeletonRectangle skeletonContestTimeTv,
      @NonNull SkeletonRectangle skeletonContestTitle) {
    this.rootView = rootView;
    this.skeletonContestImage = skeletonContestImage;
    this.skeletonContestPrizeTv = skeletonContestPrizeTv;
    this.skeletonContestRoundTv = skeletonContestRoundTv;
    this.skeletonContestShimmerContainer = skeletonContestShimmerContainer;
    this.skeletonContestSubtitle = skeletonContestSubtitle;
    this.skeletonContestTimeTv = skeletonContestTimeTv;
    this.skeletonContestTitle = skeletonContestTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonContestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonContestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching happens below, so inflate returns the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.skeleton_contest_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonContestListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break always carries the id that failed. For
    // example, if the image is found but the prize view is missing, id is
    // R.id.skeleton_contest_prize_tv when control leaves the block.
    missingId: {
      id = R.id.skeleton_contest_image;
      SkeletonCircle skeletonContestImage = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContestImage == null) {
        break missingId;
      }

      id = R.id.skeleton_contest_prize_tv;
      SkeletonRectangle skeletonContestPrizeTv = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContestPrizeTv == null) {
        break missingId;
      }

      id = R.id.skeleton_contest_round_tv;
      SkeletonRectangle skeletonContestRoundTv = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContestRoundTv == null) {
        break missingId;
      }

      id = R.id.skeleton_contest_shimmer_container;
      ConstraintLayout skeletonContestShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContestShimmerContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_contest_subtitle;
      SkeletonRectangle skeletonContestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContestSubtitle == null) {
        break missingId;
      }

      id = R.id.skeleton_contest_time_tv;
      SkeletonRectangle skeletonContestTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContestTimeTv == null) {
        break missingId;
      }

      id = R.id.skeleton_contest_title;
      SkeletonRectangle skeletonContestTitle = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContestTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new SkeletonContestListBinding((FrameLayout) rootView, skeletonContestImage,
          skeletonContestPrizeTv, skeletonContestRoundTv, skeletonContestShimmerContainer,
          skeletonContestSubtitle, skeletonContestTimeTv, skeletonContestTitle);
    }
    // getResourceName gives the full package:id/entry name, so the message names the missing view
    // rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
