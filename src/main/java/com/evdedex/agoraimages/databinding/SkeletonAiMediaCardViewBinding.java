/*
 * Builds a binding for the skeleton AI media card, whose root is a FrameLayout holding a
 * ConstraintLayout container with circle and rectangle placeholders. Unlike the layouts whose
 * container is the root, here the container is a real child and must be found by ID like the other
 * four views. bind checks five IDs in a fixed order and either returns a binding with all of them
 * non-null, or throws a NullPointerException naming the first ID it could not find. Both inflate
 * overloads funnel into bind, so the same checks apply however the binding is made.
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

public final class SkeletonAiMediaCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SkeletonCircle customAiMediaCardViewCiv;

  @NonNull
  public final ConstraintLayout customAiMediaCardViewContainer;

  @NonNull
  public final SkeletonRectangle customAiMediaCardViewTitle;

  @NonNull
  public final SkeletonRectangle customAiMediaCardViewVotesCounter;

  @NonNull
  public final SkeletonCircle customAiMediaCardViewVotesCounterIc;

  private SkeletonAiMediaCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull SkeletonCircle customAiMediaCardViewCiv,
      @NonNull ConstraintLayout customAiMediaCardViewContainer,
      @NonNull SkeletonRectangle customAiMediaCardViewTitle,
      @NonNull SkeletonRectangle customAiMediaCardViewVotesCounter,
      @NonNull SkeletonCircle customAiMediaCardViewVotesCounterIc) {
    this.rootView = rootView;
    this.customAiMediaCardViewCiv = customAiMediaCardViewCiv;
    this.customAiMediaCardViewContainer = customAiMediaCardViewContainer;
    this.customAiMediaCardViewTitle = customAiMediaCardViewTitle;
    this.customAiMediaCardViewVotesCounter = customAiMediaCardViewVotesCounter;
    this.customAiMediaCardViewVotesCounterIc = customAiMediaCardViewVotesCounterIc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonAiMediaCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonAiMediaCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added afterwards, so the returned binding's root is
    // the layout root even when attaching. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.skeleton_ai_media_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonAiMediaCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: civ, container, title, votes counter, votes counter icon. For example, if
    // both the title and the icon are absent, the exception names only the title, because the
    // block exits at the first null.
    missingId: {
      id = R.id.custom_ai_media_card_view_civ;
      SkeletonCircle customAiMediaCardViewCiv = ViewBindings.findChildViewById(rootView, id);
      if (customAiMediaCardViewCiv == null) {
        break missingId;
      }

      id = R.id.custom_ai_media_card_view_container;
      // findChildViewById is generic, so the declared type sets the cast. A view with this ID of
      // another class throws a ClassCastException rather than breaking to the error path.
      ConstraintLayout customAiMediaCardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customAiMediaCardViewContainer == null) {
        break missingId;
      }

      id = R.id.custom_ai_media_card_view_title;
      SkeletonRectangle customAiMediaCardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (customAiMediaCardViewTitle == null) {
        break missingId;
      }

      id = R.id.custom_ai_media_card_view_votes_counter;
      SkeletonRectangle customAiMediaCardViewVotesCounter = ViewBindings.findChildViewById(rootView, id);
      if (customAiMediaCardViewVotesCounter == null) {
        break missingId;
      }

      id = R.id.custom_ai_media_card_view_votes_counter_ic;
      SkeletonCircle customAiMediaCardViewVotesCounterIc = ViewBindings.findChildViewById(rootView, id);
      if (customAiMediaCardViewVotesCounterIc == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a FrameLayout for this cast
      // to pass.
      return new SkeletonAiMediaCardViewBinding((FrameLayout) rootView, customAiMediaCardViewCiv,
          customAiMediaCardViewContainer, customAiMediaCardViewTitle,
          customAiMediaCardViewVotesCounter, customAiMediaCardViewVotesCounterIc);
    }
    // id still holds the last ID tried, which is the one that came back null. It is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
