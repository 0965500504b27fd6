/*
 * Inflates or wraps the skeleton contest header layout and exposes its one placeholder shape, a
 * SkeletonRectangle, alongside the ConstraintLayout root. bind resolves that child by ID. If the
 * child is absent, it throws a NullPointerException naming the missing resource instead of
 * returning a partial binding.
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

public final class SkeletonAiContestHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkeletonRectangle contestTitleTextView;

  private SkeletonAiContestHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkeletonRectangle contestTitleTextView) {
    this.rootView = rootView;
    this.contestTitleTextView = contestTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonAiContestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonAiContestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same result as attaching, but
    // the root is always returned either way. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.skeleton_ai_contest_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonAiContestHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is always
    // assigned before each search, so it holds the ID that failed.
    missingId: {
      id = R.id.contestTitleTextView;
      SkeletonRectangle contestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contestTitleTextView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new SkeletonAiContestHeaderBinding((ConstraintLayout) rootView, contestTitleTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, here ending in
    // id/contestTitleTextView, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
