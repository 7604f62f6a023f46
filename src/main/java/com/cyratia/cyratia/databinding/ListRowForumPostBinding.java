/*
 * Binds the list_row_forum_post layout: a circular profile thumbnail and three text views for the
 * body, date and sender ids, under a RelativeLayout root. inflate builds the tree and hands it to
 * bind. bind needs all four children present and otherwise throws with the resource name of the
 * one it missed. The constructor is private, so bind is the only way a binding is made.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowForumPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewMemberProfileThumb;

  @NonNull
  public final FontTextView textViewMessageBody;

  @NonNull
  public final FontTextView textViewMessageDate;

  @NonNull
  public final FontTextView textViewMessageSender;

  /**
   * Only bind calls this, with the four children already checked for null.
   */
  private ListRowForumPostBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewMemberProfileThumb,
      @NonNull FontTextView textViewMessageBody, @NonNull FontTextView textViewMessageDate,
      @NonNull FontTextView textViewMessageSender) {
    this.rootView = rootView;
    this.imageViewMemberProfileThumb = imageViewMemberProfileThumb;
    this.textViewMessageBody = textViewMessageBody;
    this.textViewMessageDate = textViewMessageDate;
    this.textViewMessageSender = textViewMessageSender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowForumPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from its layout_ attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowForumPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. The view is attached by the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_forum_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowForumPostBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Order is thumbnail, body, date, sender. For example, a layout lacking both body and date
    // produces a message naming textView_message_body, since the search stops there.
    missingId: {
      id = R.id.imageView_member_profile_thumb;
      // findChildViewById looks only below the root and returns null for an id it cannot find.
      CircleImageView imageViewMemberProfileThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMemberProfileThumb == null) {
        break missingId;
      }

      id = R.id.textView_message_body;
      FontTextView textViewMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageBody == null) {
        break missingId;
      }

      id = R.id.textView_message_date;
      FontTextView textViewMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageDate == null) {
        break missingId;
      }

      id = R.id.textView_message_sender;
      FontTextView textViewMessageSender = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageSender == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ListRowForumPostBinding((RelativeLayout) rootView, imageViewMemberProfileThumb,
          textViewMessageBody, textViewMessageDate, textViewMessageSender);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
