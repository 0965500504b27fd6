/*
 * Wraps fragment_dev_mock_responses with view binding: a root LinearLayout, three buttons and a
 * LinearLayout container. inflate builds the tree without attaching it, adds it to the parent if
 * asked, and hands it to bind. bind looks up each required view by id in a fixed order. It builds
 * the binding only if all four are found, and otherwise throws, naming the first id that is
 * missing.
 */
package com.evdedex.agoraimages.developerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.agoraimages.developerview.R;

public final class FragmentDevMockResponsesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDevResponsesRemoveAll;

  @NonNull
  public final Button btnDevResponsesSave;

  @NonNull
  public final Button btnDevResponsesSelectAll;

  @NonNull
  public final LinearLayout llDevMockContainer;

  private FragmentDevMockResponsesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDevResponsesRemoveAll,
      @NonNull Button btnDevResponsesSave,
      @NonNull Button btnDevResponsesSelectAll,
      @NonNull LinearLayout llDevMockContainer) {
    this.rootView = rootView;
    this.btnDevResponsesRemoveAll = btnDevResponsesRemoveAll;
    this.btnDevResponsesSave = btnDevResponsesSave;
    this.btnDevResponsesSelectAll = btnDevResponsesSelectAll;
    this.llDevMockContainer = llDevMockContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevMockResponsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevMockResponsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_dev_mock_responses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevMockResponsesBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any break jumps past the return to the error code below the block.
    missingId: {
      id = R.id.btn_dev_responses_remove_all;
      // ViewBindings.findChildViewById searches the root's descendants, not rootView itself.
      Button btnDevResponsesRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDevResponsesRemoveAll == null) {
        break missingId;
      }

      id = R.id.btn_dev_responses_save;
      Button btnDevResponsesSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDevResponsesSave == null) {
        break missingId;
      }

      id = R.id.btn_dev_responses_select_all;
      Button btnDevResponsesSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDevResponsesSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_dev_mock_container;
      LinearLayout llDevMockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDevMockContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a LinearLayout for the cast.
      return new FragmentDevMockResponsesBinding((LinearLayout) rootView, btnDevResponsesRemoveAll, btnDevResponsesSave, btnDevResponsesSelectAll, llDevMockContainer);
    }
    // getResourceName turns the int id into a name such as package:id/btn_dev_responses_save when
    // that button is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
