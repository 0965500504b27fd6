/*
 * Exposes the AITabView and ViewPager of the fragment_agora_acces_account layout, plus static
 * factories for the binding. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those go through
 * ViewDataBinding.inflateInternal for a new layout or ViewDataBinding.bind for a view that is
 * already inflated. The concrete subclass passes both views, tab view first, through the protected
 * constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AITabView;

public abstract class FragmentAgoraAccesAccountBinding extends ViewDataBinding {
  @NonNull
  public final AITabView fragmentAgoraAccesAccountTabLayout;

  @NonNull
  public final ViewPager fragmentAgoraAccesAccountViewpager;

  /**
   * The tab view must come before the pager, matching bindings[1] and bindings[2] in the subclass,
   * and both fields are final, so they are set only here.
   */
  protected FragmentAgoraAccesAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AITabView fragmentAgoraAccesAccountTabLayout, ViewPager fragmentAgoraAccesAccountViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAgoraAccesAccountTabLayout = fragmentAgoraAccesAccountTabLayout;
    this.fragmentAgoraAccesAccountViewpager = fragmentAgoraAccesAccountViewpager;
  }

  @NonNull
  public static FragmentAgoraAccesAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgoraAccesAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params and, if attachToRoot is true, becomes the inflated layout's
    // parent.
    return ViewDataBinding.<FragmentAgoraAccesAccountBinding>inflateInternal(inflater, R.layout.fragment_agora_acces_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgoraAccesAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgoraAccesAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no root, the returned views carry no parent layout params.
    return ViewDataBinding.<FragmentAgoraAccesAccountBinding>inflateInternal(inflater, R.layout.fragment_agora_acces_account, null, false, component);
  }

  @NonNull
  public static FragmentAgoraAccesAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgoraAccesAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's binding for this layout id to this class.
    return (FragmentAgoraAccesAccountBinding)bind(component, view, R.layout.fragment_agora_acces_account);
  }
}
