/*
 * Holds typed references to 22 views of the fragment_profile layout, so callers can use them
 * without looking them up by id. The views include a navigation bar, a swipe-refresh wrapper
 * around a nested scroll view, header texts and images, two ComposeView hosts, edit and follow
 * buttons, a tab view and a ViewPager2. An instance comes from the inflate overloads, which build
 * the tree, or from bind, which wraps an existing root. The overloads without a component forward
 * DataBindingUtil's default component, and ViewDataBinding produces the concrete subclass that
 * supplies every view to the constructor.
 */
package com.evdedex.agoraimages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.customviews.AIBlueMessageBanner;
import com.evdedex.agoraimages.customviews.AINavigationBar;
import com.evdedex.agoraimages.customviews.AITabView;
import com.evdedex.agoraimages.customviews.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * One of two ComposeView fields, the other being fragmentProfileCountersComposeView. Each hosts
   * Jetpack Compose content inside this view hierarchy, and callers set what each one shows.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView fragmentProfileBioTv;

  @NonNull
  public final ComposeView fragmentProfileCountersComposeView;

  @NonNull
  public final Button fragmentProfileEditProfileBtn;

  @NonNull
  public final Button fragmentProfileFollowBtn;

  @NonNull
  public final TextView fragmentProfileFollowersTv;

  /**
   * This LinearLayout and fragmentProfileUserFollowersLayout are two separate layouts. Each one
   * sits next to its own text view: fragmentProfileFollowingTv and fragmentProfileFollowersTv.
   */
  @NonNull
  public final LinearLayout fragmentProfileFollowingLayout;

  @NonNull
  public final TextView fragmentProfileFollowingTv;

  @NonNull
  public final TextView fragmentProfileLocationTv;

  @NonNull
  public final TextView fragmentProfileNameTv;

  @NonNull
  public final AINavigationBar fragmentProfileNavigationBar;

  @NonNull
  public final NestedScrollView fragmentProfileNestedScrollview;

  @NonNull
  public final AIBlueMessageBanner fragmentProfileProcessingVideosBanner;

  /**
   * SwipeRefreshLayout lets a pull gesture start a refresh. Whoever owns the binding attaches the
   * listener and turns the spinner off again.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentProfileSwipeRefresh;

  /**
   * The tab view and fragmentProfileViewPager are unlinked here. Any connection between them, and
   * the pager's adapter, is set up by callers.
   */
  @NonNull
  public final AITabView fragmentProfileTabsTabLayout;

  @NonNull
  public final LinearLayout fragmentProfileUserFollowersLayout;

  @NonNull
  public final LinearLayout fragmentProfileUserHeader;

  @NonNull
  public final CircleImageView fragmentProfileUserPictureIv;

  @NonNull
  public final ImageView fragmentProfileUserPremiumBadge;

  @NonNull
  public final TextView fragmentProfileUserStarsCount;

  @NonNull
  public final TextView fragmentProfileUserThankyousCount;

  @NonNull
  public final ViewPager2 fragmentProfileViewPager;

  /**
   * Takes the 22 views in the alphabetical order of the field names, not in layout order. A
   * subclass must pass each view in exactly this position, and two neighbouring parameters of the
   * same type, such as the Button pair or several TextViews, would accept a swap without any
   * error. Each argument is stored once in its final field.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, TextView fragmentProfileBioTv,
      ComposeView fragmentProfileCountersComposeView, Button fragmentProfileEditProfileBtn,
      Button fragmentProfileFollowBtn, TextView fragmentProfileFollowersTv,
      LinearLayout fragmentProfileFollowingLayout, TextView fragmentProfileFollowingTv,
      TextView fragmentProfileLocationTv, TextView fragmentProfileNameTv,
      AINavigationBar fragmentProfileNavigationBar,
      NestedScrollView fragmentProfileNestedScrollview,
      AIBlueMessageBanner fragmentProfileProcessingVideosBanner,
      SwipeRefreshLayout fragmentProfileSwipeRefresh, AITabView fragmentProfileTabsTabLayout,
      LinearLayout fragmentProfileUserFollowersLayout, LinearLayout fragmentProfileUserHeader,
      CircleImageView fragmentProfileUserPictureIv, ImageView fragmentProfileUserPremiumBadge,
      TextView fragmentProfileUserStarsCount, TextView fragmentProfileUserThankyousCount,
      ViewPager2 fragmentProfileViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.fragmentProfileBioTv = fragmentProfileBioTv;
    this.fragmentProfileCountersComposeView = fragmentProfileCountersComposeView;
    this.fragmentProfileEditProfileBtn = fragmentProfileEditProfileBtn;
    this.fragmentProfileFollowBtn = fragmentProfileFollowBtn;
    this.fragmentProfileFollowersTv = fragmentProfileFollowersTv;
    this.fragmentProfileFollowingLayout = fragmentProfileFollowingLayout;
    this.fragmentProfileFollowingTv = fragmentProfileFollowingTv;
    this.fragmentProfileLocationTv = fragmentProfileLocationTv;
    this.fragmentProfileNameTv = fragmentProfileNameTv;
    this.fragmentProfileNavigationBar = fragmentProfileNavigationBar;
    this.fragmentProfileNestedScrollview = fragmentProfileNestedScrollview;
    this.fragmentProfileProcessingVideosBanner = fragmentProfileProcessingVideosBanner;
    this.fragmentProfileSwipeRefresh = fragmentProfileSwipeRefresh;
    this.fragmentProfileTabsTabLayout = fragmentProfileTabsTabLayout;
    this.fragmentProfileUserFollowersLayout = fragmentProfileUserFollowersLayout;
    this.fragmentProfileUserHeader = fragmentProfileUserHeader;
    this.fragmentProfileUserPictureIv = fragmentProfileUserPictureIv;
    this.fragmentProfileUserPremiumBadge = fragmentProfileUserPremiumBadge;
    this.fragmentProfileUserStarsCount = fragmentProfileUserStarsCount;
    this.fragmentProfileUserThankyousCount = fragmentProfileUserThankyousCount;
    this.fragmentProfileViewPager = fragmentProfileViewPager;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the profile tree is added to root. When it is false, root (which
    // may be null) only provides layout parameters, as LayoutInflater does.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree without a parent, leaving attachment and sizing to the caller.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from fragment_profile. The cast depends on the library
    // returning that layout's binding for it.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
