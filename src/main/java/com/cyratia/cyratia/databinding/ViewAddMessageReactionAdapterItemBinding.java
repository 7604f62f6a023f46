/*
 * Binds the view_add_message_reaction_adapter_item layout, whose root must be a ConstraintLayout
 * holding one ImageView with ID add_message_reaction_view. Both inflate overloads end in bind.
 * bind either returns a binding with that ImageView set or throws a NullPointerException naming
 * the missing ID.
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

public final class ViewAddMessageReactionAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addMessageReactionView;

  private ViewAddMessageReactionAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addMessageReactionView) {
    this.rootView = rootView;
    this.addMessageReactionView = addMessageReactionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddMessageReactionAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout params from,
    // and the returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddMessageReactionAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that parent only supplies layout params; the
    // attaching is done below. A true flag with a null parent fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_add_message_reaction_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddMessageReactionAdapterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.add_message_reaction_view;
      ImageView addMessageReactionView = ViewBindings.findChildViewById(rootView, id);
      if (addMessageReactionView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // for instance a child view handed in instead of the layout root.
      return new ViewAddMessageReactionAdapterItemBinding((ConstraintLayout) rootView,
          addMessageReactionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
