/*
 * Builds the notification binding from an inflated tree. It walks the tree once with mapBindings
 * and places each view whose id is listed in sViewsWithIds at a fixed index, then passes the views
 * to the parent's fields. The layout has no variables or observed fields, so mDirtyFlags is the
 * only state. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public class CustomAgoraNotificationViewBindingImpl extends CustomAgoraNotificationViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.notification_container_action_1, 1);
    sViewsWithIds.put(R.id.agora_notifications_primary_image, 2);
    sViewsWithIds.put(R.id.custom_ai_contest_secondary_image, 3);
    sViewsWithIds.put(R.id.custom_ai_user_view_premium_badge, 4);
    sViewsWithIds.put(R.id.notification_title, 5);
    sViewsWithIds.put(R.id.notification_message, 6);
    sViewsWithIds.put(R.id.notification_message_reward, 7);
    sViewsWithIds.put(R.id.notification_date, 8);
    sViewsWithIds.put(R.id.notification_container_action_2, 9);
  }

  public CustomAgoraNotificationViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the root plus nine ids. For example, R.id.notification_title maps to 5, so bindings[5]
    // becomes notificationTitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CustomAgoraNotificationViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast expects the view in that slot to have the type declared in the layout, and
    // bindings[0], the root, goes to containerBackground.
    super(bindingComponent, root, 0
        , (com.evdedex.agoraimages.customviews.CircleImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.evdedex.agoraimages.customviews.CircleImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tag that mapBindings used to find the root, so the view does not keep it.
    this.containerBackground.setTag(null);
    // Stores this binding on the root so it can later be found from the view.
    setRootTag(root);
    // Marks the binding dirty at once, so a first binding pass is pending right after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for "everything". With no variables, no finer flags exist.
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
    // No variables are declared, so nothing is stored and the id is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed because the local field count is 0, so no change ever asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the same lock used by hasPendingBindings keeps the two consistent. There
      // are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
