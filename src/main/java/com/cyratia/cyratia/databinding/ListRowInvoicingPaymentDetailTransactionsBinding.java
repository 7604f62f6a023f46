/*
 * Gives typed access to the views of the list_row_invoicing_payment_detail_transactions layout.
 * Inflation passes the root to bind, which requires six text views by id in a fixed order. It then
 * casts the root to serve as the row layout and builds the instance. Every failed lookup breaks
 * out of one labeled block, so binding either returns with all seven fields set or throws a
 * NullPointerException naming the first missing id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

public final class ListRowInvoicingPaymentDetailTransactionsBinding implements ViewBinding {
  /**
   * Same object as relativeLayoutInvoicingPaymentDetailTransactionListRow, which bind also takes
   * from the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailTransactionAmount;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailTransactionDate;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailTransactionDetail;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailTransactionId;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailTransactionPaymentType;

  @NonNull
  public final FontTextView fontTextViewInvoicingPaymentDetailTransactionStatus;

  @NonNull
  public final RelativeLayout relativeLayoutInvoicingPaymentDetailTransactionListRow;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ListRowInvoicingPaymentDetailTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailTransactionAmount,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailTransactionDate,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailTransactionDetail,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailTransactionId,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailTransactionPaymentType,
      @NonNull FontTextView fontTextViewInvoicingPaymentDetailTransactionStatus,
      @NonNull RelativeLayout relativeLayoutInvoicingPaymentDetailTransactionListRow) {
    this.rootView = rootView;
    this.fontTextViewInvoicingPaymentDetailTransactionAmount = fontTextViewInvoicingPaymentDetailTransactionAmount;
    this.fontTextViewInvoicingPaymentDetailTransactionDate = fontTextViewInvoicingPaymentDetailTransactionDate;
    this.fontTextViewInvoicingPaymentDetailTransactionDetail = fontTextViewInvoicingPaymentDetailTransactionDetail;
    this.fontTextViewInvoicingPaymentDetailTransactionId = fontTextViewInvoicingPaymentDetailTransactionId;
    this.fontTextViewInvoicingPaymentDetailTransactionPaymentType = fontTextViewInvoicingPaymentDetailTransactionPaymentType;
    this.fontTextViewInvoicingPaymentDetailTransactionStatus = fontTextViewInvoicingPaymentDetailTransactionStatus;
    this.relativeLayoutInvoicingPaymentDetailTransactionListRow = relativeLayoutInvoicingPaymentDetailTransactionListRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowInvoicingPaymentDetailTransactionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is returned detached and its root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowInvoicingPaymentDetailTransactionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so its layout params apply without adding the view. The
    // addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_row_invoicing_payment_detail_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a row that then fails to bind has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListRowInvoicingPaymentDetailTransactionsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on leaving the block by break, it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.fontTextView_invoicing_payment_detail_transaction_amount;
      FontTextView fontTextViewInvoicingPaymentDetailTransactionAmount = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailTransactionAmount == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_transaction_date;
      FontTextView fontTextViewInvoicingPaymentDetailTransactionDate = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailTransactionDate == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_transaction_detail;
      FontTextView fontTextViewInvoicingPaymentDetailTransactionDetail = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailTransactionDetail == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_transaction_id;
      FontTextView fontTextViewInvoicingPaymentDetailTransactionId = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailTransactionId == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_transaction_payment_type;
      FontTextView fontTextViewInvoicingPaymentDetailTransactionPaymentType = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailTransactionPaymentType == null) {
        break missingId;
      }

      id = R.id.fontTextView_invoicing_payment_detail_transaction_status;
      FontTextView fontTextViewInvoicingPaymentDetailTransactionStatus = rootView.findViewById(id);
      if (fontTextViewInvoicingPaymentDetailTransactionStatus == null) {
        break missingId;
      }

      // The root cast comes only after all six lookups pass. A root that is not a RelativeLayout
      // throws ClassCastException here, before the constructor is reached.
      RelativeLayout relativeLayoutInvoicingPaymentDetailTransactionListRow = (RelativeLayout) rootView;

      return new ListRowInvoicingPaymentDetailTransactionsBinding((RelativeLayout) rootView,
          fontTextViewInvoicingPaymentDetailTransactionAmount,
          fontTextViewInvoicingPaymentDetailTransactionDate,
          fontTextViewInvoicingPaymentDetailTransactionDetail,
          fontTextViewInvoicingPaymentDetailTransactionId,
          fontTextViewInvoicingPaymentDetailTransactionPaymentType,
          fontTextViewInvoicingPaymentDetailTransactionStatus,
          relativeLayoutInvoicingPaymentDetailTransactionListRow);
    }
    // Example: if the payment type view is missing, the amount, date, detail and id lookups
    // succeed. id is left at R.id.fontTextView_invoicing_payment_detail_transaction_payment_type,
    // and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
