/*
 * Creates the popup binding by collecting the tree's views into a 7-slot array with mapBindings
 * and passing six of them to the parent's fields. It keeps the root LinearLayout in mboundView0.
 * No variables or observed fields exist, so the only state is mDirtyFlags. The constructor sets it
 * through invalidateAll, and executeBindings clears it.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomAgoraPopupNotificationViewBindingImpl extends CustomAgoraPopupNotificationViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.custom_agora_popup_notification_layout_title, 1);
    sViewsWithIds.put(R.id.custom_agora_popup_notification_close_button, 2);
    sViewsWithIds.put(R.id.custom_agora_popup_notification_profile_image, 3);
    sViewsWithIds.put(R.id.custom_agora_popup_notification_title, 4);
    sViewsWithIds.put(R.id.popup_text, 5);
    sViewsWithIds.put(R.id.custom_agora_popup_notification_double_button, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CustomAgoraPopupNotificationViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 means the root plus six ids. For example, R.id.popup_text maps to 5 and becomes popupText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CustomAgoraPopupNotificationViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Positional casts: slot 2 is the close button and slot 6 is the double button, matching the
    // parent constructor's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[2]
        , (com.evdedex.agoraimages.customviews.AIDoubleButtonView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the tag that was used to locate the root during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a first pass pending, which requestRebind schedules.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, since nothing can change separately.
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
    // The layout has no variables, so any id is accepted and nothing is kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields, nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so only the pending state is reset.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
