/*
 * Gives typed access to the fragment_inline_assignments layout: a ConstraintLayout root holding an
 * assignments list, a loading view and a toolbar. inflate builds the tree and calls bind, which
 * needs all three ids to resolve before it creates the binding. When one is absent it throws with
 * that id's resource name.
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
import com.cyratia.cyratia.core.views.ui.LoadingView;

public final class FragmentInlineAssignmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView inlineAssignmentsRv;

  @NonNull
  public final LoadingView quickAssignLoadingView;

  @NonNull
  public final Toolbar quickAssignmentToolbar;

  /**
   * Private; bind is the only path that creates an instance, and it does so only after finding all
   * three views.
   */
  private FragmentInlineAssignmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView inlineAssignmentsRv, @NonNull LoadingView quickAssignLoadingView,
      @NonNull Toolbar quickAssignmentToolbar) {
    this.rootView = rootView;
    this.inlineAssignmentsRv = inlineAssignmentsRv;
    this.quickAssignLoadingView = quickAssignLoadingView;
    this.quickAssignmentToolbar = quickAssignmentToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInlineAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInlineAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root rather than the parent; attaching is
    // done separately when requested.
    View root = inflater.inflate(R.layout.fragment_inline_assignments, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInlineAssignmentsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so a break leaves it pointing at the missing
    // view.
    missingId: {
      id = R.id.inline_assignments_rv;
      RecyclerView inlineAssignmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (inlineAssignmentsRv == null) {
        break missingId;
      }

      id = R.id.quick_assign_loading_view;
      // The loading view must be a LoadingView; a view of another class under this id fails the
      // typed assignment.
      LoadingView quickAssignLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (quickAssignLoadingView == null) {
        break missingId;
      }

      id = R.id.quick_assignment_toolbar;
      Toolbar quickAssignmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (quickAssignmentToolbar == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed.
      return new FragmentInlineAssignmentsBinding((ConstraintLayout) rootView, inlineAssignmentsRv,
          quickAssignLoadingView, quickAssignmentToolbar);
    }
    // Converts the numeric id that stopped the block into a readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
