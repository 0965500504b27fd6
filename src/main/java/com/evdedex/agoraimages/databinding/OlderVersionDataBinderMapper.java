/*
 * Maps layout ids and root tags to binding classes for seven fragment layouts. getDataBinder
 * builds a binding only when the requested layout id and the view's tag agree, and getLayoutId
 * maps a tag back to its id. None of the methods keeps state, so they can be called in any order.
 */
package com.evdedex.agoraimages.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.R;

/**
 * Mapper of the older version's layouts that are built (their bindings are the older single
 * classes): binds a root view to its binding when its tag is the layout's, else returns null.
 */
public class OlderVersionDataBinderMapper extends DataBinderMapper {

  /**
   * Both checks must pass: a view tagged for one layout but requested as another yields null. So
   * does a view with no tag, because equals with a null argument is false.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.fragment_creative_brief && "layout/fragment_creative_brief_0".equals(tag)) {
      return new FragmentCreativeBriefBinding(component, view);
    }
    if (layoutId == R.layout.fragment_inner_tutorial && "layout/fragment_inner_tutorial_0".equals(tag)) {
      return new FragmentInnerTutorialBinding(component, view);
    }
    if (layoutId == R.layout.fragment_profile_pinned && "layout/fragment_profile_pinned_0".equals(tag)) {
      return new FragmentProfilePinnedBinding(component, view);
    }
    if (layoutId == R.layout.fragment_profile_sellings_webview && "layout/fragment_profile_sellings_webview_0".equals(tag)) {
      return new FragmentProfileSellingsWebviewBinding(component, view);
    }
    if (layoutId == R.layout.fragment_search_inner_layout && "layout/fragment_search_inner_layout_0".equals(tag)) {
      return new FragmentSearchInnerLayoutBinding(component, view);
    }
    if (layoutId == R.layout.fragment_share_app && "layout/fragment_share_app_0".equals(tag)) {
      return new FragmentShareAppBinding(component, view);
    }
    if (layoutId == R.layout.fragment_tutorial && "layout/fragment_tutorial_0".equals(tag)) {
      return new FragmentTutorialBinding(component, view);
    }
    return null;
  }

  /**
   * This multi-root overload returns null for every layout id, so none of these layouts can be
   * bound from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * For example, "layout/fragment_tutorial_0" yields R.layout.fragment_tutorial; these tag strings
   * must stay in step with the ones checked in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_creative_brief_0".equals(tag)) {
      return R.layout.fragment_creative_brief;
    }
    if ("layout/fragment_inner_tutorial_0".equals(tag)) {
      return R.layout.fragment_inner_tutorial;
    }
    if ("layout/fragment_profile_pinned_0".equals(tag)) {
      return R.layout.fragment_profile_pinned;
    }
    if ("layout/fragment_profile_sellings_webview_0".equals(tag)) {
      return R.layout.fragment_profile_sellings_webview;
    }
    if ("layout/fragment_search_inner_layout_0".equals(tag)) {
      return R.layout.fragment_search_inner_layout;
    }
    if ("layout/fragment_share_app_0".equals(tag)) {
      return R.layout.fragment_share_app;
    }
    if ("layout/fragment_tutorial_0".equals(tag)) {
      return R.layout.fragment_tutorial;
    }
    // 0 marks an unknown tag, and a null tag also ends here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id maps to null.
    return localId == 0 ? "_all" : null;
  }
}
