/*
 * Binds the row_message layout, which has a ConstraintLayout root, to seven children: a message
 * image, a sender container, an inner content ConstraintLayout, a reactions RecyclerView, and
 * FontTextViews for the body, sender name and sent time. Both inflate overloads pass through bind.
 * bind looks up the seven ids in a fixed order and stops at the first one that is absent, so a
 * binding exists only when all seven views were found. The result keeps those references in final
 * fields, so a caller holding one binding per row can reuse them without further lookups.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class RowMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewConversationMessageImage;

  @NonNull
  public final LinearLayout linearLayoutConversationSender;

  @NonNull
  public final ConstraintLayout messageRowContentLayout;

  @NonNull
  public final RecyclerView reactionsRv;

  @NonNull
  public final FontTextView textViewConversationMessageBody;

  @NonNull
  public final FontTextView textViewConversationMessageSenderName;

  @NonNull
  public final FontTextView textViewConversationMessageSentAt;

  private RowMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewConversationMessageImage,
      @NonNull LinearLayout linearLayoutConversationSender,
      @NonNull ConstraintLayout messageRowContentLayout, @NonNull RecyclerView reactionsRv,
      @NonNull FontTextView textViewConversationMessageBody,
      @NonNull FontTextView textViewConversationMessageSenderName,
      @NonNull FontTextView textViewConversationMessageSentAt) {
    this.rootView = rootView;
    this.imageViewConversationMessageImage = imageViewConversationMessageImage;
    this.linearLayoutConversationSender = linearLayoutConversationSender;
    this.messageRowContentLayout = messageRowContentLayout;
    this.reactionsRv = reactionsRv;
    this.textViewConversationMessageBody = textViewConversationMessageBody;
    this.textViewConversationMessageSenderName = textViewConversationMessageSenderName;
    this.textViewConversationMessageSentAt = textViewConversationMessageSentAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; attaching
    // is done by addView below. A null parent together with attachToParent true would fail at that
    // addView call.
    View root = inflater.inflate(R.layout.row_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMessageBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order, so when several ids are missing only the earliest one is
    // reported, starting with the message image.
    missingId: {
      id = R.id.imageView_conversation_message_image;
      ImageView imageViewConversationMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConversationMessageImage == null) {
        break missingId;
      }

      id = R.id.linearLayout_conversation_sender;
      LinearLayout linearLayoutConversationSender = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutConversationSender == null) {
        break missingId;
      }

      id = R.id.message_row_content_layout;
      ConstraintLayout messageRowContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageRowContentLayout == null) {
        break missingId;
      }

      id = R.id.reactions_rv;
      RecyclerView reactionsRv = ViewBindings.findChildViewById(rootView, id);
      if (reactionsRv == null) {
        break missingId;
      }

      id = R.id.textView_conversation_message_body;
      FontTextView textViewConversationMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewConversationMessageBody == null) {
        break missingId;
      }

      id = R.id.textView_conversation_message_sender_name;
      FontTextView textViewConversationMessageSenderName = ViewBindings.findChildViewById(rootView, id);
      if (textViewConversationMessageSenderName == null) {
        break missingId;
      }

      id = R.id.textView_conversation_message_sent_at;
      FontTextView textViewConversationMessageSentAt = ViewBindings.findChildViewById(rootView, id);
      if (textViewConversationMessageSentAt == null) {
        break missingId;
      }

      // The cast assumes the root of row_message is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RowMessageBinding((ConstraintLayout) rootView, imageViewConversationMessageImage,
          linearLayoutConversationSender, messageRowContentLayout, reactionsRv,
          textViewConversationMessageBody, textViewConversationMessageSenderName,
          textViewConversationMessageSentAt);
    }
    // For example, if the first three children are found but reactions_rv is not, id still equals
    // R.id.reactions_rv, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
