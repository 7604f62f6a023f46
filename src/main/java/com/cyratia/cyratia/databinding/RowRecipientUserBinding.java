/*
 * Binds the row_recipient_user layout, which has a RelativeLayout root, to a checkbox and a
 * member-name text. It looks up the same two ids, checkBox_recipient and
 * textView_recipient_member_name, that RowRecipientBinding binds, but in a different layout and
 * under a separate type. Both inflate overloads end in bind, which returns a binding only when
 * both views are found and otherwise throws with the missing id's name.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class RowRecipientUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxRecipient;

  @NonNull
  public final FontTextView textViewRecipientMemberName;

  private RowRecipientUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxRecipient,
      @NonNull FontTextView textViewRecipientMemberName) {
    this.rootView = rootView;
    this.checkBoxRecipient = checkBoxRecipient;
    this.textViewRecipientMemberName = textViewRecipientMemberName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecipientUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecipientUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false resolves the root's layout attributes against it;
    // addView below attaches the root only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.row_recipient_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecipientUserBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The checkbox is looked up first, so if both views are missing the error names
      // checkBox_recipient.
      id = R.id.checkBox_recipient;
      CheckBox checkBoxRecipient = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRecipient == null) {
        break missingId;
      }

      id = R.id.textView_recipient_member_name;
      FontTextView textViewRecipientMemberName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecipientMemberName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new RowRecipientUserBinding((RelativeLayout) rootView, checkBoxRecipient,
          textViewRecipientMemberName);
    }
    // For example, if the checkbox is present but the name text is not, id holds
    // R.id.textView_recipient_member_name when execution reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
