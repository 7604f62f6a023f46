/*
 * Wraps the view_assignment_tab_row_empty_slate layout, whose root is a SlateView exposed both
 * through getRoot and as assignmentsTabEmptySlate. bind only checks and casts the root, so no
 * child lookup can fail.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.SlateView;

public final class ViewAssignmentTabRowEmptySlateBinding implements ViewBinding {
  @NonNull
  private final SlateView rootView;

  @NonNull
  public final SlateView assignmentsTabEmptySlate;

  private ViewAssignmentTabRowEmptySlateBinding(@NonNull SlateView rootView,
      @NonNull SlateView assignmentsTabEmptySlate) {
    this.rootView = rootView;
    this.assignmentsTabEmptySlate = assignmentsTabEmptySlate;
  }

  @Override
  @NonNull
  public SlateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssignmentTabRowEmptySlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssignmentTabRowEmptySlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; attaching is left to addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_assignment_tab_row_empty_slate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssignmentTabRowEmptySlateBinding bind(@NonNull View rootView) {
    // A null rootView would pass both casts and yield a binding of nulls, so it is refused here.
    // Any view that is not a SlateView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SlateView assignmentsTabEmptySlate = (SlateView) rootView;

    return new ViewAssignmentTabRowEmptySlateBinding((SlateView) rootView,
        assignmentsTabEmptySlate);
  }
}
