/*
 * Gives typed access to the views of the list_row_invoicing_batches layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id, reuses the
 * root itself as the content layout and hands all of them to the private constructor. If a child
 * is absent, bind stops at the first missing id in its lookup order and throws with that id's
 * resource name.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

public final class ListRowInvoicingBatchesBinding implements ViewBinding {
  /**
   * Same object as relativeLayoutListRowInvoicingBatchesContent, since bind passes the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutListRowInvoicingBatches;

  @NonNull
  public final ProgressBar progressBarListRowInvoicingBatches;

  @NonNull
  public final RelativeLayout relativeLayoutListRowInvoicingBatchesContent;

  @NonNull
  public final FontTextView textViewListRowInvoicingBatchesDay;

  @NonNull
  public final FontTextView textViewListRowInvoicingBatchesMonth;

  @NonNull
  public final FontTextView textViewListRowInvoicingBatchesName;

  @NonNull
  public final FontTextView textViewListRowInvoicingBatchesSummary;

  private ListRowInvoicingBatchesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutListRowInvoicingBatches,
      @NonNull ProgressBar progressBarListRowInvoicingBatches,
      @NonNull RelativeLayout relativeLayoutListRowInvoicingBatchesContent,
      @NonNull FontTextView textViewListRowInvoicingBatchesDay,
      @NonNull FontTextView textViewListRowInvoicingBatchesMonth,
      @NonNull FontTextView textViewListRowInvoicingBatchesName,
      @NonNull FontTextView textViewListRowInvoicingBatchesSummary) {
    this.rootView = rootView;
    this.linearLayoutListRowInvoicingBatches = linearLayoutListRowInvoicingBatches;
    this.progressBarListRowInvoicingBatches = progressBarListRowInvoicingBatches;
    this.relativeLayoutListRowInvoicingBatchesContent = relativeLayoutListRowInvoicingBatchesContent;
    this.textViewListRowInvoicingBatchesDay = textViewListRowInvoicingBatchesDay;
    this.textViewListRowInvoicingBatchesMonth = textViewListRowInvoicingBatchesMonth;
    this.textViewListRowInvoicingBatchesName = textViewListRowInvoicingBatchesName;
    this.textViewListRowInvoicingBatchesSummary = textViewListRowInvoicingBatchesSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowInvoicingBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowInvoicingBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // without adding it. Adding is done below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_invoicing_batches, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowInvoicingBatchesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found and feeds
    // the error message.
    int id;
    missingId: {
      id = R.id.linearLayout_list_row_invoicing_batches;
      LinearLayout linearLayoutListRowInvoicingBatches = rootView.findViewById(id);
      if (linearLayoutListRowInvoicingBatches == null) {
        break missingId;
      }

      id = R.id.progressBar_list_row_invoicing_batches;
      ProgressBar progressBarListRowInvoicingBatches = rootView.findViewById(id);
      if (progressBarListRowInvoicingBatches == null) {
        break missingId;
      }

      // The root is the content layout, not a child. This cast throws ClassCastException if bind
      // gets a view that is not a RelativeLayout, even after both earlier lookups succeeded.
      RelativeLayout relativeLayoutListRowInvoicingBatchesContent = (RelativeLayout) rootView;

      id = R.id.textView_list_row_invoicing_batches_day;
      // A view found under this id but of another class fails the assignment cast with
      // ClassCastException rather than the missing-id error.
      FontTextView textViewListRowInvoicingBatchesDay = rootView.findViewById(id);
      if (textViewListRowInvoicingBatchesDay == null) {
        break missingId;
      }

      id = R.id.textView_list_row_invoicing_batches_month;
      FontTextView textViewListRowInvoicingBatchesMonth = rootView.findViewById(id);
      if (textViewListRowInvoicingBatchesMonth == null) {
        break missingId;
      }

      id = R.id.textView_list_row_invoicing_batches_name;
      FontTextView textViewListRowInvoicingBatchesName = rootView.findViewById(id);
      if (textViewListRowInvoicingBatchesName == null) {
        break missingId;
      }

      id = R.id.textView_list_row_invoicing_batches_summary;
      FontTextView textViewListRowInvoicingBatchesSummary = rootView.findViewById(id);
      if (textViewListRowInvoicingBatchesSummary == null) {
        break missingId;
      }

      return new ListRowInvoicingBatchesBinding((RelativeLayout) rootView,
          linearLayoutListRowInvoicingBatches, progressBarListRowInvoicingBatches,
          relativeLayoutListRowInvoicingBatchesContent, textViewListRowInvoicingBatchesDay,
          textViewListRowInvoicingBatchesMonth, textViewListRowInvoicingBatchesName,
          textViewListRowInvoicingBatchesSummary);
    }
    // Example: with the day text view absent, id still equals
    // R.id.textView_list_row_invoicing_batches_day, so its full resource name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
