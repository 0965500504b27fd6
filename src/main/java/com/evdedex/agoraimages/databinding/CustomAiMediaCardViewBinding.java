/*
 * Exposes five views of a media card layout: a background ImageView, a CircleImageView, and
 * TextViews for the title, votes counter and reward. Static inflate and bind methods target
 * R.layout.custom_ai_media_card_view. The overloads without a component supply DataBindingUtil's
 * default and forward to the deprecated ones. Concrete subclasses map the views and pass them to
 * the protected constructor, whose parameter order they must follow.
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
import com.evdedex.agoraimages.customviews.CircleImageView;

public abstract class CustomAiMediaCardViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView customAiMediaCardViewBackground;

  /**
   * This is a project view type, so the view mapped at this id must be a CircleImageView or the
   * subclass cast fails.
   */
  @NonNull
  public final CircleImageView customAiMediaCardViewCiv;

  @NonNull
  public final TextView customAiMediaCardViewReward;

  @NonNull
  public final TextView customAiMediaCardViewTitle;

  @NonNull
  public final TextView customAiMediaCardViewVotesCounter;

  /**
   * Parameters run background, circle image, reward, title, votes counter. The last three are all
   * TextViews, so a wrong order compiles but fills the wrong fields.
   */
  protected CustomAiMediaCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView customAiMediaCardViewBackground, CircleImageView customAiMediaCardViewCiv,
      TextView customAiMediaCardViewReward, TextView customAiMediaCardViewTitle,
      TextView customAiMediaCardViewVotesCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customAiMediaCardViewBackground = customAiMediaCardViewBackground;
    this.customAiMediaCardViewCiv = customAiMediaCardViewCiv;
    this.customAiMediaCardViewReward = customAiMediaCardViewReward;
    this.customAiMediaCardViewTitle = customAiMediaCardViewTitle;
    this.customAiMediaCardViewVotesCounter = customAiMediaCardViewVotesCounter;
  }

  @NonNull
  public static CustomAiMediaCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives the card layout parameters from that parent
    // without adding the card to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAiMediaCardViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAiMediaCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAiMediaCardViewBinding>inflateInternal(inflater, R.layout.custom_ai_media_card_view, null, false, component);
  }

  @NonNull
  public static CustomAiMediaCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomAiMediaCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomAiMediaCardViewBinding)bind(component, view, R.layout.custom_ai_media_card_view);
  }
}
