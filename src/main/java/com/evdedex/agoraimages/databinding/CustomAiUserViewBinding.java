/*
 * Abstract binding for custom_ai_user_view that exposes seven of its views as final non-null
 * fields, so callers can fill them and attach listeners without looking them up. The inflate
 * overloads route to ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * to ViewDataBinding.bind. The versions without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take it as
 * Object.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.CircleImageView;

public abstract class CustomAiUserViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView customAiUserFollow;

  @NonNull
  public final ImageView customAiUserViewArrow;

  @NonNull
  public final LinearLayout customAiUserViewContainer;

  @NonNull
  public final ImageView customAiUserViewDots;

  @NonNull
  public final TextView customAiUserViewName;

  @NonNull
  public final CircleImageView customAiUserViewPhoto;

  @NonNull
  public final ImageView customAiUserViewPremiumBadge;

  /**
   * The views arrive in alphabetical order of field name. Three parameters are ImageView and two
   * are TextView, so a reordered argument list would still compile but wire the wrong view to a
   * field. Each field is assigned once.
   */
  protected CustomAiUserViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customAiUserFollow, ImageView customAiUserViewArrow,
      LinearLayout customAiUserViewContainer, ImageView customAiUserViewDots,
      TextView customAiUserViewName, CircleImageView customAiUserViewPhoto,
      ImageView customAiUserViewPremiumBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiUserFollow = customAiUserFollow;
    this.customAiUserViewArrow = customAiUserViewArrow;
    this.customAiUserViewContainer = customAiUserViewContainer;
    this.customAiUserViewDots = customAiUserViewDots;
    this.customAiUserViewName = customAiUserViewName;
    this.customAiUserViewPhoto = customAiUserViewPhoto;
    this.customAiUserViewPremiumBadge = customAiUserViewPremiumBadge;
  }

  @NonNull
  public static CustomAiUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot only has an effect when a parent is given.
    return ViewDataBinding.<CustomAiUserViewBinding>inflateInternal(inflater, R.layout.custom_ai_user_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAiUserViewBinding>inflateInternal(inflater, R.layout.custom_ai_user_view, null, false, component);
  }

  @NonNull
  public static CustomAiUserViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiUserViewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view that is already inflated. The layout id selects which binding class the
    // framework builds, and the result is cast to this type.
    return (CustomAiUserViewBinding)bind(component, view, R.layout.custom_ai_user_view);
  }
}
