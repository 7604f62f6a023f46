/*
 * Binds the due-invoice card layout to typed fields for its text views, round image and two
 * separator lines. The inflate overloads create the card from its layout and then call bind, which
 * resolves nine children by id in a fixed order and throws on the first one absent, naming its id.
 * The root must be a CardView; it is returned by getRoot and also held in cardViewInvoice, and
 * every field is final and non-null once bind succeeds.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CardInvoiceDueBinding implements ViewBinding {
  /**
   * Private so callers reach the root through getRoot, which returns the same reference that
   * cardViewInvoice exposes.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewInvoice;

  @NonNull
  public final FontTextView fontTextViewCardInvoiceAction;

  /**
   * Typed as CircleImageView, so the element at this id in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imageViewCardInvoice;

  @NonNull
  public final FontTextView textViewCardInvoiceAmount;

  @NonNull
  public final FontTextView textViewCardInvoiceDescription;

  @NonNull
  public final FontTextView textViewCardInvoiceDueDate;

  @NonNull
  public final FontTextView textViewCardInvoiceSubtitle;

  @NonNull
  public final FontTextView textViewCardInvoiceTitle;

  /**
   * Typed as plain View, so any view class at this id satisfies bind; the same holds for the
   * bottom separator.
   */
  @NonNull
  public final View viewCardInvoiceLineSeparatorTop;

  @NonNull
  public final View viewLineSeparatorCardInvoiceBottom;

  private CardInvoiceDueBinding(@NonNull CardView rootView, @NonNull CardView cardViewInvoice,
      @NonNull FontTextView fontTextViewCardInvoiceAction,
      @NonNull CircleImageView imageViewCardInvoice,
      @NonNull FontTextView textViewCardInvoiceAmount,
      @NonNull FontTextView textViewCardInvoiceDescription,
      @NonNull FontTextView textViewCardInvoiceDueDate,
      @NonNull FontTextView textViewCardInvoiceSubtitle,
      @NonNull FontTextView textViewCardInvoiceTitle,
      @NonNull View viewCardInvoiceLineSeparatorTop,
      @NonNull View viewLineSeparatorCardInvoiceBottom) {
    this.rootView = rootView;
    this.cardViewInvoice = cardViewInvoice;
    this.fontTextViewCardInvoiceAction = fontTextViewCardInvoiceAction;
    this.imageViewCardInvoice = imageViewCardInvoice;
    this.textViewCardInvoiceAmount = textViewCardInvoiceAmount;
    this.textViewCardInvoiceDescription = textViewCardInvoiceDescription;
    this.textViewCardInvoiceDueDate = textViewCardInvoiceDueDate;
    this.textViewCardInvoiceSubtitle = textViewCardInvoiceSubtitle;
    this.textViewCardInvoiceTitle = textViewCardInvoiceTitle;
    this.viewCardInvoiceLineSeparatorTop = viewCardInvoiceLineSeparatorTop;
    this.viewLineSeparatorCardInvoiceBottom = viewLineSeparatorCardInvoiceBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInvoiceDueBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached; the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInvoiceDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is left to
    // addView so the returned root is the card, not the parent.
    View root = inflater.inflate(R.layout.card_invoice_due, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInvoiceDueBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and leaves id set to the lookup that
    // failed, which the error path reports.
    missingId: {
      // Throws ClassCastException before any lookup when the root is not a CardView.
      CardView cardViewInvoice = (CardView) rootView;

      id = R.id.fontTextView_card_invoice_action;
      FontTextView fontTextViewCardInvoiceAction = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewCardInvoiceAction == null) {
        break missingId;
      }

      id = R.id.imageView_card_invoice;
      CircleImageView imageViewCardInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardInvoice == null) {
        break missingId;
      }

      id = R.id.textView_card_invoice_amount;
      FontTextView textViewCardInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.textView_card_invoice_description;
      FontTextView textViewCardInvoiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardInvoiceDescription == null) {
        break missingId;
      }

      id = R.id.textView_card_invoice_due_date;
      FontTextView textViewCardInvoiceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardInvoiceDueDate == null) {
        break missingId;
      }

      id = R.id.textView_card_invoice_subtitle;
      FontTextView textViewCardInvoiceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardInvoiceSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_card_invoice_title;
      FontTextView textViewCardInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.view_card_invoice_line_separator_top;
      View viewCardInvoiceLineSeparatorTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCardInvoiceLineSeparatorTop == null) {
        break missingId;
      }

      id = R.id.view_line_separator_card_invoice_bottom;
      View viewLineSeparatorCardInvoiceBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSeparatorCardInvoiceBottom == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as cardViewInvoice, so both
      // fields refer to one card.
      return new CardInvoiceDueBinding((CardView) rootView, cardViewInvoice,
          fontTextViewCardInvoiceAction, imageViewCardInvoice, textViewCardInvoiceAmount,
          textViewCardInvoiceDescription, textViewCardInvoiceDueDate, textViewCardInvoiceSubtitle,
          textViewCardInvoiceTitle, viewCardInvoiceLineSeparatorTop,
          viewLineSeparatorCardInvoiceBottom);
    }
    // For example, if all views up to the top separator are found but the bottom separator is
    // missing, id holds the bottom separator's id and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
