/*
 * Binds the minimal invoice-due card layout, rooted in a CardView, to typed references for its
 * round image, text fields and bottom separator. inflate produces the view tree and passes it to
 * bind. bind casts the root first, then finds six children by id in order, building the binding
 * only when every one exists and otherwise throwing with the first missing id's name.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CardInvoiceDueMinimalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since bind derives it by casting the root.
   */
  @NonNull
  public final CardView cardViewMinimalInvoice;

  @NonNull
  public final FontTextView fontTextViewMinimalCardInvoiceAction;

  /**
   * A CircleImageView from the de.hdodenhof library, so the view with this id must be that class
   * for bind's assignment to succeed.
   */
  @NonNull
  public final CircleImageView imageViewMinimalCardInvoice;

  @NonNull
  public final FontTextView textViewMinimalCardInvoiceAmount;

  @NonNull
  public final FontTextView textViewMinimalCardInvoiceDescription;

  @NonNull
  public final FontTextView textViewMinimalCardInvoiceDueDate;

  @NonNull
  public final View viewLineSeparatorMinimalCardInvoiceBottom;

  /**
   * Private; bind is the single caller and has already checked every argument for null.
   */
  private CardInvoiceDueMinimalBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewMinimalInvoice,
      @NonNull FontTextView fontTextViewMinimalCardInvoiceAction,
      @NonNull CircleImageView imageViewMinimalCardInvoice,
      @NonNull FontTextView textViewMinimalCardInvoiceAmount,
      @NonNull FontTextView textViewMinimalCardInvoiceDescription,
      @NonNull FontTextView textViewMinimalCardInvoiceDueDate,
      @NonNull View viewLineSeparatorMinimalCardInvoiceBottom) {
    this.rootView = rootView;
    this.cardViewMinimalInvoice = cardViewMinimalInvoice;
    this.fontTextViewMinimalCardInvoiceAction = fontTextViewMinimalCardInvoiceAction;
    this.imageViewMinimalCardInvoice = imageViewMinimalCardInvoice;
    this.textViewMinimalCardInvoiceAmount = textViewMinimalCardInvoiceAmount;
    this.textViewMinimalCardInvoiceDescription = textViewMinimalCardInvoiceDescription;
    this.textViewMinimalCardInvoiceDueDate = textViewMinimalCardInvoiceDueDate;
    this.viewLineSeparatorMinimalCardInvoiceBottom = viewLineSeparatorMinimalCardInvoiceBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInvoiceDueMinimalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInvoiceDueMinimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the card root rather than parent, and
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.card_invoice_due_minimal, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInvoiceDueMinimalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root stands in for the card view with no lookup; this cast happens before any lookup,
      // so a non-CardView root throws ClassCastException immediately.
      CardView cardViewMinimalInvoice = (CardView) rootView;

      // From here each null result breaks out with id naming the missing view, and later lookups
      // are skipped.
      id = R.id.fontTextView_minimal_card_invoice_action;
      // findViewById checks the root and its descendants, and a same-id view of another class
      // throws ClassCastException on assignment.
      FontTextView fontTextViewMinimalCardInvoiceAction = rootView.findViewById(id);
      if (fontTextViewMinimalCardInvoiceAction == null) {
        break missingId;
      }

      id = R.id.imageView_minimal_card_invoice;
      CircleImageView imageViewMinimalCardInvoice = rootView.findViewById(id);
      if (imageViewMinimalCardInvoice == null) {
        break missingId;
      }

      id = R.id.textView_minimal_card_invoice_amount;
      FontTextView textViewMinimalCardInvoiceAmount = rootView.findViewById(id);
      if (textViewMinimalCardInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.textView_minimal_card_invoice_description;
      FontTextView textViewMinimalCardInvoiceDescription = rootView.findViewById(id);
      if (textViewMinimalCardInvoiceDescription == null) {
        break missingId;
      }

      id = R.id.textView_minimal_card_invoice_due_date;
      FontTextView textViewMinimalCardInvoiceDueDate = rootView.findViewById(id);
      if (textViewMinimalCardInvoiceDueDate == null) {
        break missingId;
      }

      id = R.id.view_line_separator_minimal_card_invoice_bottom;
      View viewLineSeparatorMinimalCardInvoiceBottom = rootView.findViewById(id);
      if (viewLineSeparatorMinimalCardInvoiceBottom == null) {
        break missingId;
      }

      // This cast repeats the one for cardViewMinimalInvoice, so rootView and
      // cardViewMinimalInvoice refer to one object.
      return new CardInvoiceDueMinimalBinding((CardView) rootView, cardViewMinimalInvoice,
          fontTextViewMinimalCardInvoiceAction, imageViewMinimalCardInvoice,
          textViewMinimalCardInvoiceAmount, textViewMinimalCardInvoiceDescription,
          textViewMinimalCardInvoiceDueDate, viewLineSeparatorMinimalCardInvoiceBottom);
    }
    // Resolved as package:type/entry, so a missing textView_minimal_card_invoice_amount gives a
    // message ending in id/textView_minimal_card_invoice_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
