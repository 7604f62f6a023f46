/*
 * Wraps the fragment_assignment_picker layout, exposing its RecyclerView and Toolbar as typed
 * fields. Both inflate overloads pass to bind, which finds the two children by id, the list first.
 * It throws a NullPointerException naming the first one it cannot find.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class FragmentAssignmentPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView assignmentPickerRv;

  @NonNull
  public final Toolbar assignmentPickerToolbar;

  /**
   * Private, and bind is the only caller, so both child fields are non-null whenever a binding
   * exists.
   */
  private FragmentAssignmentPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView assignmentPickerRv, @NonNull Toolbar assignmentPickerToolbar) {
    this.rootView = rootView;
    this.assignmentPickerRv = assignmentPickerRv;
    this.assignmentPickerToolbar = assignmentPickerToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. addView below attaches when asked, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_assignment_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.assignment_picker_rv;
      RecyclerView assignmentPickerRv = ViewBindings.findChildViewById(rootView, id);
      if (assignmentPickerRv == null) {
        break missingId;
      }

      // Reached only when assignment_picker_rv was found. If the toolbar is missing, id now points
      // at assignment_picker_toolbar and the message names it.
      id = R.id.assignment_picker_toolbar;
      Toolbar assignmentPickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (assignmentPickerToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAssignmentPickerBinding((ConstraintLayout) rootView, assignmentPickerRv,
          assignmentPickerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
