/*
 * Wraps the inflated message-options bottom sheet layout and holds direct references to its copy,
 * delete and view-reactions rows, the reactions list and the divider, so callers reach them
 * without repeated lookups. Either inflate overload loads the layout and hands the root to bind.
 * bind resolves each child by id in a fixed order and builds the object through the private
 * constructor. Because bind checks every reference before construction, an instance never holds a
 * null view; a missing view instead ends in a NullPointerException naming the first absent id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * fixed at construction.
 */
public final class BottomSheetConversationMessageOptionsBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, typed as ConstraintLayout because bind
   * casts the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageOptionCopy;

  @NonNull
  public final ImageView messageOptionCopyIcon;

  @NonNull
  public final ConstraintLayout messageOptionCopyLayout;

  @NonNull
  public final TextView messageOptionDelete;

  @NonNull
  public final ImageView messageOptionDeleteIcon;

  @NonNull
  public final ConstraintLayout messageOptionDeleteLayout;

  @NonNull
  public final View messageOptionReactionsDivider;

  /**
   * No adapter or layout manager is set on this list here, so it shows nothing until the caller
   * attaches them.
   */
  @NonNull
  public final RecyclerView messageOptionReactionsRv;

  @NonNull
  public final TextView messageOptionViewReactions;

  @NonNull
  public final ImageView messageOptionViewReactionsIcon;

  @NonNull
  public final ConstraintLayout messageOptionViewReactionsLayout;

  private BottomSheetConversationMessageOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageOptionCopy, @NonNull ImageView messageOptionCopyIcon,
      @NonNull ConstraintLayout messageOptionCopyLayout, @NonNull TextView messageOptionDelete,
      @NonNull ImageView messageOptionDeleteIcon,
      @NonNull ConstraintLayout messageOptionDeleteLayout,
      @NonNull View messageOptionReactionsDivider, @NonNull RecyclerView messageOptionReactionsRv,
      @NonNull TextView messageOptionViewReactions,
      @NonNull ImageView messageOptionViewReactionsIcon,
      @NonNull ConstraintLayout messageOptionViewReactionsLayout) {
    this.rootView = rootView;
    this.messageOptionCopy = messageOptionCopy;
    this.messageOptionCopyIcon = messageOptionCopyIcon;
    this.messageOptionCopyLayout = messageOptionCopyLayout;
    this.messageOptionDelete = messageOptionDelete;
    this.messageOptionDeleteIcon = messageOptionDeleteIcon;
    this.messageOptionDeleteLayout = messageOptionDeleteLayout;
    this.messageOptionReactionsDivider = messageOptionReactionsDivider;
    this.messageOptionReactionsRv = messageOptionReactionsRv;
    this.messageOptionViewReactions = messageOptionViewReactions;
    this.messageOptionViewReactionsIcon = messageOptionViewReactionsIcon;
    this.messageOptionViewReactionsLayout = messageOptionViewReactionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConversationMessageOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConversationMessageOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only shapes the root's layout
    // params, and attaching is done separately below so that bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_conversation_message_options, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConversationMessageOptionsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, which the error path turns into a resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both message_option_copy
      // and message_option_delete are absent, the break happens here, so only message_option_copy
      // is reported.
      id = R.id.message_option_copy;
      TextView messageOptionCopy = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionCopy == null) {
        break missingId;
      }

      id = R.id.message_option_copy_icon;
      ImageView messageOptionCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionCopyIcon == null) {
        break missingId;
      }

      id = R.id.message_option_copy_layout;
      ConstraintLayout messageOptionCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionCopyLayout == null) {
        break missingId;
      }

      id = R.id.message_option_delete;
      TextView messageOptionDelete = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionDelete == null) {
        break missingId;
      }

      id = R.id.message_option_delete_icon;
      ImageView messageOptionDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionDeleteIcon == null) {
        break missingId;
      }

      id = R.id.message_option_delete_layout;
      ConstraintLayout messageOptionDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionDeleteLayout == null) {
        break missingId;
      }

      id = R.id.message_option_reactions_divider;
      View messageOptionReactionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionReactionsDivider == null) {
        break missingId;
      }

      id = R.id.message_option_reactions_rv;
      RecyclerView messageOptionReactionsRv = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionReactionsRv == null) {
        break missingId;
      }

      id = R.id.message_option_view_reactions;
      TextView messageOptionViewReactions = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionViewReactions == null) {
        break missingId;
      }

      id = R.id.message_option_view_reactions_icon;
      ImageView messageOptionViewReactionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionViewReactionsIcon == null) {
        break missingId;
      }

      id = R.id.message_option_view_reactions_layout;
      ConstraintLayout messageOptionViewReactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageOptionViewReactionsLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new BottomSheetConversationMessageOptionsBinding((ConstraintLayout) rootView,
          messageOptionCopy, messageOptionCopyIcon, messageOptionCopyLayout, messageOptionDelete,
          messageOptionDeleteIcon, messageOptionDeleteLayout, messageOptionReactionsDivider,
          messageOptionReactionsRv, messageOptionViewReactions, messageOptionViewReactionsIcon,
          messageOptionViewReactionsLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
