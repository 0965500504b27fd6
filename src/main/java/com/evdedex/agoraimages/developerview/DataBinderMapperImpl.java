/*
 * Tells Android data binding which binding class belongs to each of three layouts in this module's
 * R: activity_developer_view, fragment_dev_preferences and view_holder_preference. A resource id
 * is first turned into a local constant from 1 to 3. The view's tag must then equal the layout tag
 * ending in "_0" before the matching Impl is built. getLayoutId runs the reverse lookup from tag
 * to resource id, and convertBrIdToString names binding variable ids. collectDependencies adds the
 * base adapters mapper, so its bindings are consulted too.
 */
package com.evdedex.agoraimages.developerview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdedex.agoraimages.developerview.databinding.ActivityDeveloperViewBindingImpl;
import com.evdedex.agoraimages.developerview.databinding.FragmentDevPreferencesBindingImpl;
import com.evdedex.agoraimages.developerview.databinding.ViewHolderPreferenceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYDEVELOPERVIEW = 1;

  private static final int LAYOUT_FRAGMENTDEVPREFERENCES = 2;

  private static final int LAYOUT_VIEWHOLDERPREFERENCE = 3;

  /**
   * Keys are layout resource ids and values are the local constants above. The table is filled
   * once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer_view, LAYOUT_ACTIVITYDEVELOPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dev_preferences, LAYOUT_FRAGMENTDEVPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_preference, LAYOUT_VIEWHOLDERPREFERENCE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a missing key. A 0 therefore means the layout is not one of
    // these three, and the method returns null so other mappers can handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view from one of these layouts must carry its layout tag; without a tag the call fails
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVELOPERVIEW: {
          // Example: a view from activity_developer_view tagged "layout/activity_developer_view_0"
          // yields ActivityDeveloperViewBindingImpl. Any other tag throws below.
          if ("layout/activity_developer_view_0".equals(tag)) {
            return new ActivityDeveloperViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVPREFERENCES: {
          if ("layout/fragment_dev_preferences_0".equals(tag)) {
            return new FragmentDevPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dev_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPREFERENCE: {
          if ("layout/view_holder_preference_0".equals(tag)) {
            return new ViewHolderPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_preference is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so after the tag check every layout id reaches the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, named "_all", is registered. SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets lookups that miss here fall through to the base adapters' mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_developer_view_0", R.layout.activity_developer_view);
      sKeys.put("layout/fragment_dev_preferences_0", R.layout.fragment_dev_preferences);
      sKeys.put("layout/view_holder_preference_0", R.layout.view_holder_preference);
    }
  }
}
