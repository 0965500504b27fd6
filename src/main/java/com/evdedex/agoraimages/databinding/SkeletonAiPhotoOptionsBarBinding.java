/*
 * Binds the skeleton options bar layout: a ConstraintLayout root holding report, share and star
 * placeholders as SkeletonCircle and a counter placeholder as SkeletonRectangle. The inflate
 * overloads always end in bind, which resolves the four children by ID one after another. The
 * first missing child aborts with a NullPointerException that carries the resource name. A binding
 * therefore either has all four fields set or is never created.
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

public final class SkeletonAiPhotoOptionsBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkeletonCircle aiPhotoOptionsBarViewReport;

  @NonNull
  public final SkeletonCircle aiPhotoOptionsBarViewShare;

  @NonNull
  public final SkeletonRectangle aiStarsCounterViewCounter;

  @NonNull
  public final SkeletonCircle aiStarsCounterViewStar;

  private SkeletonAiPhotoOptionsBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkeletonCircle aiPhotoOptionsBarViewReport,
      @NonNull SkeletonCircle aiPhotoOptionsBarViewShare,
      @NonNull SkeletonRectangle aiStarsCounterViewCounter,
      @NonNull SkeletonCircle aiStarsCounterViewStar) {
    this.rootView = rootView;
    this.aiPhotoOptionsBarViewReport = aiPhotoOptionsBarViewReport;
    this.aiPhotoOptionsBarViewShare = aiPhotoOptionsBarViewShare;
    this.aiStarsCounterViewCounter = aiStarsCounterViewCounter;
    this.aiStarsCounterViewStar = aiStarsCounterViewStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonAiPhotoOptionsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonAiPhotoOptionsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added only on request, so getRoot is the inflated root in both
    // cases. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.skeleton_ai_photo_options_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonAiPhotoOptionsBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is report, share, counter, star. With share and star both absent, the error
    // names share.
    missingId: {
      id = R.id.ai_photo_options_bar_view_report;
      SkeletonCircle aiPhotoOptionsBarViewReport = ViewBindings.findChildViewById(rootView, id);
      if (aiPhotoOptionsBarViewReport == null) {
        break missingId;
      }

      id = R.id.ai_photo_options_bar_view_share;
      SkeletonCircle aiPhotoOptionsBarViewShare = ViewBindings.findChildViewById(rootView, id);
      if (aiPhotoOptionsBarViewShare == null) {
        break missingId;
      }

      id = R.id.ai_stars_counter_view_counter;
      // The declared type drives the generic cast in findChildViewById, so a counter view of
      // another class throws a ClassCastException here.
      SkeletonRectangle aiStarsCounterViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (aiStarsCounterViewCounter == null) {
        break missingId;
      }

      id = R.id.ai_stars_counter_view_star;
      SkeletonCircle aiStarsCounterViewStar = ViewBindings.findChildViewById(rootView, id);
      if (aiStarsCounterViewStar == null) {
        break missingId;
      }

      // All four children were found at this point. The root still has to be a ConstraintLayout
      // for the cast.
      return new SkeletonAiPhotoOptionsBarBinding((ConstraintLayout) rootView,
          aiPhotoOptionsBarViewReport, aiPhotoOptionsBarViewShare, aiStarsCounterViewCounter,
          aiStarsCounterViewStar);
    }
    // id holds the ID whose lookup just failed. It is resolved to a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
