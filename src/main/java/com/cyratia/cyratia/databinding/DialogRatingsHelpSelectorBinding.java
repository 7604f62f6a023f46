/*
 * Binds the ratings-help selector dialog's single RecyclerView. inflate creates the view tree from
 * its layout, and bind throws with the view's resource name when it cannot find the RecyclerView.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

public final class DialogRatingsHelpSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRatingsHelpSelector;

  private DialogRatingsHelpSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewRatingsHelpSelector) {
    this.rootView = rootView;
    this.recyclerViewRatingsHelpSelector = recyclerViewRatingsHelpSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's own layout width and height attributes produce no layout params,
   * and the root is attached to nothing.
   */
  @NonNull
  public static DialogRatingsHelpSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingsHelpSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ratings_help_selector, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingsHelpSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Only one view is required, so a failed lookup here is the only way bind throws the
      // NullPointerException below; the root cast can still throw ClassCastException.
      id = R.id.recyclerView_ratings_help_selector;
      RecyclerView recyclerViewRatingsHelpSelector = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRatingsHelpSelector == null) {
        break missingId;
      }

      // The RecyclerView is stored as found; no adapter or layout manager is set up here.
      return new DialogRatingsHelpSelectorBinding((LinearLayout) rootView,
          recyclerViewRatingsHelpSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
