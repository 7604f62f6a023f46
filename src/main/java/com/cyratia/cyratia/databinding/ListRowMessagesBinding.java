/*
 * Wraps one message list row, keeping typed references to ten child widgets and the root so that
 * callers never repeat id lookups. Either inflate overload builds the row from list_row_messages
 * and hands it to bind. bind can also be called directly on a row view that was inflated
 * elsewhere. It looks up each required view in a fixed order and throws, naming the first one that
 * is absent. Every reference is final and set once by the private constructor, so a binding stays
 * tied to the one view tree it was created from.
 */
package com.cyratia.cyratia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ListRowMessagesBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is private, but the same object is public as
   * relativeLayoutMessagesListRow.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button badgeViewUnreadCount;

  @NonNull
  public final ImageView imageViewMessageType;

  @NonNull
  public final View messageDivider;

  @NonNull
  public final ImageView messageMutedIcon;

  @NonNull
  public final RelativeLayout relativeLayoutMessageWrapper;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutMessagesListRow;

  @NonNull
  public final FontTextView textViewMessageDate;

  @NonNull
  public final FontTextView textViewMessagePreview;

  @NonNull
  public final FontTextView textViewMessageSender;

  @NonNull
  public final FontTextView textViewMessageTitle;

  @NonNull
  public final LinearLayout viewRowMessageMainContent;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ListRowMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull Button badgeViewUnreadCount,
      @NonNull ImageView imageViewMessageType, @NonNull View messageDivider,
      @NonNull ImageView messageMutedIcon, @NonNull RelativeLayout relativeLayoutMessageWrapper,
      @NonNull ConstraintLayout relativeLayoutMessagesListRow,
      @NonNull FontTextView textViewMessageDate, @NonNull FontTextView textViewMessagePreview,
      @NonNull FontTextView textViewMessageSender, @NonNull FontTextView textViewMessageTitle,
      @NonNull LinearLayout viewRowMessageMainContent) {
    this.rootView = rootView;
    this.badgeViewUnreadCount = badgeViewUnreadCount;
    this.imageViewMessageType = imageViewMessageType;
    this.messageDivider = messageDivider;
    this.messageMutedIcon = messageMutedIcon;
    this.relativeLayoutMessageWrapper = relativeLayoutMessageWrapper;
    this.relativeLayoutMessagesListRow = relativeLayoutMessagesListRow;
    this.textViewMessageDate = textViewMessageDate;
    this.textViewMessagePreview = textViewMessagePreview;
    this.textViewMessageSender = textViewMessageSender;
    this.textViewMessageTitle = textViewMessageTitle;
    this.viewRowMessageMainContent = viewRowMessageMainContent;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater has no container to build the root's layout parameters
   * from, and the row is left unattached.
   */
  @NonNull
  public static ListRowMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root layout parameters from it, while attachToRoot
   * stays false so that inflate returns the row itself rather than parent. Attaching, when asked
   * for, is a separate addView, so attachToParent true needs a non-null parent.
   */
  @SuppressLint("InflateParams")
  @NonNull
  public static ListRowMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_row_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the ConstraintLayout root of list_row_messages whose children carry these ids with
   * these widget types. A missing id throws NullPointerException.
   */
  @NonNull
  public static ListRowMessagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labelled block with id still holding that view's id.
    // Lookups stop at the first failure, so if both textView_message_date and
    // textView_message_title are absent, only the date id is reported.
    missingId: {
      id = R.id.badgeView_unread_count;
      // The generic result is assigned as Button, so a view under this id of another type throws
      // ClassCastException instead of being reported as missing.
      Button badgeViewUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeViewUnreadCount == null) {
        break missingId;
      }

      id = R.id.imageView_message_type;
      ImageView imageViewMessageType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessageType == null) {
        break missingId;
      }

      id = R.id.message_divider;
      View messageDivider = ViewBindings.findChildViewById(rootView, id);
      if (messageDivider == null) {
        break missingId;
      }

      id = R.id.message_muted_icon;
      ImageView messageMutedIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageMutedIcon == null) {
        break missingId;
      }

      id = R.id.relativeLayout_message_wrapper;
      RelativeLayout relativeLayoutMessageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMessageWrapper == null) {
        break missingId;
      }

      // The root doubles as this field, so there is no lookup or null check here; the cast throws
      // if rootView is not a ConstraintLayout.
      ConstraintLayout relativeLayoutMessagesListRow = (ConstraintLayout) rootView;

      id = R.id.textView_message_date;
      FontTextView textViewMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageDate == null) {
        break missingId;
      }

      id = R.id.textView_message_preview;
      FontTextView textViewMessagePreview = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessagePreview == null) {
        break missingId;
      }

      id = R.id.textView_message_sender;
      FontTextView textViewMessageSender = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageSender == null) {
        break missingId;
      }

      id = R.id.textView_message_title;
      FontTextView textViewMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageTitle == null) {
        break missingId;
      }

      id = R.id.view_row_message_main_content;
      LinearLayout viewRowMessageMainContent = ViewBindings.findChildViewById(rootView, id);
      if (viewRowMessageMainContent == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot, so both constructor slots receive the same
      // object.
      return new ListRowMessagesBinding((ConstraintLayout) rootView, badgeViewUnreadCount,
          imageViewMessageType, messageDivider, messageMutedIcon, relativeLayoutMessageWrapper,
          relativeLayoutMessagesListRow, textViewMessageDate, textViewMessagePreview,
          textViewMessageSender, textViewMessageTitle, viewRowMessageMainContent);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
