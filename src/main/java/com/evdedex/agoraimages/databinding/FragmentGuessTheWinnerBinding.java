/*
 * Binds the fragment_guess_the_winner layout to typed references for the credit value and its
 * loading bar, the guess options container and the enough-credits text. It also holds the guess
 * button with its progress bar and the navigation bar. Each static inflate or bind overload ends
 * in ViewDataBinding with this layout id and returns the concrete subclass. That subclass fills
 * all seven final fields in a single constructor call.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AINavigationBar;

public abstract class FragmentGuessTheWinnerBinding extends ViewDataBinding {
  /**
   * Final, so it is set only by the constructor from the view the subclass found for
   * guess_the_winner_current_credits_loading.
   */
  @NonNull
  public final ProgressBar guessTheWinnerCurrentCreditsLoading;

  @NonNull
  public final TextView guessTheWinnerCurrentCreditsValue;

  @NonNull
  public final TextView guessTheWinnerEnoughCredits;

  @NonNull
  public final Button guessTheWinnerGuessButton;

  @NonNull
  public final ProgressBar guessTheWinnerGuessInProgress;

  @NonNull
  public final LinearLayout guessTheWinnerGuessOptionsContainer;

  @NonNull
  public final AINavigationBar guessTheWinnerNavigationBar;

  /**
   * The seven views arrive in the order declared here, not in their slot order; the subclass
   * reorders them, for example passing slot 3 first as the credits loading bar.
   */
  protected FragmentGuessTheWinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar guessTheWinnerCurrentCreditsLoading,
      TextView guessTheWinnerCurrentCreditsValue, TextView guessTheWinnerEnoughCredits,
      Button guessTheWinnerGuessButton, ProgressBar guessTheWinnerGuessInProgress,
      LinearLayout guessTheWinnerGuessOptionsContainer, AINavigationBar guessTheWinnerNavigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessTheWinnerCurrentCreditsLoading = guessTheWinnerCurrentCreditsLoading;
    this.guessTheWinnerCurrentCreditsValue = guessTheWinnerCurrentCreditsValue;
    this.guessTheWinnerEnoughCredits = guessTheWinnerEnoughCredits;
    this.guessTheWinnerGuessButton = guessTheWinnerGuessButton;
    this.guessTheWinnerGuessInProgress = guessTheWinnerGuessInProgress;
    this.guessTheWinnerGuessOptionsContainer = guessTheWinnerGuessOptionsContainer;
    this.guessTheWinnerNavigationBar = guessTheWinnerNavigationBar;
  }

  @NonNull
  public static FragmentGuessTheWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuessTheWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root is used only for layout
    // parameters, and a null root leaves both out.
    return ViewDataBinding.<FragmentGuessTheWinnerBinding>inflateInternal(inflater, R.layout.fragment_guess_the_winner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuessTheWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuessTheWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentGuessTheWinnerBinding>inflateInternal(inflater, R.layout.fragment_guess_the_winner, null, false, component);
  }

  public static FragmentGuessTheWinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuessTheWinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding of a view already inflated from this layout and casts it to this type.
    return (FragmentGuessTheWinnerBinding)bind(component, view, R.layout.fragment_guess_the_winner);
  }
}
