/*
 * Binds the video detail layout, a LinearLayout root, to its eight identified child views and
 * tracks one dirty bit. The public constructor has mapBindings fill a nine-slot array. The private
 * constructor casts those slots into the superclass fields in that class's parameter order.
 * Construction ends with invalidateAll, which queues one rebind; executeBindings just clears the
 * flag, since no variables or observed fields exist.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomAiMediaVideoDetailViewBindingImpl extends CustomAiMediaVideoDetailViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is a slot in the bindings array. For example, ai_media_view_video maps to 2, so
    // bindings[2] is cast to AIVideoView and passed as the last superclass argument.
    sViewsWithIds.put(R.id.ai_media_view_user, 1);
    sViewsWithIds.put(R.id.ai_media_view_video, 2);
    sViewsWithIds.put(R.id.ai_media_view_photo_contest_bar, 3);
    sViewsWithIds.put(R.id.ai_media_view_photo_options_bar, 4);
    sViewsWithIds.put(R.id.ai_media_view_ranking_bar, 5);
    sViewsWithIds.put(R.id.ai_media_view_power_banner, 6);
    sViewsWithIds.put(R.id.ai_media_expand_button, 7);
    sViewsWithIds.put(R.id.ai_media_view_photo_description, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CustomAiMediaVideoDetailViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the eight mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CustomAiMediaVideoDetailViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed. The casts run in superclass parameter
    // order: slots 7, 3, 8, 4, 6, 5, 1, 2.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[3]
        , (com.evdedex.agoraimages.customviews.media.AIPhotoDescriptionView) bindings[8]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.compose.ui.platform.ComposeView) bindings[6]
        , (androidx.compose.ui.platform.ComposeView) bindings[5]
        , (com.evdedex.agoraimages.customviews.AIUserView) bindings[1]
        , (com.evdedex.agoraimages.customviews.media.AIVideoView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root LinearLayout's tag; setRootTag then ties root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with the only bit used, then requestRebind schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Every id is reported as set, though no value is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to evaluate, a rebind only clears the flag.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
