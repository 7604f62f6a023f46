/*
 * Binds the reaction item layout to typed fields. The inflate overloads build the views from the
 * layout resource and pass the root to bind. bind finds the background, count and reaction views
 * by ID, and getRoot hands back the whole item. A binding exists only when every lookup succeeds;
 * otherwise bind throws a NullPointerException that names the missing ID.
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
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ViewMessageReactionAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout reactionBackground;

  @NonNull
  public final FontTextView reactionCount;

  @NonNull
  public final TextView reactionView;

  private ViewMessageReactionAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reactionBackground, @NonNull FontTextView reactionCount,
      @NonNull TextView reactionView) {
    this.rootView = rootView;
    this.reactionBackground = reactionBackground;
    this.reactionCount = reactionCount;
    this.reactionView = reactionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageReactionAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageReactionAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters that fit it.
    // The false flag stops the inflater from adding the root, so the add happens below when asked.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_message_reaction_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageReactionAdapterItemBinding bind(@NonNull View rootView) {
    // Each ID is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, while full success
    // returns from inside it, so no flag is needed.
    missingId: {
      id = R.id.reaction_background;
      ConstraintLayout reactionBackground = ViewBindings.findChildViewById(rootView, id);
      if (reactionBackground == null) {
        break missingId;
      }

      id = R.id.reaction_count;
      FontTextView reactionCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionCount == null) {
        break missingId;
      }

      id = R.id.reaction_view;
      TextView reactionView = ViewBindings.findChildViewById(rootView, id);
      if (reactionView == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ViewMessageReactionAdapterItemBinding((ConstraintLayout) rootView,
          reactionBackground, reactionCount, reactionView);
    }
    // Reached only when a lookup returned null. id then names that view, for example
    // "com.cyratia.cyratia:id/reaction_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
