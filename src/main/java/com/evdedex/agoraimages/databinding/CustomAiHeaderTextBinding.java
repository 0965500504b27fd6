/*
 * Exposes the title and subtitle TextViews of a header layout and provides static inflate and bind
 * entry points for R.layout.custom_ai_header_text. The short overloads pass DataBindingUtil's
 * default component into the deprecated overloads, which call ViewDataBinding to inflate or
 * attach. A subclass maps the two views and hands them to the protected constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

public abstract class CustomAiHeaderTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiHeaderComponentSubtitleTextView;

  @NonNull
  public final TextView aiHeaderComponentTitleTextView;

  /**
   * The subtitle comes before the title in this parameter list, and a subclass must pass its views
   * in this order. Both are TextViews, so a swap would still compile but fill the wrong fields.
   */
  protected CustomAiHeaderTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aiHeaderComponentSubtitleTextView, TextView aiHeaderComponentTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiHeaderComponentSubtitleTextView = aiHeaderComponentSubtitleTextView;
    this.aiHeaderComponentTitleTextView = aiHeaderComponentTitleTextView;
  }

  @NonNull
  public static CustomAiHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiHeaderTextBinding>inflateInternal(inflater, R.layout.custom_ai_header_text, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiHeaderTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the layout_ attributes on the root are not applied
    // until the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAiHeaderTextBinding>inflateInternal(inflater, R.layout.custom_ai_header_text, null, false, component);
  }

  @NonNull
  public static CustomAiHeaderTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiHeaderTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomAiHeaderTextBinding)bind(component, view, R.layout.custom_ai_header_text);
  }
}
