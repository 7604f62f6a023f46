/*
 * Binds the view_assignment_tab_row_item layout: a ConstraintLayout root holding an ImageView and
 * two FontTextViews for the title and subtitle. Both inflate overloads inflate detached,
 * optionally add the root to parent, then call bind. bind finds the three children by ID and
 * builds the binding only when all of them are present.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ViewAssignmentTabRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView assignmentTabRowImage;

  @NonNull
  public final FontTextView assignmentTabRowSubTitle;

  @NonNull
  public final FontTextView assignmentTabRowTitle;

  private ViewAssignmentTabRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView assignmentTabRowImage,
      @NonNull FontTextView assignmentTabRowSubTitle,
      @NonNull FontTextView assignmentTabRowTitle) {
    this.rootView = rootView;
    this.assignmentTabRowImage = assignmentTabRowImage;
    this.assignmentTabRowSubTitle = assignmentTabRowSubTitle;
    this.assignmentTabRowTitle = assignmentTabRowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssignmentTabRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row whose root has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssignmentTabRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // still returning the row root, which bind needs as its search root and cast target.
    View root = inflater.inflate(R.layout.view_assignment_tab_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssignmentTabRowItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // Children are looked up in the order image, sub title, title, and id always holds the ID
    // being tried. If the image exists but the sub title does not, the block exits with id =
    // R.id.assignment_tab_row_sub_title and the title is never checked.
    missingId: {
      id = R.id.assignment_tab_row_image;
      ImageView assignmentTabRowImage = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTabRowImage == null) {
        break missingId;
      }

      id = R.id.assignment_tab_row_sub_title;
      FontTextView assignmentTabRowSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTabRowSubTitle == null) {
        break missingId;
      }

      id = R.id.assignment_tab_row_title;
      FontTextView assignmentTabRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTabRowTitle == null) {
        break missingId;
      }

      return new ViewAssignmentTabRowItemBinding((ConstraintLayout) rootView,
          assignmentTabRowImage, assignmentTabRowSubTitle, assignmentTabRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
