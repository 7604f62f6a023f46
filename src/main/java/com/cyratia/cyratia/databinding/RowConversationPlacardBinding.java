/*
 * Inflates or wraps the row_conversation_placard layout, a LinearLayout row with a recipient
 * avatar and recipient title and content FontTextViews. inflate builds the row and hands it to
 * bind. bind resolves the three children by id and throws with the resource name of the first
 * missing one. The avatar is typed as CircleImageView from the de.hdodenhof circleimageview
 * library, so that class must be the one declared in the layout.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowConversationPlacardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, not ImageView, so callers reach that class's own methods as well as
   * those of ImageView.
   */
  @NonNull
  public final CircleImageView circleImageViewConversationRecipientAvatar;

  @NonNull
  public final FontTextView textViewConversationRecipientContent;

  @NonNull
  public final FontTextView textViewConversationRecipientTitle;

  /**
   * Private, so instances come only from bind once the avatar, content and title have all been
   * found.
   */
  private RowConversationPlacardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImageViewConversationRecipientAvatar,
      @NonNull FontTextView textViewConversationRecipientContent,
      @NonNull FontTextView textViewConversationRecipientTitle) {
    this.rootView = rootView;
    this.circleImageViewConversationRecipientAvatar = circleImageViewConversationRecipientAvatar;
    this.textViewConversationRecipientContent = textViewConversationRecipientContent;
    this.textViewConversationRecipientTitle = textViewConversationRecipientTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConversationPlacardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConversationPlacardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create matching layout params while the row stays detached. The
    // addView below attaches it when requested, and the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.row_conversation_placard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConversationPlacardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Checked as avatar, content, then title. With the content and title both missing, only
    // textView_conversation_recipient_content appears in the message.
    missingId: {
      id = R.id.circleImageView_conversation_recipient_avatar;
      CircleImageView circleImageViewConversationRecipientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewConversationRecipientAvatar == null) {
        break missingId;
      }

      id = R.id.textView_conversation_recipient_content;
      FontTextView textViewConversationRecipientContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewConversationRecipientContent == null) {
        break missingId;
      }

      id = R.id.textView_conversation_recipient_title;
      FontTextView textViewConversationRecipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConversationRecipientTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups pass. The cast throws ClassCastException if the row
      // root is not a LinearLayout.
      return new RowConversationPlacardBinding((LinearLayout) rootView,
          circleImageViewConversationRecipientAvatar, textViewConversationRecipientContent,
          textViewConversationRecipientTitle);
    }
    // The id still holds the lookup that failed, and it is turned into its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
