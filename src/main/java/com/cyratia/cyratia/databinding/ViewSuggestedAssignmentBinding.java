/*
 * Binds the view_suggested_assignment layout. inflate creates the view, and bind finds its
 * description text, its CircleImageView logo and its sponsored text by ID, then stores them with
 * the ConstraintLayout root in a new instance. A missing child makes bind throw a
 * NullPointerException that names the child.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewSuggestedAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView suggestedDescription;

  @NonNull
  public final CircleImageView viewSuggestedLogo;

  @NonNull
  public final TextView viewSuggestedSponsored;

  /**
   * Private, so each instance comes from bind with all three children already checked non-null.
   */
  private ViewSuggestedAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView suggestedDescription, @NonNull CircleImageView viewSuggestedLogo,
      @NonNull TextView viewSuggestedSponsored) {
    this.rootView = rootView;
    this.suggestedDescription = suggestedDescription;
    this.viewSuggestedLogo = viewSuggestedLogo;
    this.viewSuggestedSponsored = viewSuggestedSponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuggestedAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuggestedAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_suggested_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuggestedAssignmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // Lookups run in the order description, logo, sponsored, and the first missing one ends the
    // block with id naming it. For example, if only the logo is absent, the message names
    // view_suggested_logo.
    missingId: {
      id = R.id.suggested_description;
      TextView suggestedDescription = ViewBindings.findChildViewById(rootView, id);
      if (suggestedDescription == null) {
        break missingId;
      }

      id = R.id.view_suggested_logo;
      CircleImageView viewSuggestedLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestedLogo == null) {
        break missingId;
      }

      id = R.id.view_suggested_sponsored;
      TextView viewSuggestedSponsored = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestedSponsored == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // three children were found.
      return new ViewSuggestedAssignmentBinding((ConstraintLayout) rootView, suggestedDescription,
          viewSuggestedLogo, viewSuggestedSponsored);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
