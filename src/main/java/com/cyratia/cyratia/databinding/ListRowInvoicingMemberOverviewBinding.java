/*
 * Gives typed access to the views of the list_row_invoicing_member_overview layout: a nested
 * linear layout, a progress bar and four text views for day, month, name and summary. inflate
 * creates the layout from the resources and passes the root to bind. bind finds each child by id
 * and stops with a NullPointerException that names the first absent one. The RelativeLayout root
 * is stored both as rootView and as relativeLayoutListRowInvoicingMemberOverviewContent, so
 * changes made through one field show through the other.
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
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ListRowInvoicingMemberOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutListRowInvoicingMemberOverview;

  @NonNull
  public final ProgressBar progressBarListRowInvoicingMemberOverview;

  @NonNull
  public final RelativeLayout relativeLayoutListRowInvoicingMemberOverviewContent;

  @NonNull
  public final FontTextView textViewListRowInvoicingMemberOverviewDay;

  @NonNull
  public final FontTextView textViewListRowInvoicingMemberOverviewMonth;

  @NonNull
  public final FontTextView textViewListRowInvoicingMemberOverviewName;

  @NonNull
  public final FontTextView textViewListRowInvoicingMemberOverviewSummary;

  /**
   * Private, so every instance comes from bind after all six looked-up views have been checked
   * non-null.
   */
  private ListRowInvoicingMemberOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutListRowInvoicingMemberOverview,
      @NonNull ProgressBar progressBarListRowInvoicingMemberOverview,
      @NonNull RelativeLayout relativeLayoutListRowInvoicingMemberOverviewContent,
      @NonNull FontTextView textViewListRowInvoicingMemberOverviewDay,
      @NonNull FontTextView textViewListRowInvoicingMemberOverviewMonth,
      @NonNull FontTextView textViewListRowInvoicingMemberOverviewName,
      @NonNull FontTextView textViewListRowInvoicingMemberOverviewSummary) {
    this.rootView = rootView;
    this.linearLayoutListRowInvoicingMemberOverview = linearLayoutListRowInvoicingMemberOverview;
    this.progressBarListRowInvoicingMemberOverview = progressBarListRowInvoicingMemberOverview;
    this.relativeLayoutListRowInvoicingMemberOverviewContent = relativeLayoutListRowInvoicingMemberOverviewContent;
    this.textViewListRowInvoicingMemberOverviewDay = textViewListRowInvoicingMemberOverviewDay;
    this.textViewListRowInvoicingMemberOverviewMonth = textViewListRowInvoicingMemberOverviewMonth;
    this.textViewListRowInvoicingMemberOverviewName = textViewListRowInvoicingMemberOverviewName;
    this.textViewListRowInvoicingMemberOverviewSummary = textViewListRowInvoicingMemberOverviewSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowInvoicingMemberOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone row: no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowInvoicingMemberOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters without adding the
    // row. Adding happens on the next lines, so the row, not the parent, goes to bind.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_row_invoicing_member_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowInvoicingMemberOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its search, so breaking out leaves id set to the first
    // child not found, which the code after the block reports.
    missingId: {
      id = R.id.linearLayout_list_row_invoicing_member_overview;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. A view of another class with this id throws ClassCastException at the assignment
      // instead.
      LinearLayout linearLayoutListRowInvoicingMemberOverview = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutListRowInvoicingMemberOverview == null) {
        break missingId;
      }

      id = R.id.progressBar_list_row_invoicing_member_overview;
      ProgressBar progressBarListRowInvoicingMemberOverview = ViewBindings.findChildViewById(rootView, id);
      if (progressBarListRowInvoicingMemberOverview == null) {
        break missingId;
      }

      // The root doubles as the content layout. Because this cast sits after two lookups, a wrong
      // root type only shows as ClassCastException once both of those children were found.
      RelativeLayout relativeLayoutListRowInvoicingMemberOverviewContent = (RelativeLayout) rootView;

      id = R.id.textView_list_row_invoicing_member_overview_day;
      FontTextView textViewListRowInvoicingMemberOverviewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewListRowInvoicingMemberOverviewDay == null) {
        break missingId;
      }

      id = R.id.textView_list_row_invoicing_member_overview_month;
      FontTextView textViewListRowInvoicingMemberOverviewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewListRowInvoicingMemberOverviewMonth == null) {
        break missingId;
      }

      id = R.id.textView_list_row_invoicing_member_overview_name;
      FontTextView textViewListRowInvoicingMemberOverviewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewListRowInvoicingMemberOverviewName == null) {
        break missingId;
      }

      id = R.id.textView_list_row_invoicing_member_overview_summary;
      FontTextView textViewListRowInvoicingMemberOverviewSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewListRowInvoicingMemberOverviewSummary == null) {
        break missingId;
      }

      // Every required view is non-null here, matching the constructor's annotations, and the root
      // fills two parameters.
      return new ListRowInvoicingMemberOverviewBinding((RelativeLayout) rootView,
          linearLayoutListRowInvoicingMemberOverview, progressBarListRowInvoicingMemberOverview,
          relativeLayoutListRowInvoicingMemberOverviewContent,
          textViewListRowInvoicingMemberOverviewDay,
          textViewListRowInvoicingMemberOverviewMonth, textViewListRowInvoicingMemberOverviewName,
          textViewListRowInvoicingMemberOverviewSummary);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, the name ends in id/textView_list_row_invoicing_member_overview_day when the day
    // view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
