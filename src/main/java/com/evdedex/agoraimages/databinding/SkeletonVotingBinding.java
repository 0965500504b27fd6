/*
 * Binds the skeleton_voting layout: a LinearLayout root holding nine placeholders, which are six
 * SkeletonRectangle views in pairs (votes, ranking, round) and three dividers kept as plain View.
 * inflate builds the tree unattached, adds it to the parent on request, and passes it to bind,
 * which looks up all nine ids in a fixed order. bind returns a holder only when every view is
 * found, and otherwise throws with the name of the first missing id. The fields are final and
 * public, so callers read the views directly after binding.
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

public final class SkeletonVotingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on the dividers without a cast.
   */
  @NonNull
  public final View skeletonFirstDivider;

  @NonNull
  public final SkeletonRectangle skeletonRanking;

  @NonNull
  public final SkeletonRectangle skeletonRanking2;

  @NonNull
  public final SkeletonRectangle skeletonRound;

  @NonNull
  public final SkeletonRectangle skeletonRound2;

  @NonNull
  public final View skeletonSecondDivider;

  @NonNull
  public final View skeletonThirdDivider;

  @NonNull
  public final SkeletonRectangle skeletonVotes;

  @NonNull
  public final SkeletonRectangle skeletonVotes2;

  /**
   * Private; bind is its only caller, and it calls it only after finding each of the nine
   * children.
   */
  private SkeletonVotingBinding(@NonNull LinearLayout rootView,
      @NonNull View skeletonFirstDivider, @NonNull SkeletonRectangle skeletonRanking,
      @NonNull SkeletonRectangle skeletonRanking2, @NonNull SkeletonRectangle skeletonRound,
      @NonNull SkeletonRectangle skeletonRound2, @NonNull View skeletonSecondDivider,
      @NonNull View skeletonThirdDivider, @NonNull SkeletonRectangle skeletonVotes,
      @NonNull SkeletonRectangle skeletonVotes2) {
    this.rootView = rootView;
    this.skeletonFirstDivider = skeletonFirstDivider;
    this.skeletonRanking = skeletonRanking;
    this.skeletonRanking2 = skeletonRanking2;
    this.skeletonRound = skeletonRound;
    this.skeletonRound2 = skeletonRound2;
    this.skeletonSecondDivider = skeletonSecondDivider;
    this.skeletonThirdDivider = skeletonThirdDivider;
    this.skeletonVotes = skeletonVotes;
    this.skeletonVotes2 = skeletonVotes2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonVotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with false,
   * parent is passed to the inflater for layout params only.
   */
  @NonNull
  public static SkeletonVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_voting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, as it is cast once all nine lookups
   * pass.
   */
  @NonNull
  public static SkeletonVotingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Any failed lookup leaves the block with id set to that view's id, so the lines after the
    // block run only on failure.
    missingId: {
      // The order is first divider, ranking, ranking 2, round, round 2, second divider, third
      // divider, votes, votes 2; with skeleton_round and skeleton_votes both missing, the message
      // names skeleton_round.
      id = R.id.skeleton_first_divider;
      View skeletonFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (skeletonFirstDivider == null) {
        break missingId;
      }

      id = R.id.skeleton_ranking;
      SkeletonRectangle skeletonRanking = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRanking == null) {
        break missingId;
      }

      id = R.id.skeleton_ranking_2;
      SkeletonRectangle skeletonRanking2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRanking2 == null) {
        break missingId;
      }

      id = R.id.skeleton_round;
      SkeletonRectangle skeletonRound = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRound == null) {
        break missingId;
      }

      id = R.id.skeleton_round_2;
      SkeletonRectangle skeletonRound2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRound2 == null) {
        break missingId;
      }

      // The second and third dividers are checked after the round views, not next to the first
      // divider, which matters only for which id an error names.
      id = R.id.skeleton_second_divider;
      View skeletonSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSecondDivider == null) {
        break missingId;
      }

      id = R.id.skeleton_third_divider;
      View skeletonThirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (skeletonThirdDivider == null) {
        break missingId;
      }

      id = R.id.skeleton_votes;
      SkeletonRectangle skeletonVotes = ViewBindings.findChildViewById(rootView, id);
      if (skeletonVotes == null) {
        break missingId;
      }

      id = R.id.skeleton_votes_2;
      SkeletonRectangle skeletonVotes2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonVotes2 == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order; several arguments
      // share the SkeletonRectangle or View type, so a swap would still compile and put views in
      // the wrong fields.
      return new SkeletonVotingBinding((LinearLayout) rootView, skeletonFirstDivider,
          skeletonRanking, skeletonRanking2, skeletonRound, skeletonRound2, skeletonSecondDivider,
          skeletonThirdDivider, skeletonVotes, skeletonVotes2);
    }
    // Resolves the id to a name such as "com.evdedex.agoraimages:id/skeleton_votes_2" so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing after this point returns, so a caller either gets a complete holder or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
