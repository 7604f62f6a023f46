/*
 * Binds the view_assignment_tab_row_header layout: a ConstraintLayout root and one FontTextView
 * found by the ID assignment_tab_row_header_text. The inflate overloads lead into bind, which
 * returns a complete binding or throws a NullPointerException naming the absent ID.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ViewAssignmentTabRowHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView assignmentTabRowHeaderText;

  private ViewAssignmentTabRowHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView assignmentTabRowHeaderText) {
    this.rootView = rootView;
    this.assignmentTabRowHeaderText = assignmentTabRowHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssignmentTabRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root and supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssignmentTabRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps bind working on the
    // inflated root itself rather than on parent.
    View root = inflater.inflate(R.layout.view_assignment_tab_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssignmentTabRowHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // findChildViewById searches beneath rootView for the ID. With only one lookup, a failure
    // always reports assignment_tab_row_header_text.
    missingId: {
      id = R.id.assignment_tab_row_header_text;
      FontTextView assignmentTabRowHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTabRowHeaderText == null) {
        break missingId;
      }

      return new ViewAssignmentTabRowHeaderBinding((ConstraintLayout) rootView,
          assignmentTabRowHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
