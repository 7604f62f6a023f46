/*
 * Gives typed access to the views of the list_row_invoicing_invoice_payment layout, whose root is
 * a LinearLayout. The inflate overloads create the tree and pass its root to bind. bind requires
 * an image and three text views by id and reuses the root as the content layout before building
 * the instance. The first absent id in lookup order ends binding with a NullPointerException
 * naming that id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRowInvoicingInvoicePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageViewListRowInvoicingInvoicePayment;

  /**
   * Typed LinearLayout and bound to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout relativeLayoutListRowInvoicingInvoicePaymentContent;

  @NonNull
  public final FontTextView textViewListRowInvoicingInvoicePaymentAmount;

  @NonNull
  public final FontTextView textViewListRowInvoicingInvoicePaymentDate;

  @NonNull
  public final FontTextView textViewListRowInvoicingInvoicePaymentStatus;

  private ListRowInvoicingInvoicePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageViewListRowInvoicingInvoicePayment,
      @NonNull LinearLayout relativeLayoutListRowInvoicingInvoicePaymentContent,
      @NonNull FontTextView textViewListRowInvoicingInvoicePaymentAmount,
      @NonNull FontTextView textViewListRowInvoicingInvoicePaymentDate,
      @NonNull FontTextView textViewListRowInvoicingInvoicePaymentStatus) {
    this.rootView = rootView;
    this.imageViewListRowInvoicingInvoicePayment = imageViewListRowInvoicingInvoicePayment;
    this.relativeLayoutListRowInvoicingInvoicePaymentContent = relativeLayoutListRowInvoicingInvoicePaymentContent;
    this.textViewListRowInvoicingInvoicePaymentAmount = textViewListRowInvoicingInvoicePaymentAmount;
    this.textViewListRowInvoicingInvoicePaymentDate = textViewListRowInvoicingInvoicePaymentDate;
    this.textViewListRowInvoicingInvoicePaymentStatus = textViewListRowInvoicingInvoicePaymentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowInvoicingInvoicePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root and the row
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowInvoicingInvoicePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. The third argument stays false, so attaching is
    // controlled solely by the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_row_invoicing_invoice_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowInvoicingInvoicePaymentBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error after the labeled block can name the
    // failing child.
    int id;
    missingId: {
      id = R.id.imageView_list_row_invoicing_invoice_payment;
      CircleImageView imageViewListRowInvoicingInvoicePayment = rootView.findViewById(id);
      if (imageViewListRowInvoicingInvoicePayment == null) {
        break missingId;
      }

      // Casts the root itself rather than looking up a child. If bind receives a view that is not
      // a LinearLayout, this throws ClassCastException after the image lookup succeeded.
      LinearLayout relativeLayoutListRowInvoicingInvoicePaymentContent = (LinearLayout) rootView;

      id = R.id.textView_list_row_invoicing_invoice_payment_amount;
      FontTextView textViewListRowInvoicingInvoicePaymentAmount = rootView.findViewById(id);
      if (textViewListRowInvoicingInvoicePaymentAmount == null) {
        break missingId;
      }

      id = R.id.textView_list_row_invoicing_invoice_payment_date;
      FontTextView textViewListRowInvoicingInvoicePaymentDate = rootView.findViewById(id);
      if (textViewListRowInvoicingInvoicePaymentDate == null) {
        break missingId;
      }

      id = R.id.textView_list_row_invoicing_invoice_payment_status;
      FontTextView textViewListRowInvoicingInvoicePaymentStatus = rootView.findViewById(id);
      if (textViewListRowInvoicingInvoicePaymentStatus == null) {
        break missingId;
      }

      return new ListRowInvoicingInvoicePaymentBinding((LinearLayout) rootView,
          imageViewListRowInvoicingInvoicePayment, relativeLayoutListRowInvoicingInvoicePaymentContent,
          textViewListRowInvoicingInvoicePaymentAmount, textViewListRowInvoicingInvoicePaymentDate,
          textViewListRowInvoicingInvoicePaymentStatus);
    }
    // Reached only by a break. For example, a missing status view leaves id at
    // R.id.textView_list_row_invoicing_invoice_payment_status, whose resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
