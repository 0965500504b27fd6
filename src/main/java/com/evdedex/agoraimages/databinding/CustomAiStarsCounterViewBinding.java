/*
 * Holds the typed handles of the stars counter layout, a TextView for the count and an ImageView
 * for the star, along with the static ways to get a binding. The inflate and bind overloads that
 * lack a component supply DataBindingUtil's default component and forward to the deprecated
 * variants. Those pass custom_ai_stars_counter_view to inflateInternal or bind. Both handles are
 * final and are set once in the constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiStarsCounterViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiStarsCounterViewCounter;

  @NonNull
  public final ImageView aiStarsCounterViewStar;

  /**
   * Subclasses pass the counter TextView before the star ImageView, together with their observed
   * field count.
   */
  protected CustomAiStarsCounterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aiStarsCounterViewCounter, ImageView aiStarsCounterViewStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiStarsCounterViewCounter = aiStarsCounterViewCounter;
    this.aiStarsCounterViewStar = aiStarsCounterViewStar;
  }

  @NonNull
  public static CustomAiStarsCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiStarsCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<CustomAiStarsCounterViewBinding>inflateInternal(inflater, R.layout.custom_ai_stars_counter_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiStarsCounterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiStarsCounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root.
    return ViewDataBinding.<CustomAiStarsCounterViewBinding>inflateInternal(inflater, R.layout.custom_ai_stars_counter_view, null, false, component);
  }

  @NonNull
  public static CustomAiStarsCounterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiStarsCounterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from custom_ai_stars_counter_view.
    return (CustomAiStarsCounterViewBinding)bind(component, view, R.layout.custom_ai_stars_counter_view);
  }
}
