/*
 * Gives typed access to the skeleton_top_photo_view layout: a RelativeLayout root plus a
 * SkeletonCircle and a LinearLayout found by id. inflate builds the tree unattached, optionally
 * adds it to the parent, and calls bind. bind finds both children in order and builds the holder,
 * or throws naming the missing id.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.skeleton.SkeletonCircle;

public final class SkeletonTopPhotoViewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, matching the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkeletonCircle agoraTopImageUserPictureCiv;

  @NonNull
  public final LinearLayout skeletonTopImageAuthorLayout;

  private SkeletonTopPhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SkeletonCircle agoraTopImageUserPictureCiv,
      @NonNull LinearLayout skeletonTopImageAuthorLayout) {
    this.rootView = rootView;
    this.agoraTopImageUserPictureCiv = agoraTopImageUserPictureCiv;
    this.skeletonTopImageAuthorLayout = skeletonTopImageAuthorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonTopPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens with addView after inflation, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static SkeletonTopPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_top_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the cast runs only after both lookups succeed, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  public static SkeletonTopPhotoViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // The circle is checked first, so if both children are missing the message names
      // agora_top_image_user_picture_civ.
      id = R.id.agora_top_image_user_picture_civ;
      SkeletonCircle agoraTopImageUserPictureCiv = ViewBindings.findChildViewById(rootView, id);
      if (agoraTopImageUserPictureCiv == null) {
        break missingId;
      }

      id = R.id.skeleton_top_image_author_layout;
      LinearLayout skeletonTopImageAuthorLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTopImageAuthorLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new SkeletonTopPhotoViewBinding((RelativeLayout) rootView,
          agoraTopImageUserPictureCiv, skeletonTopImageAuthorLayout);
    }
    // The message carries the resource name, such as
    // "com.evdedex.agoraimages:id/skeleton_top_image_author_layout", not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure; the exception stops bind, so no holder with a null field is
    // ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
