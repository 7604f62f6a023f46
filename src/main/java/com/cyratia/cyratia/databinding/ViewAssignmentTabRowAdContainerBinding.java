/*
 * Wraps the view_assignment_tab_row_ad_container layout, whose root is itself the FrameLayout
 * exposed as assignmentTabRowAdContainer. bind therefore does no ID lookup and cannot fail for a
 * missing child, and both fields refer to the same object.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

public final class ViewAssignmentTabRowAdContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout assignmentTabRowAdContainer;

  private ViewAssignmentTabRowAdContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout assignmentTabRowAdContainer) {
    this.rootView = rootView;
    this.assignmentTabRowAdContainer = assignmentTabRowAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssignmentTabRowAdContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssignmentTabRowAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Adding the root to it happens in the next step when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_assignment_tab_row_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssignmentTabRowAdContainerBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding whose fields are null, so null is rejected
    // here with a message naming rootView. A root of any other type fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout assignmentTabRowAdContainer = (FrameLayout) rootView;

    return new ViewAssignmentTabRowAdContainerBinding((FrameLayout) rootView,
        assignmentTabRowAdContainer);
  }
}
