/*
 * Binds a reaction option view with a ConstraintLayout root, a reaction text view and a separate
 * background ConstraintLayout. Both inflate methods inflate the layout, optionally attach it, and
 * call bind. Bind resolves both children by id in order and throws a NullPointerException naming
 * the first absent one.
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

public final class ViewMessageOptionBaseReactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageOptionReactionText;

  /**
   * Found under its own id among the root's descendants, so it is a different view from rootView
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout reactionBackground;

  private ViewMessageOptionBaseReactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageOptionReactionText,
      @NonNull ConstraintLayout reactionBackground) {
    this.rootView = rootView;
    this.messageOptionReactionText = messageOptionReactionText;
    this.reactionBackground = reactionBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageOptionBaseReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageOptionBaseReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which keeps the inflated root as the bound
    // view. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.view_message_option_base_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageOptionBaseReactionBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor, with id recording the lookup that returned
    // null.
    missingId: {
      id = R.id.message_option_reaction_text;
      TextView messageOptionReactionText = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionReactionText == null) {
        break missingId;
      }

      // Reached only after the text was found. If both children are missing, the error names the
      // text's id instead.
      id = R.id.reaction_background;
      ConstraintLayout reactionBackground = ViewBindings.findChildViewById(rootView, id);
      if (reactionBackground == null) {
        break missingId;
      }

      // Both children are known to exist here. The root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ViewMessageOptionBaseReactionBinding((ConstraintLayout) rootView,
          messageOptionReactionText, reactionBackground);
    }
    // Resolves the failing numeric id to its resource name so the exception message shows which
    // view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
