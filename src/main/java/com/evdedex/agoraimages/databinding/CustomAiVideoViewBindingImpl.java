/*
 * Concrete binding for the video view layout: mapBindings fills a nine-slot array with the root
 * FrameLayout and the eight views listed in sViewsWithIds, and the private constructor casts each
 * slot into its superclass field. A single dirty flag under the instance lock tracks pending
 * rebinds: invalidateAll raises it, hasPendingBindings reads it and executeBindings clears it. No
 * variables or observed fields exist, so a rebind changes no view.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomAiVideoViewBindingImpl extends CustomAiVideoViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The numbers are array slots in the order of this table. For example, item_video_exoplayer
    // sits in slot 1, so the constructor passes bindings[1] as the PlayerView, which is fifth in
    // the superclass parameter list.
    sViewsWithIds.put(R.id.item_video_exoplayer, 1);
    sViewsWithIds.put(R.id.thumbnail, 2);
    sViewsWithIds.put(R.id.countdown_textview, 3);
    sViewsWithIds.put(R.id.control_buttons, 4);
    sViewsWithIds.put(R.id.rewind_button, 5);
    sViewsWithIds.put(R.id.fast_forward_button, 6);
    sViewsWithIds.put(R.id.volume_control, 7);
    sViewsWithIds.put(R.id.fullscreen_control, 8);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public CustomAiVideoViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CustomAiVideoViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (androidx.media3.ui.PlayerView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        );
    // Slot 0 holds the root, which is cast to FrameLayout. Its tag is cleared before setRootTag
    // links the root to this binding.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
