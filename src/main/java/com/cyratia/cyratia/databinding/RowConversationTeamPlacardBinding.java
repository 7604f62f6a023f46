/*
 * Binds the row_conversation_team_placard layout to typed references for its avatar image,
 * archived-chat label, content text and title text, under a LinearLayout root. Both inflate
 * overloads end in bind, and a caller that already has the inflated view can pass it to bind
 * directly. bind looks up each child id once and stores the results in final fields, so later code
 * reads them without searching the view tree again. A layout that lacks any of the four ids fails
 * inside bind, before any caller can use the binding.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowConversationTeamPlacardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImageViewConversationTeamPlacardAvatar;

  @NonNull
  public final TextView textViewConversationTeamPlacardArchivedChat;

  @NonNull
  public final FontTextView textViewConversationTeamPlacardContent;

  @NonNull
  public final FontTextView textViewConversationTeamPlacardTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found in
   * the layout.
   */
  private RowConversationTeamPlacardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImageViewConversationTeamPlacardAvatar,
      @NonNull TextView textViewConversationTeamPlacardArchivedChat,
      @NonNull FontTextView textViewConversationTeamPlacardContent,
      @NonNull FontTextView textViewConversationTeamPlacardTitle) {
    this.rootView = rootView;
    this.circleImageViewConversationTeamPlacardAvatar = circleImageViewConversationTeamPlacardAvatar;
    this.textViewConversationTeamPlacardArchivedChat = textViewConversationTeamPlacardArchivedChat;
    this.textViewConversationTeamPlacardContent = textViewConversationTeamPlacardContent;
    this.textViewConversationTeamPlacardTitle = textViewConversationTeamPlacardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConversationTeamPlacardBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: with no parent, no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConversationTeamPlacardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root's layout attributes
    // are resolved against it while attaching happens separately below. When attachToParent is
    // true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.row_conversation_team_placard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConversationTeamPlacardBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.circleImageView_conversation_team_placard_avatar;
      CircleImageView circleImageViewConversationTeamPlacardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewConversationTeamPlacardAvatar == null) {
        break missingId;
      }

      id = R.id.textView_conversation_team_placard_archived_chat;
      TextView textViewConversationTeamPlacardArchivedChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewConversationTeamPlacardArchivedChat == null) {
        break missingId;
      }

      id = R.id.textView_conversation_team_placard_content;
      FontTextView textViewConversationTeamPlacardContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewConversationTeamPlacardContent == null) {
        break missingId;
      }

      id = R.id.textView_conversation_team_placard_title;
      FontTextView textViewConversationTeamPlacardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConversationTeamPlacardTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RowConversationTeamPlacardBinding((LinearLayout) rootView,
          circleImageViewConversationTeamPlacardAvatar, textViewConversationTeamPlacardArchivedChat,
          textViewConversationTeamPlacardContent, textViewConversationTeamPlacardTitle);
    }
    // Only a break reaches this line, so id holds the first lookup that failed. For example, if
    // the avatar is found but the archived-chat label is not, the message ends with the resource
    // name of textView_conversation_team_placard_archived_chat, in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
