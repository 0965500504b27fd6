/*
 * Exposes the RecyclerView of a hashtag-cloud layout and offers static ways to get a binding for
 * it: inflate a new view tree, or bind an existing one. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads do
 * the inflating or binding against R.layout.custom_ai_hashtag_cloud_view through ViewDataBinding.
 * A concrete subclass supplies the mapped list view to the protected constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.agoraimages.R;

public abstract class CustomAiHashtagCloudViewBinding extends ViewDataBinding {
  /**
   * Final and set once, by the constructor, from the view the subclass maps at this id.
   */
  @NonNull
  public final RecyclerView aiHashtagCloudViewContainer;

  protected CustomAiHashtagCloudViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView aiHashtagCloudViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiHashtagCloudViewContainer = aiHashtagCloudViewContainer;
  }

  @NonNull
  public static CustomAiHashtagCloudViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters and
    // the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiHashtagCloudViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiHashtagCloudViewBinding>inflateInternal(inflater, R.layout.custom_ai_hashtag_cloud_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiHashtagCloudViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiHashtagCloudViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<CustomAiHashtagCloudViewBinding>inflateInternal(inflater, R.layout.custom_ai_hashtag_cloud_view, null, false, component);
  }

  @NonNull
  public static CustomAiHashtagCloudViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiHashtagCloudViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomAiHashtagCloudViewBinding)bind(component, view, R.layout.custom_ai_hashtag_cloud_view);
  }
}
