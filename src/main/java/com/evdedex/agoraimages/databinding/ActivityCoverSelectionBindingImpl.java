/*
 * Wires the cover selection layout to its path variable. The constructor locates the LinearLayout
 * root, player, thumbnail and toolbar, then marks everything dirty. setPath and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and executeBindings takes and clears the flags under
 * the lock before it passes the player, thumbnail and current path to loadVideo. Bit 0x1 means the
 * path changed; bit 0x2 means a full refresh.
 */
package com.evdedex.agoraimages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.BR;
import com.evdedex.agoraimages.R;

public class ActivityCoverSelectionBindingImpl extends ActivityCoverSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.thumbnail, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCoverSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityCoverSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.media3.ui.PlayerView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // Slots 0 and 1 have no entry in sViewsWithIds, so those views are located through their tags,
    // which are cleared here once the views are held.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.itemVideoExoplayer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only BR.path is accepted; any other id returns false, telling the caller the variable does
    // not belong to this layout.
    if (BR.path == variableId) {
      setPath((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPath(@Nullable java.lang.String Path) {
    this.mPath = Path;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.path);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing under the lock means a setPath that arrives during loadVideo sets fresh
    // bits and causes another pass instead of being lost. Example: after setPath("a") the flags
    // are 0x1, 0x1 & 0x3 is nonzero, and loadVideo runs with "a".
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String path = mPath;

    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      com.evdedex.agoraimages.utils.bindingadapters.PlayerViewBindingAdapterKt.loadVideo(this.itemVideoExoplayer, thumbnail, path);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
