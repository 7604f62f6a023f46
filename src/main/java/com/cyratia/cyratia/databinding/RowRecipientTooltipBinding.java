/*
 * Binds the row_recipient_tooltip layout: a LinearLayout root holding one FontTextView for the
 * tooltip icon. Both inflate overloads end in bind, which either returns the root together with
 * that view or throws when the view is absent.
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

public final class RowRecipientTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView textViewRecipientTooltipIcon;

  private RowRecipientTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView textViewRecipientTooltipIcon) {
    this.rootView = rootView;
    this.textViewRecipientTooltipIcon = textViewRecipientTooltipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecipientTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, because no parent is given to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecipientTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach is false; attaching happens below only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_recipient_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecipientTooltipBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.textView_recipient_tooltip_icon;
      FontTextView textViewRecipientTooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecipientTooltipIcon == null) {
        break missingId;
      }

      // The cast assumes the root of row_recipient_tooltip is a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new RowRecipientTooltipBinding((LinearLayout) rootView, textViewRecipientTooltipIcon);
    }
    // Only one lookup can fail, so whenever this line runs the message names
    // textView_recipient_tooltip_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
