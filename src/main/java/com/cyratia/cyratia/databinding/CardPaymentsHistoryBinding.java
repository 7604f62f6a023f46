/*
 * Binds the payments history row layout to typed fields for its date, description and note texts.
 * bind treats the root as a LinearLayout, looks up the three texts by id in that order and throws
 * on the first one missing, naming its id. The inflate overloads inflate the layout and delegate
 * to bind.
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

public final class CardPaymentsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, set from the cast root in bind; its type is LinearLayout.
   */
  @NonNull
  public final LinearLayout relativeLayoutPaymentsHistoryWrapper;

  @NonNull
  public final FontTextView textViewPaymentsHistoryDate;

  @NonNull
  public final FontTextView textViewPaymentsHistoryDescription;

  @NonNull
  public final FontTextView textViewPaymentsHistoryNote;

  private CardPaymentsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relativeLayoutPaymentsHistoryWrapper,
      @NonNull FontTextView textViewPaymentsHistoryDate,
      @NonNull FontTextView textViewPaymentsHistoryDescription,
      @NonNull FontTextView textViewPaymentsHistoryNote) {
    this.rootView = rootView;
    this.relativeLayoutPaymentsHistoryWrapper = relativeLayoutPaymentsHistoryWrapper;
    this.textViewPaymentsHistoryDate = textViewPaymentsHistoryDate;
    this.textViewPaymentsHistoryDescription = textViewPaymentsHistoryDescription;
    this.textViewPaymentsHistoryNote = textViewPaymentsHistoryNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row, not the parent; attaching happens
    // below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.card_payments_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout relativeLayoutPaymentsHistoryWrapper = (LinearLayout) rootView;

      id = R.id.textView_payments_history_date;
      FontTextView textViewPaymentsHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentsHistoryDate == null) {
        break missingId;
      }

      id = R.id.textView_payments_history_description;
      FontTextView textViewPaymentsHistoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentsHistoryDescription == null) {
        break missingId;
      }

      id = R.id.textView_payments_history_note;
      FontTextView textViewPaymentsHistoryNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentsHistoryNote == null) {
        break missingId;
      }

      // The cast root is passed twice, so rootView and relativeLayoutPaymentsHistoryWrapper end up
      // as one object.
      return new CardPaymentsHistoryBinding((LinearLayout) rootView,
          relativeLayoutPaymentsHistoryWrapper, textViewPaymentsHistoryDate,
          textViewPaymentsHistoryDescription, textViewPaymentsHistoryNote);
    }
    // Reached only by a break; id then holds the first missing view's id, e.g. the note id when
    // date and description were found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
