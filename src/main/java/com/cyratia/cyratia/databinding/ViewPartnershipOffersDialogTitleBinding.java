/*
 * Binds the partnership offers dialog title layout, which holds a border view and a title text
 * view. inflate builds the views and passes the root to bind. bind looks up the two children by ID
 * in that order and builds the binding only if both exist; getRoot returns the enclosing
 * ConstraintLayout.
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

public final class ViewPartnershipOffersDialogTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so the lookup succeeds for any view type carrying this ID.
   */
  @NonNull
  public final View border;

  @NonNull
  public final TextView title;

  private ViewPartnershipOffersDialogTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull TextView title) {
    this.rootView = rootView;
    this.border = border;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartnershipOffersDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartnershipOffersDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout parameters; attaching is done below and needs a non-null parent
    // when asked for.
    View root = inflater.inflate(R.layout.view_partnership_offers_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartnershipOffersDialogTitleBinding bind(@NonNull View rootView) {
    // Each ID is stored before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The border is checked before the title, so if both were absent, its ID would be named in
      // the exception.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a ConstraintLayout.
      return new ViewPartnershipOffersDialogTitleBinding((ConstraintLayout) rootView, border, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id set to the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
