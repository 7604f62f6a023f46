/*
 * Holds the views of the reaction detail layout: a container and three text views. inflate turns
 * the layout resource into views and passes the root to bind, and bind resolves each child by ID
 * into a final field. The binding either holds all four children or is not built at all, because
 * the first lookup that fails ends bind with an exception naming that ID. getRoot returns the
 * ConstraintLayout the lookups started from.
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

public final class ViewMessageReactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout reactionDetailLayout;

  @NonNull
  public final TextView reactionDetailNameList;

  @NonNull
  public final TextView reactionDetailReactionCount;

  @NonNull
  public final TextView reactionDetailReactionView;

  private ViewMessageReactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reactionDetailLayout, @NonNull TextView reactionDetailNameList,
      @NonNull TextView reactionDetailReactionCount, @NonNull TextView reactionDetailReactionView) {
    this.rootView = rootView;
    this.reactionDetailLayout = reactionDetailLayout;
    this.reactionDetailNameList = reactionDetailNameList;
    this.reactionDetailReactionCount = reactionDetailReactionCount;
    this.reactionDetailReactionView = reactionDetailReactionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageReactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views with no parent, so the root has no parent-derived layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageReactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below. If
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_message_reaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageReactionDetailBinding bind(@NonNull View rootView) {
    // Each ID is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The lookups run in field order and stop at the first null. If both the name list and the
    // count view were absent, only the name list would be reported.
    missingId: {
      id = R.id.reaction_detail_layout;
      ConstraintLayout reactionDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionDetailLayout == null) {
        break missingId;
      }

      id = R.id.reaction_detail_name_list;
      TextView reactionDetailNameList = ViewBindings.findChildViewById(rootView, id);
      if (reactionDetailNameList == null) {
        break missingId;
      }

      id = R.id.reaction_detail_reaction_count;
      TextView reactionDetailReactionCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionDetailReactionCount == null) {
        break missingId;
      }

      id = R.id.reaction_detail_reaction_view;
      TextView reactionDetailReactionView = ViewBindings.findChildViewById(rootView, id);
      if (reactionDetailReactionView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is some other type
      // fails here rather than at a lookup.
      return new ViewMessageReactionDetailBinding((ConstraintLayout) rootView,
          reactionDetailLayout, reactionDetailNameList, reactionDetailReactionCount,
          reactionDetailReactionView);
    }
    // Only a break leads here, so id still holds the view that was not found, for example
    // "com.cyratia.cyratia:id/reaction_detail_reaction_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
