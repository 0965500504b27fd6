/*
 * Wraps the inflated fragment_on_boarding layout and keeps its five id-carrying views as typed
 * final fields, so fragment code needs no findViewById lookups. The static bind method checks the
 * root's layout tag and then calls the constructor. The inflate overloads either delegate to
 * DataBindingUtil or inflate the layout themselves and pass the result to bind. The layout
 * declares no variables, so the dirty-flag methods only record whether a rebind has been
 * requested.
 */
package com.evdedex.agoraimages.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdedex.agoraimages.R;

public class FragmentOnBoardingBinding extends ViewDataBinding {


  /**
   * There are no included layouts, so mapBindings receives null and resolves only the ids listed
   * in sViewsWithIds.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
   * the five ids take slots 1 to 5.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_login_agora_login_tv, 1);
    sViewsWithIds.put(R.id.fragment_login_facebook_login_button, 2);
    sViewsWithIds.put(R.id.fragment_login_agora_signup_button, 3);
    sViewsWithIds.put(R.id.fragment_on_boarding_terms_conditions_tv, 4);
    sViewsWithIds.put(R.id.fragment_on_boarding_privacy_policy_tv, 5);
  }

  @NonNull
  public final TextView fragmentLoginAgoraLoginTv;
  @NonNull
  public final Button fragmentLoginAgoraSignupButton;
  @NonNull
  public final Button fragmentLoginFacebookLoginButton;
  @NonNull
  public final TextView fragmentOnBoardingPrivacyPolicyTv;
  @NonNull
  public final TextView fragmentOnBoardingTermsConditionsTv;
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Holds the pending-rebind bits. It starts with every bit set, invalidateAll in the constructor
   * narrows it to 0x1, and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public FragmentOnBoardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array has six slots: the root plus the five mapped ids. For example, the signup button's
    // id maps to 3, so that view lands in bindings[3] and is cast to Button below; a view of any
    // other type would fail that cast.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.fragmentLoginAgoraLoginTv = (TextView) bindings[1];
    this.fragmentLoginAgoraSignupButton = (Button) bindings[3];
    this.fragmentLoginFacebookLoginButton = (Button) bindings[2];
    this.fragmentOnBoardingPrivacyPolicyTv = (TextView) bindings[5];
    this.fragmentOnBoardingTermsConditionsTv = (TextView) bindings[4];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag that bind checked, so a second bind call on this same root throws
    // instead of building another binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locks on this binding because executeBindings reads and clears the same field under the same
    // monitor.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id and value is accepted, nothing is stored, and true
    // is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the flags under the lock. There are no bound expressions, so nothing
    // further is applied to the views.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentOnBoardingBinding)DataBindingUtil.<FragmentOnBoardingBinding>inflate(inflater, R.layout.fragment_on_boarding, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and goes through bind, so the layout tag check runs on the new root.
    return bind(inflater.inflate(R.layout.fragment_on_boarding, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any view whose tag differs, including one already bound or one with a null tag, gets a
    // RuntimeException that shows the tag it actually had.
    if (!"layout/fragment_on_boarding_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentOnBoardingBinding(bindingComponent, view);
  }
}
